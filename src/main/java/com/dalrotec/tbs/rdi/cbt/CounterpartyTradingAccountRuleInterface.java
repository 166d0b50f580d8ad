/*
 * Queries counterparty trading account details over an IMIX session. getInterface turns a product
 * code, a quote type and a list of account codes into one query message, sends it synchronously,
 * and turns each non-empty party group of the reply into a TradingAccountOutValue. Each requested
 * account becomes a party group whose sub-id of type 266 carries the account code. The timeout is
 * chosen from the optional TimeOutParam list just before the blocking call. The reply must be
 * message type U01 with query type 54; validation failures, unexpected replies and exceptions
 * yield null, while a valid reply yields a list, possibly empty.
 */
package com.dalrotec.tbs.rdi.cbt;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
import com.dalrotec.tbs.rdi.entity.TradingAccountInputValue;
import com.dalrotec.tbs.rdi.entity.TradingAccountOutValue;
import com.dalrotec.tbs.rdi.util.ImixUtil;
import com.dalrotec.tbs.rdi.util.StringUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>说明：</b><br>
 * 功能名：对手方交易账户接口。<br>
 */
public class CounterpartyTradingAccountRuleInterface {

    private final static Logger logger = LoggerFactory.getLogger(CounterpartyTradingAccountRuleInterface.class);

    /**
     * The result holds one entry per non-empty party group in the reply, in reply order, so it can
     * be shorter than the list of requested accounts. null means rejected input, an unusable reply
     * or a caught exception.
     */
    public static List<TradingAccountOutValue> getInterface(ImixSession imixSession, TradingAccountInputValue inputValue,
                                                            TimeOutParam... timeOutParams) {

        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }

        // A null input or an empty account list is rejected before anything is built.
        if (inputValue == null || inputValue.getTradingAccounts().size() <= 0) {
            logger.error("对手方交易账户接口入参错误");
            return null;
        }

        Message message = new Message();
        // Uses the CBT variant of the shared header, then sets query type 10270 to 54, which the
        // reply is later checked against.
        ImixUtil.getCbtHeaderMessage(message);
        message.setString(10270, "54");

        // Product code and quote type are both required; a failing check logs the bad value and
        // returns null, dropping the partly built message.
        if (inputValue != null && StringUtil.isEmpty(inputValue.getProductCode())) {
            logger.error("入参交易产品代码错误:{}", inputValue.getProductCode());
            return null;
        }
        message.setString(10176, inputValue.getProductCode());
        if (inputValue != null && StringUtil.isEmpty(inputValue.getQuoteType())) {
            logger.error("入参报价方式错误:{}", inputValue.getQuoteType());
            return null;
        }
        // Quote type 124 is sent as 113 in field 537, and any other value is passed through
        // unchanged, so inputs of 124 and 113 produce the same request.
        if ("124".equals(inputValue.getQuoteType())) {
            message.setString(537, "113");
        } else {
            message.setString(537, inputValue.getQuoteType());
        }

        TradingAccountInputValue.TradingAccount tradingAccount;
        // Each account adds one NoPartyIDs group with party id "-" and role "1", plus one sub-id
        // group of type 266 holding the account code. With three accounts, the message carries
        // three party groups in input order.
        for (Iterator<TradingAccountInputValue.TradingAccount> iterator = inputValue.getTradingAccounts().iterator(); iterator.hasNext(); ) {
            tradingAccount = iterator.next();
            QueryRequest.NoPartyIDs noPartyIDs = new QueryRequest.NoPartyIDs();
            noPartyIDs.setString(448, "-");
            noPartyIDs.setString(452, "1");

            // An empty code on any account aborts the whole request with null, even when earlier
            // accounts were valid, so no partial query is sent.
            if (inputValue != null && StringUtil.isEmpty(tradingAccount.getTradingAccountCode())) {
                logger.error("入参交易账户代码错误:{}", tradingAccount.getTradingAccountCode());
                return null;
            }
            QueryRequest.NoPartyIDs.NoPartySubIDs noPartySubIDs = new QueryRequest.NoPartyIDs.NoPartySubIDs();
            noPartySubIDs.setString(803, "266");
            noPartySubIDs.setString(523, tradingAccount.getTradingAccountCode());
            noPartyIDs.addGroup(noPartySubIDs);
            message.addGroup(noPartyIDs);
        }

        logger.info("input message:{}", message);
        Message outMessage;
        try {
            // Uses Constants.TIME unless the first parameter with QDM trade mode and CBT market is
            // found, which selects Constants.QDM_CBT_TIME and stops the scan.
            long timeOut = Constants.TIME;
            if (null != timeOutParams) {
                for (TimeOutParam timeOutParam : timeOutParams) {
                    if (Constants.QDM.equals(timeOutParam.getTradeMode()) && Constants.CBT_MARKET.equals(timeOutParam.getMarket())) {
                        timeOut = Constants.QDM_CBT_TIME;
                        break;
                    }
                }
            }
            // Blocks until the reply arrives or the timeout expires; expiry arrives as
            // TimeoutException in the catches below.
            outMessage = imixSession.request(message, timeOut);


            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            }
            logger.info("out message:{}", outMessage);
            // Two checks gate decoding: header field 35 must be U01, and body field 10270 must
            // echo 54. Each failure logs its own message and returns null.
            if (outMessage.getHeader().isSetField(35) && "U01".equals(outMessage.getHeader().getString(35))) {
                if (outMessage.isSetField(10270) && "54".equals(outMessage.getString(10270))) {
                    List<TradingAccountOutValue> tradingAccountOutValues = new ArrayList<TradingAccountOutValue>();
                    // Party groups are read 1-based. An empty group is skipped and produces no
                    // entry, so the list holds no blank placeholders for it.
                    for (int i = 1; i <= outMessage.getGroupCount(453); ++i) {
                        Group group453 = new Group(453, 0);
                        outMessage.getGroup(i, group453);
                        if (!group453.isEmpty()) {
                            TradingAccountOutValue accountOutValue = new TradingAccountOutValue();
                            // Each sub-id group carries a type in 803 and a value in 523. The type
                            // picks which output field receives the value, unknown types are
                            // ignored, and a repeated type overwrites the earlier value. For
                            // example, 803 = 135 with 523 set copies that value into
                            // institutionCode.
                            for (int j = 1; j <= group453.getGroupCount(802); ++j) {
                                Group group802 = new Group(802, 0);
                                group453.getGroup(j, group802);
                                if (!group802.isEmpty() && group802.isSetField(803)) {
                                    // The checks are separate ifs rather than else-if, but every
                                    // literal differs, so at most one matches per sub-id group.
                                    if ("293".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setBindingCDCDVPAccountFlag(group802.getString(523));
                                        }
                                    }
                                    if ("294".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setBindingCDCNODVPAccountFlag(group802.getString(523));
                                        }
                                    }
                                    if ("295".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setBindingSHCHDVPAccountFlag(group802.getString(523));
                                        }
                                    }
                                    if ("296".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setBindingSHCHNODVPAccountFlag(group802.getString(523));
                                        }
                                    }
                                    if ("292".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setBusinessQualificationsTypeSet(group802.getString(523));
                                        }
                                    }
                                    if ("297".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setcDCBondConnectPreferredIndicator(group802.getString(523));
                                        }
                                    }
                                    if ("125".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setInstitutionChineseShortName(group802.getString(523));
                                        }
                                    }
                                    if ("135".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setInstitutionCode(group802.getString(523));
                                        }
                                    }
                                    if ("102".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setInstitutionEnglishShortName(group802.getString(523));
                                        }
                                    }
                                    if ("291".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setMasterTradingAccountCategory(group802.getString(523));
                                        }
                                    }
                                    if ("298".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setsHCHBondConnectPreferredIndicator(group802.getString(523));
                                        }
                                    }
                                    if ("267".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setTradeAccountChineseShortName(group802.getString(523));
                                        }
                                    }
                                    if ("282".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setTradeAccountEnglishShortName(group802.getString(523));
                                        }
                                    }
                                    if ("264".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setTraderSection(group802.getString(523));
                                        }
                                    }
                                    // Type 266 is the same sub-id type the request used for the
                                    // account code, so the echoed code lets a caller pair outputs
                                    // with requested accounts.
                                    if ("266".equals(group802.getString(803))) {
                                        if (group802.isSetField(523)) {
                                            accountOutValue.setTradingAccountCode(group802.getString(523));
                                        }
                                    }
                                }
                            }
                            // The entry is added once all its sub-ids are read, even if none
                            // matched, in which case all its fields stay unset.
                            tradingAccountOutValues.add(accountOutValue);
                        }
                    }
                    // An empty list, rather than null, means the reply was valid but held no
                    // non-empty party groups.
                    return tradingAccountOutValues;
                } else {
                    logger.error("out message QueryType is not 54");
                    return null;
                }
            } else {
                logger.error("out message MsgType is not U01");
                return null;
            }
        } catch (TimeoutException e) {
            logger.error("调用同步方法超时 ", e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 ", e);
            // The exception is swallowed here, so restoring the interrupt flag is what lets the
            // thread's owner still see the interruption.
            Thread.currentThread().interrupt();
        } catch (FieldNotFound e) {
            logger.error("消息转换错误 ", e);
        } catch (Exception e) {
            logger.error("", e);
        }
        // Reached only after one of the catches above, each of which logs and falls through to
        // null.
        return null;
    }
}

/*
 * Checks trader trading-account permissions for a list of entries by sending one U02 query with
 * query type 62 over the ImixSession and turning the U01 reply into a list of
 * IBOTradingAccountOutValue. The request adds one party group per input entry. Each group carries
 * sub-IDs whose code goes under tag 803 and whose value goes under tag 523. The reply is read the
 * same way, giving one output object per non-empty 453 group. The call is static, synchronous and
 * keeps no state; a validation error, wrong reply type or exception yields null.
 */
package com.dalrotec.tbs.rdi.ibo;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.ibo.IBOTradingAccountInputValue;
import com.dalrotec.tbs.rdi.entity.ibo.IBOTradingAccountOutValue;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IBOTradingAccountCheckInterface {

    private static final Logger logger = LoggerFactory.getLogger(IBOTradingAccountCheckInterface.class);

    /**
     * A null or empty list returns null before anything is sent. A non-null result can still be
     * empty if the reply holds no party groups.
     */
    public static List<IBOTradingAccountOutValue> getInterface(ImixSession imixSession, List<IBOTradingAccountInputValue> inputValue) {
        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }
        if (inputValue == null || inputValue.size() <= 0) {
            logger.error("IBO交易员交易账户权限校验入参错误");
            return null;
        }
        Message message = new Message();
        ImixUtil.getHeaderMessage(message, "U02", TargetCompID.DALROTEC_TRADING_INFI_6.getValue());
        // The reply must echo query type 62 or the result is rejected.
        message.setString(10270, "62");
        for (IBOTradingAccountInputValue value : inputValue) {
            // Tags 54 and 12439 are set on the message itself, not on the per-entry group, so with
            // several entries the last entry that writes them wins. Tag 54 is written only for
            // entries whose indicator is 1.
            if ("1".equals(value.getQuotePartyTypeIndicator())) {
                message.setString(54, value.getQtDir());
            }
            message.setString(12439, value.getTradingSectionClass());
            QueryRequest.NoPartyIDs noPartyIDs = new QueryRequest.NoPartyIDs();
            // Every entry uses the placeholder party ID -, and is told apart by its role in 452
            // and the sub-IDs below.
            noPartyIDs.setString(448, "-");
            noPartyIDs.setString(452, value.getQuotePartyTypeIndicator());

            //交易账户代码 266
            QueryRequest.NoPartyIDs.NoPartySubIDs noPartySubIDs266 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
            // The trading account and trader sub-IDs are added for every entry even when their
            // values are null, while the capital account number is added only when it is
            // non-blank.
            noPartySubIDs266.setString(803, "266");
            noPartySubIDs266.setString(523, value.getTrdAcntCd());
            noPartyIDs.addGroup(noPartySubIDs266);

            //交易员代码 2
            QueryRequest.NoPartyIDs.NoPartySubIDs noPartySubIDs2 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
            noPartySubIDs2.setString(803, "2");
            noPartySubIDs2.setString(523, value.getTrdrCd());
            noPartyIDs.addGroup(noPartySubIDs2);

            //资金账号 15
            if (StringUtils.isNotBlank(value.getCptlAcntNo())) {
                QueryRequest.NoPartyIDs.NoPartySubIDs noPartySubIDs15 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
                noPartySubIDs15.setString(803, "15");
                noPartySubIDs15.setString(523, value.getCptlAcntNo());
                noPartyIDs.addGroup(noPartySubIDs15);
            }

            //资金账号账户性质 167
            if (StringUtils.isNotBlank(value.getCptlAcntTp())) {
                QueryRequest.NoPartyIDs.NoPartySubIDs noPartySubIDs167 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
                noPartySubIDs167.setString(803, "167");
                noPartySubIDs167.setString(523, value.getCptlAcntTp());
                noPartyIDs.addGroup(noPartySubIDs167);
                // The party group is attached only in this branch. A blank account type makes the
                // whole call return null without sending anything, which also discards the groups
                // already built for earlier entries.
                message.addGroup(noPartyIDs);
            } else {
                logger.error("资金账号类型不能为空");
                return null;
            }

        }
        logger.info("input message:{}",message);
        try {
            // Blocks for at most Constants.TIME; a timeout raises TimeoutException, handled below.
            Message outMessage = imixSession.request(message, Constants.TIME);
            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            } else {
                logger.info("out message:{}",outMessage);
                // Both the message type U01 and the echoed query type 62 must match, otherwise
                // null is returned.
                if (outMessage.getHeader().isSetField(35) && "U01".equals(outMessage.getHeader().getString(35))) {
                    if (outMessage.isSetField(10270) && "62".equals(outMessage.getString(10270))) {
                        List<IBOTradingAccountOutValue> tradingAccountOutValues = new ArrayList<>();
                        // Group indices are 1-based. Each non-empty 453 entry produces one output
                        // object, even if all its sub-ID groups are empty, in which case the
                        // object is added with no fields set.
                        for (int i = 1; i <= outMessage.getGroupCount(453); i++) {
                            Group group_453 = new Group(453, 0);
                            outMessage.getGroup(i, group_453);
                            if (!group_453.isEmpty()) {
                                IBOTradingAccountOutValue accountOutValue = new IBOTradingAccountOutValue();
                                for (int j = 1; j <= group_453.getGroupCount(802); j++) {
                                    Group group_802 = new Group(802, 0);
                                    group_453.getGroup(j, group_802);
                                    if (!group_802.isEmpty()) {
                                        // The party-level fields 452, 448 and 11538 are re-read
                                        // for each non-empty sub-ID group and rewritten with the
                                        // same values. Fields 452 and 448 are read without an
                                        // isSetField check, so a party group lacking either throws
                                        // FieldNotFound and the whole result becomes null.
                                        accountOutValue.setQuotePartyTypeIndicator(group_453.getString(452));
                                        accountOutValue.setInstnDalrotecCd(group_453.getString(448));
                                        if (group_453.isSetField(11538)) {
                                            accountOutValue.setPrd(group_453.getString(11538));
                                        }
                                        // Each sub-ID is compared on its 803 code against every
                                        // known code: for example, code 266 with value X sets
                                        // trdAcntCd to X. Unknown codes are ignored, and a code
                                        // repeated within one entry keeps the later value.
                                        if (group_802.isSetField(803)) {
                                            if ("2".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setTrdrCd(group_802.getString(523));
                                            }
                                            if ("266".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setTrdAcntCd(group_802.getString(523));
                                            }
                                            if ("15".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setCptlAcntNo(group_802.getString(523));
                                            }
                                            if ("23".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setCptlacntNm(group_802.getString(523));
                                            }
                                            if ("321".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setIsCrossBorderTradeFlage(group_802.getString(523));
                                            }
                                            if ("322".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setIsOverseasAgencyFlag(group_802.getString(523));
                                            }
                                            if ("323".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setLndngPrmmF(group_802.getString(523));
                                            }
                                            if ("135".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setInstnCd(group_802.getString(523));
                                            }
                                            if ("125".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setInstnCnshrtNm(group_802.getString(523));
                                            }
                                            if ("102".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setInstnEnshrtNm(group_802.getString(523));
                                            }
                                            if ("267".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setAcntCnshrtNm(group_802.getString(523));
                                            }
                                            if ("282".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setAcntEnshrtNm(group_802.getString(523));
                                            }
                                            if ("101".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setTrdrNm(group_802.getString(523));
                                            }
                                            if ("292".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setTrdAcntBsnsIndctr(group_802.getString(523));
                                            }
                                            if ("264".equals(group_802.getString(803)) && group_802.isSetField(523)) {
                                                accountOutValue.setTraderSection(group_802.getString(523));
                                            }
                                        }
                                    }
                                }
                                // The list keeps the reply's group order.
                                tradingAccountOutValues.add(accountOutValue);
                            }
                        }
                        return tradingAccountOutValues;
                    } else {
                        logger.error("out message QueryType is not 62");
                        return null;
                    }
                } else {
                    logger.error("out message MsgType is not U01");
                    return null;
                }
            }

        } catch (TimeoutException e) {
            logger.error("调用同步方法超时 ", e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 ", e);
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
        } catch (FieldNotFound e) {
            logger.error("消息转换错误 ", e);
        } catch (Exception e) {
            // Any other exception, including runtime errors while parsing the reply, is logged
            // here and ends in the null return below.
            logger.error("IBO交易员交易账户权限校验发生异常", e);
        }
        return null;
    }

}

/*
 * Builds one IMIX query request of query type 52 asking for PPN information per bond code and
 * trading account, sends it synchronously over the given session, and turns the reply into a list
 * of PpnOutValue. Each input entry becomes one underlying repeating group holding the bond code
 * and a nested party group carrying the trading account. The timeout is the default Constants.TIME
 * unless a passed TimeOutParam matches the QDM trade mode and the CBT market. Bad input, timeouts,
 * unexpected replies and exceptions inside the request block are logged and reported as a null
 * return rather than thrown.
 */
package com.dalrotec.tbs.rdi.cbt;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.PpnInputValue;
import com.dalrotec.tbs.rdi.entity.PpnOutValue;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
import com.dalrotec.tbs.rdi.util.ImixUtil;
import com.dalrotec.tbs.rdi.util.StringUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PPN接口
 *
 */
public class PpnRuleInterface {
    private static final Logger logger = LoggerFactory.getLogger(PpnRuleInterface.class);

    /**
     * 按债券代码和交易账户查询PPN信息
     *
     * @param imixSession
     *            imix会话
     * @param ppnInputValueList
     *            入参列表
     * @param timeOutParams
     *            超时参数，QDM模式且市场为4时超时为30秒
     * @return 查询结果，出错时返回null
     *
     */
    public static List<PpnOutValue> getInterface(ImixSession imixSession, List<PpnInputValue> ppnInputValueList,TimeOutParam...timeOutParams) {

        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }

        // An empty list returns null rather than an empty result, so callers cannot tell it apart
        // from a failed request by the return value alone.
        if (ppnInputValueList == null || ppnInputValueList.size() <= 0) {
            logger.error("ppn接口入参错误");
            return null;
        }

        Message outMessage = null;
        Message inMessage = new Message();

        // header
        ImixUtil.getCbtHeaderMessage(inMessage);

        // body
        inMessage.setString(10270, "52");
        // 以下字段,插入重复组中
        for (PpnInputValue ppnInputValue : ppnInputValueList) {

            // Null entries are skipped silently, so a list holding only nulls still sends a
            // request with no underlying groups.
            if (null == ppnInputValue) {

                continue;
            }

            // One underlying group per entry; the nested party and sub-ID groups built below are
            // attached to it before it is added to the message.
            QueryRequest.NoUnderlyings noUnderlyingGroup = new QueryRequest.NoUnderlyings();
            noUnderlyingGroup.setString(311, "-");// 固定值，不要修改
            // A single entry with a blank bond code aborts the whole request and returns null,
            // even when earlier entries were valid, and nothing is sent.
            if (null != ppnInputValue && StringUtil.isEmpty(ppnInputValue.getBondCd())) {

                logger.error("入参债券代码错误:{}", ppnInputValue.getBondCd());
                return null;
            }
            noUnderlyingGroup.setString(309, ppnInputValue.getBondCd());
            if (null != ppnInputValue && StringUtil.isEmpty(ppnInputValue.getTrdngAcntCd())) {

                logger.error("入参交易账户代码错误:{}", ppnInputValue.getTrdngAcntCd());
                return null;
            }

            QueryRequest.NoUnderlyings.NoUndlyInstrumentParties noUndlyInstrumentParties = new QueryRequest.NoUnderlyings.NoUndlyInstrumentParties();
            noUndlyInstrumentParties.setString(1059, "-");// 固定值，不要修改
            noUndlyInstrumentParties.setString(1061, "1");// 固定值，不要修改

            // The sub-ID group pairs type 266 with the account value; the response parser reads
            // the account back only when this same type is present.
            QueryRequest.NoUnderlyings.NoUndlyInstrumentParties.NoUndlyInstrumentPartySubIDs noUndlyInstrumentPartySubIDs = new QueryRequest.NoUnderlyings.NoUndlyInstrumentParties.NoUndlyInstrumentPartySubIDs();
            noUndlyInstrumentPartySubIDs.setString(1064, "266");// 交易账户
            noUndlyInstrumentPartySubIDs.setString(1063, ppnInputValue.getTrdngAcntCd());

            // Groups are nested innermost first: sub-ID into party, party into underlying, then
            // underlying into the message.
            noUndlyInstrumentParties.addGroup(noUndlyInstrumentPartySubIDs);
            noUnderlyingGroup.addGroup(noUndlyInstrumentParties);
            inMessage.addGroup(noUnderlyingGroup);
        }
        logger.info("input message:{}", inMessage);
        // Default timeout; the loop below replaces it with Constants.QDM_CBT_TIME at the first
        // TimeOutParam whose trade mode is QDM and whose market is CBT, so one param with both set
        // gives the QDM value, while an empty varargs array keeps the default.
        long requestTimeOut = Constants.TIME;
        try {
            if(null != timeOutParams) {
                for (TimeOutParam timeOutParam: timeOutParams) {
                    if(Constants.QDM.equals(timeOutParam.getTradeMode()) && Constants.CBT_MARKET.equals(timeOutParam.getMarket())) {
                        requestTimeOut = Constants.QDM_CBT_TIME;
                        break;
                    }
                }
            }
            // Blocks until the reply arrives or the timeout elapses, which surfaces as the
            // TimeoutException handled below.
            outMessage = imixSession.request(inMessage, requestTimeOut);
            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            }

            logger.info("out message:{}", outMessage);

            // The reply is accepted only if its header message type is U01 and its query type
            // echoes 52; any other combination returns null.
            if (outMessage.getHeader().isSetField(35)
                    && "U01".equals(outMessage.getHeader().getString(35))) {
                if (outMessage.isSetField(10270)
                        && "52".equals(outMessage.getString(10270))) {

                    List<PpnOutValue> ppnOutValueList = new ArrayList<PpnOutValue>();
                    // Repeating groups are indexed from 1, so a count of 3 reads groups 1, 2 and
                    // 3.
                    int groupCount = outMessage.getGroupCount(711);
                    for (int i = 1; i <= groupCount; i++) {

                        Group NoUnderlyingsGroup = new Group(711, 0);

                        outMessage.getGroup(i, NoUnderlyingsGroup);

                        // Empty groups are skipped, so the result may hold fewer entries than
                        // groupCount.
                        if (!NoUnderlyingsGroup.isEmpty()) {

                            PpnOutValue ppnOutValue = new PpnOutValue();

                            // Each field is copied only when present; a missing one leaves that
                            // PpnOutValue property unset.
                            if (NoUnderlyingsGroup.isSetField(309)) {

                                ppnOutValue.setBondCode(NoUnderlyingsGroup.getString(309));
                            }
                            if (NoUnderlyingsGroup.isSetField(12201)) {

                                ppnOutValue.setOptionInvestor(NoUnderlyingsGroup.getString(12201));
                            }
                            if (NoUnderlyingsGroup.isSetField(12202)) {

                                ppnOutValue.setOptionDirectionalBondCode(NoUnderlyingsGroup.getString(12202));
                            }

                            // Only the first party group and its first sub-ID group are read; any
                            // further parties or sub-IDs in the reply are ignored.
                            Group NoUndlyInstrumentPartiesGroup = new Group(1058, 0);
                            NoUnderlyingsGroup.getGroup(1, NoUndlyInstrumentPartiesGroup);

                            Group NoUndlyInstrumentPartySubIDsGroup = new Group(1062, 0);
                            NoUndlyInstrumentPartiesGroup.getGroup(1, NoUndlyInstrumentPartySubIDsGroup);

                            if (NoUndlyInstrumentPartySubIDsGroup.isSetField(1064)
                                    && "266".equals(NoUndlyInstrumentPartySubIDsGroup.getString(1064))
                                    && NoUndlyInstrumentPartySubIDsGroup.isSetField(1063)) {

                                ppnOutValue.setTrdngAcntCd(NoUndlyInstrumentPartySubIDsGroup.getString(1063));
                            }

                            ppnOutValueList.add(ppnOutValue);
                        }
                    }
                    // An empty list here means the reply was valid but carried no non-empty
                    // underlying groups.
                    return ppnOutValueList;
                } else {
                    logger.error("out message QueryType is not 52");
                    return null;
                }
            } else {
                logger.error("out message MsgType is not U01");
                return null;
            }

        } catch (TimeoutException e) {
            logger.error("调用同步方法超时 ", e);
            return null;
        } catch (InterruptedException e) {

            logger.error("调用同步方法错误 ", e);
            // Restores the interrupt flag so code further up the stack can still see the
            // interruption.
            Thread.currentThread().interrupt();
            return null;
        } catch (FieldNotFound e) {

            logger.error("消息转换错误 ", e);
            return null;
        } catch (Exception e) {

            // Catch-all for any other exception thrown inside the request block, so those failures
            // are also reported as null.
            logger.error("", e);
            return null;
        }
    }

}

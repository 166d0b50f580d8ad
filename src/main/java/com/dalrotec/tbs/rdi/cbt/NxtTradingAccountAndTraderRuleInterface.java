/*
 * Looks up trading-account and trader details for the caller's institution and, optionally, for
 * counterparties, over an IMIX session. Input is validated first and the channel must be one of
 * three accepted codes. assemblyInputParam then adds a role-1 party group for the own side and one
 * role-17 group per counterparty to a query of type 61. The reply must be MsgType U01 and must
 * echo type 61. Each 453 party group is routed by role, and parse802 fills an account from its
 * sub-ID groups. Every failure, including any exception, is logged and returns null.
 */
package com.dalrotec.tbs.rdi.cbt;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.NxtTradingAccountAndTraderInputValue;
import com.dalrotec.tbs.rdi.entity.NxtTradingAccountAndTraderOutValue;
import com.dalrotec.tbs.rdi.entity.NxtTradingAccountAndTraderOutValue.NxtTradingAccount;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
import com.dalrotec.tbs.rdi.util.ImixUtil;
import com.dalrotec.tbs.rdi.util.StringUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;
import imix.imix20.QueryRequest.NoPartyIDs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 交易账户和交易员信息接口
 */
public class NxtTradingAccountAndTraderRuleInterface {
    private static final Logger logger = LoggerFactory.getLogger(NxtTradingAccountAndTraderRuleInterface.class);

    /**
     * 获取交易账户和交易员信息
     *
     * @param imixSession 会话
     * @param inputValue 入参
     * @param timeOutParams 超时参数
     * @return 交易账户和交易员信息，失败时为null
     */
    public static NxtTradingAccountAndTraderOutValue getInterface(ImixSession imixSession,
            NxtTradingAccountAndTraderInputValue inputValue, TimeOutParam... timeOutParams) {
        logger.info("南向通交易账户和交易员信息接口查询开始");
        // 接口参数检查
        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }
        if (inputValue == null) {
            logger.error("南向通交易账户和交易员信息接口入参错误");
            return null;
        }
        // Institution code and trader code are both required, because assemblyInputParam always
        // sends them as the own party and its trader sub-ID.
        if (StringUtil.isEmpty(inputValue.getDalrotecInstnCd())) {
            logger.error("南向通交易账户和交易员信息接口本方入参为空");
            return null;
        }
        if (StringUtil.isEmpty(inputValue.getTrdCd())) {
            logger.error("南向通交易账户和交易员信息接口本方交易员入参为空");
            return null;
        }
        Message message = new Message();
        // 消息头
        ImixUtil.getCbtHeaderMessage(message);

        // 查询请求类型
        message.setString(10270, "61"); // 10270,61,账户
        // 渠道类型
        String channel = inputValue.getChannel();
        // Only the three listed channel codes are accepted. An empty or any other value returns
        // null before any message is sent.
        if (!StringUtil.isEmpty(channel)
                && ("TW".equals(channel) || "BBG".equals(channel) || "COMSTAR".equals(channel))) {
            message.setString(11911, channel); // 11911,哪个渠道来源
        } else {
            logger.error("入参渠道错误：{}", channel);
            return null;
        }

        // 组装传入参数
        assemblyInputParam(inputValue, message);

        logger.info("input message:{}", message);

        // Same timeout rule as the bond query: QDM_CBT_TIME is used only for the first parameter
        // matching trade mode QDM and market CBT.
        long timeOut = Constants.TIME;

        try {
            if (null != timeOutParams) {
                for (TimeOutParam timeOutParam : timeOutParams) {
                    if (Constants.QDM.equals(timeOutParam.getTradeMode()) && Constants.CBT_MARKET.equals(timeOutParam.getMarket())) {
                        timeOut = Constants.QDM_CBT_TIME;
                        break;
                    }
                }
            }
            Message outMessage = imixSession.request(message, timeOut);
            // 2、处理out
            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            }
            logger.info("out message:{}", outMessage);

            // The reply must be MsgType U01 and must also echo query type 61 in its body; either
            // mismatch yields null.
            if (!outMessage.getHeader().isSetField(35) || !"U01".equals(outMessage.getHeader().getString(35))) { // 35消息类型
                logger.error("out message MsgType is not U01");
                return null;
            }
            if (!outMessage.isSetField(10270) || !"61".equals(outMessage.getString(10270))) { // 10270，查询请求类型 61是账户相关信息
                logger.error("out message QueryType is not 61");
                return null;
            }

            // 3、 对outMessage进行解析
            NxtTradingAccountAndTraderOutValue acntOutValue = new NxtTradingAccountAndTraderOutValue();
            // The own account object is created once, before the loop. It is set on the result
            // only when a role-1 party appears, and a second role-1 party overwrites fields in the
            // same object.
            NxtTradingAccount acnt = acntOutValue.generateAccount();

            // Counterparty accounts are collected here, and the list is set on the result even
            // when it stays empty.
            List<NxtTradingAccount> cpAcnts = new ArrayList<NxtTradingAccount>();

            // 453分组 PartyIDs
            List<Group> groupList453 = outMessage.getGroups(453);

            for (Group group453 : groupList453) {
                if (group453.isEmpty()) {
                    continue;
                }
                // 必要参数判断
                if (!group453.isSetField(448) || !group453.isSetField(452)) {
                    continue;
                }

                // 本方信息
                if ("1".equals(group453.getString(452))) {
                    acnt.setDalrotecInstnCd(group453.getString(448));
                    parse802(group453, acnt);
                    acntOutValue.setTradingAccount(acnt);
                } else if ("17".equals(group453.getString(452))) {
                    // 对方信息
                    NxtTradingAccount cpAcnt = acntOutValue.generateAccount();
                    cpAcnt.setDalrotecInstnCd(group453.getString(448));

                    parse802(group453, cpAcnt);
                    // 分组数据添加到list
                    cpAcnts.add(cpAcnt);
                }
            }

            acntOutValue.setCpTradingAccounts(cpAcnts);
            logger.info("南向通交易账户和交易员信息接口查询结束");
            // Logs both the request input and the parsed result once parsing succeeds.
            logger.info(inputValue.toString());
            logger.info(acntOutValue.toString());
            return acntOutValue;
        } catch (TimeoutException e) {
            // Every exception is logged, and control falls through to the shared null return at
            // the end.
            logger.error("调用同步方法超时 ", e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 ", e);
            Thread.currentThread().interrupt();
        } catch (FieldNotFound e) {
            logger.error("消息转换错误 ", e);
        } catch (Exception e) {
            logger.error("", e);
        }
        return null;
    }

    /**
     * Copies each 802 sub-ID group of a party into the account field chosen by its sub-ID type
     * (803). Groups that are empty, lack 523 or 803, or carry an empty value are skipped, and
     * unknown types are ignored. A type seen twice keeps the later value. A FieldNotFound is
     * passed to the caller.
     */
    private static void parse802(Group group, NxtTradingAccount acnt) throws FieldNotFound {
        List<Group> groupList802 = group.getGroups(802);
        for (Group group802 : groupList802) {
            if (group802.isEmpty()) {
                continue;
            }

            if (!group802.isSetField(523) || !group802.isSetField(803)) {
                continue;
            }

            int partySubIDType = group802.getInt(803);
            String partySubID = group802.getString(523);
            if (StringUtil.isEmpty(partySubID)) {
                continue;
            }

            // Example: a sub-group with 803=15 sets the capital account number from 523, and one
            // with 803=2 sets the trade code.
            switch (partySubIDType) {
            case 125:
                // 88-简称中文 CN_SHRT_NM
                acnt.setInstnCnShrtNm(partySubID);
                break;
            case 102:
                // 89-简称英文 EN_SHRT_NM
                acnt.setInstnEnShrtNm(partySubID);
                break;
            case 15:
                // 90-资金账户 CPTL_ACNT
                acnt.setCptlAcntNo(partySubID);
                break;
            case 2:
                // 91-机构交易代码 TRD_CD
                acnt.setTrdCd(partySubID);
                break;
            case 101:
                // 93-交易账户备注 ACNT_NM
                acnt.setTrdNm(partySubID);
                break;
            case 123:
                // 94-托管机构代码
                acnt.setCstdnInstnCd(partySubID);
                break;
            case 267:
                // 95-交易账户中文简称 CN_SHRT_NM
                acnt.setTrdngAcntCnShrtNm(partySubID);
                break;
            case 282:
                // 96-交易账户英文简称 EN_SHRT_NM
                acnt.setTrdngAcntEnShrtNm(partySubID);
                break;
            case 135:
                // 97-机构代码
                acnt.setInstnCd(partySubID);
                break;
            case 266:
                // 98-交易账户代码
                acnt.setTrdngAcntCd(partySubID);
                break;
            case 291:
                // 99-主交易账户标识 MSTR_TRDNG_ACNT_F
                acnt.setMstrTrdngAcntCtgry(partySubID);
                break;
            case 292:
                // 100-业务资质集合
                acnt.setBsnsQlfctnsTpSet(partySubID);
                break;
            default:
                break;
            }

        }
    }

    /**
     * Builds the request's party groups. The own party (role 1) always goes in with its trader
     * code, plus custody and capital-account sub-IDs when they are given. Each counterparty code
     * then becomes a role-17 group. The institution and trader codes are used unchecked, so
     * getInterface's earlier checks act as this method's preconditions.
     */
    private static void assemblyInputParam(NxtTradingAccountAndTraderInputValue inputValue, Message message) {
        // 本方信息

        NoPartyIDs noPartyIDs = new QueryRequest.NoPartyIDs();
        noPartyIDs.setString(448, inputValue.getDalrotecInstnCd());
        // 1-本方 为标准值//
        // 本方信息为可选参数，但在查询本方账户信息时为必填项
        noPartyIDs.setString(452, "1"); // 1本方
        // 本方交易员信息
        NoPartyIDs.NoPartySubIDs trdCd = new QueryRequest.NoPartyIDs.NoPartySubIDs();
        trdCd.setString(523, inputValue.getTrdCd());
        trdCd.setString(803, "2"); // 2、机构交易代码//
        // 本方交易员信息为可选参数，但在查询本方账户信息时为必填项
        noPartyIDs.addGroup(trdCd);

        // The custody sub-group is always built but is added only when the code is not blank, so a
        // whitespace-only code is left out.
        NoPartyIDs.NoPartySubIDs cstdnInstnCd = new QueryRequest.NoPartyIDs.NoPartySubIDs();
        if (!StringUtils.isBlank(inputValue.getCstdnInstnCd())) {
            cstdnInstnCd.setString(523, inputValue.getCstdnInstnCd());
            cstdnInstnCd.setString(803, "123"); // 123、托管机构代码//
            noPartyIDs.addGroup(cstdnInstnCd);
        }

        // The capital account number is optional and is added only when non-empty.
        if (!StringUtil.isEmpty(inputValue.getCptlAcntNo())) {
            NoPartyIDs.NoPartySubIDs cptlAcntNo = new QueryRequest.NoPartyIDs.NoPartySubIDs();
            cptlAcntNo.setString(523, inputValue.getCptlAcntNo());
            cptlAcntNo.setString(803, "15"); // 15、资金账号//
            noPartyIDs.addGroup(cptlAcntNo);
        }

        message.addGroup(noPartyIDs);

        // 对方
        if (inputValue.getCpDalrotecInstnCds() != null) {
            for (String cpCd : inputValue.getCpDalrotecInstnCds()) {
                if (StringUtil.isEmpty(cpCd)) {
                    continue;
                }
                // Counterparty groups carry only an ID and a role, with no sub-IDs.
                NoPartyIDs cpNoPartyIDs = new QueryRequest.NoPartyIDs();
                cpNoPartyIDs.setString(448, cpCd);
                cpNoPartyIDs.setString(452, "17"); // 17-对方机构编码//
                message.addGroup(cpNoPartyIDs);
            }
        }
    }
}

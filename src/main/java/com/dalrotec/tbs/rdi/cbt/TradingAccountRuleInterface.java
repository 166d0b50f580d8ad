/*
 * Queries trading-account details in batch over an IMIX session. Each public method checks the
 * input and builds one query request with query type 53 and one party group (453) per requested
 * account. It then sends the request synchronously, checks the reply's MsgType and QueryType, and
 * maps the reply's party sub-identifiers into TradingAccountOutValue objects. Both methods follow
 * the same path of header setup through ImixUtil, field checks, timeout choice from TimeOutParam,
 * request and parsing; they differ only in whether each account must carry a trader code. Failed
 * checks, a null or unexpected reply and exceptions caught during the exchange all log an error
 * and return null, while a valid reply without party groups gives an empty list.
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
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 交易账户批量接口--（TradingAccountRuleInterface）
 */
public class TradingAccountRuleInterface {

    private static final Logger logger = LoggerFactory.getLogger(TradingAccountRuleInterface.class);

    /**
     * 交易账户批量接口
     * 
     * @param imixSession IMIX会话
     * @param input 查询入参
     * @param timeOutParams 交易模式为QDM且市场为4，或交易模式为NDM且市场为6时，超时时长为30s，否则为5s
     * @return 交易账户查询结果，出错时返回null
     */
    public static List<TradingAccountOutValue> getInterface(ImixSession imixSession, TradingAccountInputValue input,
        TimeOutParam... timeOutParams) {
        // The session is checked before any message is built, and a null session returns null. A
        // caller gets the same null for every other failure, so only the log shows which check
        // failed.
        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }
        // An empty account list is rejected because the request needs at least one 453 group. An
        // input with two accounts leads to a message carrying two 453 groups.
        if (input == null || input.getTradingAccounts().size() <= 0) {
            logger.error("交易账户批量接口入参错误");
            return null;
        }

        Message message = new Message();
        // The result of ImixUtil.getCbtHeaderMessage is not assigned, so it works on the message
        // passed in; the body fields are set on the same message afterwards.
        ImixUtil.getCbtHeaderMessage(message);

        // 查询类型 占位符 	QueryType 必输（此处填入：53）	10270
        message.setString(10270, "53");

        // *3.适用场所 	PlatformIndicator 必输 	11962 
        if (StringUtil.isEmpty(input.getPlatformIndicator())) {
            // Each required body field is checked just before it is set. A missing value stops the
            // build and returns null before anything is sent.
            logger.error("入参适用场所错误:{}", input.getPlatformIndicator());
            return null;
        }
        message.setString(11962, input.getPlatformIndicator());

        // *6.交易产品代码	ProductCode 		必输 	10176
        if (StringUtil.isEmpty(input.getProductCode())) {
            logger.error("入参交易产品代码错误:{}", input.getProductCode());
            return null;
        }
        message.setString(10176, input.getProductCode());

        // 报价方式	QuoteType	 必输 	537
        if (StringUtil.isEmpty(input.getQuoteType())) {
            logger.error("入参报价方式错误:{}", input.getQuoteType());
            return null;
        }
        message.setString(537, input.getQuoteType());

        // 占位符	NoPartyIDs	必输	453
        for (TradingAccountInputValue.TradingAccount t : input.getTradingAccounts()) {
            // A new 453 group is built for each account with the fixed PartyID "-" and PartyRole
            // "1". The account code and trader code go into two nested 802 sub-groups, so N
            // accounts give N 453 groups with two sub-groups each.
            Group group_453 = new QueryRequest.NoPartyIDs();
            // 当事方标识	PartyID 必输(此处填入：-)	448
            group_453.setString(448, "-");
            // 当事方标识类型 	PartyRole   必输(此处填入：1)	452
            group_453.setString(452, "1");
            // 当事方子标识	NoPartySubIDs 	必输	 802
            // *当事方子标识类型	PartySubIDType  必输(此处填入：266)	 803
            // 当事方子标识	PartySubID  	必输 	523
            if (input != null && StringUtil.isEmpty(t.getTradingAccountCode())) {
                // An empty account code in any entry abandons the whole batch, even when earlier
                // entries are already built, because the message is sent only after this loop
                // ends.
                logger.error("入参交易账户代码错误:{}", t.getTradingAccountCode());
                return null;
            }
            // Sub-group type 266 carries the account code. The reply parser below reads type 266
            // back into tradingAccountCode, so requested and returned codes use the same type.
            Group group_802 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
            group_802.setString(803, "266");
            group_802.setString(523, t.getTradingAccountCode());
            group_453.addGroup(group_802);

            // 当事方子标识	NoPartySubIDs 	必填	 802
            // 当事方子标识类型	PartySubIDType  	必填(此处填入：2)	803
            // 当事方子标识	PartySubID  	必填 	523
            if (input != null && StringUtil.isEmpty(t.getTraderCode())) {
                logger.error("入参交易员代码错误:{}", t.getTraderCode());
                return null;
            }
            // Sub-group type 2 carries the trader code and is added after the account sub-group.
            // Each 453 group therefore lists the account first and the trader second.
            Group group_802_2 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
            group_802_2.setString(803, "2");
            group_802_2.setString(523, t.getTraderCode());
            group_453.addGroup(group_802_2);
            // The 453 group is attached to the message only after both sub-groups are in it.
            message.addGroup(group_453);
        }

        // The complete request is logged before sending, so the log holds exactly what was
        // submitted for this batch.
        logger.info("input message:{}", message);
        try {
            // The default timeout holds unless a parameter matches. The loop keeps the first
            // parameter that is QDM with the CBT market or NDM with the CRPO market and then
            // stops. For parameters [NDM/CRPO, QDM/CBT], NDM_CRPO_TIME is used.
            long timeOut = Constants.TIME;
            // A varargs call with no arguments gives an empty array, so the default timeout stays.
            // The null check covers a caller that passes null explicitly.
            if (null != timeOutParams) {
                for (TimeOutParam timeOutParam : timeOutParams) {
                    if (Constants.QDM.equals(timeOutParam.getTradeMode()) && Constants.CBT_MARKET.equals(timeOutParam.getMarket())) {
                        timeOut = Constants.QDM_CBT_TIME;
                        break;
                    } else if (Constants.NDM.equals(timeOutParam.getTradeMode()) && Constants.CRPO_MARKET.equals(timeOutParam.getMarket())) {
                        timeOut = Constants.NDM_CRPO_TIME;
                        break;
                    }
                }
            }

            // 与交易中心服务端同步通讯,等待应答
            Message outMessage = imixSession.request(message, timeOut);
            // A null reply is handled apart from a timeout, which arrives as TimeoutException and
            // is caught below.
            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            }

            logger.info("out message:{}", outMessage);

            // The reply header must have field 35 set to U01. isSetField is checked first so that
            // the field is read only when present.
            if (outMessage.getHeader().isSetField(35)
                && "U01".equals(outMessage.getHeader().getString(35))) {
                // The reply must echo query type 53, the value set on the request; a U01 reply for
                // any other query type is not parsed.
                if (outMessage.isSetField(10270)
                    && "53".equals(outMessage.getString(10270))) {
                    List<TradingAccountOutValue> list = new ArrayList<TradingAccountOutValue>();
                    // Reply groups are read by position from 1 up to the group count inclusive.
                    // With a count of 3, positions 1, 2 and 3 are each copied into a newly created
                    // Group before use.
                    for (int i = 1; i <= outMessage.getGroupCount(453); i++) {
                        Group group_453 = new Group(453, 0);
                        outMessage.getGroup(i, group_453);
                        // 跳过空的当事方组	453
                        if (group_453.isEmpty()) {
                            continue;
                        }
                        // One output value is created for each non-empty 453 group. A field stays
                        // unset when its sub-identifier type is absent. A group whose sub-groups
                        // match none of the types below still adds a value with nothing set.
                        TradingAccountOutValue value = new TradingAccountOutValue();

                        // Each 802 sub-group is matched by its type (803) against the fixed codes
                        // below. The ifs are independent, so a type that appears twice keeps the
                        // later value: two 266 sub-groups holding A and then B leave
                        // tradingAccountCode as B.
                        for (int j = 1; j <= group_453.getGroupCount(802); j++) {
                            Group group_802 = new Group(802, 0);
                            group_453.getGroup(j, group_802);
                            // 跳过空的或缺少当事方子标识类型(803)的子组
                            if (group_802.isEmpty() || !group_802.isSetField(803)) {
                                continue;
                            }
                            // *当事方子标识	PartySubID  	523
                            // 当事方子标识类型为293时的当事方子标识	CDC DVP 债券通标识
                            if ("293".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                // Each branch sets its field only when 523 is present. A matching
                                // type without 523 leaves the field as it was, which may be a
                                // value set by an earlier sub-group of the same type.
                                value.setBindingCDCDVPAccountFlag(group_802.getString(523));
                            }
                            // 当事方子标识类型为294时的当事方子标识	CDC 非DVP 债券通标识
                            if ("294".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setBindingCDCNODVPAccountFlag(group_802.getString(523));
                            }
                            // 当事方子标识类型为295时的当事方子标识	SHCH DVP 债券通标识
                            if ("295".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setBindingSHCHDVPAccountFlag(group_802.getString(523));
                            }
                            // 当事方子标识类型为296时的当事方子标识	SHCH 非DVP 债券通标识
                            if ("296".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setBindingSHCHNODVPAccountFlag(group_802.getString(523));
                            }
                            // 当事方子标识类型为292时的当事方子标识	业务资质类型集合
                            if ("292".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setBusinessQualificationsTypeSet(group_802.getString(523));
                            }
                            // 当事方子标识类型为297时的当事方子标识	CDC债券通首选标志
                            if ("297".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setcDCBondConnectPreferredIndicator(group_802.getString(523));
                            }
                            // 当事方子标识类型为125时的当事方子标识	机构简称（中文）
                            if ("125".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setInstitutionChineseShortName(group_802.getString(523));
                            }
                            // 当事方子标识类型为135时的当事方子标识	机构代码
                            if ("135".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setInstitutionCode(group_802.getString(523));
                            }
                            // 当事方子标识类型为102时的当事方子标识	机构简称（英文）
                            if ("102".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setInstitutionEnglishShortName(group_802.getString(523));
                            }
                            // 当事方子标识类型为291时的当事方子标识	主交易账户类别
                            if ("291".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setMasterTradingAccountCategory(group_802.getString(523));
                            }
                            // 当事方子标识类型为298时的当事方子标识	SHCH 债券通首选标志
                            if ("298".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setsHCHBondConnectPreferredIndicator(group_802.getString(523));
                            }
                            // 当事方子标识类型为267时的当事方子标识	交易账户简称（中文）
                            if ("267".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTradeAccountChineseShortName(group_802.getString(523));
                            }
                            // 当事方子标识类型为282时的当事方子标识	交易账户简称（英文）
                            if ("282".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTradeAccountEnglishShortName(group_802.getString(523));
                            }
                            // 当事方子标识类型为264时的当事方子标识	交易部
                            if ("264".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTraderSection(group_802.getString(523));
                            }
                            // 当事方子标识类型为101时的当事方子标识	交易员名称
                            if ("101".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTrdrNm(group_802.getString(523));
                            }
                            // 当事方子标识类型为266时的当事方子标识	交易账户代码
                            if ("266".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                // Type 266 is the code the request used for the account, so this
                                // field links a returned value to the account it describes.
                                value.setTradingAccountCode(group_802.getString(523));
                            }
                            // 当事方子标识类型为2时的当事方子标识	交易员代码
                            if ("2".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                // Type 2 mirrors the trader sub-group of the request in the same
                                // way.
                                value.setTraderCode(group_802.getString(523));
                            }

                            // 当事方子标识类型为285时的当事方子标识	机构序列号
                            if ("285".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setInstitutionSrNoId(group_802.getString(523));
                            }
                            // 当事方子标识类型为286时的当事方子标识	交易账户序列号
                            if ("286".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTradeAccountSrNoId(group_802.getString(523));
                            }
                            // 当事方子标识类型为287时的当事方子标识	交易员序列号
                            if ("287".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTraderSrNoId(group_802.getString(523));
                            }
                        }
                        // Values are added in reply order and are not matched against the input
                        // entries here.
                        list.add(value);
                    }
                    // The list is empty when the reply has no 453 groups or only empty ones; it is
                    // never null on this path.
                    return list;
                } else {
                    logger.error("out message QueryType is not 53");
                    return null;
                }
            } else {
                logger.error("out message MsgType is not U01");
                return null;
            }
        } catch (TimeoutException e) {
            // Timeout, interruption, missing fields and any other exception are all logged and end
            // in the null return below; none is thrown to the caller. An interrupt sets the flag again.
            logger.error("调用同步方法超时 ", e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 ", e);
            Thread.currentThread().interrupt();
        } catch (FieldNotFound e) {
            // FieldNotFound comes from reading a field or group the reply does not contain.
            logger.error("消息转换错误 ", e);
        } catch (Exception e) {
            logger.error("", e);
        }
        // Reached only through one of the catch blocks, because every path inside the try ends in
        // a return.
        return null;
    }

    /**
     * 交易账户批量接口（msgType为R时交易员代码可不填）
     * 
     * @param imixSession IMIX会话
     * @param input 查询入参
     * @param msgType 为R时交易员代码为可选项
     * @param timeOutParams 交易模式为QDM且市场为4，或交易模式为NDM且市场为6时，超时时长为30s，否则为5s
     * @return 交易账户查询结果，出错时返回null
     */
    public static List<TradingAccountOutValue> getInterfaceRfq(ImixSession imixSession, TradingAccountInputValue input,
        String msgType, TimeOutParam... timeOutParams) {
        // The session and account-list checks, the request building and the reply parsing match
        // getInterface; only the handling of the trader sub-group below differs.
        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }
        if (input == null || input.getTradingAccounts().size() <= 0) {
            logger.error("交易账户批量接口入参错误");
            return null;
        }

        Message message = new Message();
        // The header is filled in place, as in getInterface, before the body fields are set.
        ImixUtil.getCbtHeaderMessage(message);

        // 查询类型 占位符 	QueryType 必输（此处填入：53）	10270
        message.setString(10270, "53");

        // *3.适用场所 	PlatformIndicator 必输 	11962 
        if (StringUtil.isEmpty(input.getPlatformIndicator())) {
            // A missing platform indicator, product code or quote type each stops the build here
            // with null, as in getInterface.
            logger.error("入参适用场所错误:{}", input.getPlatformIndicator());
            return null;
        }
        message.setString(11962, input.getPlatformIndicator());

        // *6.交易产品代码	ProductCode 		必输 	10176
        if (StringUtil.isEmpty(input.getProductCode())) {
            logger.error("入参交易产品代码错误:{}", input.getProductCode());
            return null;
        }
        message.setString(10176, input.getProductCode());

        // 报价方式	QuoteType	 必输 	537
        if (StringUtil.isEmpty(input.getQuoteType())) {
            logger.error("入参报价方式错误:{}", input.getQuoteType());
            return null;
        }
        message.setString(537, input.getQuoteType());

        // 占位符	NoPartyIDs	必输	453
        for (TradingAccountInputValue.TradingAccount t : input.getTradingAccounts()) {
            // Each account gets the same fixed PartyID "-" and PartyRole "1" as in getInterface.
            Group group_453 = new QueryRequest.NoPartyIDs();
            // 当事方标识	PartyID 必输(此处填入：-)	448
            group_453.setString(448, "-");
            // 当事方标识类型 	PartyRole   必输(此处填入：1)	452
            group_453.setString(452, "1");
            // 当事方子标识	NoPartySubIDs 	必输	 802
            // *当事方子标识类型	PartySubIDType  必输(此处填入：266)	 803
            // 当事方子标识	PartySubID  	必输 	523
            if (input != null && StringUtil.isEmpty(t.getTradingAccountCode())) {
                // The account code is required whatever msgType is. An empty code in any entry
                // abandons the batch before sending.
                logger.error("入参交易账户代码错误:{}", t.getTradingAccountCode());
                return null;
            }
            Group group_802 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
            group_802.setString(803, "266");
            group_802.setString(523, t.getTradingAccountCode());
            group_453.addGroup(group_802);

            // 当事方子标识	NoPartySubIDs 	必填	 802
            // 当事方子标识类型	PartySubIDType  	必填(此处填入：2)	803
            // 当事方子标识	PartySubID  	必填 	523
            // 交易员位置
            if ("R".equals(msgType)) {
                // With msgType "R", an empty trader code is allowed and the type-2 sub-group is
                // left out, so that 453 group carries only the 266 sub-group. A trader code that
                // is present is still sent.
                if (!StringUtil.isEmpty(t.getTraderCode())) {
                    Group group_802_2 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
                    group_802_2.setString(803, "2");
                    group_802_2.setString(523, t.getTraderCode());
                    group_453.addGroup(group_802_2);
                }
            } else {
                // Any other msgType, including null, requires a trader code exactly as
                // getInterface does, because the comparison above is made on the literal "R".
                if (input != null && StringUtil.isEmpty(t.getTraderCode())) {
                    logger.error("入参交易员代码错误:{}", t.getTraderCode());
                    return null;
                }
                Group group_802_2 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
                group_802_2.setString(803, "2");
                group_802_2.setString(523, t.getTraderCode());
                group_453.addGroup(group_802_2);
            }
            // Each 453 group is attached after its one or two sub-groups, so with "R" a single
            // batch can mix groups of one and two sub-groups.
            message.addGroup(group_453);
        }

        // The logged request shows whether each trader sub-group was included.
        logger.info("input message:{}", message);
        try {
            // The timeout follows the same first-match rule over timeOutParams as in getInterface,
            // falling back to the default when nothing matches.
            long timeOut = Constants.TIME;
            if (null != timeOutParams) {
                for (TimeOutParam timeOutParam : timeOutParams) {
                    if (Constants.QDM.equals(timeOutParam.getTradeMode()) && Constants.CBT_MARKET.equals(timeOutParam.getMarket())) {
                        timeOut = Constants.QDM_CBT_TIME;
                        break;
                    } else if (Constants.NDM.equals(timeOutParam.getTradeMode()) && Constants.CRPO_MARKET.equals(timeOutParam.getMarket())) {
                        timeOut = Constants.NDM_CRPO_TIME;
                        break;
                    }
                }
            }

            // 与交易中心服务端同步通讯,等待应答
            Message outMessage = imixSession.request(message, timeOut);
            // A null reply returns null, separate from the TimeoutException path.
            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            }

            logger.info("out message:{}", outMessage);

            // The reply must again be a U01 message with query type 53 before any group is read.
            if (outMessage.getHeader().isSetField(35)
                && "U01".equals(outMessage.getHeader().getString(35))) {
                if (outMessage.isSetField(10270)
                    && "53".equals(outMessage.getString(10270))) {
                    List<TradingAccountOutValue> list = new ArrayList<TradingAccountOutValue>();
                    // Reply groups are read by position from 1 to the count inclusive, each into a
                    // new holder.
                    for (int i = 1; i <= outMessage.getGroupCount(453); i++) {
                        Group group_453 = new Group(453, 0);
                        outMessage.getGroup(i, group_453);
                        // 跳过空的当事方组	453
                        if (group_453.isEmpty()) {
                            continue;
                        }
                        TradingAccountOutValue value = new TradingAccountOutValue();

                        // Sub-groups are mapped by type with later duplicates overwriting earlier
                        // ones. A trader code is returned only if the reply contains a type-2
                        // sub-group, whether or not one was sent.
                        for (int j = 1; j <= group_453.getGroupCount(802); j++) {
                            Group group_802 = new Group(802, 0);
                            group_453.getGroup(j, group_802);
                            // 跳过空的或缺少当事方子标识类型(803)的子组
                            if (group_802.isEmpty() || !group_802.isSetField(803)) {
                                continue;
                            }
                            // *当事方子标识	PartySubID  	523
                            // 当事方子标识类型为293时的当事方子标识	CDC DVP 债券通标识
                            if ("293".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setBindingCDCDVPAccountFlag(group_802.getString(523));
                            }
                            // 当事方子标识类型为294时的当事方子标识	CDC 非DVP 债券通标识
                            if ("294".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setBindingCDCNODVPAccountFlag(group_802.getString(523));
                            }
                            // 当事方子标识类型为295时的当事方子标识	SHCH DVP 债券通标识
                            if ("295".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setBindingSHCHDVPAccountFlag(group_802.getString(523));
                            }
                            // 当事方子标识类型为296时的当事方子标识	SHCH 非DVP 债券通标识
                            if ("296".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setBindingSHCHNODVPAccountFlag(group_802.getString(523));
                            }
                            // 当事方子标识类型为292时的当事方子标识	业务资质类型集合
                            if ("292".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setBusinessQualificationsTypeSet(group_802.getString(523));
                            }
                            // 当事方子标识类型为297时的当事方子标识	CDC债券通首选标志
                            if ("297".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setcDCBondConnectPreferredIndicator(group_802.getString(523));
                            }
                            // 当事方子标识类型为125时的当事方子标识	机构简称（中文）
                            if ("125".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setInstitutionChineseShortName(group_802.getString(523));
                            }
                            // 当事方子标识类型为135时的当事方子标识	机构代码
                            if ("135".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setInstitutionCode(group_802.getString(523));
                            }
                            // 当事方子标识类型为102时的当事方子标识	机构简称（英文）
                            if ("102".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setInstitutionEnglishShortName(group_802.getString(523));
                            }
                            // 当事方子标识类型为291时的当事方子标识	主交易账户类别
                            if ("291".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setMasterTradingAccountCategory(group_802.getString(523));
                            }
                            // 当事方子标识类型为298时的当事方子标识	SHCH 债券通首选标志
                            if ("298".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setsHCHBondConnectPreferredIndicator(group_802.getString(523));
                            }
                            // 当事方子标识类型为267时的当事方子标识	交易账户简称（中文）
                            if ("267".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTradeAccountChineseShortName(group_802.getString(523));
                            }
                            // 当事方子标识类型为282时的当事方子标识	交易账户简称（英文）
                            if ("282".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTradeAccountEnglishShortName(group_802.getString(523));
                            }
                            // 当事方子标识类型为264时的当事方子标识	交易部
                            if ("264".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTraderSection(group_802.getString(523));
                            }
                            // 当事方子标识类型为101时的当事方子标识	交易员名称
                            if ("101".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTrdrNm(group_802.getString(523));
                            }
                            // 当事方子标识类型为266时的当事方子标识	交易账户代码
                            if ("266".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTradingAccountCode(group_802.getString(523));
                            }
                            // 当事方子标识类型为2时的当事方子标识	交易员代码
                            if ("2".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTraderCode(group_802.getString(523));
                            }

                            // 当事方子标识类型为285时的当事方子标识	机构序列号
                            if ("285".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setInstitutionSrNoId(group_802.getString(523));
                            }
                            // 当事方子标识类型为286时的当事方子标识	交易账户序列号
                            if ("286".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTradeAccountSrNoId(group_802.getString(523));
                            }
                            // 当事方子标识类型为287时的当事方子标识	交易员序列号
                            if ("287".equals(group_802.getString(803))
                                && group_802.isSetField(523)) {
                                value.setTraderSrNoId(group_802.getString(523));
                            }
                        }
                        // Values are added in reply order, one for each non-empty 453 group.
                        list.add(value);
                    }
                    // The list may be empty, but it is not null on this path.
                    return list;
                } else {
                    logger.error("out message QueryType is not 53");
                    return null;
                }
            } else {
                logger.error("out message MsgType is not U01");
                return null;
            }
        } catch (TimeoutException e) {
            // Every exception here is logged and falls through to the single null return after the
            // catch blocks, matching getInterface.
            logger.error("调用同步方法超时 ", e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 ", e);
            // Catching InterruptedException clears the thread's interrupt status; this call
            // restores it so later blocking calls still see the interruption.
            Thread.currentThread().interrupt();
        } catch (FieldNotFound e) {
            logger.error("消息转换错误 ", e);
        } catch (Exception e) {
            logger.error("", e);
        }
        // Reached only from a catch block, because every path in the try returns.
        return null;
    }
}

/*
 * Builds a U201 deposit trial-calculation request from an IbdCalcInputValue, sends it
 * synchronously over an IMIX session and maps a U202 reply into an IbdCalcOutValue with a list of
 * PymntInfo entries. Six elements are always sent as strings taken from the input, and five more
 * are sent only when their input value is not blank. In the reply, each 20024 group is matched by
 * its code in 20026 to fill scalar results, and 711 groups inside it become the payment list. A
 * null session, a null or non-U202 reply, a timeout, an interrupt or a FieldNotFound yields null.
 */
package com.dalrotec.tbs.rdi.drv;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.ibd.IbdCalcInputValue;
import com.dalrotec.tbs.rdi.entity.ibd.IbdCalcOutValue;
import com.dalrotec.tbs.rdi.entity.ibd.PymntInfo;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.DateUtil;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.CalculateRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only the static call and its logger, so no state is shared between calls.
 */
public class IbdCalculationRuleInterface {

    private static final Logger logger = LoggerFactory.getLogger(IbdCalculationRuleInterface.class);

    /**
     * 功能描述:试算 计算 接口 同业存单计算
     *
     * @param imixSession       会话
     * @param ibdCalcInputValue 输入值
     * @return 计算结果,失败时为 null
     */
    public static IbdCalcOutValue getIbdCalculationRule(ImixSession imixSession, IbdCalcInputValue ibdCalcInputValue) {
        // Checked first, so a missing session returns null before any message is built.
        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }
        Message message = new Message();
        // Message type U201 and the target DALROTEC_TRADING_INFI_4 are set explicitly here, and 10176
        // is 53.
        ImixUtil.getHeaderMessage(message, "U201",TargetCompID.DALROTEC_TRADING_INFI_4.getValue());
        message.setString(10176, "53");

        //确认日期
        CalculateRequest.NoCalculateReqElements NoCalculateReqElements_75 = new CalculateRequest.NoCalculateReqElements();
        // The six elements from here through 10030 are added without any blank check; whatever
        // each getter returns is passed straight to setString.
        NoCalculateReqElements_75.setString(20022, "75");
        NoCalculateReqElements_75.setString(20021,ibdCalcInputValue.getDtCnfrm());
        message.addGroup(NoCalculateReqElements_75);

        //清算速度
        CalculateRequest.NoCalculateReqElements NoCalculateReqElements_63 = new CalculateRequest.NoCalculateReqElements();
        NoCalculateReqElements_63.setString(20022, "63");
        NoCalculateReqElements_63.setString(20021, ibdCalcInputValue.getStlmntSpd());
        message.addGroup(NoCalculateReqElements_63);

        //期限
        CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10316 = new CalculateRequest.NoCalculateReqElements();
        NoCalculateReqElements_10316.setString(20022, "10316");
        NoCalculateReqElements_10316.setString(20021,ibdCalcInputValue.getDpstPrd());
        message.addGroup(NoCalculateReqElements_10316);

        //金额
        CalculateRequest.NoCalculateReqElements NoCalculateReqElements_38 = new CalculateRequest.NoCalculateReqElements();
        NoCalculateReqElements_38.setString(20022, "38");
        NoCalculateReqElements_38.setString(20021,ibdCalcInputValue.getDpstAmnt());
        message.addGroup(NoCalculateReqElements_38);

        //利率
        CalculateRequest.NoCalculateReqElements NoCalculateReqElements_44 = new CalculateRequest.NoCalculateReqElements();
        NoCalculateReqElements_44.setString(20022, "44");
        NoCalculateReqElements_44.setString(20021,ibdCalcInputValue.getDpstIntrstRate());
        message.addGroup(NoCalculateReqElements_44);

        //支付频率
        CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10030 = new CalculateRequest.NoCalculateReqElements();
        NoCalculateReqElements_10030.setString(20022, "10030");
        NoCalculateReqElements_10030.setString(20021,ibdCalcInputValue.getFrqncyPymnt());
        message.addGroup(NoCalculateReqElements_10030);

        //optional 首期利息结算日
        if(StringUtils.isNotBlank(ibdCalcInputValue.getFrstIntrstStlmntDt())){
            // Optional elements use StringUtils.isNotBlank, so null, empty and whitespace-only
            // values are left out of the request entirely.
            CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12257 = new CalculateRequest.NoCalculateReqElements();
            NoCalculateReqElements_12257.setString(20022, "12257");
            NoCalculateReqElements_12257.setString(20021,ibdCalcInputValue.getFrstIntrstStlmntDt());
            message.addGroup(NoCalculateReqElements_12257);
        }

        //optional 首期付息日
        if(StringUtils.isNotBlank(ibdCalcInputValue.getFrstCpnDt())){
            CalculateRequest.NoCalculateReqElements NoCalculateReqElements_224 = new CalculateRequest.NoCalculateReqElements();
            NoCalculateReqElements_224.setString(20022, "224");
            NoCalculateReqElements_224.setString(20021,ibdCalcInputValue.getFrstCpnDt());
            message.addGroup(NoCalculateReqElements_224);
        }

        //optional 利息结算日约定
        if(StringUtils.isNotBlank(ibdCalcInputValue.getIntrstStlmntDtAgrmnt())){
            CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12258 = new CalculateRequest.NoCalculateReqElements();
            NoCalculateReqElements_12258.setString(20022, "12258");
            NoCalculateReqElements_12258.setString(20021,ibdCalcInputValue.getIntrstStlmntDtAgrmnt());
            message.addGroup(NoCalculateReqElements_12258);
        }

        //optional 付息日约定
        if(StringUtils.isNotBlank(ibdCalcInputValue.getCpnDtAgrmnt())){
            CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12259 = new CalculateRequest.NoCalculateReqElements();
            NoCalculateReqElements_12259.setString(20022, "12259");
            NoCalculateReqElements_12259.setString(20021,ibdCalcInputValue.getCpnDtAgrmnt());
            message.addGroup(NoCalculateReqElements_12259);
        }

        //optional  付息日支付利息计算方式
        if(StringUtils.isNotBlank(ibdCalcInputValue.getFrqncyPymntIntrstMthd())){
            CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12414 = new CalculateRequest.NoCalculateReqElements();
            NoCalculateReqElements_12414.setString(20022, "12414");
            NoCalculateReqElements_12414.setString(20021,ibdCalcInputValue.getFrqncyPymntIntrstMthd());
            message.addGroup(NoCalculateReqElements_12414);
        }

        try {
            // The message is built outside the try, so the catches below cover only the send and
            // the reply parsing.
            logger.info("input message: " + message);
            // Blocks until a reply arrives or Constants.TIME (5000 ms) passes; a timeout raises
            // TimeoutException, caught below.
            Message outMessage = imixSession.request(message, Constants.TIME);
            // A null reply is logged and returns null without reaching the parsing below.
            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            }
            logger.info("out message: " + outMessage);
            // Only a U202 reply is parsed; any other type returns null in the else branch without
            // being logged.
            if (outMessage.getHeader().isSetField(35) && "U202".equals(outMessage.getHeader().getString(35))) {
                IbdCalcOutValue result = new IbdCalcOutValue();

                // getGroups returns every 20024 group, and they are walked in order with an
                // explicit iterator.
                List<Group> calculateRspGroups = outMessage.getGroups(20024);
                Group calculateRspGroup;
                for (Iterator<Group> ite = calculateRspGroups.iterator();ite.hasNext();) {
                     calculateRspGroup = ite.next();
                    if (calculateRspGroup.isSetField(20026)){
                        // The codes are tested with separate ifs, so each group is compared
                        // against all six codes. A value is used only when 20025 is present, and a
                        // later group with the same code overwrites the earlier value.
                        if("48".equals(calculateRspGroup.getString(20026)) && calculateRspGroup.isSetField(20025)){
                            result.setInstrmnt(calculateRspGroup.getString(20025));
                        }
                        if("10014".equals(calculateRspGroup.getString(20026)) && calculateRspGroup.isSetField(20025)){
                            result.setOcpncyDays(calculateRspGroup.getString(20025));
                        }
                        if("10002".equals(calculateRspGroup.getString(20026)) && calculateRspGroup.isSetField(20025)){
                            result.setTotlAcrdIntrst(calculateRspGroup.getString(20025));
                        }
                        if("10289".equals(calculateRspGroup.getString(20026)) && calculateRspGroup.isSetField(20025)){
                            result.setMrtyWthdrwAmnt(calculateRspGroup.getString(20025));
                        }
                        if("64".equals(calculateRspGroup.getString(20026)) && calculateRspGroup.isSetField(20025)){
                            // All six scalar results stay strings; only the payment dates below
                            // are parsed into dates.
                            result.setFrstStlmntDt(calculateRspGroup.getString(20025));
                        }
                        if("193".equals(calculateRspGroup.getString(20026)) && calculateRspGroup.isSetField(20025)){
                            result.setMrtyWthdrwDt(calculateRspGroup.getString(20025));
                        }
                    }

                    // A 20024 group carrying 711 holds the instalment list. Each such group builds
                    // a new list that replaces any list set by an earlier group.
                    if (calculateRspGroup.isSetField(711)){
                        List<Group> noInstrmntGroups = calculateRspGroup.getGroups(711);//分期
                        Group noInstrmntGroup;
                        List<PymntInfo> pymntInfoList = new ArrayList<>();
                        for (Iterator<Group> noInstrmntIte = noInstrmntGroups.iterator();noInstrmntIte.hasNext();){
                            // A PymntInfo is added for every 711 group even when none of its four
                            // fields is set, so the list length always equals the number of
                            // groups.
                            PymntInfo pymntInfo = new PymntInfo();
                            noInstrmntGroup = noInstrmntIte.next();
                            if(noInstrmntGroup.isSetField(12066)){
                                pymntInfo.setPymntNo(noInstrmntGroup.getString(12066));
                            }
                            if(noInstrmntGroup.isSetField(12260)){
                                // 12260 and 241 are parsed with yyyyMMdd, while 12066 and 10321
                                // are kept as strings.
                                pymntInfo.setIntrstStlmntDt(DateUtil.getStrToDate("yyyyMMdd",noInstrmntGroup.getString(12260)));
                            }
                            if(noInstrmntGroup.isSetField(241)){
                                pymntInfo.setSrvcDt(DateUtil.getStrToDate("yyyyMMdd",noInstrmntGroup.getString(241)));
                            }
                            if(noInstrmntGroup.isSetField(10321)){
                                pymntInfo.setAcrdIntrst(noInstrmntGroup.getString(10321));
                            }
                            pymntInfoList.add(pymntInfo);
                        }
                        result.setPymntInfoList(pymntInfoList);
                    }

                }

               // Fields with no matching code in the reply remain unset on the result.
               return  result;
            } else {
                return null;
            }
        } catch (TimeoutException e) {
            // The exception is passed to the logger as its own argument, so the stack trace is
            // kept. Control then falls through to the final return null.
            logger.error("调用同步方法超时 ",e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 ",e);
            // Restores the interrupt flag cleared by the exception, so code further up this thread
            // can still see it.
            Thread.currentThread().interrupt();
        } catch (FieldNotFound fieldNotFound) {
            logger.error("消息转换错误 ",fieldNotFound);
        }

        return null;
    }
}

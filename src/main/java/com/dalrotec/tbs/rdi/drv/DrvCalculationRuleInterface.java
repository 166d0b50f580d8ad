/*
 * Builds a synchronous trial-calculation request over an IMIX session from an RdvInputValue, sends
 * it and maps a U202 reply into a DrvRuleOutValue. The header fields and three fixed elements are
 * written first. The method then branches on the input's type: type "1" sends day counts and
 * requires every field, while type "2" sends dates and needs at least two of value date, period
 * and maturity date. Each request element is a group with a code in 20022 and a value in 20021.
 * The reply carries codes in 20026 and values in 20025, with leg data nested in 555 groups. A
 * missing required input, a null or non-U202 reply, a timeout, an interrupt or a FieldNotFound
 * each ends in null rather than an exception.
 */
package com.dalrotec.tbs.rdi.drv;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.DrvRuleOutValue;
import com.dalrotec.tbs.rdi.entity.RdvInputValue;
import com.dalrotec.tbs.rdi.util.DateUtil;
import com.dalrotec.tbs.rdi.util.ImixUtil;
import com.dalrotec.tbs.rdi.util.StringUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.CalculateReport;
import imix.imix20.CalculateRequest;

import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only the static call and its logger, so no state is shared between calls.
 */
public class DrvCalculationRuleInterface {

    private static final Logger logger = LoggerFactory.getLogger(DrvCalculationRuleInterface.class);

    /**
     * 功能描述:试算 计算 接口
     *
     * @param imixSession   会话
     * @param rdvInputValue 输入值
     * @return 计算结果,失败时为 null
     */
    public static DrvRuleOutValue getCalculation(ImixSession imixSession, RdvInputValue rdvInputValue) {

        // Checked before anything is built, so a missing session does no work and sends nothing.
        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }


        Message message = new Message();
        // Header fields come from ImixUtil. The three elements that follow are sent for both input
        // types: 12082 as "2", 120 as "CNY", and 75 as the current date in yyyyMMdd.
        ImixUtil.getHeaderMessage(message);
        // 11962 is set as the int 1 and 10176 as "2"; the deposit calculation in
        // IbdCalculationRuleInterface sets 10176 to "53" instead.
        message.setInt(11962, 1);
        message.setString(10176, "2");

        // Each element group holds a code in 20022 and its value in 20021, and addGroup appends it
        // to the message in call order.
        CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12082 = new CalculateRequest.NoCalculateReqElements();
        NoCalculateReqElements_12082.setString(20022, "12082");
        NoCalculateReqElements_12082.setString(20021, "2");
        message.addGroup(NoCalculateReqElements_12082);

        CalculateRequest.NoCalculateReqElements NoCalculateReqElements_120 = new CalculateRequest.NoCalculateReqElements();
        NoCalculateReqElements_120.setString(20022, "120");
        NoCalculateReqElements_120.setString(20021, "CNY");
        message.addGroup(NoCalculateReqElements_120);

        CalculateRequest.NoCalculateReqElements NoCalculateReqElements_75 = new CalculateRequest.NoCalculateReqElements();
        NoCalculateReqElements_75.setString(20022, "75");
        NoCalculateReqElements_75.setString(20021, DateUtil.currentDate("yyyyMMdd"));
        message.addGroup(NoCalculateReqElements_75);

        // Type "1" describes the schedule by day counts. Every field in this branch is required,
        // and the first missing one logs and returns null before any request is sent.
        if (rdvInputValue != null && "1".equals(rdvInputValue.getType())) {

            //起息日天数
            if (StringUtil.isNotEmpty(String.valueOf(rdvInputValue.getValueDateCount()))) {
                logger.info("起息日天数:" + rdvInputValue.getValueDateCount());
                CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12103 = new CalculateRequest.NoCalculateReqElements();
                NoCalculateReqElements_12103.setString(20022, "12103");
                // setInt is used here, so the count goes into 20021 as an integer value rather
                // than a string.
                NoCalculateReqElements_12103.setInt(20021, rdvInputValue.getValueDateCount());
                message.addGroup(NoCalculateReqElements_12103);
            } else {
                logger.error("起息日天数为空!");
                return null;
            }

            //期限
            if (StringUtil.isNotEmpty(rdvInputValue.getPeriod())) {
                logger.info("期限:" + rdvInputValue.getPeriod());
                CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10316 = new CalculateRequest.NoCalculateReqElements();
                NoCalculateReqElements_10316.setString(20022, "10316");
                NoCalculateReqElements_10316.setString(20021, rdvInputValue.getPeriod());
                message.addGroup(NoCalculateReqElements_10316);
            } else {
                logger.error("期限为空!");
                return null;
            }

            // 首期起息日天数
            if (StringUtil.isNotEmpty(String.valueOf(rdvInputValue.getFxPerEffecDateCount()))) {
                logger.info("首期起息日天数:" + rdvInputValue.getFxPerEffecDateCount());
                CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12104 = new CalculateRequest.NoCalculateReqElements();
                NoCalculateReqElements_12104.setString(20022, "12104");
                NoCalculateReqElements_12104.setInt(20021, rdvInputValue.getFxPerEffecDateCount());

                message.addGroup(NoCalculateReqElements_12104);
            } else {
                logger.error("首期起息日天数为空!");
                return null;
            }

            // 追加支付日调整（浮动端）
            CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10009;
            // The 10009 element is created up front because the payment-period legs below are
            // nested inside it rather than added to the message directly.
            NoCalculateReqElements_10009 = new CalculateRequest.NoCalculateReqElements();
            if (StringUtil.isNotEmpty(rdvInputValue.getFloatPymentDateAdj())) {
                logger.info("支付日调整（浮动端）:" + rdvInputValue.getFloatPymentDateAdj());
                NoCalculateReqElements_10009.setString(20022, "10009");
                NoCalculateReqElements_10009.setString(20021, rdvInputValue.getFloatPymentDateAdj());
            } else {
                logger.error("支付日调整（浮动端）为空!");
                // Returning here drops the partly built message; nothing has been sent over the
                // session yet.
                return null;
            }

            //支付周期（固定端）
            if (StringUtil.isNotEmpty(rdvInputValue.getFixPymentPeriod())) {
                logger.info("支付周期（固定端）:" + rdvInputValue.getFixPymentPeriod());
                // The leg is tagged with 602 "-" and 686 "3". The reply parsing below uses 686 to
                // tell the fixed leg (3) from the floating leg (6).
                CalculateReport.NoCalculateRepElements.NoLegs noLegs_3 = new CalculateReport.NoCalculateRepElements.NoLegs();
                noLegs_3.setString(602, "-");
                noLegs_3.setString(686, "3");
                noLegs_3.setString(10096, rdvInputValue.getFixPymentPeriod());
                NoCalculateReqElements_10009.addGroup(noLegs_3);
            } else {
                logger.error("支付周期（固定端）为空!");
                return null;
            }

            //支付周期（浮动端）
            CalculateReport.NoCalculateRepElements.NoLegs noLegs_6 = new CalculateReport.NoCalculateRepElements.NoLegs();
            noLegs_6.setString(602, "-");
            noLegs_6.setString(686, "6");
            // num6 counts the fields put on the floating leg. The leg is attached only when num6
            // is above zero, and a missing field still returns null before that point.
            int num6 = 0;
            if (StringUtil.isNotEmpty(rdvInputValue.getFloatPymentPeriod())) {
                logger.info("支付周期（浮动端）:" + rdvInputValue.getFloatPymentPeriod());
                noLegs_6.setString(10096, rdvInputValue.getFloatPymentPeriod());
                num6++;
            } else {
                logger.error("支付周期（浮动端）为空!");
                return null;
            }

            // 首次利率确定日的天数（浮动端）
            if (StringUtil.isNotEmpty(String.valueOf(rdvInputValue.getFxFixingDateCount()))) {
                logger.info("首次利率确定日的天数（浮动端）:" + rdvInputValue.getFxFixingDateCount());
                // The fixing-date day count goes on the floating leg under 12105 instead of being
                // its own request element.
                noLegs_6.setInt(12105, rdvInputValue.getFxFixingDateCount());
                num6++;
            } else {
                logger.error("首次利率确定日的天数（浮动端）为空!");
                return null;
            }
            if(num6 > 0){
                NoCalculateReqElements_10009.addGroup(noLegs_6);
            }
            // The 10009 element joins the message only after its legs are nested, so it is the
            // last element in a type "1" request.
            message.addGroup(NoCalculateReqElements_10009);

        } else if (rdvInputValue != null && "2".equals(rdvInputValue.getType())) {

            // Type "2" sends real dates formatted as yyyyMMdd in place of day counts. num counts
            // how many of value date, period and maturity date are present, and the missing ones
            // are only logged at info level.
            int num = 0;

            //起息日
            if (rdvInputValue.getValueDate() != null) {
                logger.info("起息日:" + DateUtil.formatDate("yyyyMMdd", rdvInputValue.getValueDate()));
                CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10 = new CalculateRequest.NoCalculateReqElements();
                NoCalculateReqElements_10.setString(20022, "10");
                NoCalculateReqElements_10.setString(20021, DateUtil.formatDate("yyyyMMdd", rdvInputValue.getValueDate()));
                message.addGroup(NoCalculateReqElements_10);
                num++;
            } else {
                logger.info("起息日为空!");
            }

            //期限
            if (StringUtil.isNotEmpty(rdvInputValue.getPeriod())) {
                logger.info("期限:" + rdvInputValue.getPeriod());
                CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10316 = new CalculateRequest.NoCalculateReqElements();
                NoCalculateReqElements_10316.setString(20022, "10316");
                NoCalculateReqElements_10316.setString(20021, rdvInputValue.getPeriod());
                message.addGroup(NoCalculateReqElements_10316);
                num++;
            } else {
                logger.info("期限为空!");
            }

            //到期日
            if (rdvInputValue.getMaturityDate() != null) {
                logger.info("到期日:" + DateUtil.formatDate("yyyyMMdd", rdvInputValue.getMaturityDate()));
                CalculateRequest.NoCalculateReqElements NoCalculateReqElements_11 = new CalculateRequest.NoCalculateReqElements();
                NoCalculateReqElements_11.setString(20022, "11");
                NoCalculateReqElements_11.setString(20021, DateUtil.formatDate("yyyyMMdd", rdvInputValue.getMaturityDate()));
                message.addGroup(NoCalculateReqElements_11);
                num++;
            } else {
                logger.info("到期日为空!");
            }

            // Two of the three are needed. Value date plus maturity date with no period gives num
            // 2 and continues, while period alone gives 1 and returns null.
            if(num < 2){
                logger.error("起息日,期限,到期日 三者必须传两个");
                return null;
            }

            //首期起息日
            if (rdvInputValue.getFstPerEffecDate() != null) {
                // Unlike the three fields above, the first-period value date is required in this
                // branch.
                logger.info("首期起息日:" + DateUtil.formatDate("yyyyMMdd", rdvInputValue.getFstPerEffecDate()));
                CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10054 = new CalculateRequest.NoCalculateReqElements();
                NoCalculateReqElements_10054.setString(20022, "10054");
                NoCalculateReqElements_10054.setString(20021, DateUtil.formatDate("yyyyMMdd", rdvInputValue.getFstPerEffecDate()));
                message.addGroup(NoCalculateReqElements_10054);
            } else {
                logger.error("首期起息日为空!");
                return null;
            }

            // 追加支付日调整（浮动端）
            CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10009;
            // From here on, the floating adjustment and both legs follow type "1", except that the
            // floating leg carries no 12105 and is attached directly without a counter.
            NoCalculateReqElements_10009 = new CalculateRequest.NoCalculateReqElements();
            if (StringUtil.isNotEmpty(rdvInputValue.getFloatPymentDateAdj())) {
                logger.info("支付日调整（浮动端）:" + rdvInputValue.getFloatPymentDateAdj());
                NoCalculateReqElements_10009.setString(20022, "10009");
                NoCalculateReqElements_10009.setString(20021, rdvInputValue.getFloatPymentDateAdj());
            } else {
                logger.error("支付日调整（浮动端）为空!");
                return null;
            }

            //支付周期（固定端）
            if (StringUtil.isNotEmpty(rdvInputValue.getFixPymentPeriod())) {
                logger.info("支付周期（固定端）:" + rdvInputValue.getFixPymentPeriod());
                CalculateReport.NoCalculateRepElements.NoLegs noLegs_3 = new CalculateReport.NoCalculateRepElements.NoLegs();
                noLegs_3.setString(602, "-");
                noLegs_3.setString(686, "3");
                noLegs_3.setString(10096, rdvInputValue.getFixPymentPeriod());
                NoCalculateReqElements_10009.addGroup(noLegs_3);
            } else {
                logger.error("支付周期（固定端）为空!");
                return null;
            }

            //支付周期（浮动端）
            if (StringUtil.isNotEmpty(rdvInputValue.getFloatPymentPeriod())) {
                logger.info("支付周期（浮动端）:" + rdvInputValue.getFloatPymentPeriod());
                CalculateReport.NoCalculateRepElements.NoLegs noLegs_6 = new CalculateReport.NoCalculateRepElements.NoLegs();
                noLegs_6.setString(602, "-");
                noLegs_6.setString(686, "6");
                noLegs_6.setString(10096, rdvInputValue.getFloatPymentPeriod());
                NoCalculateReqElements_10009.addGroup(noLegs_6);
            } else {
                logger.error("支付周期（浮动端）为空!");
                return null;
            }

            message.addGroup(NoCalculateReqElements_10009);

        } else {
            logger.error("rdvInputValue is null  or type is error!");
            return null;
        }

        logger.info("input message: " + message);
        // Created before the try but returned only from the U202 branch; every other path returns
        // null.
        DrvRuleOutValue outValue = new DrvRuleOutValue();
        try {
            // Blocks until a reply arrives or Constants.TIME (5000 ms) passes. A timeout raises
            // TimeoutException, which is caught below.
            Message outMessage = imixSession.request(message, Constants.TIME);

            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            }

            logger.info("out message: " + outMessage);
            // Only a reply whose header field 35 equals U202 is parsed; any other or missing
            // message type returns null.
            if (outMessage.getHeader().isSetField(35) && "U202".equals(outMessage.getHeader().getString(35))) {


                // Repeating groups are read with 1-based indexes up to getGroupCount. Each one is
                // copied into a fresh Group before it is read, and empty ones are skipped.
                for (int i = 1; i <= outMessage.getGroupCount(20024); i++) {
                    Group group_20024 = new Group(20024, 0);
                    outMessage.getGroup(i, group_20024);
                    if(group_20024.isEmpty()){
                        continue;
                    }
                    // Each group is matched on its code in 20026, with the value taken from 20025.
                    // Codes not listed here are ignored, and if a code repeats, the later group
                    // overwrites the earlier value.
                    if (group_20024.isSetField(20026)) {
                        if ("10316".equals(group_20024.getString(20026))) {
                            // 10316 期限
                            if (group_20024.isSetField(20025)) {
                                outValue.setPeriod(group_20024.getString(20025));
                            }
                        }else if ("916".equals(group_20024.getString(20026))) {
                            //916 起息日
                            if (group_20024.isSetField(20025)) {
                                // The reply reports the value date as 916 and the maturity date as
                                // 917, both parsed with yyyyMMdd, while the period stays a string.
                                outValue.setValueDate(DateUtil.getStrToDate("yyyyMMdd", group_20024.getString(20025)));
                            }
                        }else if ("917".equals(group_20024.getString(20026))) {
                            //917 到期日
                            if (group_20024.isSetField(20025)) {
                                outValue.setMaturityDate(DateUtil.getStrToDate("yyyyMMdd", group_20024.getString(20025)));
                            }
                        }else if ("10054".equals(group_20024.getString(20026))) {
                            // 10054 首期起息日
                            if (group_20024.isSetField(20025)) {
                                outValue.setFstPerEffecDate(DateUtil.getStrToDate("yyyyMMdd", group_20024.getString(20025)));
                            }
                        }
                    }

                    // start 追加支付
                    if(group_20024.isSetField(555)){

                        // Leg data arrives as 555 groups nested inside a 20024 group and is told
                        // apart by 686, matching the 3 and 6 legs of the request.
                        for (int j = 1;j<=group_20024.getGroupCount(555);j++){
                            Group group_555 = new Group(555,0);
                            group_20024.getGroup(j, group_555);
                            if(!group_555.isEmpty()){
                                // getString(686) has no isSetField guard, so a non-empty leg
                                // lacking 686 throws FieldNotFound and the whole call returns
                                // null.
                                if ("3".equals(group_555.getString(686))){
                                    // 支付周期（固定端）
                                    if (group_555.isSetField(248)) {
                                        // For leg 3 only 248 is read, as the fixed leg's first
                                        // regular payment date.
                                        outValue.setFixingLegFirstRegularPaymentDate(DateUtil.getStrToDate("yyyyMMdd", group_555.getString(248)));
                                    }
                                }else if ("6".equals(group_555.getString(686))){
                                    // 支付周期（浮动端）
                                    if (group_555.isSetField(248)) {
                                        outValue.setFloatingLegFirstRegularPaymentDate(DateUtil.getStrToDate("yyyyMMdd", group_555.getString(248)));
                                    }
                                    // 首次利率确定日（浮动端）
                                    if (group_555.isSetField(956)) {
                                        // 956 is read only from leg 6, as the first fixing date.
                                        outValue.setFstFixingDate(DateUtil.getStrToDate("yyyyMMdd", group_555.getString(956)));
                                    }

                                }
                            }
                        }
                    }
                    // end



                }


                // Fields that never appear in the reply keep whatever value DrvRuleOutValue starts
                // with.
                return outValue;
            } else {
                logger.error("out message MsgType is not U202");
                return null;
            }

        } catch (TimeoutException e) {
            // Caught exceptions are only logged, and control falls through to the final return
            // null.
            logger.error("调用同步方法超时 " + e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 " + e);
            // Restores the interrupt flag cleared by the exception, so code further up this thread
            // can still see it.
            Thread.currentThread().interrupt();
        } catch (FieldNotFound fieldNotFound) {
            logger.error("消息转换错误 " + fieldNotFound);
        }

        return null;
    }
}

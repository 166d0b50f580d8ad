/*
 * Builds a fee calculation request from an IBOCalculationInputValue, sends it synchronously over
 * the given ImixSession and maps the reply into an IBOCalculationOutputValue. After validating its
 * arguments, getInterface fills the header through ImixUtil and appends one repeating element per
 * input item. Each element pairs an item type under tag 20022 with its value under tag 20021. The
 * reply is used only when its message type is U202 and it lacks field 11251; its 20024 groups are
 * then read by item code. Failures, including timeouts and missing fields, are logged and end in a
 * null return.
 */
package com.dalrotec.tbs.rdi.ibo;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.ibo.IBOCalculationInputValue;
import com.dalrotec.tbs.rdi.entity.ibo.IBOCalculationOutputValue;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.DateUtil;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.CalculateRequest;

import java.util.Date;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IBOCalculationInterface {
    private static final Logger logger = LoggerFactory.getLogger(IBOCalculationInterface.class);

    /**
     * Static and stateless. A null return covers every failure (bad arguments, no reply, an error
     * reply or an exception), so callers cannot tell these cases apart from the result.
     */
    public static IBOCalculationOutputValue getInterface(ImixSession imixSession, IBOCalculationInputValue inputValue) {
        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }
        if (inputValue == null) {
            logger.error("IBO计算参数为空 !");
            return null;
        }
        Message message = new Message();
        // The header is type U201 addressed to the DALROTEC_TRADING_INFI_6 target, and the reply
        // check further down expects U202 back.
        ImixUtil.getHeaderMessage(message, "U201", TargetCompID.DALROTEC_TRADING_INFI_6.getValue());
        message.setString(10176, "1"); // 查询类型：计算拆借费用
        // 20018 申请编号
        String requestCode = "";
        // The prefix tells whether the rate must be calculated: with the flag set, request code
        // 123 becomes B123, otherwise A123. A null request code is concatenated as the text null.
        if (inputValue.isNeedCalRate()) {
            // B：需要报价利率的计算费用
            requestCode = "B" + inputValue.getRequestCode();
        } else {
            // A：已有报价利率的计算费用
            requestCode = "A" + inputValue.getRequestCode();
        }
        message.setString(20018, requestCode); // 申请编号  
        //币种
        CalculateRequest.NoCalculateReqElements elements_120 = new CalculateRequest.NoCalculateReqElements();
        elements_120.setString(20022, "120"); // 输入项类型
        // A blank or null currency falls back to CNY, so item 120 is always sent.
        elements_120.setString(20021, StringUtils.isBlank(inputValue.getSettlementCurrency()) ? "CNY"
                : inputValue.getSettlementCurrency()); // *输入项值
        message.addGroup(elements_120);
        // 交易日期
        CalculateRequest.NoCalculateReqElements elements_75 = new CalculateRequest.NoCalculateReqElements();
        elements_75.setString(20022, "75");
        // The trade date is this machine's current date in eight-digit year-month-day form, not a
        // value taken from the input.
        elements_75.setString(20021,DateUtil.formatDate("yyyyMMdd",new Date()));
        message.addGroup(elements_75);
        // 成交速度
        CalculateRequest.NoCalculateReqElements elements_63 = new CalculateRequest.NoCalculateReqElements();
        elements_63.setString(20022, "63");
        elements_63.setString(20021, inputValue.getSettlementSpeedName());
        message.addGroup(elements_63);
        // 固定利率拆借类型
        if (inputValue.getFixedLendingRateType() != null) {
            // Item 12225 is the only one left out when its input is null; every other item is
            // added even if its getter returns null.
            CalculateRequest.NoCalculateReqElements elements_12225 = new CalculateRequest.NoCalculateReqElements();
            elements_12225.setString(20022, "12225");
            elements_12225.setString(20021, inputValue.getFixedLendingRateType());
            message.addGroup(elements_12225);
        }
        // 交易板块；
        CalculateRequest.NoCalculateReqElements elements_12437 = new CalculateRequest.NoCalculateReqElements();
        elements_12437.setString(20022, "12437");
        elements_12437.setString(20021, inputValue.getTradingSectionClass());
        message.addGroup(elements_12437);
        // 交易品种
        CalculateRequest.NoCalculateReqElements elements_10316 = new CalculateRequest.NoCalculateReqElements();
        elements_10316.setString(20022, "10316");
        elements_10316.setString(20021, inputValue.getPeriod());
        message.addGroup(elements_10316);
        // 报价利率
        CalculateRequest.NoCalculateReqElements elements_44 = new CalculateRequest.NoCalculateReqElements();
        elements_44.setString(20022, "44");
        elements_44.setString(20021, inputValue.getOfferedRate());
        message.addGroup(elements_44);
        // 拆借本金金额
        CalculateRequest.NoCalculateReqElements elements_10312 = new CalculateRequest.NoCalculateReqElements();
        elements_10312.setString(20022, "10312");
        elements_10312.setString(20021, inputValue.getLendingAmount());
        message.addGroup(elements_10312);
        logger.info("input message:{}",message);
        // Created before the request so the loop below can fill it field by field; an output item
        // missing from the reply leaves its field unset.
        IBOCalculationOutputValue outValue = new IBOCalculationOutputValue();
        try {
            // Blocks until the reply arrives or Constants.TIME elapses, which raises a
            // TimeoutException caught below.
            Message outMessage = imixSession.request(message, Constants.TIME);
            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            } else {
                logger.info("out message:{}",outMessage);
                // Checking isSetField first avoids a FieldNotFound on a header without a type; any
                // type other than U202 counts as a failed call.
                if(outMessage.getHeader().isSetField(35) && "U202".equals(outMessage.getHeader().getString(35))){
                    // The mere presence of field 11251 marks an error reply; its value is not read
                    // or logged.
                    if (outMessage.isSetField(11251)) {
                        //查询错误码
                        return null;
                    }
                    // Repeating groups are 1-based, so the index runs from 1 to the count
                    // inclusive, and each entry is copied into a fresh Group before it is read.
                    for (int i = 1; i <= outMessage.getGroupCount(20024); i++){
                        Group group_20024 = new Group(20024, 0);
                        outMessage.getGroup(i, group_20024);
                        // Entries without an item code are skipped and unmatched codes are
                        // ignored; if a code repeats, the later entry overwrites the earlier one.
                        if (!group_20024.isEmpty() && group_20024.isSetField(20026)) {
                            //输出项
                            if ("48".equals(group_20024.getString(20026))){
                                //交易品种
                                if (group_20024.isSetField(20025)){
                                    String instrument = group_20024.getString(20025);
                                    // ABC#XYZ sets instrument ABC and base instrument XYZ, ABC
                                    // sets only the instrument, and A#B#C sets only A because the
                                    // length is not 2. A value of only # characters splits to an
                                    // empty array, and the resulting exception is caught below,
                                    // giving null.
                                    String[] ins=instrument.split("#");
                                    //拆出品种
                                    outValue.setInstrument(ins[0]);
                                    if(ins.length==2){
                                        //拆入品种
                                        outValue.setBaseInstrument(ins[1]);
                                    }
                                }
                            }else if ("10014".equals(group_20024.getString(20026))){
                                //占款天数
                                if (group_20024.isSetField(20025)){
                                    outValue.setOccupancyDays(group_20024.getString(20025));
                                }
                            }else if ("64".equals(group_20024.getString(20026))){
                                //首期起息日
                                if (group_20024.isSetField(20025)){
                                    outValue.setFirstSettlementDate(group_20024.getString(20025));
                                }
                            }else if ("193".equals(group_20024.getString(20026))){
                                //到期结算日
                                if (group_20024.isSetField(20025)){
                                    outValue.setMaturityPaymentDate(group_20024.getString(20025));
                                }
                            }else if ("10002".equals(group_20024.getString(20026))){
                                //首期利息
                                if (group_20024.isSetField(20025)){
                                    outValue.setAccruedInterest(group_20024.getString(20025));
                                }
                            }else if ("10289".equals(group_20024.getString(20026))){
                                //到期结算金额
                                if (group_20024.isSetField(20025)){
                                    outValue.setMaturityAmount(group_20024.getString(20025));
                                }
                            }else if ("44".equals(group_20024.getString(20026))){
                                //报价利率
                                if (group_20024.isSetField(20025)){
                                    outValue.setOfferRate(group_20024.getString(20025));
                                }
                            }
                        }
                    }
                    // Returned even when no output item matched, leaving every field unset.
                    return outValue;
                }else{
                    logger.error("out message MsgType is not U202");
                    return null;
                }
            }
        } catch (TimeoutException e) {
            logger.error("调用同步方法超时 ", e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 ", e);
            // Restores the interrupt flag so callers further up still see the interruption.
            Thread.currentThread().interrupt();
        } catch (FieldNotFound e) {
            logger.error("消息转换错误 ", e);
        } catch (Exception e){
            // Runtime exceptions from building or parsing are logged here and turned into null
            // instead of propagating.
            logger.error("", e);
        }
        return null;
    }
}

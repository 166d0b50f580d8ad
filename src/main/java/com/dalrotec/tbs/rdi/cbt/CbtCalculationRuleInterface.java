/*
 * Builds a CBT calculation request from one bond input, sends it synchronously over an IMIX
 * session and maps the reply into a result object. getCalculation first rejects a missing session
 * or incomplete input. It then appends one request element group for each supplied input, each
 * group pairing an element id in field 20022 with its value in field 20021. The timeout is picked
 * from the optional TimeOutParam list just before the blocking request call. A reply is decoded
 * only if it is message type U202 without field 11251, and its 20024 groups are read by element id
 * into CbtRuleOutValue; every failure path ends in null.
 */
package com.dalrotec.tbs.rdi.cbt;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.CbtInputValue;
import com.dalrotec.tbs.rdi.entity.CbtRuleOutValue;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
import com.dalrotec.tbs.rdi.util.DateUtil;
import com.dalrotec.tbs.rdi.util.ImixUtil;
import com.dalrotec.tbs.rdi.util.StringUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.CalculateRequest;

import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <b>说明：</b><br>
 * 功能名：CBT计算请求接口。<br>
 */
public class CbtCalculationRuleInterface {

    private final static Logger logger = LoggerFactory.getLogger(CbtCalculationRuleInterface.class);

    /**
     * Returns the decoded result, or null on a validation failure, null or unexpected reply,
     * timeout, interruption or parsing error, so callers cannot tell these cases apart.
     * timeOutParams may be omitted, and only the first entry matching QDM trade mode and CBT
     * market has any effect.
     */
    public static CbtRuleOutValue getCalculation(ImixSession imixSession, CbtInputValue cbtInputValue,
                                                 TimeOutParam... timeOutParams) {

        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }
        // Each input check below runs only when cbtInputValue is non-null; a failing check logs
        // the offending value and returns null before any message is built.
        if (cbtInputValue != null && StringUtil.isEmpty(cbtInputValue.getBondCode())) {
            logger.error("入参债券代码错误:{}", cbtInputValue.getBondCode());
            return null;
        }
        if (cbtInputValue != null && StringUtil.isEmpty(String.valueOf(cbtInputValue.getSettlementSpeed()))) {
            logger.error("入参清算速度错误:{}", cbtInputValue.getSettlementSpeed());
            return null;
        }
        if (cbtInputValue != null && StringUtil.isEmpty(cbtInputValue.getSettlementCurrency())) {
            logger.error("入参结算货币错误:{}", cbtInputValue.getSettlementCurrency());
            return null;
        }
        // At least one of net price, yield to maturity and exercise yield must be set; for
        // example, net price alone passes, while all three null is rejected. Whichever of them are
        // set are each sent as their own element below.
        if (cbtInputValue != null && null == cbtInputValue.getNetPrice()
                && null == cbtInputValue.getYieldToMaturity()
                && null == cbtInputValue.getExerciseYield()) {
            logger.error("入参净价、到期收益率、行权收益率错误:{},{},{}", cbtInputValue.getNetPrice(),
                    cbtInputValue.getYieldToMaturity(), cbtInputValue.getExerciseYield());
            return null;
        }

        Message message = new Message();
        // ImixUtil fills the standard header fields on this message first; the body fields and
        // groups are added after it.
        ImixUtil.getHeaderMessage(message);
        message.setInt(20019, 1);
        // The request id is "CBT", today's date as yyyyMMdd and a fixed suffix, so it is identical
        // for every call made on the same day.
        message.setString(20018, "CBT" + DateUtil.currentDate("yyyyMMdd") + "0000001");
        message.setString(10176, "4");
        // The groups are appended in the order built here. Bond code (48), settlement speed (63),
        // currency (120) and the current date (75) are always present; the other elements are
        // added only when their input is non-null.
        CalculateRequest.NoCalculateReqElements noCalculateReqElements48 = new CalculateRequest.NoCalculateReqElements();
        noCalculateReqElements48.setString(20022, "48");
        noCalculateReqElements48.setString(20021, cbtInputValue.getBondCode());
        message.addGroup(noCalculateReqElements48);
        // Settlement date is optional; when present it is sent as yyyyMMdd text under element 64.
        if (cbtInputValue.getSettlementDate() != null) {
            CalculateRequest.NoCalculateReqElements noCalculateReqElements64 = new CalculateRequest.NoCalculateReqElements();
            noCalculateReqElements64.setString(20022, "64");
            noCalculateReqElements64.setString(20021, DateUtil.formatDate("yyyyMMdd", cbtInputValue.getSettlementDate()));
            message.addGroup(noCalculateReqElements64);
        }
        CalculateRequest.NoCalculateReqElements noCalculateReqElements63 = new CalculateRequest.NoCalculateReqElements();
        noCalculateReqElements63.setString(20022, "63");
        // Settlement speed is written with setInt, unlike the other element values, which are set
        // as strings.
        noCalculateReqElements63.setInt(20021, cbtInputValue.getSettlementSpeed());
        message.addGroup(noCalculateReqElements63);
        CalculateRequest.NoCalculateReqElements noCalculateReqElements120 = new CalculateRequest.NoCalculateReqElements();
        noCalculateReqElements120.setString(20022, "120");
        noCalculateReqElements120.setString(20021, cbtInputValue.getSettlementCurrency());
        message.addGroup(noCalculateReqElements120);

        if (cbtInputValue.getNetPrice() != null) {
            CalculateRequest.NoCalculateReqElements noCalculateReqElements44 = new CalculateRequest.NoCalculateReqElements();
            noCalculateReqElements44.setString(20022, "44");
            // Numeric inputs such as this net price are sent as their toString text.
            noCalculateReqElements44.setString(20021, cbtInputValue.getNetPrice().toString());
            message.addGroup(noCalculateReqElements44);
        }

        if (cbtInputValue.getYieldToMaturity() != null) {
            CalculateRequest.NoCalculateReqElements noCalculateReqElements235 = new CalculateRequest.NoCalculateReqElements();
            noCalculateReqElements235.setString(20022, "235");
            noCalculateReqElements235.setString(20021, cbtInputValue.getYieldToMaturity().toString());
            message.addGroup(noCalculateReqElements235);
        }

        if (cbtInputValue.getExerciseYield() != null) {
            CalculateRequest.NoCalculateReqElements noCalculateReqElements233 = new CalculateRequest.NoCalculateReqElements();
            noCalculateReqElements233.setString(20022, "233");
            noCalculateReqElements233.setString(20021, cbtInputValue.getExerciseYield().toString());
            message.addGroup(noCalculateReqElements233);
        }

        CalculateRequest.NoCalculateReqElements noCalculateReqElements75 = new CalculateRequest.NoCalculateReqElements();
        noCalculateReqElements75.setString(20022, "75");
        // Element 75 always carries the local current date, whatever the input holds.
        noCalculateReqElements75.setString(20021, DateUtil.currentDate("yyyyMMdd"));
        message.addGroup(noCalculateReqElements75);
        if (cbtInputValue.getExchangeRate() != null) {
            CalculateRequest.NoCalculateReqElements noCalculateReqElements155 = new CalculateRequest.NoCalculateReqElements();
            noCalculateReqElements155.setString(20022, "155");
            noCalculateReqElements155.setString(20021, cbtInputValue.getExchangeRate().toString());
            message.addGroup(noCalculateReqElements155);
        }
        if (cbtInputValue.getAccruedInterest() != null) {
            CalculateRequest.NoCalculateReqElements noCalculateReqElements159 = new CalculateRequest.NoCalculateReqElements();
            noCalculateReqElements159.setString(20022, "159");
            noCalculateReqElements159.setString(20021, cbtInputValue.getAccruedInterest().toString());
            message.addGroup(noCalculateReqElements159);
        }
        if (cbtInputValue.getAmnt() != null) {
            CalculateRequest.NoCalculateReqElements noCalculateReqElements38 = new CalculateRequest.NoCalculateReqElements();
            noCalculateReqElements38.setString(20022, "38");
            noCalculateReqElements38.setString(20021, cbtInputValue.getAmnt().toString());
            message.addGroup(noCalculateReqElements38);
        }

        logger.info("input message:{}", message);
        // The result object is created up front and filled field by field while the reply is
        // scanned; any field with no matching element stays unset.
        CbtRuleOutValue cbtRuleOutValue = new CbtRuleOutValue();
        Message outMessage;
        try {
            // The default is Constants.TIME. The loop switches to Constants.QDM_CBT_TIME at the
            // first parameter whose trade mode is QDM and whose market is CBT, and the break makes
            // later entries irrelevant. The null check covers a caller passing an explicit null
            // array.
            long timeOut = Constants.TIME;
            if (null != timeOutParams) {
                for (TimeOutParam timeOutParam : timeOutParams) {
                    if (Constants.QDM.equals(timeOutParam.getTradeMode()) && Constants.CBT_MARKET.equals(timeOutParam.getMarket())) {
                        timeOut = Constants.QDM_CBT_TIME;
                        break;
                    }
                }
            }
            // Blocks until the reply arrives or timeOut elapses; expiry surfaces as
            // TimeoutException in the catches below.
            outMessage = imixSession.request(message, timeOut);

            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            }
            logger.info("out message:{}", outMessage);
            // Only a reply whose header field 35 is U202 is decoded; a missing or different
            // message type logs and returns null.
            if (outMessage.getHeader().isSetField(35) && "U202".equals(outMessage.getHeader().getString(35))) {
                // A reply carrying field 11251 returns null without any log line.
                if (outMessage.isSetField(11251)) {
                    return null;
                } else {
                    // Repeating groups are 1-based, so i runs from 1 to the count inclusive. Each
                    // group gives an element id in 20026 and a value in 20025, and ids not listed
                    // below are ignored. If an id repeats, the later group overwrites the earlier
                    // value. For example, a group with 20026 = 44 and 20025 = 101.5 sets netPrice
                    // to 101.5.
                    for (int i = 1; i <= outMessage.getGroupCount(20024); ++i) {
                        Group group20024 = new Group(20024, 0);
                        outMessage.getGroup(i, group20024);
                        if (!group20024.isEmpty() && group20024.isSetField(20026)) {
                            if ("48".equals(group20024.getString(20026))) {
                                if (group20024.isSetField(20025)) {
                                    cbtRuleOutValue.setBondCode(group20024.getString(20025));
                                }
                            } else if ("44".equals(group20024.getString(20026))) {
                                if (group20024.isSetField(20025)) {
                                    cbtRuleOutValue.setNetPrice(group20024.getDecimal(20025));
                                }
                            } else if ("235".equals(group20024.getString(20026))) {
                                if (group20024.isSetField(20025)) {
                                    cbtRuleOutValue.setYieldToMaturity(group20024.getDecimal(20025));
                                }
                            } else if ("233".equals(group20024.getString(20026))) {
                                if (group20024.isSetField(20025)) {
                                    cbtRuleOutValue.setExerciseYield(group20024.getDecimal(20025));
                                }
                            } else if ("159".equals(group20024.getString(20026))) {
                                if (group20024.isSetField(20025)) {
                                    cbtRuleOutValue.setAccruedInterest(group20024.getDecimal(20025));
                                }
                            } else if ("64".equals(group20024.getString(20026))) {
                                if (group20024.isSetField(20025)) {
                                    // The settlement date comes back as yyyyMMdd text and is
                                    // parsed with the same pattern used to send it.
                                    cbtRuleOutValue.setSettlementDate(DateUtil.getStrToDate("yyyyMMdd", group20024.getString(20025)));
                                }
                            } else if ("10002".equals(group20024.getString(20026))) {
                                if (group20024.isSetField(20025)) {
                                    cbtRuleOutValue.setAccruedInterestVolume(group20024.getDecimal(20025));
                                }
                            } else if ("10239".equals(group20024.getString(20026))) {
                                if (group20024.isSetField(20025)) {
                                    cbtRuleOutValue.setPrincipalPerHundredYuan(group20024.getDecimal(20025));
                                }
                            }
                        }
                    }
                    // Returned even when no group matched, in which case every field is still
                    // unset.
                    return cbtRuleOutValue;
                }
            } else {
                logger.error("out message MsgType is not U202");
                return null;
            }
        } catch (TimeoutException e) {
            logger.error("调用同步方法超时 ", e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 ", e);
            // The exception is swallowed here, so re-setting the interrupt flag is what lets code
            // further up this thread still see the interruption.
            Thread.currentThread().interrupt();
        } catch (FieldNotFound e) {
            logger.error("消息转换错误 ", e);
        } catch (Exception e) {
            logger.error("", e);
        }
        return null;
    }
}

/*
 * Builds a U201 calculation request from an ORPOCalculationInputValue and sends it synchronously
 * over the given ImixSession. It then copies the U202 reply into an ORPOCalculationOutputValue.
 * The request holds a fixed series of data-item groups (identifier in 20022, value in 20021), an
 * optional repo-rate item, and a last item carrying the repo maturity with a nested underlying for
 * prices, amount and yields. The reply is read at three group levels: 20024 items keyed by 20026,
 * their 711 underlyings, and those underlyings' 887 stips keyed by 888. Every failure ends in
 * null; the class keeps no state beyond its static logger.
 */
package com.dalrotec.tbs.rdi.orpo;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
import com.dalrotec.tbs.rdi.entity.orpo.ORPOCalculationInputValue;
import com.dalrotec.tbs.rdi.entity.orpo.ORPOCalculationOutputValue;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.DateUtil;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.CalculateRequest;

import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * -- 利率产品计算规则接口
 */
public class OrpoCalculationRuleInterface {

    private static final Logger logger = LoggerFactory.getLogger(OrpoCalculationRuleInterface.class);

    /**
     * Returns a filled output only on a U202 reply and null in every other case. The varargs may
     * be omitted, which leaves the default timeout in force.
     */
    public static ORPOCalculationOutputValue getOrpoCalculation(ImixSession imixSession,
            ORPOCalculationInputValue inputValue, TimeOutParam... timeOutParams) {
        // A null input returns null at once, without logging and before any message is built.
        if (inputValue == null) {
            return null;
        }
        Message message = new Message();
        // The header carries message type U201 and the target comp ID from the enum. Parsing
        // further down expects the answer to come back as U202.
        ImixUtil.getHeaderMessage(message, "U201", TargetCompID.DALROTEC_TRADING_INFI_7.getValue());

        // A repo rate sent together with a first-leg price or yield and a due-leg price or yield
        // is cleared on the caller's own input object. Example: rate 2.5, first net price 100, due
        // yield 3.0 clears the rate, so no group 44 is sent. With only the first leg priced, the
        // rate stays and is sent.
        if ((inputValue.getRepoRate() != null)
                && (inputValue.getFirstNetPrc() != null
                        || inputValue.getFirstYield() != null)
                && (inputValue.getDueNetPrice() != null
                        || inputValue.getDueYield() != null)) {
            inputValue.setRepoRate(null);
        }

        message.setString(10176, "10");// 交易品种

        // Each data item is its own NoCalculateReqElements group, appended to the message in the
        // order added.
        CalculateRequest.NoCalculateReqElements elements = new CalculateRequest.NoCalculateReqElements();
        elements.setString(20022, "120");// 数据项标识
        elements.setString(20021, "CNY");// 数据项值
        message.addGroup(elements);

        elements = new CalculateRequest.NoCalculateReqElements();
        elements.setString(20022, "12083");// 数据项标识
        elements.setString(20021, "0");// 数据项值
        message.addGroup(elements);

        elements = new CalculateRequest.NoCalculateReqElements();
        elements.setString(20022, "75");// 数据项标识
        // The date comes from the local clock, formatted yyyyMMdd.
        elements.setString(20021, DateUtil.currentDate("yyyyMMdd"));// 数据项值
        message.addGroup(elements);

        elements = new CalculateRequest.NoCalculateReqElements();
        elements.setString(20022, "63");// 数据项标识
        elements.setInt(20021, inputValue.getSettlementSpeed());// 数据项值
        message.addGroup(elements);

        // This runs after the clearing step above, so only a repo rate that survived it is sent.
        if (inputValue.getRepoRate() != null) {
            elements = new CalculateRequest.NoCalculateReqElements();
            elements.setString(20022, "44");// 数据项标识
            elements.setString(20021, inputValue.getRepoRate().toString());// 数据项值
            message.addGroup(elements);
        }

        elements = new CalculateRequest.NoCalculateReqElements();
        elements.setString(20022, "155");// 数据项标识
        elements.setString(20021, "1");// 数据项值
        message.addGroup(elements);

        // Maturity must be positive. Zero or a negative value logs an error and returns null;
        // groups have been built by then, but nothing has been sent.
        if (inputValue.getRepoMaturity() <= 0) {
            logger.error("回购期限必须上送");
            return null;
        }
        // This group is added to the message only after the underlying is attached, so the
        // underlying nests inside it. It is added even when the bond code is blank, carrying only
        // the maturity in that case.
        elements = new CalculateRequest.NoCalculateReqElements();
        elements.setString(20022, "10316");// 数据项标识
        elements.setInt(20021, inputValue.getRepoMaturity());// 数据项值

        // The underlying is built only for a non-blank bond code. Prices, amount and yields are
        // each set only when non-null.
        if (!StringUtils.isBlank(inputValue.getBondCode())) {
            CalculateRequest.NoCalculateReqElements.NoUnderlyings underlyings = new CalculateRequest.NoCalculateReqElements.NoUnderlyings();
            underlyings.setString(311, "-"); // 不为null

            if (!StringUtils.isBlank(inputValue.getBondCode())) {
                underlyings.setString(309, inputValue.getBondCode());
            }

            underlyings.setString(12252, "1");

            if (inputValue.getFirstNetPrc() != null) {
                underlyings.setString(810, inputValue.getFirstNetPrc().toString());
            }

            if (inputValue.getDueNetPrice() != null) {
                underlyings.setString(10328, inputValue.getDueNetPrice().toString());
            }

            if (inputValue.getAmnt() != null) {
                underlyings.setString(879, inputValue.getAmnt().toString());
            }

            // Each yield becomes its own NoUnderlyingStips subgroup, tagged in 888 as "Yield" for
            // the first leg and "MATURITY" for the due leg. The reply parser reads the same two
            // tags.
            if (inputValue.getFirstYield() != null) {
                CalculateRequest.NoCalculateReqElements.NoUnderlyings.NoUnderlyingStips underlyingStips = new CalculateRequest.NoCalculateReqElements.NoUnderlyings.NoUnderlyingStips();
                underlyingStips.setString(888, "Yield");// 数据项标识
                underlyingStips.setString(889, inputValue.getFirstYield().toString());// 数据项值
                underlyings.addGroup(underlyingStips);
            }

            if (inputValue.getDueYield() != null) {
                CalculateRequest.NoCalculateReqElements.NoUnderlyings.NoUnderlyingStips underlyingStips = new CalculateRequest.NoCalculateReqElements.NoUnderlyings.NoUnderlyingStips();
                underlyingStips.setString(888, "MATURITY");// 数据项标识
                underlyingStips.setString(889, inputValue.getDueYield().toString());// 数据项值
                underlyings.addGroup(underlyingStips);
            }
            elements.addGroup(underlyings);
        }
        message.addGroup(elements);
        logger.info("input message: {}", message);
        // The output is created before sending but returned only from the U202 branch. Every other
        // path falls through to the final null.
        ORPOCalculationOutputValue outValue = new ORPOCalculationOutputValue();
        try {
            if (imixSession == null) {
                logger.error("imixSession is null !");
            } else {
                // The timeout starts at Constants.TIME. The first parameter whose trade mode is
                // NDM and market is ORPO switches it to NDM_ORPO_TIME and stops the loop. Example:
                // params (QDM, ORPO) then (NDM, ORPO) match on the second one.
                long timeOut = Constants.TIME;
                if (null != timeOutParams) {
                    for (TimeOutParam timeOutParam : timeOutParams) {
                        if (Constants.NDM.equals(timeOutParam.getTradeMode()) && Constants.ORPO_MARKET.equals(timeOutParam.getMarket())) {
                            timeOut = Constants.NDM_ORPO_TIME;
                            break;
                        }
                    }
                }
                // The call blocks until a reply arrives or the timeout expires. Timeout and
                // interrupt are handled in the catches below.
                Message outMessage = imixSession.request(message, timeOut);
                if (outMessage == null) {
                    logger.error("out message is null !");
                } else {
                    logger.info("out message: " + outMessage);
                    // Only a reply whose header field 35 equals U202 is parsed. Any other type
                    // yields null.
                    if (outMessage.getHeader().isSetField(35) && "U202".equals(outMessage.getHeader().getString(35))) {
                        Group group_20024 = null;
                        // Groups are read with 1-based indices. In each 20024 item, identifier
                        // 20026 picks which output setter gets value 20025, and unknown
                        // identifiers are ignored. If an identifier repeats, the later group
                        // overwrites the earlier value.
                        for (int i = 1; i <= outMessage.getGroupCount(20024); i++) {
                            group_20024 = new Group(20024, 0);
                            outMessage.getGroup(i, group_20024);
                            if (!group_20024.isEmpty()) {
                                if (group_20024.isSetField(20026)) {// 数据项标识
                                    if ("10014".equals(group_20024.getString(20026))) {
                                        if (group_20024.isSetField(20025)) { // 数据项值
                                            outValue.setOccupancyDays(group_20024.getInt(20025));
                                        }
                                    } else if ("119".equals(group_20024.getString(20026))) {
                                        if (group_20024.isSetField(20025)) {
                                            outValue.setFirstSettlementAmnt(group_20024.getDecimal(20025));
                                        }
                                    } else if ("10289".equals(group_20024.getString(20026))) {
                                        if (group_20024.isSetField(20025)) {
                                            outValue.setDueSettlementAmnt(group_20024.getDecimal(20025));
                                        }
                                    } else if ("48".equals(group_20024.getString(20026))) {
                                        if (group_20024.isSetField(20025)) {
                                            outValue.setInstrument(group_20024.getString(20025));
                                        }
                                    } else if ("44".equals(group_20024.getString(20026))) {
                                        if (group_20024.isSetField(20025)) {
                                            outValue.setRepoRate(group_20024.getDecimal(20025));
                                        }
                                    } else if ("64".equals(group_20024.getString(20026))) {
                                        if (group_20024.isSetField(20025)) {
                                            // Both settlement dates are parsed from yyyyMMdd text
                                            // through DateUtil.
                                            outValue.setFirstSettlementDate(
                                                    DateUtil.getStrToDate("yyyyMMdd", group_20024.getString(20025)));
                                        }
                                    } else if ("193".equals(group_20024.getString(20026))) {
                                        if (group_20024.isSetField(20025)) {
                                            outValue.setDueSettlementDate(
                                                    DateUtil.getStrToDate("yyyyMMdd", group_20024.getString(20025)));
                                        }
                                    }
                                }
                                // Underlyings under any 20024 item are read whatever that item's
                                // identifier is. With several underlyings, each setter is
                                // overwritten, so the last underlying's values remain.
                                if (group_20024.isSetField(711)) {
                                    Group group_711 = null;
                                    for (int j = 1; j <= group_20024.getGroupCount(711); j++) {
                                        group_711 = new Group(711, 0);
                                        group_20024.getGroup(j, group_711);
                                        if (!group_711.isEmpty()) {
                                            if (group_711.isSetField(309)) {
                                                outValue.setBondCode(group_711.getString(309));
                                            }
                                            if (group_711.isSetField(10321)) {
                                                outValue.setFirstAccrdIntrst(group_711.getDecimal(10321));
                                            }
                                            if (group_711.isSetField(10322)) {
                                                outValue.setDueAccrdIntrst(group_711.getDecimal(10322));
                                            }
                                            if (group_711.isSetField(810)) {
                                                outValue.setFirstNetPrc(group_711.getDecimal(810));
                                            }
                                            if (group_711.isSetField(10328)) {
                                                outValue.setDueNetPrc(group_711.getDecimal(10328));
                                            }
                                            if (group_711.isSetField(882)) {
                                                outValue.setFirsrAllPrc(group_711.getDecimal(882));
                                            }
                                            if (group_711.isSetField(883)) {
                                                outValue.setDueAllPrc(group_711.getDecimal(883));
                                            }
                                            if (group_711.isSetField(879)) {

                                            }
                                            // Each stip's 888 tag picks the first yield ("Yield")
                                            // or the due yield ("MATURITY") from 889. A stip
                                            // without 888 makes getString throw FieldNotFound,
                                            // which ends the whole call with null.
                                            if (group_711.hasGroup(887)) {
                                                Group group_887 = null;
                                                for (int k = 1; k <= group_711.getGroupCount(887); k++) {
                                                    group_887 = new Group(887, 0);
                                                    group_711.getGroup(k, group_887);
                                                    if (!group_887.isEmpty()) {
                                                        if ("Yield".equals(group_887.getString(888))) {
                                                            if (group_887.isSetField(889)) {
                                                                outValue.setFirstYield(group_887.getDecimal(889));
                                                            }
                                                        }
                                                        if ("MATURITY".equals(group_887.getString(888))) {
                                                            if (group_887.isSetField(889)) {
                                                                outValue.setDueYield(group_887.getDecimal(889));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return outValue;
                    }
                }
            }
        } catch (TimeoutException e) {
            // A timeout is logged and the method returns null.
            logger.error("调用同步方法超时 " + e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 " + e);
            // Restores the interrupt flag so code further up the stack still sees the
            // interruption.
            Thread.currentThread().interrupt();
        } catch (FieldNotFound e) {
            // A field read without an isSetField guard ends up here, and any partly filled output
            // is discarded.
            logger.error("消息转换错误 " + e);
        }
        return null;
    }

}

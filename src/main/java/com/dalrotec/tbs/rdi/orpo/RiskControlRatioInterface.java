/*
 * Checks a risk-control ratio query input and builds a U02 query message. The message has a party
 * group carrying the trade account and an underlying group carrying bond code, face amount and
 * custodian. It is sent synchronously over the ImixSession, and quote code, check status and
 * failure reason are read from a U01 reply into a RiskControlRatioOutputValue. A missing session,
 * any blank required field, a null or non-U01 reply, or any exception gives null.
 */
package com.dalrotec.tbs.rdi.orpo;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
import com.dalrotec.tbs.rdi.entity.orpo.RiskControlRatioInputValue;
import com.dalrotec.tbs.rdi.entity.orpo.RiskControlRatioOutputValue;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;

import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * -- 风控比率接口
 *
 */
public class RiskControlRatioInterface {
    private static final Logger logger = LoggerFactory.getLogger(RiskControlRatioInterface.class);

    /**
     * Required fields are checked in a fixed order, and the first blank one is logged and returns
     * null. StringUtils.isBlank treats null, empty and whitespace-only strings as blank.
     */
    public static RiskControlRatioOutputValue getInterface(ImixSession imixSession,
            RiskControlRatioInputValue inputValue, TimeOutParam... timeOutParams) {
        if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }
        if (StringUtils.isBlank(inputValue.getProductCd())) {
            logger.error("交易产品代码不能为空！");
            return null;
        }
        if (StringUtils.isBlank(inputValue.getQuoteCd())) {
            logger.error("报价编号不能为空！");
            return null;
        }
        if (StringUtils.isBlank(inputValue.getBondCd())) {
            logger.error("债券代码不能为空！");
            return null;
        }
        if (StringUtils.isBlank(inputValue.getTradeAccountCd())) {
            logger.error("交易账户代码不能为空！");
            return null;
        }
        if (StringUtils.isBlank(inputValue.getUnderlyingQty())) {
            logger.error("券面总额不能为空！");
            return null;
        }
        if (StringUtils.isBlank(inputValue.getCustodialInstitutionCd())) {
            logger.error("托管机构代码不能为空！");
            return null;
        }
        if (StringUtils.isBlank(inputValue.getSettlType())) {
            logger.error("清算速度不能为空！");
            return null;
        }
        Message message = new Message();
        ImixUtil.getHeaderMessage(message, "U02", TargetCompID.DALROTEC_TRADING_INFI_7.getValue());
        message.setString(10270, "84");
        // The bond number indicator is not among the validated fields and is set exactly as the
        // getter returns it.
        message.setString(12548, inputValue.getBondNumberIndicator());
        message.setString(10176, inputValue.getProductCd());
        message.setString(63, inputValue.getSettlType());
        message.setString(117, inputValue.getQuoteCd());
        // Party group: 448 holds the "-" placeholder and 452 is 119. Its sub-ID group sets 803 to
        // 266 and carries the trade account code in 523.
        QueryRequest.NoPartyIDs noPartyIDs = new QueryRequest.NoPartyIDs();
        noPartyIDs.setString(448, "-");// 交易账户字段
        noPartyIDs.setString(452, "119");
        QueryRequest.NoPartyIDs.NoPartySubIDs noPartySubIDs = new QueryRequest.NoPartyIDs.NoPartySubIDs();
        noPartySubIDs.setString(803, "266");
        noPartySubIDs.setString(523, inputValue.getTradeAccountCd());
        noPartyIDs.addGroup(noPartySubIDs);
        message.addGroup(noPartyIDs);
        // Every value set in this underlying group was checked for blankness above.
        QueryRequest.NoUnderlyings noUnderlying = new QueryRequest.NoUnderlyings();
        noUnderlying.setString(311, "-"); // 不为null
        noUnderlying.setString(309, inputValue.getBondCd());
        noUnderlying.setString(879, inputValue.getUnderlyingQty());
        noUnderlying.setString(12068, inputValue.getCustodialInstitutionCd());
        message.addGroup(noUnderlying);
        logger.info("input message:{}", message);
        // The timeout starts at Constants.TIME and switches to QDM_CBT_TIME for the first
        // parameter with trade mode QDM and market CBT. This differs from the ORPO calculation,
        // which matches NDM with ORPO.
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
            if (outMessage == null) {
                logger.error("out message is null !");
            } else {
                logger.info("out message: " + outMessage);
                // Only a U01 reply gives output. Each of the three fields is copied only when
                // present, so absent ones keep the output object's defaults.
                if (outMessage.getHeader().isSetField(35) && "U01".equals(outMessage.getHeader().getString(35))) {
                    RiskControlRatioOutputValue outputValue = new RiskControlRatioOutputValue();
                    // 报价编号
                    if (outMessage.isSetField(117)) {
                        outputValue.setQtCd(outMessage.getString(117));
                    }
                    // 校验状态
                    if (outMessage.isSetField(10684)) {
                        outputValue.setResultStatus(outMessage.getString(10684));
                    }
                    // 校验失败原因
                    if (outMessage.isSetField(11261)) {
                        outputValue.setFailReason(outMessage.getString(11261));
                    }

                    return outputValue;
                }
            }
        } catch (TimeoutException e) {
            logger.error("调用同步方法超时 ", e);
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 ", e);
            // Restores the interrupt flag so callers can still react to the interruption.
            Thread.currentThread().interrupt();
        } catch (FieldNotFound e) {
            logger.error("消息转换错误 ", e);
        } catch (Exception e) {
            logger.error("", e);
        }
        return null;
    }
}

/*
 * Builds a U201 calculation request from the input's confirm date, speed, period, rate and nominal
 * volume. It sends the request synchronously over the given session and maps the reply's repeating
 * groups into an output value. The header comes from ImixUtil's three-argument getHeaderMessage,
 * and each request element is a group keyed by a code. A populated result is returned only for a
 * U202 reply. A missing session, a null reply, another reply type, a timeout, an interruption or a
 * FieldNotFound is logged and yields null.
 */
package com.dalrotec.tbs.rdi.sl;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.sl.SlCalInputValue;
import com.dalrotec.tbs.rdi.entity.sl.SlCalOutputValue;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.CalculateRequest;

import java.util.List;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @描述：拆借计算
 */
public class SlCalculationInterface {

	private static final Logger logger = LoggerFactory.getLogger(SlCalculationInterface.class);

	public static SlCalOutputValue getCalculation(ImixSession imixSession, SlCalInputValue slCalInputValue){
		// 组装计算请求消息
		Message message = new Message();
		// 请求消息消息头
		ImixUtil.getHeaderMessage(message, "U201", TargetCompID.DALROTEC_TRADING_INFI_5.getValue());
		message.setInt(10176, 8);
		// 币种
		CalculateRequest.NoCalculateReqElements ele_120 = new CalculateRequest.NoCalculateReqElements();
		// Each element group carries its code under tag 20022 and its value under tag 20021; the
		// currency element alone is fixed to CNY rather than taken from the input.
		ele_120.setString(20022, "120");
		ele_120.setString(20021, "CNY");
		message.addGroup(ele_120);
		// 成交日期
		CalculateRequest.NoCalculateReqElements ele_75 = new CalculateRequest.NoCalculateReqElements();
		ele_75.setString(20022, "75");
		ele_75.setString(20021, slCalInputValue.getDtCnfrm());
		message.addGroup(ele_75);
		// 速度类型
		CalculateRequest.NoCalculateReqElements ele_63 = new CalculateRequest.NoCalculateReqElements();
		ele_63.setString(20022, "63");
		ele_63.setString(20021, slCalInputValue.getSpeedName());
		message.addGroup(ele_63);
		// 期限
		CalculateRequest.NoCalculateReqElements ele_10316 = new CalculateRequest.NoCalculateReqElements();
		ele_10316.setString(20022, "10316");
		ele_10316.setString(20021, slCalInputValue.getPeriod());
		message.addGroup(ele_10316);
		// 拆出利率
		CalculateRequest.NoCalculateReqElements ele_44 = new CalculateRequest.NoCalculateReqElements();
		ele_44.setString(20022, "44");
		ele_44.setString(20021, slCalInputValue.getLengdingRate());
		message.addGroup(ele_44);
		// 总金额
		CalculateRequest.NoCalculateReqElements ele_38 = new CalculateRequest.NoCalculateReqElements();
		ele_38.setString(20022, "38");
		ele_38.setString(20021, slCalInputValue.getNominalVolume());
		message.addGroup(ele_38);

		try {
			// 同步调用
			if (imixSession != null) {
				logger.info("input message: " + message);
				// Blocks until the reply arrives or Constants.TIME elapses; a timeout surfaces as
				// TimeoutException, which is caught below and leads to null.
				Message outMessage = imixSession.request(message, Constants.TIME);

				if (outMessage != null) {
					logger.info("out message: " + outMessage);

					// U202 Calculate Reply
					if (outMessage.getHeader().isSetField(35) && "U202".equals(outMessage.getHeader().getString(35))) {
						SlCalOutputValue result = new SlCalOutputValue();
						// 消息体
						Group group_20024;
						// 多组字段
						List<Group> NoCalculateRspElements = outMessage.getGroups(20024);
						for (int i = 0; i < NoCalculateRspElements.size(); i++) {
							group_20024 = NoCalculateRspElements.get(i);
							// 输出值类型
							if (group_20024.isSetField(20026)) {
								// 首次结算日
								if ("64".equals(group_20024.getString(20026)) && group_20024.isSetField(20025)) {
									result.setFirstSettlementDate(group_20024.getString(20025));
								}
								// 到息结算日
								if ("193".equals(group_20024.getString(20026)) && group_20024.isSetField(20025)) {
									result.setDueSettlementDate(group_20024.getString(20025));
								}
								// occupancy days
								if ("10014".equals(group_20024.getString(20026)) && group_20024.isSetField(20025)) {
									result.setOccupancyDays(group_20024.getString(20025));
								}
								// 拆借费用
								if ("11135".equals(group_20024.getString(20026)) && group_20024.isSetField(20025)) {
									result.setLendingFee(group_20024.getString(20025));
								}
								// 交易品种
								if ("48".equals(group_20024.getString(20026)) && group_20024.isSetField(20025)) {
									result.setInstrument(group_20024.getString(20025));
								}
							}
						}
						// Returned even when no group matched, in which case no setter on it was
						// called.
						return result;
					} else {
						logger.error("out message MsgType is not U202");
					}
				} else {
					logger.error("out message is null !");
				}
			} else {
				logger.error("imixSession is null !");
			}
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 ", e);
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 ", e);
			// Restores the interrupt flag, which is cleared when InterruptedException is thrown,
			// so callers further up can still see the interruption.
			Thread.currentThread().interrupt();
		} catch (FieldNotFound fieldNotFound) {
			logger.error("消息转换错误 ", fieldNotFound);
		}
		return null;
	}
}

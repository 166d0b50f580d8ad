/*
 * Sends one synchronous quota query for a list of financing parties and reports only whether the
 * reply has message type U01. The header is filled field by field, with one random UUID used both
 * as header tag 12087 and body tag 1180 so the two match. Each non-null QuotaInputValue becomes
 * one NoUnderlyings group with its trading direction, a fixed CNY currency, its amount and one
 * party carrying the trading account code (sub-ID type 266) and the trader code (type 2). A null
 * session, an empty list, an entry lacking either code, a null reply, a failed or timed-out call,
 * or another reply type all give false.
 */
package com.dalrotec.tbs.rdi.crpo;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.QuotaInputValue;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.DateUtil;

import imix.FieldNotFound;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 融资人额度信息接口
 */
public class QuotaRuleInterface {

	private static final Logger logger = LoggerFactory.getLogger(QuotaRuleInterface.class);

	/**
	 * 查询融资人额度信息接口
	 * 
	 * @param imixSession
	 *            接口连接sesion
	 * @param inputValues
	 *            入参
	 * @return 是否成功
	 */
	public static boolean getInterface(ImixSession imixSession, List<QuotaInputValue> inputValues) {
		if (imixSession == null) {
			logger.error("imixSession is null !");
			return false;
		}
		// A list holding only null entries passes this check and is sent with no underlyings.
		if (inputValues == null || inputValues.size() <= 0) {
			logger.error("额度信息接口入参错误");
			return false;
		}
		Message inputMessage = new Message();
		String uuid = UUID.randomUUID().toString(); // 报文ID
		inputMessage.getHeader().setString(8, "IMIX.2.0");
		inputMessage.getHeader().setString(35, "U02");
		inputMessage.getHeader().setInt(34, 1);
		// The timestamp has millisecond precision and is taken when the message is built, not when
		// it is sent.
		inputMessage.getHeader().setString(52, DateUtil.currentDate("yyyyMMdd-HH:mm:ss.SSS")); // 时间戳
		inputMessage.getHeader().setString(12087, uuid); // 报文ID 请求时填充
		inputMessage.getHeader().setString(49, "XXX");// FROM ID
		inputMessage.getHeader().setString(50, "XXX");// SENDERSUBID
		inputMessage.getHeader().setString(56, TargetCompID.DALROTEC_TRADING_INFI_2.getValue());// To ID
		inputMessage.getHeader().setString(57, "XXX");// TargetSubID
		inputMessage.setString(10270, "55");
		inputMessage.setString(1180, uuid);
		inputMessage.setString(10176, "9");// 10176，取值为9

		// Null entries are skipped without logging.
		for (QuotaInputValue inputValue : inputValues) {
			if (inputValue == null) {
				continue;
			}
			QueryRequest.NoUnderlyings noUnderlyings = new QueryRequest.NoUnderlyings();
			noUnderlyings.setString(311, "-"); // 311

			noUnderlyings.setString(12252, inputValue.getTradingDirection()); // 12252:交易方向
			noUnderlyings.setString(12253, "CNY"); // 12253:交易币种
			noUnderlyings.setString(12254, inputValue.getAmount().toString()); // 12254:交易金额

			// Validation runs mid-loop after earlier entries were already added; one entry lacking
			// a code fails the whole call and nothing is sent.
			if (inputValue == null || StringUtils.isBlank(inputValue.getTraderCode()) || StringUtils.isBlank(inputValue.getTradingAccountCode())) {
				logger.error("入参交易账户代码 {},交易员代码 {}错误", inputValue.getTradingAccountCode(), inputValue.getTraderCode());
				return false;
			}
			// One party group per entry; in each sub-ID group 1064 names the sub-ID type and 1063
			// holds its value.
			QueryRequest.NoUnderlyings.NoUndlyInstrumentParties noUndlyInstrumentParties = new QueryRequest.NoUnderlyings.NoUndlyInstrumentParties();
			noUndlyInstrumentParties.setString(1059, "-"); // 1059
			noUndlyInstrumentParties.setString(1061, "1"); // 1061

			QueryRequest.NoUnderlyings.NoUndlyInstrumentParties.NoUndlyInstrumentPartySubIDs noUndlyInstrumentPartySubIDs_266 = new QueryRequest.NoUnderlyings.NoUndlyInstrumentParties.NoUndlyInstrumentPartySubIDs();
			noUndlyInstrumentPartySubIDs_266.setString(1064, "266"); // 266: 交易账户代码
			noUndlyInstrumentPartySubIDs_266.setString(1063, inputValue.getTradingAccountCode());
			noUndlyInstrumentParties.addGroup(noUndlyInstrumentPartySubIDs_266);

			QueryRequest.NoUnderlyings.NoUndlyInstrumentParties.NoUndlyInstrumentPartySubIDs noUndlyInstrumentPartySubIDs_2 = new QueryRequest.NoUnderlyings.NoUndlyInstrumentParties.NoUndlyInstrumentPartySubIDs();
			noUndlyInstrumentPartySubIDs_2.setString(1064, "2"); // 2: 交易员代码
			noUndlyInstrumentPartySubIDs_2.setString(1063, inputValue.getTraderCode());
			noUndlyInstrumentParties.addGroup(noUndlyInstrumentPartySubIDs_2);

			noUnderlyings.addGroup(noUndlyInstrumentParties);

			inputMessage.addGroup(noUnderlyings);
		}
		logger.info("input message:{}", inputMessage);

		try {
			// Always waits Constants.TIME; no longer timeout is chosen here, unlike the
			// calculation request.
			Message outMessage = imixSession.request(inputMessage, Constants.TIME); // 调用同步方法
			if (outMessage == null) {
				logger.error("out message is null !");
				return false;
			}
			logger.info("out message:{}", outMessage);
			if (outMessage.getHeader().isSetField(35) && "U01".equals(outMessage.getHeader().getString(35))) {
				return true; // U01
			} else {
				logger.error("out message MsgType is not U01");
				return false;
			}
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 ", e);
			return false;
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 ", e);
			Thread.currentThread().interrupt();
			return false;
		} catch (FieldNotFound e) {
			logger.error("消息转换错误 ", e);
			return false;
		} catch (Exception e) {
			logger.error("", e);
			return false;
		}
	}

}

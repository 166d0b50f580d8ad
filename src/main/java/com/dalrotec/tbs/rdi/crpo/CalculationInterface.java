/*
 * Builds calculation requests for a repo trade, sends each over an IMIX session and turns the
 * reply into settlement dates, amounts and per-custodian figures. Each of the four getCalculation
 * overloads validates settlement speed and currency, fills a Message header through
 * ImixUtil.getHeaderMessage, and adds body entries as NoCalculateReqElements key/value groups. It
 * then makes one synchronous imixSession.request bounded by Constants.TIME, scans the reply's
 * 20024 repeating group, and stores each entry's 20025 value according to its 20026 key. Overloads
 * with more parameters send more entries and read more keys: the first returns only a Date, the
 * others fill an OutValue. No state is shared between calls apart from the static logger, and the
 * checked exceptions from the request and field reads are logged and turned into a null result.
 */
package com.dalrotec.tbs.rdi.crpo;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.OutValue;
import com.dalrotec.tbs.rdi.util.DateUtil;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.CalculateRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalculationInterface {
	/**
	 * Shared by all four overloads, which log their inputs, the outgoing message and the reply at
	 * info level and every rejection at error level.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CalculationInterface.class);

	/**
	 * 根据清算速度和清算币种获取首次清算日
	 * 
	 * @param imixSession
	 *            FIXSession
	 * @param settlementSpeed
	 *            清算速度
	 * @param settlementCurrency
	 *            清算币种
	 * @return 首次清算日
	 */

	public static Date getCalculation(ImixSession imixSession, int settlementSpeed, String settlementCurrency) {
		// Inputs are logged before validation, so a rejected call still leaves a record of what
		// was passed.
		logger.info("settlementSpeed:" + settlementSpeed + ",settlementCurrency:" + settlementCurrency);
		// The speed is checked by its decimal string against Constants.SETTLEMENT_SPEED, so 1
		// through 5 pass, while 0 or 6 return null before any message is built.
		if (!Arrays.asList(Constants.SETTLEMENT_SPEED).contains(String.valueOf(settlementSpeed))) {
			logger.error("入参清算速度错误:" + settlementSpeed);
			return null;
		}

		// The currency must already be upper case: "CNY" passes, but "cny" upper-cases to "CNY",
		// which differs, so null is returned. A null currency skips this check and is put into the
		// 120 entry as it is.
		if (settlementCurrency != null && !settlementCurrency.toUpperCase().equals(settlementCurrency)) {
			logger.error("入参结算币种错误:" + settlementCurrency);
			return null;
		}

		Message message = new Message();
		// The helper fills the new message in place; any return value is ignored, and the body
		// fields below are set after it.
		ImixUtil.getHeaderMessage(message);
		// Together with 10176 = "9", these are fixed values that every overload sends unchanged.
		message.setInt(11962, 1);
		message.setString(10176, "9");

		// Each body entry carries a key in 20022 and a value in 20021; all four overloads begin
		// with these same four entries in this order: 12082 fixed at "2", 120 the currency, 75
		// today's date, 63 the speed.
		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12082 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_12082.setString(20022, "12082");
		NoCalculateReqElements_12082.setString(20021, "2");
		message.addGroup(NoCalculateReqElements_12082);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_120 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_120.setString(20022, "120");
		NoCalculateReqElements_120.setString(20021, settlementCurrency);
		message.addGroup(NoCalculateReqElements_120);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_75 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_75.setString(20022, "75");
		// The date comes from DateUtil.currentDate with the pattern yyyyMMdd, so it is taken at
		// the moment the call runs.
		NoCalculateReqElements_75.setString(20021, DateUtil.currentDate("yyyyMMdd"));
		message.addGroup(NoCalculateReqElements_75);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_63 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_63.setString(20022, "63");
		// The speed is sent with setInt, although validation above used its string form.
		NoCalculateReqElements_63.setInt(20021, settlementSpeed);
		message.addGroup(NoCalculateReqElements_63);

		logger.info("input message: " + message);

		try {
			/* 调用同步方法 */
			if (imixSession == null) {
				// The session is checked only after the message is built, so the input message is
				// already logged even when no request can be sent.
				logger.error("imixSession is null !");
				return null;
			}
			// Blocks for at most Constants.TIME, which is 5000 milliseconds, waiting for the
			// reply; expiry surfaces as the TimeoutException caught below.
			Message outMessage = imixSession.request(message, Constants.TIME);

			if (outMessage == null) {
				logger.error("out message is null !");
				return null;
			} else {
				logger.info("out message: " + outMessage);

				// Only a reply whose header has field 35 equal to U202 is parsed; a missing or
				// different type is logged, and the method ends with null.
				if (outMessage.getHeader().isSetField(35)
						&& "U202".equals(outMessage.getHeader().getString(35))) {
					/* 解析业务字段 */
					int ct = outMessage.getGroupCount(20024);
					// Repeating-group entries are numbered from 1, so the loop runs from 1 to ct
					// inclusive.
					for (int i = 1; i <= ct; i++) {
						// A fresh holder is made for each entry and filled by getGroup with the
						// i-th 20024 entry, so values never carry over between entries.
						Group group = new Group(20024, 0);
						outMessage.getGroup(i, group);

						// Entries that are empty or have no 20026 key are skipped without error.
						if (!group.isEmpty() && group.isSetField(20026)) {
							if ("64".equals(group.getString(20026))) {
								// 首次清算日
								if (group.isSetField(20025)) {
									// The first entry keyed 64 that also carries 20025 decides the
									// result, and the method returns at once, so later entries are
									// not read. An entry keyed 64 without 20025 is passed over,
									// and if no entry qualifies, the loop ends and null is
									// returned.
									return DateUtil.getStrToDate("yyyyMMdd", group.getString(20025));
								}
							}
						}
					}
				} else {
					logger.error("out message MsgType is not U202");
				}
			}
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 " + e);
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 " + e);
			// Restores the interrupt flag so code further up the stack still sees the interruption
			// after this null result.
			Thread.currentThread().interrupt();
		} catch (FieldNotFound e) {
			// Raised by a header or group read whose field is absent, for example getString on a
			// tag that is not set.
			logger.error("消息转换错误 " + e);
		}
		// Reached by every failure path: timeout, interruption, a missing field, or a U202 reply
		// without a usable 64 entry.
		return null;
	}

	/**
	 * 根据清算速度、清算币种、回购期限获取首次清算日、到期清算日、标的证券代码、占款天数（头寸占用天数）
	 * 
	 * @param imixSession
	 *            FIXSession
	 * @param settlementSpeed
	 *            清算速度
	 * @param settlementCurrency
	 *            清算币种
	 * @param repoMaturity
	 *            回购期限
	 * @return DITIS的业务参数对象
	 */
	public static OutValue getCalculation(ImixSession imixSession, int settlementSpeed, String settlementCurrency,
			int repoMaturity) {
		logger.info("settlementSpeed:" + settlementSpeed + ",settlementCurrency:" + settlementCurrency
				+ ",repoMaturity:" + repoMaturity);
		if (!Arrays.asList(Constants.SETTLEMENT_SPEED).contains(String.valueOf(settlementSpeed))) {
			logger.error("入参清算速度错误:" + settlementSpeed);
			return null;
		}

		if (settlementCurrency != null && !settlementCurrency.toUpperCase().equals(settlementCurrency)) {
			logger.error("入参结算币种错误:" + settlementCurrency);
			return null;
		}

		Message message = new Message();
		ImixUtil.getHeaderMessage(message);
		message.setInt(11962, 1);
		message.setString(10176, "9");

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12082 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_12082.setString(20022, "12082");
		NoCalculateReqElements_12082.setString(20021, "2");
		message.addGroup(NoCalculateReqElements_12082);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_120 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_120.setString(20022, "120");
		NoCalculateReqElements_120.setString(20021, settlementCurrency);
		message.addGroup(NoCalculateReqElements_120);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_75 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_75.setString(20022, "75");
		NoCalculateReqElements_75.setString(20021, DateUtil.currentDate("yyyyMMdd"));
		message.addGroup(NoCalculateReqElements_75);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_63 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_63.setString(20022, "63");
		NoCalculateReqElements_63.setInt(20021, settlementSpeed);
		message.addGroup(NoCalculateReqElements_63);

		// The fifth entry, 10316, carries repoMaturity as an int after the four shared entries.
		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10316 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_10316.setString(20022, "10316");
		NoCalculateReqElements_10316.setInt(20021, repoMaturity);
		message.addGroup(NoCalculateReqElements_10316);

		logger.info("input message: " + message);

		// Created before the request and returned whenever the reply is U202, even if none of the
		// keys below appear, so the caller may get an object with unset fields rather than null.
		OutValue outValue = new OutValue();
		try {
			/* 调用同步方法 */
			if (imixSession == null) {
				logger.error("imixSession is null !");
				return null;
			}
			Message outMessage = imixSession.request(message, Constants.TIME);

			if (outMessage == null) {
				logger.error("out message is null !");
				return null;
			} else {
				logger.info("out message: " + outMessage);

				if (outMessage.getHeader().isSetField(35)
						&& "U202".equals(outMessage.getHeader().getString(35))) {
					/* 解析业务字段 */
					int ct = outMessage.getGroupCount(20024);
					for (int i = 1; i <= ct; i++) {
						Group group = new Group(20024, 0);
						outMessage.getGroup(i, group);

						if (!group.isEmpty() && group.isSetField(20026)) {
							// Only the keys 10014, 64, 193 and 48 are read; others are ignored.
							// Unlike the first overload, the loop does not stop early, so a
							// repeated key overwrites the value stored from an earlier entry.
							if ("10014".equals(group.getString(20026))) {// 占款天数(头寸占用天数)
								if (group.isSetField(20025)) {
									// getInt parses the 20025 string as an integer, while the two
									// date keys go through DateUtil.getStrToDate with yyyyMMdd.
									outValue.setOppcupancyDays(group.getInt(20025));
								}
							} else if ("64".equals(group.getString(20026))) {// 首次清算日
								if (group.isSetField(20025)) {
									outValue.setFirstSettlementDate(
											DateUtil.getStrToDate("yyyyMMdd", group.getString(20025)));
								}
							} else if ("193".equals(group.getString(20026))) {// 到期清算日
								if (group.isSetField(20025)) {
									outValue.setDueSettlementDate(
											DateUtil.getStrToDate("yyyyMMdd", group.getString(20025)));
								}
							} else if ("48".equals(group.getString(20026))) {// 标的证券代码
								if (group.isSetField(20025)) {
									outValue.setInstrument(group.getString(20025));
								}
							}
						}
					}
					return outValue;
				} else {
					logger.error("out message MsgType is not U202");
					// A reply of another type returns null here directly instead of falling
					// through to the end.
					return null;
				}
			}
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 " + e);
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 " + e);
			Thread.currentThread().interrupt();
		} catch (FieldNotFound e) {
			logger.error("消息转换错误 " + e);
		}
		return null;
	}

	/**
	 * 根据清算速度、清算币种、回购期限、回购利率、清算金额获取首次清算日、到期清算日、标的证券代码、占款天数、回购利息、结算金额
	 * 
	 * @param imixSession
	 *            FIXSession
	 * @param settlementSpeed
	 *            清算速度
	 * @param settlementCurrency
	 *            清算币种
	 * @param repoMaturity
	 *            回购期限
	 * @param repoRate
	 *            回购利率
	 * @param amount
	 *            清算金额
	 * @return DITIS的业务参数对象
	 */
	public static OutValue getCalculation(ImixSession imixSession, int settlementSpeed, String settlementCurrency,
			int repoMaturity, BigDecimal repoRate, BigDecimal amount) {
		logger.info("settlementSpeed:" + settlementSpeed + ",settlementCurrency:" + settlementCurrency
				+ ",repoMaturity:" + repoMaturity + ",repoRate:" + repoRate + ",amount:" + amount);
		if (!Arrays.asList(Constants.SETTLEMENT_SPEED).contains(String.valueOf(settlementSpeed))) {
			logger.error("入参清算速度错误:" + settlementSpeed);
			return null;
		}

		if (settlementCurrency != null && !settlementCurrency.toUpperCase().equals(settlementCurrency)) {
			logger.error("入参结算币种错误:" + settlementCurrency);
			return null;
		}

		Message message = new Message();
		ImixUtil.getHeaderMessage(message);
		message.setInt(11962, 1);
		message.setString(10176, "9");

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12082 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_12082.setString(20022, "12082");
		NoCalculateReqElements_12082.setString(20021, "2");
		message.addGroup(NoCalculateReqElements_12082);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_120 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_120.setString(20022, "120");
		NoCalculateReqElements_120.setString(20021, settlementCurrency);
		message.addGroup(NoCalculateReqElements_120);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_75 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_75.setString(20022, "75");
		NoCalculateReqElements_75.setString(20021, DateUtil.currentDate("yyyyMMdd"));
		message.addGroup(NoCalculateReqElements_75);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_63 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_63.setString(20022, "63");
		NoCalculateReqElements_63.setInt(20021, settlementSpeed);
		message.addGroup(NoCalculateReqElements_63);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_44 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_44.setString(20022, "44");
		// The rate is given in percent and sent as a fraction: 2.5 becomes 0.025 and 3 becomes
		// 0.03, since dividing by 100 always terminates. repoRate must be non-null, because a null
		// throws NullPointerException outside the try block, and that exception reaches the
		// caller.
		NoCalculateReqElements_44.setString(20021, repoRate.divide(new BigDecimal(100)).toString());
		message.addGroup(NoCalculateReqElements_44);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10316 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_10316.setString(20022, "10316");
		NoCalculateReqElements_10316.setInt(20021, repoMaturity);
		message.addGroup(NoCalculateReqElements_10316);

		// The amount is optional; when it is null, no underlying entry is added and the request
		// carries only the six keyed entries.
		if (amount != null && !"".equals(amount.toString().trim())) {
			// This extra entry has no 20022/20021 pair, only one nested NoUnderlyings with 311 set
			// to "-" and 973 set to the amount's toString, so 1000000 is sent as "1000000".
			CalculateRequest.NoCalculateReqElements NoCalculateReqElements = new CalculateRequest.NoCalculateReqElements();
			CalculateRequest.NoCalculateReqElements.NoUnderlyings NoUnderlyings = new CalculateRequest.NoCalculateReqElements.NoUnderlyings();
			NoUnderlyings.setString(311, "-");
			NoUnderlyings.setString(973, amount.toString());
			NoCalculateReqElements.addGroup(NoUnderlyings);
			message.addGroup(NoCalculateReqElements);
		}

		logger.info("input message: " + message);

		OutValue outValue = new OutValue();
		try {
			/* 调用同步方法 */
			if (imixSession == null) {
				logger.error("imixSession is null !");
				return null;
			}
			Message outMessage = imixSession.request(message, Constants.TIME);

			// Unlike the first two overloads, a null reply does not return here; it falls through
			// to the final return null, with the same result.
			if (outMessage == null) {
				logger.error("out message is null !");
			} else {
				logger.info("out message: " + outMessage);

				if (outMessage.getHeader().isSetField(35)
						&& "U202".equals(outMessage.getHeader().getString(35))) {
					/* 解析业务字段 */
					int ct = outMessage.getGroupCount(20024);
					for (int i = 1; i <= ct; i++) {
						Group group = new Group(20024, 0);
						outMessage.getGroup(i, group);

						if (!group.isEmpty() && group.isSetField(20026)) {
							if ("10014".equals(group.getString(20026))) {// 占款天数(头寸占用天数)
								if (group.isSetField(20025)) {
									outValue.setOppcupancyDays(group.getInt(20025));
								}
							} else if ("64".equals(group.getString(20026))) {// 首次清算日
								if (group.isSetField(20025)) {
									outValue.setFirstSettlementDate(
											DateUtil.getStrToDate("yyyyMMdd", group.getString(20025)));
								}
							} else if ("193".equals(group.getString(20026))) {// 到期清算日
								if (group.isSetField(20025)) {
									outValue.setDueSettlementDate(
											DateUtil.getStrToDate("yyyyMMdd", group.getString(20025)));
								}
							} else if ("48".equals(group.getString(20026))) {// 标的证券代码
								if (group.isSetField(20025)) {
									outValue.setInstrument(group.getString(20025));
								}
							} else if ("159".equals(group.getString(20026))) {// 回购利息
								if (group.isSetField(20025)) {
									outValue.setRepurchasesInterest(group.getDecimal(20025));
								}
							} else if ("10289".equals(group.getString(20026))) {// 结算金额
								if (group.isSetField(20025)) {
									outValue.setSettlementAmount(group.getDecimal(20025));
								}
							}
						}
					}
					// Returned for any U202 reply, with only the fields whose keys appeared set.
					return outValue;
				} else {
					logger.error("out message MsgType is not U202");
					return null;
				}
			}
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 " + e);
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 " + e);
			Thread.currentThread().interrupt();
		} catch (FieldNotFound e) {
			logger.error("消息转换错误 " + e);
		}
		return null;
	}

	/**
	 * 根据清算速度、清算币种、回购期限、回购利率、托管机构代码及交易金额获取各托管机构结算金额
	 * 
	 * @param imixSession
	 *            FIXSession
	 * @param settlementSpeed
	 *            清算速度
	 * @param settlementCurrency
	 *            清算币种
	 * @param repoMaturity
	 *            回购期限
	 * @param repoRate
	 *            回购利率
	 * @param amounts
	 *            交易金额
	 * @param custodianInstitutionCodes
	 *            托管机构代码
	 * @return DITIS的业务参数对象
	 */
	public static OutValue getCalculation(ImixSession imixSession, int settlementSpeed, String settlementCurrency,
			int repoMaturity, BigDecimal repoRate, List<BigDecimal> amounts,
			List<String> custodianInstitutionCodes) {
		logger.info("settlementSpeed:" + settlementSpeed + ",settlementCurrency:" + settlementCurrency
				+ ",repoMaturity:" + repoMaturity + ",repoRate:" + repoRate + ",clngConversionPros:"
				+ amounts + ",custodianInstitutionCodes:"
				+ custodianInstitutionCodes);
		if (!Arrays.asList(Constants.SETTLEMENT_SPEED).contains(String.valueOf(settlementSpeed))) {
			logger.error("入参清算速度错误:" + settlementSpeed);
			return null;
		}

		if (settlementCurrency != null && !settlementCurrency.toUpperCase().equals(settlementCurrency)) {
			logger.error("入参结算币种错误:" + settlementCurrency);
			return null;
		}

		// Both lists are required and must be the same size, because amounts and codes are paired
		// by index: two amounts with one code return null before any message is built.
		if (amounts == null || custodianInstitutionCodes == null
				|| amounts.size() != custodianInstitutionCodes.size()) {
			logger.error("入参跨托管交易金额或托管机构代码错误");
			return null;
		}

		Message message = new Message();
		ImixUtil.getHeaderMessage(message);
		message.setInt(11962, 1);
		message.setString(10176, "9");

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_12082 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_12082.setString(20022, "12082");
		NoCalculateReqElements_12082.setString(20021, "2");
		message.addGroup(NoCalculateReqElements_12082);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_120 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_120.setString(20022, "120");
		NoCalculateReqElements_120.setString(20021, settlementCurrency);
		message.addGroup(NoCalculateReqElements_120);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_75 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_75.setString(20022, "75");
		NoCalculateReqElements_75.setString(20021, DateUtil.currentDate("yyyyMMdd"));
		message.addGroup(NoCalculateReqElements_75);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_63 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_63.setString(20022, "63");
		NoCalculateReqElements_63.setInt(20021, settlementSpeed);
		message.addGroup(NoCalculateReqElements_63);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_44 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_44.setString(20022, "44");
		// Same percent-to-fraction step as the previous overload; repoRate must be non-null here
		// too.
		NoCalculateReqElements_44.setString(20021, repoRate.divide(new BigDecimal(100)).toString());
		message.addGroup(NoCalculateReqElements_44);

		CalculateRequest.NoCalculateReqElements NoCalculateReqElements_10316 = new CalculateRequest.NoCalculateReqElements();
		NoCalculateReqElements_10316.setString(20022, "10316");
		NoCalculateReqElements_10316.setInt(20021, repoMaturity);
		message.addGroup(NoCalculateReqElements_10316);

		// Empty lists pass the size check, but no underlying entry is added, so the request then
		// carries only the six keyed entries.
		if (custodianInstitutionCodes.size() > 0) {
			// A single outer entry holds all underlyings, one for each index i, with code i in
			// 12068 and amount i in 973; each amount must be non-null, or toString throws.
			CalculateRequest.NoCalculateReqElements NoCalculateReqElements = new CalculateRequest.NoCalculateReqElements();
			for (int i = 0; i < custodianInstitutionCodes.size(); i++) {
				CalculateRequest.NoCalculateReqElements.NoUnderlyings NoUnderlyings = new CalculateRequest.NoCalculateReqElements.NoUnderlyings();
				NoUnderlyings.setString(311, "-");
				NoUnderlyings.setString(12068, custodianInstitutionCodes.get(i));
				NoUnderlyings.setString(973, amounts.get(i).toString());
				NoCalculateReqElements.addGroup(NoUnderlyings);
			}
			message.addGroup(NoCalculateReqElements);
		}

		logger.info("input message: " + message);

		OutValue outValue = new OutValue();
		try {
			/* 调用同步方法 */
			if (imixSession == null) {
				logger.error("imixSession is null !");
				return null;
			}
			Message outMessage = imixSession.request(message, Constants.TIME);

			if (outMessage == null) {
				logger.error("out message is null !");
			} else {
				logger.info("out message: " + outMessage);

				if (outMessage.getHeader().isSetField(35)
						&& "U202".equals(outMessage.getHeader().getString(35))) {
					/* 解析业务字段 */
					int ct = outMessage.getGroupCount(20024);
					for (int i = 1; i <= ct; i++) {
						Group group = new Group(20024, 0);
						outMessage.getGroup(i, group);

						// Empty entries are skipped by continue, so neither the key check nor the
						// 12048 check runs for them.
						if (group.isEmpty()) {
							continue;
						}
						if (group.isSetField(20026)) {
							if ("10014".equals(group.getString(20026))) {// 占款天数(头寸占用天数)
								if (group.isSetField(20025)) {
									outValue.setOppcupancyDays(group.getInt(20025));
								}
							} else if ("64".equals(group.getString(20026))) {// 首次清算日
								if (group.isSetField(20025)) {
									outValue.setFirstSettlementDate(
											DateUtil.getStrToDate("yyyyMMdd", group.getString(20025)));
								}
							} else if ("193".equals(group.getString(20026))) {// 到期清算日
								if (group.isSetField(20025)) {
									outValue.setDueSettlementDate(
											DateUtil.getStrToDate("yyyyMMdd", group.getString(20025)));
								}
							} else if ("48".equals(group.getString(20026))) {// 标的证券代码
								if (group.isSetField(20025)) {
									outValue.setInstrument(group.getString(20025));
								}
							}
						}
						// An entry may carry both a key/value pair and a nested 12048 group; the
						// two are checked independently.
						if (group.isSetField(12048)) {
							// A new list is built for each 20024 entry that carries 12048, and
							// setInstitutions replaces the previous one, so when several entries
							// carry 12048, only the last entry's list remains.
							List<OutValue.Institution> list = new ArrayList<>();

							// Nested entries are also numbered from 1, and their count is read
							// from the current outer entry.
							for (int j = 1; j <= group.getGroupCount(12048); j++) {
								Group group12048 = new Group(12048, 0);
								group.getGroup(j, group12048);

								if (!group12048.isEmpty()) {
									// Institution is an inner class of OutValue, so each instance
									// is created through outValue.
									OutValue.Institution institution = outValue.new Institution();
									if (group12048.isSetField(12049)) {// 托管机构代码
										institution.setCustodianInstitutionCode(group12048.getString(12049));
									}
									if (group12048.isSetField(12051)) {// 跨托管机构回购利息
										institution.setCrossCustRepurchasesInterest(group12048.getDecimal(12051));
									}
									if (group12048.isSetField(12052)) {// 托管机构结算金额
										institution.setCrossSettlementAmount(group12048.getDecimal(12052));
									}
									// An institution is added even if none of the three fields is
									// set, but empty nested entries are skipped, so the list can
									// be shorter than the nested count.
									list.add(institution);
								}
							}
							outValue.setInstitutions(list);
						}
					}
					// Returned for any U202 reply; institutions stays unset if no entry carried
					// 12048.
					return outValue;
				} else {
					// This overload does not return here, so a reply of another type also ends at
					// the final null.
					logger.error("out message MsgType is not U202");
				}
			}
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 " + e);
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 " + e);
			Thread.currentThread().interrupt();
		} catch (FieldNotFound e) {
			logger.error("消息转换错误 " + e);
		}
		// Shared exit for a null reply, a non-U202 reply, a timeout, an interruption or a missing
		// field.
		return null;
	}

}

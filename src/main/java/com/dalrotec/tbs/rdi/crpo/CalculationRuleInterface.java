/*
 * Builds one synchronous calculation request from an InputValue, sends it over the given
 * ImixSession and maps the reply into a RuleOutValue. Input is checked first: the settlement speed
 * must be listed in Constants.SETTLEMENT_SPEED and the currency must already be uppercase. The
 * body is then a run of NoCalculateReqElements groups, each pairing a 20022 key with a 20021
 * value. The wait defaults to Constants.TIME and is raised when a timeout parameter matches NDM
 * mode and the CRPO market. Only a reply whose header tag 35 is U202 is parsed; rejected input, a
 * null session or reply, another message type, a timeout, an interrupt or a missing field all give
 * null.
 */
package com.dalrotec.tbs.rdi.crpo;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.InputValue;
import com.dalrotec.tbs.rdi.entity.RuleOutValue;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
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
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抵押品规则计算接口
 */
public class CalculationRuleInterface {

	private static final Logger logger = LoggerFactory.getLogger(CalculationRuleInterface.class);

	/**
	 * 抵押品规则计算接口
	 * @param imixSession 接口连接session
	 * @param inputValue 输入参数
	 * @param timeOutParams 超时参数
	 * @return 规则信息
	 */
	public static RuleOutValue getCalculation(ImixSession imixSession, InputValue inputValue, TimeOutParam... timeOutParams) {

		// 入参验证
		if (inputValue != null && !Arrays.asList(Constants.SETTLEMENT_SPEED).contains(String.valueOf(inputValue.getSettlementSpeed()))) {
			// The speed is compared as its String.valueOf text, so the constant list must hold
			// speeds as strings; a null inputValue skips this check.
			logger.error("入参清算速度错误:" + inputValue.getSettlementSpeed());
			return null;
		}

		// Rejects any currency that changes under toUpperCase, e.g. "cny" or "Cny" fail while
		// "CNY" passes; a null currency skips the check and is later set on element 120 as is.
		if (inputValue != null && inputValue.getSettlementCurrency() != null && !inputValue.getSettlementCurrency().toUpperCase().equals(inputValue.getSettlementCurrency())) {
			logger.error("入参结算币种错误:" + inputValue.getSettlementCurrency());
			return null;
		}

		// 组报文
		Message inputMessage = new Message();
		ImixUtil.getHeaderMessage(inputMessage);

		inputMessage.setInt(11962, 1);// 11962
		inputMessage.setString(10176, "9");// 10176，取值为9

		// 20022:12082
		CalculateRequest.NoCalculateReqElements calculateReqElements = new CalculateRequest.NoCalculateReqElements();
		// Each element group holds one key in 20022 and its value in 20021; the groups are
		// appended in the order built here.
		calculateReqElements.setString(20022, "12082");
		calculateReqElements.setString(20021, "2");
		inputMessage.addGroup(calculateReqElements);

		// 20022:11143
		calculateReqElements = new CalculateRequest.NoCalculateReqElements();
		calculateReqElements.setString(20022, "11143");
		calculateReqElements.setInt(20021, inputValue.getClngMethod());
		inputMessage.addGroup(calculateReqElements);

		// 20022:120
		calculateReqElements = new CalculateRequest.NoCalculateReqElements();
		calculateReqElements.setString(20022, "120");
		calculateReqElements.setString(20021, inputValue.getSettlementCurrency());
		inputMessage.addGroup(calculateReqElements);

		// 20022:75
		calculateReqElements = new CalculateRequest.NoCalculateReqElements();
		calculateReqElements.setString(20022, "75");
		calculateReqElements.setString(20021, DateUtil.currentDate("yyyyMMdd"));
		inputMessage.addGroup(calculateReqElements);

		// 20022:63
		calculateReqElements = new CalculateRequest.NoCalculateReqElements();
		calculateReqElements.setString(20022, "63");
		calculateReqElements.setInt(20021, inputValue.getSettlementSpeed());
		inputMessage.addGroup(calculateReqElements);

		// The rate element is optional; when present it is sent divided by 100, e.g. 2.5 becomes
		// 0.025.
		if (inputValue.getRepoRate() != null && !"".equals(inputValue.getRepoRate().toString().trim())) {
			// 20022:44
			calculateReqElements = new CalculateRequest.NoCalculateReqElements();
			calculateReqElements.setString(20022, "44");
			calculateReqElements.setString(20021, inputValue.getRepoRate().divide(new BigDecimal(100)).toString());
			inputMessage.addGroup(calculateReqElements);
		}

		// 20022:10316
		calculateReqElements = new CalculateRequest.NoCalculateReqElements();
		// The maturity element is not added yet: each institution becomes a NoUnderlyings group
		// nested under it, and it joins the message only after the loop, so with no institutions
		// it carries just the maturity.
		calculateReqElements.setString(20022, "10316");
		// 回购期限
		calculateReqElements.setInt(20021, inputValue.getRepoMaturity());

		if (inputValue.getInstitutions() != null && inputValue.getInstitutions().size() > 0) {
			for (InputValue.Institution vo : inputValue.getInstitutions()) {
				// Each underlying always has 311 set to "-"; code, amount and volume are set only
				// when present, so missing values are left out rather than sent empty.
				CalculateRequest.NoCalculateReqElements.NoUnderlyings noUnderlyings = new CalculateRequest.NoCalculateReqElements.NoUnderlyings();
				// 311
				noUnderlyings.setString(311, "-");
				// 机构代码
				if (StringUtils.isNoneBlank(vo.getCustodianInstitutionCode())) {
					noUnderlyings.setString(12068, vo.getCustodianInstitutionCode());
				}
				// 申请融资金额
				if (vo.getAmount() != null && !"".equals(vo.getAmount().toString().trim())) {
					noUnderlyings.setString(973, vo.getAmount().toString());
				}

				// 抵押券面总额
				if (vo.getNominalVolume() != null && !"".equals(vo.getNominalVolume().toString().trim())) {
					noUnderlyings.setString(879, vo.getNominalVolume().toString());
				}

				// 折算比例
				if (vo.getConversionPro() != null && !"".equals(vo.getConversionPro().toString().trim())) {
					// Both haircut ratios go as stipulation subgroups keyed by 888, with the
					// percentage divided by 100 in 889, e.g. 10 becomes 0.1; an institution may
					// carry neither, one or both.
					CalculateRequest.NoCalculateReqElements.NoUnderlyings.NoUnderlyingStips noUnderlyingStips = new CalculateRequest.NoCalculateReqElements.NoUnderlyings.NoUnderlyingStips();
					noUnderlyingStips.setString(888, "HAIRCUT");
					noUnderlyingStips.setString(889, vo.getConversionPro().divide(new BigDecimal(100)).toString());
					noUnderlyings.addGroup(noUnderlyingStips);
				}
				// 上清所折算比例
				if (vo.getClngConversionPro() != null && !"".equals(vo.getClngConversionPro().toString().trim())) {
					CalculateRequest.NoCalculateReqElements.NoUnderlyings.NoUnderlyingStips noUnderlyingStips = new CalculateRequest.NoCalculateReqElements.NoUnderlyings.NoUnderlyingStips();
					noUnderlyingStips.setString(888, "SHCHHAIRCUT");
					noUnderlyingStips.setString(889, vo.getClngConversionPro().divide(new BigDecimal(100)).toString());
					noUnderlyings.addGroup(noUnderlyingStips);
				}

				calculateReqElements.addGroup(noUnderlyings);
			}
		}

		// Added last, so element 10316 with its underlyings follows every other element in the
		// message.
		inputMessage.addGroup(calculateReqElements);

		logger.info("input message: " + inputMessage);

		// Filled in place from the reply; any calculation type the reply lacks leaves its field
		// unset.
		RuleOutValue ruleValue = new RuleOutValue();
		try {
			// The session is checked only after the message is built, so a null session still
			// returns null without sending.
			if (imixSession == null) {
				logger.error("imixSession is null !");
				return null;
			}
			// With several timeout parameters the first NDM/CRPO match wins; with none or no match
			// the default applies.
			long timeOut = Constants.TIME;
			// 交易模式为NDM且市场为6时延长超时
			if (null != timeOutParams) {
				for (TimeOutParam timeOutParam : timeOutParams) {
					if (Constants.NDM.equals(timeOutParam.getTradeMode()) && Constants.CRPO_MARKET.equals(timeOutParam.getMarket())) {
						timeOut = Constants.NDM_CRPO_TIME;
						break;
					}
				}
			}

			// Blocks until a reply arrives or the timeout passes, which is caught below as
			// TimeoutException.
			Message outMessage = imixSession.request(inputMessage, timeOut);// 调用同步方法
			if (outMessage == null) {
				logger.error("out message is null !");
				return null;
			}
			logger.info("out message: " + outMessage);
			if (outMessage.getHeader().isSetField(35) && "U202".equals(outMessage.getHeader().getString(35))) {
				// Reply groups are 1-based; each 20024 group holds one calculation type in 20026
				// and its value in 20025, and types not listed below are ignored.
				for (int i = 1; i <= outMessage.getGroupCount(20024); i++) {
					Group group = new Group(20024, 0);
					outMessage.getGroup(i, group);
					if (!group.isEmpty()) {
						// 20026:计算类型, 20025:计算值
						if (group.isSetField(20026)) {
							// Type 10014 is read as an int, 64 and 193 as yyyyMMdd dates, 48 as a
							// string, and 38, 12086, 159 and 10289 as decimals.
							if ("10014".equals(group.getString(20026))) {
								if (group.isSetField(20025)) {
									ruleValue.setOppcupancyDays(group.getInt(20025));
								}
							} else if ("64".equals(group.getString(20026))) {
								if (group.isSetField(20025)) {
									ruleValue.setFirstSettlementDate(DateUtil.getStrToDate("yyyyMMdd", group.getString(20025)));
								}
							} else if ("193".equals(group.getString(20026))) {
								if (group.isSetField(20025)) {
									ruleValue.setDueSettlementDate(DateUtil.getStrToDate("yyyyMMdd", group.getString(20025)));
								}
							} else if ("48".equals(group.getString(20026))) {
								if (group.isSetField(20025)) {
									ruleValue.setInstrument(group.getString(20025));
								}
							} else if ("38".equals(group.getString(20026))) {
								if (group.isSetField(20025)) {
									ruleValue.setTotalFaceValue(group.getDecimal(20025));
								}
							} else if ("12086".equals(group.getString(20026))) {
								if (group.isSetField(20025)) {
									ruleValue.setTotalConversionNmVol(group.getDecimal(20025));
								}
							} else if ("159".equals(group.getString(20026))) {
								if (group.isSetField(20025)) {
									ruleValue.setRepurchasesInterest(group.getDecimal(20025));
								}
							} else if ("10289".equals(group.getString(20026)) && group.isSetField(20025)) {
								ruleValue.setSettlementAmount(group.getDecimal(20025));
							}

						}

						// Institution breakdowns sit in nested 12048 groups; a fresh list is set
						// for each 20024 group that has them, so a later such group replaces an
						// earlier list.
						if (group.isSetField(12048)) {
							List<RuleOutValue.Institution> list = new ArrayList<RuleOutValue.Institution>();
							for (int j = 1; j <= group.getGroupCount(12048); j++) {
								Group group12048 = new Group(12048, 0);
								group.getGroup(j, group12048);
								if (!group12048.isEmpty()) {
									RuleOutValue.Institution institution = ruleValue.new Institution();
									if (group12048.isSetField(12049)) {
										institution.setCustodianInstitutionCode(group12048.getString(12049));
									}
									if (group12048.isSetField(12084)) {
										institution.setCrossCustTotalNomianl(group12048.getDecimal(12084));
									}
									// 跨机构折算后质押物总额
									if (group12048.isSetField(12085)) {
										institution.setCrossTotalConversionNmVol(group12048.getDecimal(12085));
									}
									// 跨机构回购利息金额
									if (group12048.isSetField(12051)) {
										institution.setCrossCustRepurchasesInterest(group12048.getDecimal(12051));
									}
									// 跨机构结算金额
									if (group12048.isSetField(12052)) {
										institution.setCrossSettlementAmount(group12048.getDecimal(12052));
									}
									// Empty 12048 groups are skipped, so the list may be shorter
									// than the group count.
									list.add(institution);
								}
							}
							ruleValue.setInstitutions(list);
						}
					}
				}
				// Returned even when no group matched, with all fields left at their defaults.
				return ruleValue;
			} else {
				logger.error("out message MsgType is not U202");
				return null;
			}
		} catch (TimeoutException exception) {
			// Timeouts, interrupts and missing fields are logged (an interrupt sets the flag again),
			// then fall through to return null.
			logger.error("调用同步方法超时 " + exception);
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 " + e);
			Thread.currentThread().interrupt();
		} catch (FieldNotFound e) {
			logger.error("消息转换错误 " + e);
		}
		// Runtime exceptions are not caught here and reach the caller.
		return null;
	}

}

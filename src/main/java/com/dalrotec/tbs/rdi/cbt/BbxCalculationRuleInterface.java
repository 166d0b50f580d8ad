/*
 * Builds a basket calculation request from a BbxCalInputValue, sends it synchronously over the
 * given ImixSession and maps the reply into a BbxCalOutputValue. The request carries four element
 * groups. Basket code, settlement speed and settlement currency go in as simple key/value pairs. A
 * calculation-date element nests one underlying group per bond, with optional yield stipulations.
 * The reply is accepted only when its header message type is U202; a reported error code or a
 * missing 20024 group raises an exception, and each 20024 element is dispatched on its 20026 key
 * into the output fields, with nested 711 groups becoming the per-bond result list.
 */
package com.dalrotec.tbs.rdi.cbt;

import com.dalrotec.tbs.rdi.entity.BbxCalInputValue;
import com.dalrotec.tbs.rdi.entity.BbxCalOutputValue;
import com.dalrotec.tbs.rdi.util.DateUtil;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.CalculateRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 债券篮子计算收益率服务 获取篮子全价(10048)、净价(44)、结算速度(63)，
 * 结算金额(119)、结算日期(64)
 * 
 *
 */
 public class BbxCalculationRuleInterface {

	private static final Logger logger = LoggerFactory.getLogger(BbxCalculationRuleInterface.class);

	/** 
	 * 计算债券篮子收益率
	 *
	 * @param imixSession
	 * @param bbxCalInputValue
	 * @return 计算结果
	 * @exception Exception
	 */
	public static BbxCalOutputValue getCalculation(ImixSession imixSession, BbxCalInputValue bbxCalInputValue)
			throws Exception {
		// A missing session, an empty bond list, a null reply and a reply of another type all
		// return null, while errors reported inside a U202 reply or thrown by the session
		// propagate as exceptions, so callers must handle both outcomes.
		if (null == imixSession) {
			logger.error("imixSession is null !");
			return null;
		}

		// Only the bond list is checked here; basket code, settlement speed, currency and
		// calculation date are not validated before being placed in the request.
		if (null == bbxCalInputValue || null == bbxCalInputValue.getBondList()
				|| 0 == bbxCalInputValue.getBondList().size()) {
			logger.error("债券篮子计算入参为空 !");
			return null;
		}
		logger.info("input :{}", bbxCalInputValue);
		Message message = new Message();
		// 接口头信息设置
		ImixUtil.getHeaderMessage(message);
		// 消息类型:请求消息
		message.setInt(20019, 0);
		// 消息标识
		// 日期+七位序列号,如 BSK201201010000001
		message.setString(20018, "BSK" + DateUtil.currentDate("yyyyMMdd") + ImixUtil.generateSeq(7));
		// 产品代码
		message.setString(10176, "4");

		// Each request element pairs a key in field 20022 with its value in 20021, and a new group
		// object is created for each pair before addGroup.
		CalculateRequest.NoCalculateReqElements reqElement = new CalculateRequest.NoCalculateReqElements();
		reqElement.setString(20022, "48");
		reqElement.setString(20021, bbxCalInputValue.getBondBasketCode());
		message.addGroup(reqElement);

		reqElement = new CalculateRequest.NoCalculateReqElements();
		reqElement.setString(20022, "63");
		reqElement.setString(20021, bbxCalInputValue.getSettlementSpeed());
		message.addGroup(reqElement);

		reqElement = new CalculateRequest.NoCalculateReqElements();
		reqElement.setString(20022, "120");
		reqElement.setString(20021, bbxCalInputValue.getSettlementCurrency());
		message.addGroup(reqElement);

		// This element is added to the message only after the bond loop, once every bond's
		// underlying group has been attached to it.
		reqElement = new CalculateRequest.NoCalculateReqElements();

		reqElement.setString(20022, "11093");
		reqElement.setString(20021, bbxCalInputValue.getCalculateDate());

		Group underlying = null;
		// One underlying group is built per bond, in list order; a two-bond list, for example,
		// yields two underlying groups under the 11093 element.
		for (int i = 0; i < bbxCalInputValue.getBondList().size(); i++) {
			BbxCalInputValue.BondInfo bondInfo = bbxCalInputValue.getBondList().get(i);
			underlying = new CalculateRequest.NoCalculateReqElements.NoUnderlyings();
			underlying.setString(311, "-");
			underlying.setString(309, bondInfo.getBondCode());
			underlying.setString(810, bondInfo.getNetPrice());
			underlying.setString(879, bondInfo.getAmnt());
			// Accrued interest is sent only when it has non-whitespace text, whereas the two
			// yields below are sent whenever they are non-null, even if empty.
			if (!StringUtils.isBlank(bondInfo.getAccruedInterest())) {
				underlying.setString(10321, bondInfo.getAccruedInterest());
			}

			// 设置行权收益率
			if (null != bondInfo.getExerciseYield()) {
				// A bond can carry none, one or both stipulations, each tagged in 888 with a label
				// that the reply parsing below matches on.
				Group stipulation = new CalculateRequest.NoCalculateReqElements.NoUnderlyings.NoUnderlyingStips();
				stipulation.setString(888, "YIELD");
				stipulation.setString(889, bondInfo.getExerciseYield());
				underlying.addGroup(stipulation);
			}
			// 设置到期收益率
			if (null != bondInfo.getYieldToMaturity()) {
				Group stipulation = new CalculateRequest.NoCalculateReqElements.NoUnderlyings.NoUnderlyingStips();
				stipulation.setString(888, "YTM");
				stipulation.setString(889, bondInfo.getYieldToMaturity());
				underlying.addGroup(stipulation);
			}
			reqElement.addGroup(underlying);
		}

		message.addGroup(reqElement);
		logger.info("input message:{}", message);

		Message outMessage = null;
		// The output object exists before the call so the reply loop can fill it piece by piece;
		// any field absent from the reply stays unset.
		BbxCalOutputValue outValue = new BbxCalOutputValue();
		// 30秒超时
		long timeOut = 30000L;
		try {
			// Blocks until the reply arrives or the timeout passes; any exception from here on,
			// including the RuntimeExceptions thrown below, is logged by the catch and rethrown.
			outMessage = imixSession.request(message, timeOut);
			if (null == outMessage) {
				logger.error("out message is null !");
				return null;
			}
			logger.info("out message: " + outMessage);
			// An absent message type or any type other than U202 goes to the else branch and
			// returns null.
			if (outMessage.getHeader().isSetField(35) && "U202".equals(outMessage.getHeader().getString(35))) {
				// When field 11251 is present the reply counts as a failure, whatever else it
				// holds.
				if (outMessage.isSetField(11251)) {
					logger.info("计算错误，错误码：{}", outMessage.getString(11251));
					throw new RuntimeException("篮子收益率计算错误");
				}
				if (!outMessage.hasGroup(20024)) {
					logger.warn("调用债券篮子计算接口异常");
					throw new RuntimeException("调用债券篮子计算接口异常");
				}
				Group respElement = null;
				// Repeating groups are indexed from 1 to getGroupCount inclusive, and a fresh
				// Group is made for each index to receive that element.
				for (int i = 1; i <= outMessage.getGroupCount(20024); i++) {
					respElement = new Group(20024, 0);
					outMessage.getGroup(i, respElement);
					if (!respElement.isEmpty()) {
						// The 20026 key selects which output field receives the 20025 value; an
						// element with 20026 = "44" and 20025 = "99.5" sets the basket net price,
						// an unrecognised key is ignored, and if a key repeats the last element
						// wins.
						if (respElement.isSetField(20026)) {
							if ("48".equals(respElement.getString(20026))) {
								if (respElement.isSetField(20025)) {
									outValue.setBondBasketCd(respElement.getString(20025));
								}
							} else if ("10312".equals(respElement.getString(20026))) {
								if (respElement.isSetField(20025))
									outValue.setBondBasketAmnt(respElement.getString(20025));
							} else if ("10048".equals(respElement.getString(20026))) {
								if (respElement.isSetField(20025))
									outValue.setBondBasketAllPrc(respElement.getString(20025));
							} else if ("44".equals(respElement.getString(20026))) {
								if (respElement.isSetField(20025))
									outValue.setBondBasketPrc(respElement.getString(20025));
							} else if ("119".equals(respElement.getString(20026))) {
								if (respElement.isSetField(20025))
									outValue.setBondBasketStlmntAmnt(respElement.getString(20025));
							} else if ("10002".equals(respElement.getString(20026))) {
								if (respElement.isSetField(20025))
									outValue.setBondBasketTotlAcrdIntrst(respElement.getString(20025));
							} else if ("235".equals(respElement.getString(20026))) {
								if (respElement.isSetField(20025))
									outValue.setBondBasketYld(respElement.getString(20025));
							} else if ("64".equals(respElement.getString(20026))) {
								if (respElement.isSetField(20025))
									outValue.setStlmntDt(respElement.getString(20025));
							} else if ("63".equals(respElement.getString(20026))) {
								if (respElement.isSetField(20025))
									outValue.setStlmntSpdNm(respElement.getString(20025));
							}
						}
						Group innerGroup = null;
						// Bond results are read from any element that carries 711, whatever its
						// 20026 key; each such element replaces the list set by an earlier one.
						if (respElement.isSetField(711)) {
							List<BbxCalOutputValue.BondCalResultInfo> bondList = new ArrayList<BbxCalOutputValue.BondCalResultInfo>();
							for (int j = 1; j <= respElement.getGroupCount(711); j++) {
								innerGroup = new Group(711, 0);
								respElement.getGroup(j, innerGroup);
								if (!innerGroup.isEmpty()) {
									BbxCalOutputValue.BondCalResultInfo bondInfo = outValue.generateBondCalResultInfo();
									if (innerGroup.isSetField(309))
										bondInfo.setBondCode(innerGroup.getString(309));
									if (innerGroup.isSetField(810))
										bondInfo.setNetPrice(innerGroup.getString(810));
									if (innerGroup.isSetField(882))
										bondInfo.setAllPrc(innerGroup.getString(882));
									if (innerGroup.isSetField(879))
										bondInfo.setAmnt(innerGroup.getString(879));
									if (innerGroup.isSetField(10321))
										bondInfo.setAcrdIntrst(innerGroup.getString(10321));
									if (innerGroup.isSetField(12531))
										bondInfo.setTotlAcrdIntrst(innerGroup.getString(12531));
									if (innerGroup.isSetField(12028))
										bondInfo.setStlmntAmnt(innerGroup.getString(12028));
									// Stipulations are matched by label: YTM fills yield to
									// maturity and YIELD fills exercise yield, the same labels
									// sent in the request, and other labels are skipped.
									if (innerGroup.hasGroup(887)) {
										List<Group> stipulations = innerGroup.getGroups(887);
										for (Group stipulation : stipulations) {
											if ("YTM".equals(stipulation.getString(888))) {
												if (stipulation.isSetField(889))
													bondInfo.setYldToMrty(stipulation.getString(889));
											} else if ("YIELD".equals(stipulation.getString(888))) {
												if (stipulation.isSetField(889))
													bondInfo.setExrcsYld(stipulation.getString(889));
											}
										}
									}
									bondList.add(bondInfo);
								}
							}
							outValue.setBondList(bondList);
						}
					}
				}

			} else {
				// Returns null instead of throwing, unlike the error cases inside the U202 branch.
				logger.error("out message MsgType is not U202");
				return null;
			}
		} catch (Exception e) {
			logger.error("调用计算接口异常", e);
			// Rethrown unchanged, so the caller sees the original exception type after the failure
			// has been logged here.
			throw e;
		}

		logger.info("债券篮子计算返回结果：{}", outValue);
		return outValue;
	}
}

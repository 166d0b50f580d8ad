package com.dalrotec.tbs.rdi.cbt;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.BondInputValue;
import com.dalrotec.tbs.rdi.entity.BondOutValue;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
import com.dalrotec.tbs.rdi.util.DateUtil;
import com.dalrotec.tbs.rdi.util.ImixUtil;
import com.dalrotec.tbs.rdi.util.StringUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取债券信息接口(同步方法)
 * 
 *
 */
public class BondRuleInterface {

	private static final Logger logger = LoggerFactory.getLogger(BondRuleInterface.class);

	/**
	 * 根据债券代码调用规则获取债券信息
	 *
	 * @param imixSession
	 * @param inputValue
	 * @return 债券信息列表
	 */
	public static List<BondOutValue> getInterface(ImixSession imixSession, BondInputValue inputValue,
			TimeOutParam... timeOutParams) {
		// Returns null instead of throwing when there is no session.
		if (null == imixSession) {
			logger.error("imixSession is null !");
			return null;
		}
		// An empty bond list returns null before any message is built.
		if (null == inputValue || inputValue.getBonds().size() <= 0) {
			logger.error("债券信息接口入参错误");
			return null;
		}
		Message message = new Message();

		// 设置接口头消息
		ImixUtil.getCbtHeaderMessage(message);

		// 查询类型
		String queryType = "51";
		// 查询类型
		message.setString(10270, queryType);
		// 交易产品
		if (null != inputValue && StringUtil.isEmpty(inputValue.getPrdctCd())) {
			// A missing product code or quote type aborts the call with null, and no request is
			// sent.
			logger.error("入参交易产品代码错误:{}", inputValue.getPrdctCd());
			return null;
		}
		message.setString(10176, inputValue.getPrdctCd());
		// 报价方式检查
		if (null != inputValue && StringUtil.isEmpty(inputValue.getQtTp())) {
			logger.error("入参报价方式错误:{}", inputValue.getQtTp());
			return null;
		}
		message.setString(537, inputValue.getQtTp());
		// A single bond with an empty code aborts the whole query with null, and no partial
		// request is sent.
		for (BondInputValue.Bond bond : inputValue.getBonds()) {
			if (null != inputValue && StringUtil.isEmpty(bond.getBondCd())) {
				logger.error("入参债券代码错误:{}", bond.getBondCd());
				return null;
			}
			QueryRequest.NoUnderlyings s309 = new QueryRequest.NoUnderlyings();
			s309.setString(311, "-");
			s309.setString(309, bond.getBondCd());
			message.addGroup(s309);
		}

		logger.info("input message:{}", message);
		Message outMessage = null;
		// 默认5秒超时
		long timeOut = Constants.TIME;
		try {
			// The timeout stays at 5 seconds unless a parameter matches QDM with market "4" or NDM
			// with market "6". The first match sets it to 30 seconds and ends the search. Calling
			// with no varargs gives an empty array, which leaves the default.
			if (null != timeOutParams) {
				for (TimeOutParam timeOutParam : timeOutParams) {
					if ((Constants.QDM.equals(timeOutParam.getTradeMode()) && Constants.CBT_MARKET.equals(timeOutParam.getMarket()))) {
						timeOut = Constants.QDM_CBT_TIME;
						break;
					} else if ((Constants.NDM.equals(timeOutParam.getTradeMode()) && Constants.CRPO_MARKET.equals(timeOutParam.getMarket()))) {
						timeOut = Constants.NDM_CRPO_TIME;
						break;
					}
				}
			}

			outMessage = imixSession.request(message, timeOut);
			if (null == outMessage) {
				logger.error("out message is null !");
				return null;
			}
			logger.info("out message:{}", outMessage);
			// A reply is parsed only if it is U01 and echoes query type 51. Anything else is
			// logged and falls through to return null.
			if (outMessage.getHeader().isSetField(35) && "U01".equals(outMessage.getHeader().getString(35))) {
				if (outMessage.isSetField(10270) && "51".equals(outMessage.getString(10270))) {
					List<BondOutValue> list = new ArrayList<BondOutValue>();
					Group s711 = null;
					for (int i = 1; i <= outMessage.getGroupCount(711); i++) {
						s711 = new Group(711, 0);
						outMessage.getGroup(i, s711);
						// Empty groups are skipped. A reply with no 711 groups yields an empty
						// list, not null.
						if (!s711.isEmpty()) {
							BondOutValue bondOutValue = new BondOutValue();
							if (s711.isSetField(12067)) {
								bondOutValue.setBondId(s711.getString(12067));
							}
							if (s711.isSetField(309)) {
								bondOutValue.setBondCd(s711.getString(309));
							}
							if (s711.isSetField(311)) {
								bondOutValue.setBondCnShrtNm(s711.getString(311));
							}
							if (s711.isSetField(12196)) {
								bondOutValue.setBondTp(s711.getString(12196));
							}
							if (s711.isSetField(307)) {
								bondOutValue.setBondTpNm(s711.getString(307));
							}
							if (s711.isSetField(310)) {
								bondOutValue.setBondMstrTp(s711.getString(310));
							}
							if (s711.isSetField(12197)) {
								bondOutValue.setOptnEmbdF(s711.getString(12197));
							}
							if (s711.isSetField(12198)) {
								bondOutValue.setNetStlmntIndctr(s711.getString(12198));
							}
							if (s711.isSetField(12068)) {
								bondOutValue.setCstdnInstnCd(s711.getString(12068));
							}
							if (s711.isSetField(12199)) {
								// The delisting date is parsed with the pattern yyyyMMdd.
								bondOutValue
										.setDlstngDt(DateUtil.getStrToDate("yyyyMMdd", s711.getString(12199)));
							}
							if (s711.isSetField(318)) {
								bondOutValue.setCcyCd(s711.getString(318));
							}
							if (s711.isSetField(12200)) {
								bondOutValue.setOptionSuspension(s711.getString(12200));
							}
							if (s711.isSetField(12227)) {
								bondOutValue.setBondTypeId(s711.getString(12227));;
							}
							if (s711.isSetField(12229)) {
								bondOutValue.setBondIndicatorList(s711.getString(12229));;
							}
							if (s711.isSetField(12230)) {
								bondOutValue.setTraderSection(s711.getString(12230));;
							}
							if (s711.isSetField(12231)) {
								bondOutValue.setPledgeCoefficient(s711.getString(12231));;
							}
							if (s711.isSetField(12366)) {
								bondOutValue.setSrNoId(s711.getString(12366));;
							}
							if (s711.isSetField(12411)) {
								bondOutValue.setNextPymntDay(s711.getString(12411));;
							}
							list.add(bondOutValue);
						}
					}
					return list;
				} else {
					logger.error("out message QueryType is not 51");
				}
			} else {
				logger.error("out message MsgType is not U01");
			}
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 ", e);
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 ", e);
			Thread.currentThread().interrupt();
		} catch (FieldNotFound e) {
			logger.error("消息转换错误 ", e);
		} catch (Exception e) {
			logger.error("", e);
		}

		return null;
	}

}

/*
 * Looks up bond reference data for one or more bond codes by sending a query of type 51 over the
 * given ImixSession and blocking for the reply. Input is checked first: session, bond list,
 * product code, quote type and each bond code, with any failure logged and null returned before
 * anything is sent. The timeout is the default unless one of the optional TimeOutParam values
 * matches a recognised trade mode and market pair. A reply is accepted only if its message type is
 * U01 and its query type is also 51; each non-empty 711 group becomes one BondOutValue, and every
 * other outcome, including exceptions, ends in null.
 */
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
		if (null == imixSession) {
			logger.error("imixSession is null !");
			return null;
		}
		// The bond list must be non-null; an empty list is rejected here, so a sent request always
		// carries at least one underlying group.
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
		// Bonds are validated while they are appended, so one bad code anywhere in the list
		// abandons the whole request and discards the groups already added.
		for (BondInputValue.Bond bond : inputValue.getBonds()) {
			if (null != inputValue && StringUtil.isEmpty(bond.getBondCd())) {
				logger.error("入参债券代码错误:{}", bond.getBondCd());
				return null;
			}
			QueryRequest.NoUnderlyings underlying = new QueryRequest.NoUnderlyings();
			underlying.setString(311, "-");
			underlying.setString(309, bond.getBondCd());
			message.addGroup(underlying);
		}

		logger.info("input message:{}", message);
		Message outMessage = null;
		// 默认5秒超时
		long timeOut = Constants.TIME;
		try {
			// Parameters are scanned in order, and the first one matching QDM with the CBT market
			// or NDM with the CRPO market sets the timeout; with no arguments or no match the
			// default stays. For example, params [(NDM, CRPO), (QDM, CBT)] give NDM_CRPO_TIME.
			if (null != timeOutParams) {
				for (TimeOutParam timeOutParam : timeOutParams) {
					if (Constants.QDM.equals(timeOutParam.getTradeMode()) && Constants.CBT_MARKET.equals(timeOutParam.getMarket())) {
						timeOut = Constants.QDM_CBT_TIME;
						break;
					} else if (Constants.NDM.equals(timeOutParam.getTradeMode()) && Constants.CRPO_MARKET.equals(timeOutParam.getMarket())) {
						timeOut = Constants.NDM_CRPO_TIME;
						break;
					}
				}
			}

			// Synchronous call; a null reply is logged and returns null.
			outMessage = imixSession.request(message, timeOut);
			if (null == outMessage) {
				logger.error("out message is null !");
				return null;
			}
			logger.info("out message:{}", outMessage);
			// Both the message type and the echoed query type must match; otherwise the mismatch
			// is logged and control falls through to the final null.
			if (outMessage.getHeader().isSetField(35) && "U01".equals(outMessage.getHeader().getString(35))) {
				if (outMessage.isSetField(10270) && "51".equals(outMessage.getString(10270))) {
					List<BondOutValue> list = new ArrayList<BondOutValue>();
					Group underlying = null;
					// Groups are read by 1-based index and empty ones are skipped, so the list may
					// be shorter than the group count, or empty, and is still returned as a list
					// rather than null.
					for (int i = 1; i <= outMessage.getGroupCount(711); i++) {
						underlying = new Group(711, 0);
						outMessage.getGroup(i, underlying);
						if (!underlying.isEmpty()) {
							BondOutValue bondOutValue = new BondOutValue();
							// Each field is copied only if present, leaving absent ones unset on
							// the BondOutValue.
							if (underlying.isSetField(12067)) {
								bondOutValue.setBondId(underlying.getString(12067));
							}
							if (underlying.isSetField(309)) {
								bondOutValue.setBondCd(underlying.getString(309));
							}
							if (underlying.isSetField(311)) {
								bondOutValue.setBondCnShrtNm(underlying.getString(311));
							}
							if (underlying.isSetField(12196)) {
								bondOutValue.setBondTp(underlying.getString(12196));
							}
							if (underlying.isSetField(307)) {
								bondOutValue.setBondTpNm(underlying.getString(307));
							}
							if (underlying.isSetField(310)) {
								bondOutValue.setBondMstrTp(underlying.getString(310));
							}
							if (underlying.isSetField(12197)) {
								bondOutValue.setOptnEmbdF(underlying.getString(12197));
							}
							if (underlying.isSetField(12198)) {
								bondOutValue.setNetStlmntIndctr(underlying.getString(12198));
							}
							if (underlying.isSetField(12068)) {
								bondOutValue.setCstdnInstnCd(underlying.getString(12068));
							}
							if (underlying.isSetField(12199)) {
								// This date is the only field converted rather than copied as
								// text, parsed with the yyyyMMdd pattern.
								bondOutValue
										.setDlstngDt(DateUtil.getStrToDate("yyyyMMdd", underlying.getString(12199)));
							}
							if (underlying.isSetField(318)) {
								bondOutValue.setCcyCd(underlying.getString(318));
							}
							if (underlying.isSetField(12200)) {
								bondOutValue.setOptionSuspension(underlying.getString(12200));
							}
							if (underlying.isSetField(12227)) {
								bondOutValue.setBondTypeId(underlying.getString(12227));
							}
							if (underlying.isSetField(12229)) {
								bondOutValue.setBondIndicatorList(underlying.getString(12229));
							}
							if (underlying.isSetField(12230)) {
								bondOutValue.setTraderSection(underlying.getString(12230));
							}
							if (underlying.isSetField(12231)) {
								bondOutValue.setPledgeCoefficient(underlying.getString(12231));
							}
							if (underlying.isSetField(12366)) {
								bondOutValue.setSrNoId(underlying.getString(12366));
							}
							if (underlying.isSetField(12411)) {
								bondOutValue.setNextPymntDay(underlying.getString(12411));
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
			// Restores the interrupt flag cleared when InterruptedException was thrown, so code
			// further up the thread can still see the interruption.
			Thread.currentThread().interrupt();
		} catch (FieldNotFound e) {
			logger.error("消息转换错误 ", e);
		} catch (Exception e) {
			logger.error("", e);
		}

		return null;
	}

}

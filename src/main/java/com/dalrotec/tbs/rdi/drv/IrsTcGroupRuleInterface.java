/*
 * Queries trading groups for one institution. Each requested group ID becomes its own floor-detail
 * group with sub-ID type 253, followed by a single party group holding the institution code, and
 * the request is sent synchronously on the given session. Each 11541 group of a U01 reply becomes
 * one output value. Its group ID, account flag and name come from its 11542 sub-groups, and the
 * input institution code is copied in. A null session or a missing or non-U01 reply gives null,
 * but failures while sending or parsing are thrown as RuntimeError.
 */
package com.dalrotec.tbs.rdi.drv;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.TcGroupInputValue;
import com.dalrotec.tbs.rdi.entity.TcGroupOutputValue;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.RuntimeError;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IrsTcGroupRuleInterface {
	private static final Logger logger = LoggerFactory.getLogger(IrsTcGroupRuleInterface.class);

	/**
	 * dsp参数查询接口 - 查询互换交易群组
	 */
	public static List<TcGroupOutputValue> getParamRule(ImixSession imixSession, TcGroupInputValue paramInputValue) {
		if (imixSession == null) {
			logger.error("imixSession is null !");
			return null;
		}
		Message message = new Message();
		ImixUtil.getHeaderMessage(message, "U02", TargetCompID.DALROTEC_TRADING_INFI_3.getValue());

		message.setString(10270, paramInputValue.getQueryType());
		message.setString(10176, paramInputValue.getMarketIndicator());

		// With a null or empty group list, neither the group IDs nor the institution party group
		// is added, and the query goes out with only the query type and market indicator.
		if (null != paramInputValue.getGrpPriceList() && paramInputValue.getGrpPriceList().size() > 0) {
			List<TcGroupInputValue.grpAndprice> ls = paramInputValue.getGrpPriceList();

			for (int i = 0; i < ls.size(); i++) {
				// 查询组标签
				QueryRequest.NoFloorDetails floorDetails = new QueryRequest.NoFloorDetails();
				floorDetails.setString(11532, "-");
				QueryRequest.NoFloorDetails.NoFloorDetailSubIDs sub = new QueryRequest.NoFloorDetails.NoFloorDetailSubIDs();
				sub.setString(11534, "253");
				sub.setLong(11535, ls.get(i).getGrpId());
				floorDetails.addGroup(sub);
				message.addGroup(floorDetails);
			}

			// 机构代码标签
			QueryRequest.NoPartyIDs noPartyIDs = new QueryRequest.NoPartyIDs();
			noPartyIDs.setString(448, "-");
			noPartyIDs.setString(452, "1");
			QueryRequest.NoPartyIDs.NoPartySubIDs noPartySubIDs = new QueryRequest.NoPartyIDs.NoPartySubIDs();
			noPartySubIDs.setString(523, paramInputValue.getInstnCd());
			noPartySubIDs.setString(803, "135");
			noPartyIDs.addGroup(noPartySubIDs);
			message.addGroup(noPartyIDs);

		}

		try {
			
			logger.info("input message:{}", message);
			Message outMessage = imixSession.request(message, Constants.TIME);
			if (outMessage == null) {
				logger.error("out message is null !");
				return null;
			}
			logger.info("out message:{}", outMessage);
			List<TcGroupOutputValue> list = new ArrayList<TcGroupOutputValue>();
			if (outMessage.getHeader().isSetField(35) && "U01".equals(outMessage.getHeader().getString(35))) {
				List<Group> list_11541 = outMessage.getGroups(11541);
				for (Group group_11541 : list_11541) {
					TcGroupOutputValue result = new TcGroupOutputValue();
					if (group_11541.isSetField(12344)) {
						String paramAndAcnts = group_11541.getString(12344);//第一个分组是参数集分组和是否关联账号
						result.setFrstParamSbcls(paramAndAcnts);
					}
					List<Group> list_11542 = group_11541.getGroups(11542);
					for (Group group_11542 : list_11542) {//后面的每组是互换组的id及是否关联账号
						if (group_11542.isSetField(11534)) {
							if ("253".equals(group_11542.getString(11534))) {
								String idAndhasAcnts = group_11542.getString(11535);
								// A 253 value must be 'id,flag': '12,1' gives group ID 12 with
								// accounts, while '12,0' or any other flag gives no accounts; a
								// value without a comma is rejected with an error.
								if (null != idAndhasAcnts && !idAndhasAcnts.contains(",")) {
									logger.error("群组信息解析异常");
									throw new RuntimeError("To dsp for group info analysis error");
								}
								List<String> ls = Arrays.asList(idAndhasAcnts.split(","));
								result.setGrpId(ls.get(0));
								if ("1".equals(ls.get(1))) {
									result.setHasAcnts(true);
								} else {
									result.setHasAcnts(false);
								}
							}
							if ("256".equals(group_11542.getString(11534))) {
								result.setGrpNm(group_11542.getString(11535));
							}
						}
					}
					// The institution code is not read from the reply; every output value gets the
					// one from the input.
					result.setInstnCd(paramInputValue.getInstnCd());
					list.add(result);
				}
				return list;
			}
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 " + e);
			// Failures are rethrown as RuntimeError instead of returning null, so callers must
			// handle the exception; the interrupt case restores the flag before throwing.
			throw new RuntimeError("Faild to get group info due to TimeoutException");
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 " + e);
			Thread.currentThread().interrupt();
			throw new RuntimeError("Faild to get group info due to InterruptedException");
		} catch (FieldNotFound e) {
			logger.error("消息转换错误 " + e);
			throw new RuntimeError("Faild to get group info due to FieldNotFound");
		} catch (Exception e) {
			logger.error("获取群组信息发生异常" + e);
			throw new RuntimeError("Faild to get group info due to FieldNotFound");
		}
		// Reached only when the reply is not U01, since each caught exception is rethrown.
		return null;
	}
}

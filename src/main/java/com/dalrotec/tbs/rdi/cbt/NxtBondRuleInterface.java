/*
 * Looks up bond reference data over an IMIX session. It builds a query of type 60 with a CBT
 * header, the channel, and one underlying group per requested bond. It sends the query
 * synchronously and checks that the reply's MsgType is U01. It then maps each repeating 711 group
 * of the reply into an NxtBondOutValue. Every input or reply failure surfaces as a
 * RuntimeException with a fixed message. A reply with no 711 group gives null rather than a list.
 */
package com.dalrotec.tbs.rdi.cbt;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.NxtBondInputValue;
import com.dalrotec.tbs.rdi.entity.NxtBondOutValue;
import com.dalrotec.tbs.rdi.entity.TimeOutParam;
import com.dalrotec.tbs.rdi.util.DateUtil;
import com.dalrotec.tbs.rdi.util.ImixUtil;
import com.dalrotec.tbs.rdi.util.StringUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;
import imix.imix20.QueryRequest.NoUnderlyings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 债券信息接口.
 */
public class NxtBondRuleInterface {
	private static final Logger logger = LoggerFactory.getLogger(NxtBondRuleInterface.class);

	/**
	 * 
	 * @param imixSession
	 *            会话
	 * @param inputValue
	 *            入参
	 * @param timeOutParams
	 *            超时参数
	 * @return 债券信息列表
	 */
	public static List<NxtBondOutValue> getInterface(ImixSession imixSession, NxtBondInputValue inputValue,
            TimeOutParam... timeOutParams) {
		logger.info("南向通债券信息接口查询开始");
		// 接口参数检查
		if (imixSession == null) {
			logger.error("imixSession is null !");
			throw new RuntimeException("imixSession is null !");
		}
		// A null input object and an empty bond list are both rejected here; each bond's own
		// fields are checked later, inside the loop.
		if (inputValue == null || inputValue.getBonds().size() <= 0) {
			logger.error("南向通债券信息接口入参错误");
			throw new RuntimeException("南向通债券信息接口入参错误");
		}

		Message message = new Message();
		// 消息头
		ImixUtil.getCbtHeaderMessage(message);

		// 查询请求类型
		message.setString(10270, "60"); // 10270,60,"债券相关信息"
		// 渠道类型
		String channel = inputValue.getChannel();
		// A whitespace-only channel counts as blank and is rejected, and unlike the other checks
		// it is thrown without being logged first.
		if (StringUtils.isBlank(channel)) {
			throw new RuntimeException("渠道类型必须输入");
		}
		message.setString(11911, channel); // 11911, channel,"渠道来源类别"

		// Each bond becomes one NoUnderlyings group, and only its non-empty name and code are set.
		// A bond given only a code therefore sends no 311 field.
		for (NxtBondInputValue.Bond bond : inputValue.getBonds()) {
			// 债券代码和债券名称不能同时为空
			if (StringUtil.isEmpty(bond.getBondNm()) && StringUtil.isEmpty(bond.getBondCd())) {
				logger.error("债券代码和债券名称不能同时为空");
				throw new RuntimeException("债券代码和债券名称不能同时为空");
			}

			NoUnderlyings noUnderlyings = new QueryRequest.NoUnderlyings();
			if (!StringUtil.isEmpty(bond.getBondNm())) {
				noUnderlyings.setString(311, bond.getBondNm()); // 311,bond.getBondNm(),"债券名称"
			}

			if (!StringUtil.isEmpty(bond.getBondCd())) {
				noUnderlyings.setString(309, bond.getBondCd());// 309,bond.getBondCd(),"关联实体id/债券id"
			}

			message.addGroup(noUnderlyings);
		}

		// Default timeout. The loop below swaps it for QDM_CBT_TIME only when some parameter has
		// both trade mode QDM and market CBT, and the first match wins. Example: params [(other
		// mode, CBT), (QDM, CBT)] give QDM_CBT_TIME.
		long timeOut = Constants.TIME;

		logger.info("input message:{}", message);
        try {
            // Guards against an explicit null passed as the varargs array; passing no params
            // leaves the default.
            if (null != timeOutParams) {
                for (TimeOutParam timeOutParam : timeOutParams) {
                    if (Constants.QDM.equals(timeOutParam.getTradeMode()) && Constants.CBT_MARKET.equals(timeOutParam.getMarket())) {
                        timeOut = Constants.QDM_CBT_TIME;
                        break;
                    }
                }
            }
            // Blocking request that waits up to timeOut; a timeout or an interruption comes back
            // as the exceptions caught below.
            Message outMessage = imixSession.request(message, timeOut);
			// 2、处理out
			if (outMessage == null) {
				logger.error("out message is null !");
				throw new RuntimeException("获取债券信息异常");
			}
			logger.info("out message:{}", outMessage);

			// The reply must carry MsgType U01 in its header; a missing or different type is
			// treated as a failure.
			if (!outMessage.getHeader().isSetField(35) || !"U01".equals(outMessage.getHeader().getString(35))) { // 35,MsgType,"消息类型"
				logger.error("out message MsgType is not U01");
				throw new RuntimeException("获取债券信息异常");
			}
			// 3、 对outMessage进行解析
			List<NxtBondOutValue> list = new ArrayList<NxtBondOutValue>();
			// A reply without any 711 group returns null, not an empty list, so callers must
			// handle both.
			if (!outMessage.hasGroup(711)) { // 711,UnderltFlg,"关联实体标识"
				return null;
			}
			// Groups are fetched by 1-based index, so the loop runs from 1 to the count inclusive,
			// copying instance i into a fresh Group each pass.
			for (int i = 1; i <= outMessage.getGroupCount(711); i++) {
				Group group711 = new Group(711, 0);
				outMessage.getGroup(i, group711);

				// Empty instances are skipped, so the result can hold fewer bonds than the
				// reported group count.
				if (group711.isEmpty()) {
					continue;
				}

				NxtBondOutValue bondOutValue = new NxtBondOutValue();

				// Each field is copied only when present; otherwise the matching property keeps
				// whatever default NxtBondOutValue gives it.
				if (group711.isSetField(311)) { // 311,UnderltNm,"债券名称"
					bondOutValue.setBondNm(group711.getString(311));
				}

				if (group711.isSetField(309)) { // 309,UnderltId,"关联实体id/债券id"
					bondOutValue.setBondCd(group711.getString(309));
				}

				if (group711.isSetField(12407)) { // 12407,"债券英文全称"
					bondOutValue.setBondEnFullNm(group711.getString(12407));
				}

				if (group711.isSetField(318)) { // 318,UnderltCrncy,"关联实体交易货币"
					bondOutValue.setCcyCd(group711.getString(318));
				}

				if (group711.isSetField(542)) { // 542,UnderltMatDt,"关联实体结束日期/债券到期日"
					// The date fields (542, 242, 12410, 241, 12411) are parsed from yyyyMMdd text.
					// Rate, face value, price and the other numeric-looking fields stay as
					// strings.
					bondOutValue.setMrtyDt(DateUtil.getStrToDate("yyyyMMdd", group711.getString(542)));
				}

				if (group711.isSetField(435)) { // 435,UnderltPerCpnRate,"关联实体参考利率,百分比"
					bondOutValue.setCouponRate(group711.getString(435));
				}

				if (group711.isSetField(306)) { // 306,"发行人"
					bondOutValue.setIsrCnFullNm(group711.getString(306));
				}

				if (group711.isSetField(12068)) { // 12068,CstdnInstnCd,"交易托管编码"
					bondOutValue.setCstdnInstnCd(group711.getString(12068));
				}

				if (group711.isSetField(10326)) { // 10326,FaceVl,"面额"
					bondOutValue.setFaceVl(group711.getString(10326));
				}

				if (group711.isSetField(12408)) { // 12408,CpnTp,"票息类型"
					bondOutValue.setCpnTp(group711.getString(12408));
				}

				if (group711.isSetField(12409)) { // 12409,IssuePrc,"发行价格"
					bondOutValue.setIssuePrc(group711.getString(12409));
				}

				if (group711.isSetField(242)) { // 242,UnderltIssueDt,"关联实体发行日期"
					bondOutValue.setIssueDt(DateUtil.getStrToDate("yyyyMMdd", group711.getString(242)));
				}

				if (group711.isSetField(12410)) { // 12410,StartDt,"起算日"
					bondOutValue.setStartDt(DateUtil.getStrToDate("yyyyMMdd", group711.getString(12410)));
				}

				if (group711.isSetField(241)) { // 241,UnderltCpnDt,"关联实体票息日期"
					bondOutValue.setFrstCpnDt(DateUtil.getStrToDate("yyyyMMdd", group711.getString(241)));
				}

				if (group711.isSetField(12411)) { // 12411,NextPymntDt,"下次付息日"
					bondOutValue.setNextPymntDt(DateUtil.getStrToDate("yyyyMMdd", group711.getString(12411)));
				}

				if (group711.isSetField(12227)) { // 12227,BondTypeId,"债券基础品种"
					bondOutValue.setBondTypeId(group711.getString(12227));
				}

				if (group711.isSetField(307)) { // 307,BondType,"品种中文简称"
					bondOutValue.setBondTpNm(group711.getString(307));
				}

				if (group711.isSetField(12352)) { // 12352,BondSt,"债券状态"
					bondOutValue.setBondSt(group711.getString(12352));
				}

				if (group711.isSetField(12197)) { // 12197,OptnEmbdF,"是否含有选择权（Y/N）"
					bondOutValue.setOptnEmbdF(group711.getString(12197));
				}

				if (group711.isSetField(12229)) { // 12229,BondIndicatorLst,"债券指示符"
					bondOutValue.setBondIndicatorList(group711.getString(12229));
				}

				if (group711.isSetField(12412)) { // 12412,CmuIssueCd,"CMU发行代码"
					bondOutValue.setCmuIssueCd(group711.getString(12412));
				}

				if (group711.isSetField(12356)) { // 12356,Ttm,"债券剩余到期天数"
					bondOutValue.setTtm(group711.getString(12356));
				}

				if (group711.isSetField(12067)) { // 12067,BondId,"债券ID"
					bondOutValue.setBondId(group711.getString(12067));
				}

				if (group711.isSetField(12196)) { // 12196,BondTp,"债券类型"
					bondOutValue.setBondTp(group711.getString(12196));
				}

				list.add(bondOutValue);
			}

			logger.info("南向通债券信息接口查询结束");

			return list;
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 ", e);
			throw new RuntimeException("调用同步方法超时");
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 ", e);
			// Restores the interrupt flag so that callers can still see the interruption.
			Thread.currentThread().interrupt();
			throw new RuntimeException("调用同步方法错误");
		} catch (FieldNotFound e) {
			logger.error("获取债券信息消息转换错误 ", e);
			throw new RuntimeException("获取债券信息消息转换错误");
		} catch (Exception e) {
			// This also catches the RuntimeExceptions thrown above for a null or wrong-type reply
			// and rethrows them with the same generic message.
			logger.error("", e);
			throw new RuntimeException("获取债券信息异常");
		}
	}
}

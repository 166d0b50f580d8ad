/*
 * Fetches named parameters with query type 57. The product code, quote type and query parameter
 * are added only when non-blank, and two product-specific cases add a confirmation date or
 * override the sender header fields. Key and value pairs from a U01 reply are collected into a map
 * on the output value. A null session, a missing or non-U01 reply and the caught exceptions give
 * null.
 */
package com.dalrotec.tbs.rdi.drv;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.ParamInputValue;
import com.dalrotec.tbs.rdi.entity.ParamOutValue;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParamRuleInterface {
	private static final Logger logger = LoggerFactory.getLogger(ParamRuleInterface.class);
	
    /**
     * dsp参数查询接口
     */
    public static ParamOutValue getParamRule(ImixSession imixSession, ParamInputValue paramInputValue){
    	if(imixSession == null){
    		logger.error("imixSession is null !");
    		return null;
    	}
    	Message message = new Message();
    	String targetCompID = TargetCompID.DALROTEC_TRADING_INFI_4.getValue();
		ImixUtil.getHeaderMessage(message, "U02", targetCompID);
		
		if(!StringUtils.isBlank(paramInputValue.getPrdctCd())){
			message.setString(10176, paramInputValue.getPrdctCd());
		}
		if(!StringUtils.isBlank(paramInputValue.getQtTp())){
			message.setString(537, paramInputValue.getQtTp());
		}
		if(!StringUtils.isBlank(paramInputValue.getQueryParameter())){
			message.setString(12406, paramInputValue.getQueryParameter());
		}
		message.setInt(10270, 57);
		if(!StringUtils.isBlank(paramInputValue.getQueryParameter())){
			message.setString(12406, paramInputValue.getQueryParameter());
		}
		
		// Product 53 with a non-blank date sends field 10039; product 4 with quote type 107
		// instead overrides header fields 49 and 50 with the caller's sender IDs, and a blank ID
		// leaves that header field as it was.
		if("53".equals(paramInputValue.getPrdctCd()) && !StringUtils.isBlank(paramInputValue.getDtCnfrm())){
			message.setString(10039, paramInputValue.getDtCnfrm());
		}else if("4".equals(paramInputValue.getPrdctCd()) && "107".equals(paramInputValue.getQtTp())){
			if(StringUtils.isNotBlank(paramInputValue.getSenderCompID())){
				message.getHeader().setString(49, paramInputValue.getSenderCompID());
			}
			if(StringUtils.isNotBlank(paramInputValue.getSenderSubID())){
				message.getHeader().setString(50, paramInputValue.getSenderSubID());
			}
		}
		
		try {
			logger.info("input message: " + message);
			Message outMessage = imixSession.request(message, Constants.TIME);
			if(outMessage == null){
				logger.error("out message is null !");
				return null;
			}
			logger.info("out message: " + outMessage);
			if(outMessage.getHeader().isSetField(35) && "U01".equals(outMessage.getHeader().getString(35))){
				ParamOutValue result = new ParamOutValue();
				Map<String, String> paramMap = new HashMap<String, String>();
				List<Group> list = outMessage.getGroups(11158);
				for (Group group_11158 : list) {
					// Groups missing the key or the value are skipped; a repeated key keeps the
					// value from the later group, and a reply with no groups gives an empty map
					// rather than null.
					if(group_11158.isSetField(11156) && group_11158.isSetField(11157)){
						paramMap.put(group_11158.getString(11156), group_11158.getString(11157));
					}
				}
				result.setAramMap(paramMap);
				return result;
			}
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 "+e);
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 "+e);
			// Restores the interrupt flag before null is returned.
			Thread.currentThread().interrupt();
		} catch (FieldNotFound e) {
			logger.error("消息转换错误 "+e);
		}
    	return null;
    }
}

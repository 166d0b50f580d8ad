/*
 * Asks for the rule between a pair of institutions. The request always carries two party groups:
 * the own institution under role 1 and the counterparty under role 17, each with its code as
 * sub-ID type 135. A U01 reply is read back into one output value that holds both codes and the
 * optional match indicator. Blank input codes, a missing or non-U01 reply and the caught
 * exceptions all give null.
 */
package com.dalrotec.tbs.rdi.drv;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.ibd.IbdTxnStmntInputValue;
import com.dalrotec.tbs.rdi.entity.ibd.IbdTxnStmntOutValue;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;

import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IbdTxnStmntRuleInterface {
	private static final Logger logger = LoggerFactory.getLogger(IbdTxnStmntRuleInterface.class);

    public static IbdTxnStmntOutValue getIbdTxnStmntRule(ImixSession imixSession,IbdTxnStmntInputValue inputValue){
    	if(imixSession == null){
    		logger.error("imixSession is null !");
    		return null;
    	}
    	Message message = new Message();
		ImixUtil.getHeaderMessage(message, "U02", TargetCompID.DALROTEC_TRADING_INFI_4.getValue());
		
		message.setInt(10270, 58);
    	message.setString(10176, inputValue.getPrdctCd());
    	message.setString(537, inputValue.getQtTp());
    	
    	// Both codes must be non-blank; if either is blank, nothing is sent and null is returned.
    	if(StringUtils.isNotBlank(inputValue.getPtyInstnCd()) && StringUtils.isNotBlank(inputValue.getCpInstnCd())){
    		QueryRequest.NoPartyIDs group_453_1 = new QueryRequest.NoPartyIDs();
    		group_453_1.setString(448, "-");
    		group_453_1.setString(452, "1");
    		QueryRequest.NoPartyIDs.NoPartySubIDs group_803_1 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
    		group_803_1.setString(803, "135");
    		group_803_1.setString(523, inputValue.getPtyInstnCd());
    		group_453_1.addGroup(group_803_1);
    		message.addGroup(group_453_1);
    		
    		QueryRequest.NoPartyIDs group_453_2 = new QueryRequest.NoPartyIDs();
    		group_453_2.setString(448, "-");
    		group_453_2.setString(452, "17");
    		QueryRequest.NoPartyIDs.NoPartySubIDs group_803_2 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
    		group_803_2.setString(803, "135");
    		group_803_2.setString(523, inputValue.getCpInstnCd());
    		group_453_2.addGroup(group_803_2);
    		message.addGroup(group_453_2);
    		try {
    			logger.info("input message: " + message);
    			Message outMessage = imixSession.request(message, Constants.TIME);
    			if(outMessage == null){
    				logger.error("out message is null !");
    				return null;
    			}
    			logger.info("out message: " + outMessage);
    			if(outMessage.getHeader().isSetField(35) && "U01".equals(outMessage.getHeader().getString(35))){
    				IbdTxnStmntOutValue result = new IbdTxnStmntOutValue();
    				List<Group> list = outMessage.getGroups(453);
    				for (Group group_453 : list) {
    					// Groups lacking either the sub-ID list or the role are skipped rather
    					// than failing the parse.
    					if(!group_453.isSetField(802) || !group_453.isSetField(452)){
    						continue;
    					}
    					if("1".equals(group_453.getString(452))){
    						List<Group> list_802 = group_453.getGroups(802);
    						for (Group group_802 : list_802) {
    							// Field 523 is read without checking that it is set, so a 135
    							// sub-ID lacking it throws FieldNotFound, which discards the whole
    							// result and returns null; when a role appears more than once, the
    							// last match wins.
    							if(group_802.isSetField(803) && "135".equals(group_802.getString(803))){
    								result.setPtyInstnCd(group_802.getString(523));
    							}
    						}
    					}else if("17".equals(group_453.getString(452))){
    						List<Group> list_802 = group_453.getGroups(802);
    						for (Group group_802 : list_802) {
    							if(group_802.isSetField(803) && "135".equals(group_802.getString(803))){
    								result.setCpInstnCd(group_802.getString(523));
    							}
    						}
    					}
    				}
    				// The match indicator sits on the message body, not in a party group, and
    				// stays unset when absent.
    				if(outMessage.isSetField(12316)){
    					result.setMtchCndtnIndctr(outMessage.getString(12316));
    				}
    				return result;
    			}
    		} catch (TimeoutException e) {
    			logger.error("调用同步方法超时 "+e);
    		} catch (InterruptedException e) {
    			logger.error("调用同步方法错误 "+e);
    			// Restores the interrupt flag that catching the exception left cleared.
    			Thread.currentThread().interrupt();
    		} catch (FieldNotFound e) {
    			logger.error("消息转换错误 "+e);
    		}
    	}else{
    		logger.error("入参本方机构代码和对手方机构代码不能为空！");
    		return null;
    	}
    	return null;
    }
    
}

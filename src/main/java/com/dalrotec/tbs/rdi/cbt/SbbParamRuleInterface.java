/*
 * Sends an IMIX U02 query of type 57 for parameter rules to a fixed target, filling only the
 * optional input fields that are not blank, and gathers the reply's key/value repeating groups
 * into a map inside a ParamOutValue. Product 53 also carries the confirmation date, and product 4
 * with quote type 107 may override the header sender IDs. The call is synchronous with the
 * Constants.TIME timeout; timeouts, interruption, missing fields and replies that are not U01
 * yield null.
 */
package com.dalrotec.tbs.rdi.cbt;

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

/**
 * S_B_B参数规则及创建规则查询
 *
 */
public class SbbParamRuleInterface {
    private static final Logger logger = LoggerFactory.getLogger(SbbParamRuleInterface.class);


    /**
     * 请求S_B_B参数规则及创建规则查询
     *
     * @param imixSession
     *            imix会话
     * @param paramInputValue
     *            入参实体
     * @return 查询结果，出错时返回null
     */
    public static ParamOutValue getParamRule(ImixSession imixSession, ParamInputValue paramInputValue) {
    	// Only the session is checked; paramInputValue must not be null, since its getters are
    	// called below without a guard.
    	if (imixSession == null) {
            logger.error("imixSession is null !");
            return null;
        }

    	Message outMessage = null;
    	Message inMessage = new Message();

        // header
        String targetCompID = TargetCompID.DALROTEC_TRADING_INFI_1.getValue();
        // The header is built first, so the sender fields set further down for product 4 replace
        // any sender values this call put there.
        ImixUtil.getHeaderMessage(inMessage, "U02",targetCompID);

        //设置产品编号
        if(!StringUtils.isBlank(paramInputValue.getPrdctCd())){
        	inMessage.setString(10176, paramInputValue.getPrdctCd());
        }

        //设置行情类型
        if(!StringUtils.isBlank(paramInputValue.getQtTp())){
        	inMessage.setString(537, paramInputValue.getQtTp());
        }

        //设置查询参数
        if(!StringUtils.isBlank(paramInputValue.getQueryParameter())){
        	inMessage.setString(12406, paramInputValue.getQueryParameter());
        }

        //设置查询类型
        inMessage.setInt(10270, 57);

        //设置参数编号
        if(!StringUtils.isBlank(paramInputValue.getQueryParameter())){
        	inMessage.setString(12406, paramInputValue.getQueryParameter());
        }

        //产品编号为53时填充生效日
        if("53".equals(paramInputValue.getPrdctCd())){

        	// Unlike the fields above, this value is not checked for blankness before it is set.
        	inMessage.setString(10039, paramInputValue.getDtCnfrm());
        }else if("4".equals(paramInputValue.getPrdctCd()) &&
        		"107".equals(paramInputValue.getQtTp())){

        	if(StringUtils.isNotBlank(paramInputValue.getSenderCompID())){
        		inMessage.getHeader().setString(49, paramInputValue.getSenderCompID());
            }
        	if(StringUtils.isNotBlank(paramInputValue.getSenderSubID())){
        		inMessage.getHeader().setString(50, paramInputValue.getSenderSubID());
            }
        }

        // Only timeout, interruption and missing-field exceptions are caught below; runtime
        // exceptions propagate to the caller.
        try {
            logger.info("input message: " + inMessage);
            outMessage = imixSession.request(inMessage, Constants.TIME);

            if (outMessage == null) {
                logger.error("out message is null !");
                return null;
            }

            logger.info("out message: " + outMessage);

            // Only the message type is checked, not the query type, and a reply that is not U01
            // returns null without being logged.
            if (outMessage.getHeader().isSetField(35)
                    && "U01".equals(outMessage.getHeader().getString(35))) {

                ParamOutValue paramOutValue = new ParamOutValue();
                Map<String,String> paramMap = new HashMap<String,String>();
                // Each group adds one entry keyed by field 11156 with field 11157 as its value; a
                // group missing either is skipped, and a repeated key keeps the last value, so
                // keys A, B, A give a two-entry map holding A's later value. No groups yield an
                // empty map.
                List<Group> groups = outMessage.getGroups(11158);
                for(Group group : groups){
                	if(group.isSetField(11156) && group.isSetField(11157)){
                		paramMap.put(group.getString(11156), group.getString(11157));
                	}
                }
                paramOutValue.setAramMap(paramMap);

                return paramOutValue;
            } else {

                return null;
            }

        } catch (TimeoutException e) {
            logger.error("调用同步方法超时 " + e);
            return null;
        } catch (InterruptedException e) {
            logger.error("调用同步方法错误 " + e);
            // Restores the interrupt flag so callers can still observe the interruption.
            Thread.currentThread().interrupt();
            return null;
        } catch (FieldNotFound e) {
            logger.error("消息转换错误 " + e);
            return null;
        }
    }


}

/*
 * Builds one synchronous query from the input's product code and quote type, with one party group
 * per entry of the input list, sends it on the given session, and turns each party group of a U01
 * reply into an output value. In both directions, sub-ID type codes link message fields to value
 * properties: type 135 carries the institution code and type 2 the trader code. A null session, a
 * blank institution code, a missing or non-U01 reply and the three caught exceptions all end in a
 * null result.
 */
package com.dalrotec.tbs.rdi.drv;

import com.dalrotec.tbs.rdi.constants.Constants;
import com.dalrotec.tbs.rdi.entity.ibd.IbdMngngEntyInputValue;
import com.dalrotec.tbs.rdi.entity.ibd.IbdMngngEntyOutValue;
import com.dalrotec.tbs.rdi.entity.ibd.MngngEnty;
import com.dalrotec.tbs.rdi.enums.TargetCompID;
import com.dalrotec.tbs.rdi.util.ImixUtil;

import imix.FieldNotFound;
import imix.Group;
import imix.Message;
import imix.client.core.ImixSession;
import imix.imix20.QueryRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IbdMngngEntyRuleInterface {
	private static final Logger logger = LoggerFactory.getLogger(IbdMngngEntyRuleInterface.class);

    /**
     * Null means the query failed or was not sent; an empty list means a U01 reply carried no
     * party groups with sub-IDs.
     */
    public static List<IbdMngngEntyOutValue> getIbdMngngEntyRule(ImixSession imixSession, IbdMngngEntyInputValue inputValue){
    	if(imixSession == null){
    		logger.error("imixSession is null !");
    		return null;
    	}
    	Message message = new Message();
		ImixUtil.getHeaderMessage(message, "U02", TargetCompID.DALROTEC_TRADING_INFI_4.getValue());
    	// The query type is fixed at 56; the sibling queries use 57 and 58 on the same U02 header.
    	message.setInt(10270, 56);
    	message.setString(10176, inputValue.getPrdctCd());
    	message.setString(537, inputValue.getQtTp());
    	
    	// Each entry becomes its own party group with a placeholder party ID and its own
    	// party-type indicator; an empty list sends the query with no party groups.
    	for(MngngEnty mngngEnty:inputValue.getMngngEntyList()){
    		QueryRequest.NoPartyIDs group_453 = new QueryRequest.NoPartyIDs();
    		group_453.setString(448, "-");
    		group_453.setString(452, mngngEnty.getQtPtyTpIndctr());
    		// The institution code is required: the first entry without one aborts the whole call
    		// before anything is sent, so null comes back even if earlier entries were valid.
    		if(StringUtils.isNotBlank(mngngEnty.getInstnCd())){
    			// The institution sub-ID (type 135) always goes first; the name and trader sub-IDs
    			// follow only when non-blank, in the order 258, 2, 101.
    			QueryRequest.NoPartyIDs.NoPartySubIDs group_803 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
    			group_803.setString(803, "135");
    			group_803.setString(523, mngngEnty.getInstnCd());
    			group_453.addGroup(group_803);
        		if(StringUtils.isNotBlank(mngngEnty.getMngngEntyCnNm())){
            		QueryRequest.NoPartyIDs.NoPartySubIDs group_803_1 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
            		group_803_1.setString(803, "258");
            		group_803_1.setString(523, mngngEnty.getMngngEntyCnNm());
            		group_453.addGroup(group_803_1);
        		}
        		if(StringUtils.isNotBlank(mngngEnty.getTrdrCd())){
            		QueryRequest.NoPartyIDs.NoPartySubIDs group_803_2 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
            		group_803_2.setString(803, "2");
            		group_803_2.setString(523, mngngEnty.getTrdrCd());
            		group_453.addGroup(group_803_2);
        		}
        		if(StringUtils.isNotBlank(mngngEnty.getTrdrNm())){
            		QueryRequest.NoPartyIDs.NoPartySubIDs group_803_3 = new QueryRequest.NoPartyIDs.NoPartySubIDs();
            		group_803_3.setString(803, "101");
            		group_803_3.setString(523, mngngEnty.getTrdrNm());
            		group_453.addGroup(group_803_3);
        		}
    		}else{
    			logger.error("入参机构代码不能为空！");
    			return null;
    		}
    		message.addGroup(group_453);
    	}
    	try {
			logger.info("input message: " + message);
			Message outMessage = imixSession.request(message, Constants.TIME);
			if(outMessage == null){
				logger.error("out message is null !");
				return null;
			}
			logger.info("out message: " + outMessage);
			// Only a reply whose header type is U01 is parsed; any other type falls through to the
			// final return null.
			if(outMessage.getHeader().isSetField(35) && "U01".equals(outMessage.getHeader().getString(35))){
				List<IbdMngngEntyOutValue> result = new ArrayList<IbdMngngEntyOutValue>();
				List<Group> list = outMessage.getGroups(453);
				for (Group group_453 : list) {
					IbdMngngEntyOutValue outValue = new IbdMngngEntyOutValue();
					// Sub-IDs are matched one by one, so if a type repeats, the later value
					// overwrites the earlier one in the output value.
					if(group_453.isSetField(452)){
						outValue.setQtPtyTpIndctr(group_453.getString(452));
					}
					// A party group without the sub-ID list 802 is never added to the result, even
					// though its party-type indicator was read.
					if(group_453.isSetField(802)){
						List<Group> list_802 = group_453.getGroups(802);
						for (Group group_802 : list_802) {
							if(group_802.isSetField(803)){
								if("135".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setInstnCd(group_802.getString(523));
								}
								if("125".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setInstnCnShrtNm(group_802.getString(523));
								}
								if("102".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setInstnEnShrtNm(group_802.getString(523));
								}
								if("266".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setTrdngAcntCd(group_802.getString(523));
								}
								if("267".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setTrdAcntCnShrtNm(group_802.getString(523));
								}
								if("282".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setTrdAcntEnShrtNm(group_802.getString(523));
								}
								if("2".equals(group_802.getString(803)) && group_802.isSetField(523)){
									String str = group_802.getString(523);
									// The trader sub-ID may pack a user identity indicator after
									// an underscore: 'T01_A' gives trader T01 and indicator A,
									// while 'T01_' gives only T01 because split drops trailing
									// empty strings.
									if(str.contains("_")){
										String[] strs = group_802.getString(523).split("_");
										if(strs.length > 0){
											outValue.setTrdrCd(strs[0]);
										}
										if(strs.length > 1){
											outValue.setUsrIdntyIndctr(strs[1]);
										}
									}else{
										outValue.setTrdrCd(str);
									}
								}
								if("101".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setTrdrNm(group_802.getString(523));
								}
								if("258".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setMngngEntyCnNm(group_802.getString(523));
								}
								if("301".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setMngngEntyMngdLine(group_802.getString(523));
								}
								if("302".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setSprtOvrsStlmntSpdF(group_802.getString(523));
								}
								if("303".equals(group_802.getString(803)) && group_802.isSetField(523)){
									// Type 303 packs up to three parts: 'M1_X_Y' sets MngngEntyNo
									// to M1, TgtCpTp to X and St to Y, parts after the third are
									// ignored, and a value without an underscore becomes
									// MngngEntyNo whole.
									String str = group_802.getString(523);
									if(str.contains("_")){
										String[] strs = group_802.getString(523).split("_");
										if(strs.length > 0){
											outValue.setMngngEntyNo(strs[0]);
										}
										if(strs.length > 1){
											outValue.setTgtCpTp(strs[1]);
										}
										if(strs.length > 2){
											outValue.setSt(strs[2]);
										}
									}else{
										outValue.setMngngEntyNo(str);
									}
								}
								if("15".equals(group_802.getString(803)) && group_802.isSetField(523)){
									outValue.setCptlAcntNo(group_802.getString(523));
								}
							}
						}
						result.add(outValue);
					}
				}
				return result;
			}
		} catch (TimeoutException e) {
			logger.error("调用同步方法超时 "+e);
		} catch (InterruptedException e) {
			logger.error("调用同步方法错误 "+e);
			// Re-setting the interrupt flag lets callers further up the stack still see the
			// interruption after null is returned.
			Thread.currentThread().interrupt();
		} catch (FieldNotFound e) {
			logger.error("消息转换错误 "+e);
		}
    	return null;
    }
}

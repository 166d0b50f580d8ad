/*
 * Builds a reference number from the message type, the user ID forced to exactly eight characters,
 * and ReferenceNumberUtils.onlyNumber(); a blank type or user ID gives null, and calls are
 * serialized on the class.
 */
package com.dalrotec.tbs.rdi.crpo;

import com.dalrotec.tbs.rdi.util.ReferenceNumberUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 参考编号生成接口
 */
public class ReferenceNumberInterface {
	private static final Logger logger = LoggerFactory.getLogger(ReferenceNumberInterface.class);

	/**
	 * 生成参考编号接口
	 * 
	 * @param type
	 *            消息类型
	 * @param userId
	 *            API用户ID
	 * @return 参考编号
	 */
	public static synchronized String generateNumber(String type, String userId) {
		logger.info("type:" + type + ",userId:" + userId);
		String number = "";
		if (type == null || "".equals(type.trim())) {
			logger.error("消息类型不能为空");
			return null;
		}
		if (userId == null || "".equals(userId.trim())) {
			logger.error("API用户ID不能为空");
			return null;
		} else {
			number = userId;
		}
		StringBuffer numberStringBuffer = new StringBuffer();
		// 用户ID补足或截取为8位
		if (userId.length() < 8) {
			// Short IDs are extended by supplement with the missing count, e.g. a 5-character ID
			// asks for 3; longer IDs keep their last 8 characters, so "ABCDEFGHIJ" becomes
			// "CDEFGHIJ".
			number = number + ReferenceNumberUtils.supplement(8 - userId.length());
		} else if (userId.length() > 8) {
			number = number.substring(number.length() - 8);
		}
		numberStringBuffer.append(type).append(number).append(ReferenceNumberUtils.onlyNumber());
		logger.info("number:" + numberStringBuffer.toString());
		return numberStringBuffer.toString();
	}

}

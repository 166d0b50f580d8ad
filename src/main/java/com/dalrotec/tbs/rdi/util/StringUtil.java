package com.dalrotec.tbs.rdi.util;

import java.math.BigDecimal;

/**
 * @描述：自定义字符串的判空
 */
public class StringUtil {

	/**
	 * 判断空字符串
	 * 
	 * @param string
	 * @return
	 */
	public static boolean isEmpty(String string){
		// True for null, "" and whitespace-only strings. The null check comes first, so trim is
		// never called on null.
		return null == string || "".equals(string.trim()) || string.length() == 0;
	}

	/**
	 * 判断非空
	 * @param string
	 * @return
	 */
	public static boolean isNotEmpty(String string) {
		return !isEmpty(string);
	}

	/**
	 * Null转BigDecimal(0)
	 *
	 * @param bigDecimal
	 * @return
	 */
	public static BigDecimal nullToBigDecimal(BigDecimal bigDecimal) {
		if (bigDecimal == null) {
			return new BigDecimal(0);
		} else {
			return bigDecimal;
		}
	}
}

/*
 * Converts between Date and String using caller-supplied SimpleDateFormat patterns, for the
 * current time, a given date, or a parsed string. Each call builds its own formatter, so no
 * formatter instance is shared between threads.
 */
package com.dalrotec.tbs.rdi.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @描述：时间工具类
 */
public class DateUtil {

	private static Logger LOGGER = LoggerFactory.getLogger(DateUtil.class);

	/**
	 * 获取当前日期
	 *
	 * @param format
	 *
	 * @return
	 */
	public static String currentDate(String format) {
		SimpleDateFormat dtf = new SimpleDateFormat(format);
		return dtf.format(new Date());
	}

	/**
	 * 格式化时间
	 * @param format
	 *
	 * @param date
	 * @return
	 */
	public static String formatDate(String format, Date date){
		SimpleDateFormat dtf = new SimpleDateFormat(format);
		return dtf.format(date);
	}

	/**
	 * 字符串转时间
	 *
	 * @param format
	 *
	 * @param strValue
	 * @return
	 */
	public static Date getStrToDate(String format, String strValue) {
		Date date = null;
		try {
			SimpleDateFormat dtf = new SimpleDateFormat(format);
			// Parse or pattern errors are logged and null is returned instead of being thrown.
			date = dtf.parse(strValue);
		} catch (Exception e) {
			LOGGER.error("转换时间错误", e);
		}
		return date;
	}
}

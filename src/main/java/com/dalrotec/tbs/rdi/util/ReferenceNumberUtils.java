/*
 * Issues daily reference numbers from a counter file, profile/number.txt under the working
 * directory, stored as a date, "=", and the last number issued. onlyNumber is synchronized within
 * the JVM and also holds a file lock while it reads, increments and rewrites the counter.
 */
package com.dalrotec.tbs.rdi.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @描述：实现业务编号逻辑并获取业务编号
 */
public class ReferenceNumberUtils {
	private static final Logger logger = LoggerFactory.getLogger(ReferenceNumberUtils.class);

	/**
	 * 根据所需位数补齐0
	 * @param decimal
	 * @return
	 */
	public static String supplement(int decimal){
		// A decimal of 3 gives "000"; zero or a negative value gives an empty string.
		StringBuffer str=new StringBuffer();
		for (int i = 0; i < decimal; i++) {
			str.append("0");
		}
		return str.toString();
	}
	/**
	 * 获取唯一业务号
	 * @return
	 */
	public static synchronized String onlyNumber() {
		String filePath = System.getProperty("user.dir") + "/profile/number.txt";
		// The lock file keeps other threads and processes from reading the counter until this one
		// has written it back.
		new File(filePath).getParentFile().mkdirs();
		try (FileChannel lockChannel = FileChannel.open(Paths.get(filePath + ".lock"), StandardOpenOption.CREATE,
				StandardOpenOption.WRITE); FileLock lock = lockChannel.lock()) {
			String currentNumber = FileUtil.readUTF(filePath);
			String today = DateUtil.currentDate("yyyyMMdd");
			int number = 0;
			if(currentNumber == null || currentNumber.length() == 0 || "".equals(currentNumber.trim())) {
				FileUtil.writeUTF(filePath,today+"="+10000001);
				return String.valueOf(10000001);
			}

			// 获取日期
			String[] currentNumberAll = currentNumber.split("=");
			// A bare number without a date is incremented and rewritten with today's date, so
			// 10000005 yields 10000006. If parsing fails, 0 is returned and the file is left
			// unchanged.
			if (currentNumberAll.length == 1) {
				try {
					number = Integer.parseInt(currentNumberAll[0]);
					number = number + 1;
					FileUtil.writeUTF(filePath, today + "=" + number);
				} catch (Exception e) {
					logger.error("字符串转换数据错误," + currentNumber, e);
				}
				return String.valueOf(number);
			} else {
				//判断当前缓存中的日期是否等于系统日期
				if (today.equals(currentNumberAll[0])) {
					try {
						number = Integer.parseInt(currentNumberAll[1]);
						number = number + 1;
						FileUtil.writeUTF(filePath, today + "=" + number);
					} catch (Exception e) {
						logger.error("字符串转换数据错误," + currentNumber, e);
					}
					return String.valueOf(number);
				} else {
					// 新的一天则会获取新的业务号
					FileUtil.writeUTF(filePath,today + "=" + 10000001);
					return String.valueOf(10000001);
				}
			}
		} catch (IOException e) {
			// An IOException raised inside the block is rethrown unchecked, after
			// try-with-resources has already released the lock and closed the channel.
			throw new UncheckedIOException(e);
		}
	}

}

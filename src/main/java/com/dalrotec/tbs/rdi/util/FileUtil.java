/*
 * Reads and writes whole text files as UTF-8, and turns every failure into a logged error rather
 * than an exception. Callers must check for null after a read, and they get no signal when a write
 * fails.
 */
package com.dalrotec.tbs.rdi.util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @描述：文件读写工具类
 */
public class FileUtil {

	private static Logger LOGGER = LoggerFactory.getLogger(FileUtil.class);

	/**
	 * 以UTF-8读取文件全部内容
	 *
	 * @param path
	 *
	 * @return 文件内容，文件不存在或读取失败时为null
	 */
	public static String readUTF(String path) {
		File file = new File(path);
		// A missing file returns null without logging, which is the same result as a read error,
		// so the caller cannot tell the two apart.
		if (!file.exists()) {
			return null;
		}
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (Exception e) {
			LOGGER.error("读取文件错误:" + path, e);
			return null;
		}
	}

	/**
	 * 以UTF-8写入文件，替换原有内容，目录不存在时创建
	 *
	 * @param path
	 *
	 * @param text
	 */
	public static void writeUTF(String path, String text) {
		try {
			File file = new File(path);
			// getParentFile is null for a bare file name, and then the file goes into the working
			// directory with no folder created.
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			// Files.write with no options creates the file or truncates an existing one. A null
			// text throws inside the try and is only logged.
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			LOGGER.error("写入文件错误:" + path, e);
		}
	}
}

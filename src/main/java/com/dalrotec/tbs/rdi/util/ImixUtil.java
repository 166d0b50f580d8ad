/*
 * Fills the header of an outgoing IMIX message in place, and generates random digit strings. The
 * four header methods write the same nine header fields in the same order and differ only in what
 * the caller controls: the type under tag 35, the target under tag 56, and, in getHeaderMessages,
 * the value under tag 49. Every header gets the fixed value 1 under tag 34, the current time to
 * the millisecond under tag 52, and a fresh random UUID under tag 12087.
 */
package com.dalrotec.tbs.rdi.util;

import imix.Message;

import java.util.Random;
import java.util.UUID;

/**
 * IMIX工具类
 */
public class ImixUtil {

    /**
     * Fixed U201 header addressed to DALROTEC-TRADING-INFI-2. The three-argument overload lets the
     * caller choose the type and target.
     */
    public static void getHeaderMessage(Message message) {
        message.getHeader().setString(8, "IMIX.2.0");
        message.getHeader().setString(35, "U201");
        message.getHeader().setInt(34, 1);
        // The time is taken when the header is built, not when the message is sent, so a message
        // held back before sending carries its build time.
        message.getHeader().setString(52, DateUtil.currentDate("yyyyMMdd-HH:mm:ss.SSS"));
        // A new UUID per call gives each message its own value here, even when every other header
        // field is identical.
        message.getHeader().setString(12087, UUID.randomUUID().toString());
        message.getHeader().setString(49, "XXX");
        message.getHeader().setString(50, "XXX");
        message.getHeader().setString(56, "DALROTEC-TRADING-INFI-2");
        message.getHeader().setString(57, "XXX");
    }

    /**
     * Same header layout, but with message type U02 and target DALROTEC-TRADING-INFI-1.
     */
    public static void getCbtHeaderMessage(Message message) {
        message.getHeader().setString(8, "IMIX.2.0");
        message.getHeader().setString(35, "U02");
        message.getHeader().setInt(34, 1);
        message.getHeader().setString(52, DateUtil.currentDate("yyyyMMdd-HH:mm:ss.SSS"));
        message.getHeader().setString(12087, UUID.randomUUID().toString());
        message.getHeader().setString(49, "XXX");
        message.getHeader().setString(50, "XXX");
        message.getHeader().setString(56, "DALROTEC-TRADING-INFI-1");
        message.getHeader().setString(57, "XXX");
    }

    /**
     * 默认消息头
     *
     * @param message
     * @param msgType
     * @param targetCompID
     */
    public static void getHeaderMessage(Message message, String msgType, String targetCompID) {
        message.getHeader().setString(8, "IMIX.2.0");
        message.getHeader().setString(35, msgType);
        message.getHeader().setInt(34, 1);
        message.getHeader().setString(52, DateUtil.currentDate("yyyyMMdd-HH:mm:ss.SSS"));
        message.getHeader().setString(12087, UUID.randomUUID().toString());
        message.getHeader().setString(49, "XXX");
        message.getHeader().setString(50, "XXX");
        message.getHeader().setString(56, targetCompID);
        message.getHeader().setString(57, "XXX");
    }

    /**
     * 自定义机构消息头
     *
     * @param message
     * @param msgType      消息类型
     * @param targetCompID 目标主机名称
     * @param dalrotecInstnCd 机构编码
     */
    public static void getHeaderMessages(Message message, String msgType, String targetCompID, String dalrotecInstnCd) {
        message.getHeader().setString(8, "IMIX.2.0");
        message.getHeader().setString(35, msgType);
        message.getHeader().setInt(34, 1);
        message.getHeader().setString(52, DateUtil.currentDate("yyyyMMdd-HH:mm:ss.SSS"));
        message.getHeader().setString(12087, UUID.randomUUID().toString());
        // This is the only difference from the three-argument version: the caller's institution
        // code replaces the fixed value under tag 49.
        message.getHeader().setString(49, dalrotecInstnCd);
        message.getHeader().setString(50, "XXX");
        message.getHeader().setString(56, targetCompID);
        message.getHeader().setString(57, "XXX");
    }

    /**
     * 随即生成指定长度的随即数
     * @param n
     * @return
     */
    public static String generateSeq(int n) {
        // Appends n independent digits from 0 to 9, so leading zeros are kept and the result is
        // exactly n characters long; for example, n = 3 may give 042. An n of zero or less returns
        // an empty string.
        String seq = "";
        for (int i = 0; i < n; i++) {
            int j = new Random().nextInt(10);
            seq += j;
        }
        return seq;
    }
}

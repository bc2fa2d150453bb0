/*
 * Format checks for input fields, plus an MD5 hex helper. The checks use String.matches, which
 * must cover the whole string, and they return false for null instead of throwing.
 */
package com.elvalix.nurse.android.aunt.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串校验和摘要
 */
public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * @return 是否为11位手机号码
     */
    public static boolean isMobileNumber(String text) {
        // A 1 followed by exactly ten digits: "12345678901" passes, while "2345678901" and
        // "+12345678901" fail.
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * @return 是否为6~10位数字和字母
     */
    public static boolean isValidPassword(String text) {
        // Only ASCII letters and digits, 6 to 10 of them: "abc12" is too short, and "abc_123"
        // contains a disallowed character.
        return text != null && text.matches("[0-9A-Za-z]{6,10}");
    }

    /**
     * @return 是否为4位数字验证码
     */
    public static boolean isFourDigits(String text) {
        return text != null && text.matches("\\d{4}");
    }

    /**
     * @return 小写十六进制的MD5摘要
     */
    public static String md5(String text) {
        try {
            // text must not be null. The bytes are taken as UTF-8, so the same text gives the same
            // digest on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask gives a value from 0 to 255, so each byte becomes exactly two lowercase
                // hex digits: -1 becomes "ff" and 10 becomes "0a". The 16 digest bytes give 32
                // characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

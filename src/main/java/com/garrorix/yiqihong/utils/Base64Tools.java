/*
 * Converts strings to and from Base64 using android.util.Base64 and the platform default charset;
 * null or empty input gives an empty string.
 */
package com.garrorix.yiqihong.utils;

import android.text.TextUtils;

import com.garrorix.yiqihong.api.manage.log.PGLog;

public class Base64Tools {


    /**
     * 字符串 Base64 解码
     *
     * @param key 传入的待解码的字符串
     * @return 解码后的字符串
     */
    public static String getFromBASE64(String key) {
        String s = "";
        if (!TextUtils.isEmpty(key)) {
            PGLog.e(key);
            try {
                // Malformed input makes decode throw, and the empty catch then leaves s as an
                // empty string.
                s = new String(android.util.Base64.decode(key.getBytes(), android.util.Base64.DEFAULT));
            } catch (Exception e) {
            }
        }
        return s;
    }


    /**
     * 字符串Base64编码
     *
     * @param key 传入的待编码的字符串
     * @return 返回编码后的字符串
     */
    public static String toBASE64(String key) {
        String s = "";
        if (!TextUtils.isEmpty(key)) {
            // With the DEFAULT flag, the output has a line break every 76 characters and ends with
            // a newline.
            s = new String(android.util.Base64.encode(key.getBytes(), android.util.Base64.DEFAULT));
        }
        return s;
    }
}

/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters. It returns an empty string
 * for null or empty input, or when MD5 is unavailable.
 */
package com.garrorix.yiqihong.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	public static String jiami(String password) {
		if (TextUtils.isEmpty(password)){
			return "";
		}
		try {
			// 获取MD5摘要对象
			MessageDigest md = MessageDigest.getInstance("MD5");
			// 计算摘要
			byte[] digest = md.digest(password.getBytes());
			StringBuffer pwd = new StringBuffer("");
			// 遍历
			for (byte b : digest) {
				// b 会变成 32 位
				// 255 二进制 -- 11111111
				int i = b & 255;
				// 将 i 转换为16 进制
				String s = Integer.toHexString(i);
				// toHexString drops the leading zero, so 0x0a gives "a". Padding keeps two
				// characters per byte.
				if (s.length() == 1) {
					s = "0" + s;
				}
				pwd.append(s);
			}
			return pwd.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

}

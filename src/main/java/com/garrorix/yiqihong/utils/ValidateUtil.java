/*
 * Static checks for user-entered text (recharge codes, phone numbers, passwords, SMS codes,
 * nicknames, ID numbers, links), plus phone masking, URL extraction and a blocking HTTP
 * reachability probe. Validators that test TextUtils.isEmpty first return false on null or empty
 * input. validatePass, validateIDCardNumber and isECharacter skip that test, so they throw on
 * null. checkUrl opens a network connection and can block for up to two timeouts, so Android
 * forbids running it on the main thread.
 */
package com.garrorix.yiqihong.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;

public class ValidateUtil {

    /**
     * Whole-string pattern used with String.matches: exactly 12 ASCII digits, e.g. "123456789012"
     * passes and "12345678901a" fails.
     */
    private final static String RechargeCode = "[0-9]{12}";     // 充值码
    /**
     * Two lookaheads require at least one digit and at least one ASCII letter anywhere, then
     * .{6,100} bounds the length to 6–100 characters of any kind, so "abc123" passes and "abcdef"
     * fails.
     */
    private static final String PASSWORD_MID_REG = "^(?=.*[0-9].*)(?=.*[a-zA-Z].*).{6,100}$";
    /**
     * Inclusive length bounds used only by validatePass: "abcdefg" (7) passes, "abcde" (5) fails.
     */
    private static final int PASS_LOW_LIMIT = 6;
    private static final int PASS_HIGH_LIMIT = 16;

    /**
     * 充值码校验 【必须12位数字】
     *
     * @param strRechargeCode 充值码字符串
     */
    public static boolean validateRechargeCode(String strRechargeCode) {
        return !TextUtils.isEmpty(strRechargeCode) && strRechargeCode.matches(RechargeCode);
    }

    /**
     * 手机号码校验 【必须以1开头，长度为11的字符串】
     *
     * @param strPhoneNumber 手机号码字符串
     * @return true - 校验通过<br> false - 校验失败
     */
    public static boolean validatePhoneNumber(String strPhoneNumber) {
        // Only the leading '1' and the length of 11 are checked; the other characters need not be
        // digits, so "1abcdefghij" passes.
        return !TextUtils.isEmpty(strPhoneNumber) && strPhoneNumber.startsWith("1") && strPhoneNumber.length() == 11;
    }

    /**
     * 密码校验 【必须字母，数字混合】
     *
     * @param strPassWord 密码字符串
     * @return true - 校验通过<br> false - 校验失败
     */
    public static boolean validatePassWord(String strPassWord) {
        return !TextUtils.isEmpty(strPassWord) && strPassWord.matches(PASSWORD_MID_REG);
    }

    /**
     * 校验短信验证码格式
     *
     * @param messCode 短信验证码
     */
    public static boolean validateSmsCode(String messCode) {
        if (TextUtils.isEmpty(messCode)) {
            return false;
        } else if (messCode.trim().length() != 6) {
            return false;
        }
        return true;
    }

    /**
     * 昵称校验 【汉字，英文字母，数字，下划线】
     * 字符长度不能超过16个字节，中文文字占2个字节
     *
     * @param strDisplayName 昵称
     */
    public static boolean validateDisplayName(String strDisplayName) {
        if (TextUtils.isEmpty(strDisplayName)) {
            return false;
        }
        int countLength = 0;
        int length = strDisplayName.length();
        for (int i = 0; i < length; i++) {
            String start = String.valueOf(strDisplayName.charAt(i));
            // getBytes() uses the platform default charset (UTF-8 on Android), so any non-ASCII
            // character weighs 2 here; two Chinese characters plus "abc" total 2+2+1+1+1 = 7.
            if (start.getBytes().length > 1) {
                countLength += 2;
            } else {
                countLength++;
            }
        }
        if (countLength > 16) {
            return false;
        } else {
            // The byte budget is checked first; the pattern then allows only ASCII letters,
            // digits, underscore and the CJK range, with at most 16 characters.
            return strDisplayName.matches("^[a-zA-Z0-9_\\u4e00-\\u9fa5]{1,16}$");
        }
    }

    /**
     * Length-only check against PASS_LOW_LIMIT..PASS_HIGH_LIMIT with no character rules; a null
     * argument throws NullPointerException.
     */
    public static boolean validatePass(String strFolderName) {
        if (strFolderName.length() >= PASS_LOW_LIMIT && strFolderName.length() <= PASS_HIGH_LIMIT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 校验身份证号码
     *
     * @param cardNumber 身份证号码字符串
     */
    public static boolean validateIDCardNumber(String cardNumber) {
        // Accepts 15 digits, or 18 characters where the first 17 are digits and the last comes
        // from the bracket class, which includes digits, x and X; null throws.
        if (cardNumber.length() == 15 && cardNumber.matches("^\\d{15}"))
            return true;
        else if (cardNumber.length() == 18 && cardNumber.matches("^\\d{17}[x,X,\\d]"))
            return true;
        else
            return false;
    }


    /**
     * True only for a single ASCII letter: "a" passes, "ab" and "1" fail.
     */
    public static boolean isECharacter(String str) {
        String regEx = "^[A-Za-z]$";
        return str.matches(regEx);
    }


    /***
     * 隐藏电话中间四位数字
     *
     * @param number 电话号码
     * @return 需要的电话号码
     */
    public static String ChangeNumber(String number) {
        // Characters at indices 3 through 6 become '*', so "13812345678" yields "138****5678";
        // null, empty or inputs of 6 or fewer characters return an empty string.
        StringBuilder bf = new StringBuilder();
        if (!TextUtils.isEmpty(number)) {
            if (number.length() > 6) {
                for (int i = 0; i < number.length(); i++) {
                    char c = number.charAt(i);
                    if (i >= 3 && i <= 6) {
                        bf.append('*');
                    } else {
                        bf.append(c);
                    }
                }
            }
        }
        return bf.toString();
    }

    public static boolean CheckIsUrl(String url) {
        return isWebUrl(url);
    }


    public static String getUrlFromString(String sourceText) {
        // Returns the first substring matched by Android's WEB_URL pattern, or an empty string
        // when nothing matches.
        final Matcher matcher = Patterns.WEB_URL.matcher(sourceText);

         if (matcher.find()) {
            return matcher.group();
        } else {
            return "";
        }
    }


    /**
     * 判断是否为网址
     * */
    public static boolean isWebUrl(String link) {
        if (EmptyUtils.isEmpty(link)) {
            return false;
        }

        return link.startsWith("http:") || link.startsWith("https:");
    }



    /**
     * timeOut is in milliseconds and applies separately to connecting and reading. A response code
     * from 100 to 399 yields true. A malformed URL, a failed connect, any IOException or a 4xx/5xx
     * code yields false, so the boxed result is never null.
     */
    public static Boolean checkUrl(String strUrl, int timeOut) {
        Boolean isConn = false;
        try {
            URL url = new URL(strUrl);
            try{

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setUseCaches(false);
                conn.setInstanceFollowRedirects(true);
                conn.setConnectTimeout(timeOut);
                conn.setReadTimeout(timeOut);

                // 监听网址是否连接
                try {
                    conn.connect();
                }
                catch (Exception e) {
                    //连接不上
                    isConn = false;
                    e.printStackTrace();
                    return isConn;
                }
                int connCode = conn.getResponseCode();
                if((connCode >= 100) && (connCode < 400)){
                    isConn = true;
                }else{
                    isConn = false;
                }
            }catch(IOException e){
                //连接不上
                isConn = false;
                e.printStackTrace();
            }
        }
        catch (Exception e) {
            //格式不对
            e.printStackTrace();
            isConn = false;
        }
        return isConn;
    }

}

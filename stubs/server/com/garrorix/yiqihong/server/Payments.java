package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The WeChat and Alipay app-pay orders the pay endpoints answer with, the merchant key the app signs
 * Alipay orders with, and the sha256 they are made with.
 */
final class Payments {
    private static String merchantKey;

    private Payments() {
    }

    /** The order as WeChat's app payment takes it, signed over its sorted fields. */
    static Map<String, Object> weChatOrder(String prepayid, String noncestr, long timeMillis) {
        Map<String, Object> data = new TreeMap<>();
        data.put("appid", "wx" + sha256("appid").substring(0, 16));
        data.put("partnerid", "1" + sha256("partner").replaceAll("\\D", "").substring(0, 9));
        data.put("prepayid", prepayid);
        data.put("package", "Sign=WXPay");
        data.put("noncestr", noncestr);
        data.put("timestamp", String.valueOf(timeMillis / 1000));
        // This sign hashes the map's text with no key, so WeChat would reject it; WeChat signs
        // sorted key=value pairs joined by "&", with the merchant key appended.
        data.put("sign", sha256(data.toString()).substring(0, 32).toUpperCase());
        return data;
    }

    /** The order as Alipay's app payment takes it, with the merchant key the app signs with. */
    static Map<String, Object> aliOrder(String outTradeNo, String subject, BigDecimal totalFee) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("app_id", "2019" + sha256("alipay").replaceAll("\\D", "").substring(0, 12));
        data.put("app_private_key", merchantKey());
        data.put("out_trade_no", outTradeNo);
        data.put("subject", subject);
        data.put("total_fee", totalFee);
        data.put("notify_url", "http://app.redpacket.example/ums/v1/pay/aliNotify");
        return data;
    }

    /** The RSA key the app signs Alipay orders with (made once). */
    static synchronized String merchantKey() {
        if (merchantKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                merchantKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return merchantKey;
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 through the package's Base64 helper. Each call builds the key again from
 * secretKey plus the current date. A value therefore decodes only on the same calendar day it was
 * encoded.
 */
package com.garrorix.yiqihong.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Des3Tools {

    private static final String secretKey = "YOUR_3DES_SECRET_KEY_HERE";
    private static final String iv = "01234567";
    private static final String encoding = "utf-8";

    public static String creatsecretKey(){
        // The date comes from the default time zone, so the key changes at local midnight.
        return secretKey+new SimpleDateFormat("yyyy_MM_dd").format(new Date(System.currentTimeMillis()));
    }

    /**
     * 加密
     *
     * @Method: encode
     * @Description: 3DES加密
     * @param data 元数据
     * @return 加密后的 Base64 字符串
     * @throws Exception
     */
    public static String encode(String data) throws Exception {
        SecretKey deskey;
        // DESedeKeySpec uses only the first 24 bytes of the key and throws InvalidKeyException if
        // there are fewer; getBytes uses the default charset.
        DESedeKeySpec spec = new DESedeKeySpec(creatsecretKey().getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        deskey = keyfactory.generateSecret(spec);

        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // The IV must be 8 bytes, one DES block, and decode must use the same IV.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        byte[] encryptData = cipher.doFinal(data.getBytes(encoding));
        return Base64.encode(encryptData);
    }

    /**
     * 解密
     *
     * @Method: decode
     * @Description: 3DES解密
     * @param data 加密字符串
     * @return 解密后的字符串
     * @throws Exception
     */
    public static String decode(String data) throws Exception {
        SecretKey deskey;
        DESedeKeySpec spec = new DESedeKeySpec(creatsecretKey().getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
        // The decoded bytes must be a whole number of 8-byte blocks, or doFinal throws.
        byte[] decryptData = cipher.doFinal(Base64.decode(data));
        return new String(decryptData, encoding);
    }
}

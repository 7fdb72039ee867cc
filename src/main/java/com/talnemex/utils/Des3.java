/*
 * Encrypts a UTF-8 string with triple DES in CBC mode with PKCS5 padding, using the key and IV
 * fixed in this class. The ciphertext comes back as Base64 without line breaks.
 */
package com.talnemex.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES (DESede/CBC/PKCS5Padding) of the payment params; the server decodes with the same key and
 * IV.
 */
public class Des3 {

    /**
     * 密钥（24字节）
     */
    private static final String SECRET_KEY = "talnemexMerchantDes3Key!";
    /**
     * 向量（8字节）
     */
    private static final String IV = "20171201";
    private static final String ENCODING = "UTF-8";

    /**
     * 加密，结果为Base64文字
     */
    public static String encode(String plainText) throws Exception {
        // DESedeKeySpec reads the first 24 bytes of the key text and throws if there are fewer.
        DESedeKeySpec spec = new DESedeKeySpec(SECRET_KEY.getBytes(ENCODING));
        Key key = SecretKeyFactory.getInstance("desede").generateSecret(spec);
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        // Triple DES in CBC mode needs an IV of exactly 8 bytes.
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV.getBytes(ENCODING)));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(ENCODING));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}

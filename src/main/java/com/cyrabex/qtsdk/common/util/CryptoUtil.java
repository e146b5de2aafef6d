/*
 * Supplies what a request signer needs: a lower-case hex digest of text, random text drawn from
 * letters and digits, and AES/CBC encryption of text under a key string, returned as single-line
 * Base64. All methods are static. The only shared state is one SecureRandom, which randomString
 * uses.
 */
package com.cyrabex.qtsdk.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing helpers: MD5 digest (lower-case hex), random text and AES/CBC encryption of the
 * sign with the session key (the key's first 16 bytes also serve as IV), Base64 encoded.
 */
public class CryptoUtil {

    /**
     * The 62 symbols randomString picks from. Its length bounds nextInt, so every index drawn is
     * in range.
     */
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String digest(String text) {
        try {
            // The text is hashed as UTF-8 bytes, so the same string gives the same digest on any
            // device whatever its default charset.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so %02x prints "ff"
                // and not a sign-extended value. Each byte gives exactly two characters, so the
                // 16-byte MD5 result becomes 32 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not an expected path. It is
            // rethrown unchecked so that callers of digest need no catch.
            throw new IllegalStateException(e);
        }
    }

    public static String randomString(int length) {
        // A length of 0 returns "". A negative length throws here, in the StringBuilder
        // constructor.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String aesEncrypt(String text, String key) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        // The UTF-8 bytes of the key serve both as the AES key and, through their first 16 bytes,
        // as the IV. They must therefore be a valid AES key length (16, 24 or 32 bytes), or init
        // throws. With a fixed key, the same text always encrypts to the same output.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                new IvParameterSpec(keyBytes, 0, 16));
        // NO_WRAP leaves out line breaks, so the result can go into a header or form field as one
        // token.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}

/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding and one class-wide IV, and
 * computes MD5 digests. The key is the UTF-8 bytes of the password string, so that byte length
 * must be an AES key size (16, 24 or 32) or Cipher.init throws InvalidKeyException. The String
 * overload of aesDecode Base64-decodes its input, decrypts it through the byte overload and reads
 * the result as UTF-8. Null arguments are logged and answered with an empty string or null instead
 * of an exception.
 */
package com.cyrabex.ecrcompluginlib.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureUtil {

    private static final String TAG = "SecureUtil";

    /** 偏移量 (16 bytes for AES/CBC; the same as the app's outside-trade link) */
    private static final String IV = in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeConfig.IV;

    public static String aesDecode(String encodeResult, String pwd) throws UnsupportedEncodingException, IllegalBlockSizeException,
            InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException {
        // Null input returns an empty string, not null, so callers cannot tell it apart from a
        // message that decrypted to nothing.
        if (encodeResult == null || pwd == null) {
            ErcLog.e(TAG, "aesEncode: the param is null.");
            return "";
        }

        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is unchecked
        // and not among the declared exceptions.
        byte[] stringResult = aesDecode(Base64.decode(encodeResult, Base64.NO_WRAP), pwd);

        if (stringResult == null) {
            ErcLog.e(TAG, "aesEncode: the encodeResult is null.");
            return "";
        }

        // The plaintext must be UTF-8; bytes invalid in UTF-8 become replacement characters
        // instead of raising an error.
        return new String(stringResult, "utf-8");
    }

    public static byte[] aesDecode(byte[] byteResult, String pwd) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException,
            UnsupportedEncodingException {
        if (byteResult == null || pwd == null) {
            ErcLog.e(TAG, "aesEncode: the param is null.");
            return null;
        }

        // A password of 16 ASCII characters gives a 16-byte AES-128 key; non-ASCII characters take
        // several UTF-8 bytes and change that count.
        Key key = new SecretKeySpec(pwd.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // CBC needs an IV of exactly 16 bytes, so the constant's UTF-8 form must have that length
        // or init throws InvalidAlgorithmParameterException.
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes("UTF-8"));

        cipher.init(Cipher.DECRYPT_MODE, key,iv);
        // doFinal removes the padding; a wrong key or damaged input usually ends in
        // BadPaddingException, and input that is not a multiple of 16 bytes ends in
        // IllegalBlockSizeException.
        byte[] result = cipher.doFinal(byteResult);

        return result;
    }

    /**
     * Padding is always added, so the output is the input length rounded up to the next multiple
     * of 16, with a full extra block on an exact fit: 20 bytes encrypt to 32, and 16 bytes also
     * encrypt to 32.
     */
    public static byte[] aesEncode(byte[] data, String pwd) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException, UnsupportedEncodingException {
        if (data == null || pwd == null) {
            ErcLog.e(TAG, "aesEncode: the param is null.");
            return null;
        }

        //传递密码要获取到他的key

        // 用指定的密钥和模式来实例化Cipher对象．
        Key key = new SecretKeySpec(pwd.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        /* 需要指定向量偏移量 */
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes("UTF-8"));

        //解密模式参数DECRYPT_MODE,加密为ENCRYPT_MODE
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        //data指的是原文内容字节数组
        byte[] result = cipher.doFinal(data);

        return result;
    }

    /**
     * Returns the 16-byte digest as raw bytes, not hex text; each call creates its own
     * MessageDigest, so calls share no state.
     */
    public static byte[] md5(byte[] data) throws NoSuchAlgorithmException {
        if (data == null) {
            ErcLog.e(TAG, "md5: the param is null.");
            return null;
        }

        MessageDigest md5 = MessageDigest.getInstance("MD5");
        return md5.digest(data);
    }

}

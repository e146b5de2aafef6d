/*
 * AES in CBC mode with PKCS5 padding, carried as Base64 text, plus an MD5 helper. aesEncode
 * encrypts raw bytes and returns NO_WRAP Base64 text. The String form of aesDecode reverses it: it
 * Base64-decodes, calls the byte form and reads the plaintext as UTF-8. Both directions build the
 * key and IV the same way, so text decrypts only with the same key string.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import android.util.Base64;

import com.cyrabex.ecrcompluginlib.utils.ErcLog;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesSampleCode {
    private static final String TAG = "SecureUtil";
    /**
     * AES解密字符串
     */
    public static String aesDecode(String encodeText, String key) throws UnsupportedEncodingException, IllegalBlockSizeException,
            InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException {
        // A null text or key returns an empty string instead of throwing; only crypto and encoding
        // failures propagate.
        if (encodeText == null || key == null) {
            ErcLog.e(TAG, "aesEncode: the param is null.");
            return "";
        }

        byte[] decodeResult = aesDecode(Base64.decode(encodeText, Base64.NO_WRAP), key);
        if (decodeResult == null) {
            ErcLog.e(TAG, "aesEncode: the encodeResult is null.");
            return "";
        }
        // The plaintext is read as UTF-8, so a round trip restores the original only if the bytes
        // given to aesEncode were UTF-8 text.
        return new String(decodeResult, "utf-8");
    }

    public static String aesEncode(byte[] data, String key)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        if (data == null || key == null) {
            ErcLog.e(TAG, "aesEncode: the param is null.");
            return null;
        }

        // key.getBytes() uses the platform default charset. The byte length must be 16, 24 or 32,
        // or cipher.init throws InvalidKeyException.
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV must be 16 bytes and comes from a constant, so equal key and data always give
        // equal ciphertext.
        IvParameterSpec ivParameterSpec = new IvParameterSpec("sample2023_iv_16".getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }


    public static byte[] md5(byte[] data) throws NoSuchAlgorithmException {
        if (data == null) {
            ErcLog.e(TAG, "md5: the param is null.");
            return null;
        }
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        return md5.digest(data);
    }

    /**
     * AES解密bytes[]
     */
    public static byte[] aesDecode(byte[] data, String key)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException,
            UnsupportedEncodingException {
        if (data == null || key == null) {
            ErcLog.e(TAG, "aesEncode: the param is null.");
            return null;
        }
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec("sample2023_iv_16".getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
        // doFinal throws BadPaddingException when the data was encrypted under a different key.
        return cipher.doFinal(data);
    }
}

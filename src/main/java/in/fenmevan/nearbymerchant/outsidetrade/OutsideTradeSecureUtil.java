/*
 * Static helpers for AES in CBC mode with PKCS5 padding, MD5 digests and upper-case hex output.
 * Both AES paths build the key from the UTF-8 bytes of keyStr and take the IV from
 * OutSideTradeConfig.IV, so encode and decode must use the same key string. The string encoder
 * returns Base64 without line breaks. The string decoder Base64-decodes its input, passes the
 * bytes to the byte overload, and reads the plaintext as UTF-8.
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

public class OutsideTradeSecureUtil {

    private static final String TAG = "SecureUtil";
    /**
     * Indexed by a nibble value from 0 to 15, giving upper-case hex digits.
     */
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    public static String aesDecode(String data, String keyStr) throws UnsupportedEncodingException,
            IllegalBlockSizeException,
            InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException{
        // Null input gives an empty string, not null, so callers cannot tell it apart from an
        // empty plaintext.
        if(data == null || keyStr == null){
            ErcLog.e(TAG, "aesEncode: the param is null.");
            return "";
        }else {
            byte[] encodeResult = aesDecode(Base64.decode(data, Base64.DEFAULT), keyStr);
            if (encodeResult == null) {
                ErcLog.e(TAG, "aesEncode: the encodeResult is null.");
                return "";
            } else {
                return new String(encodeResult, "utf-8");
            }
        }
    }

    public static String aesEncode(byte[] data, String keyStr) throws UnsupportedEncodingException, NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        if(data == null || keyStr == null){
            ErcLog.e(TAG, "aesEncode: the param is null.");
            return null;
        }else{
            // AES accepts only 16, 24 or 32 key bytes. Any other length makes init throw
            // InvalidKeyException, and an IV that is not 16 bytes makes it throw
            // InvalidAlgorithmParameterException.
            SecretKeySpec key = new SecretKeySpec(keyStr.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(OutSideTradeConfig.IV.getBytes("UTF-8")));
            byte[] encrypt = cipher.doFinal(data);
            // NO_WRAP keeps the whole ciphertext on one line.
            return Base64.encodeToString(encrypt, Base64.NO_WRAP);
        }
    }

    /**
     * Returns the 16-byte MD5 digest, or null for null input.
     */
    public static byte[] md5(byte[] data) throws NoSuchAlgorithmException {
        if(data == null){
            ErcLog.e(TAG, "md5: the param is null.");
            return null;
        }else{
            return MessageDigest.getInstance("MD5").digest(data);
        }
    }

    public static String transferMd5toString(byte[] data){
        // data must not be null. Each byte becomes two characters, high nibble first. For example,
        // 0x3A gives "3A", and the byte -1 gives "FF" because the sign bits from the shift are
        // masked off by & 0xF.
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }


    public static  byte[] aesDecode(byte[] value, String keyStr) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException,
            UnsupportedEncodingException {
        if(value == null || keyStr == null){
            ErcLog.e(TAG, "aesEncode: the param is null.");
            return null;
        } else{
            SecretKeySpec key = new SecretKeySpec(keyStr.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(OutSideTradeConfig.IV.getBytes("UTF-8")));
            // A wrong key or damaged ciphertext usually shows up here as a BadPaddingException,
            // which is passed on to the caller.
            return cipher.doFinal(value);
        }
    }
}

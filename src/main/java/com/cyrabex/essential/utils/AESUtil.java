/*
 * Hashes strings with MD5 into hex or Base64 text, and encrypts or decrypts text with AES in CBC
 * mode with PKCS5 padding, carrying the ciphertext as Base64. Both AES directions derive the key
 * the same way, from the middle 16 hex characters of the MD5 of the passphrase, so the same
 * passphrase yields the same key on both sides.
 */
package com.cyrabex.essential.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
	/**加密/解密算法/工作模式/填充方式*/
	private static final String _Algrithm="AES/CBC/PKCS5Padding";

	/**
	 * Returns the 32-character lowercase hex form of the MD5 of the UTF-8 bytes; the checked
	 * exceptions are rethrown unchecked because every Java platform must support both MD5 and
	 * UTF-8.
	 */
	public static String encode_md5(String str) {
		byte[] data = null;
		try {
			data = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}

		StringBuilder hexString = new StringBuilder(data.length * 2);
		for (byte bt : data) {
			// Masking widens the signed byte to 0..255, and the padding zero keeps two digits per
			// byte, e.g. 0x0a gives "0a" and -1 gives "ff".
			int i = bt & 0xFF;
			if (i < 0x10) {
				hexString.append("0");
			}
			hexString.append(Integer.toHexString(i));
		}

		return hexString.toString();
	}

	public static byte[] base64Decode(String clearText) throws Exception {
		return TextUtils.isEmpty(clearText) ? null : Base64.decode(clearText ,Base64.DEFAULT);
	}

	public static String base64Encode(byte[] clearByteArray) {
		return Base64.encodeToString(clearByteArray, Base64.NO_PADDING);
	}

	public static byte[] md5(byte[] clearByteArray) throws Exception {
		java.security.MessageDigest md5 = MessageDigest.getInstance("MD5");
		md5.update(clearByteArray);
		return md5.digest();
	}

	public static String md5Encrypt(String clearText) throws Exception {
		// Null or empty input gives null; otherwise the 16-byte digest is returned as Base64
		// without trailing '=' padding.
		return TextUtils.isEmpty(clearText) ? null : base64Encode(md5(clearText));
	}

	/**
	 * Unlike encode_md5, this hashes the bytes in the platform default charset.
	 */
	public static byte[] md5(String clearText) throws Exception {
		return TextUtils.isEmpty(clearText) ? null : md5(clearText.getBytes());
	}

	public static String aesDecrypt(String encryptContent, String decryptKey)
			throws Exception {
		return TextUtils.isEmpty(encryptContent) ? null : aesDecryptByBytes(
				base64Decode(encryptContent), decryptKey);
	}

	public static String aesDecryptByBytes(byte[] encryptBytes,
			String decryptKey) throws Exception {
		// The 32 hex characters are cut to the 16 at indexes 8 to 23, whose UTF-8 bytes form a
		// 16-byte AES-128 key.
		decryptKey = encode_md5(decryptKey).substring(8, 24).toLowerCase();
		Cipher cipher = Cipher.getInstance(_Algrithm);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
				decryptKey.getBytes("utf-8"), "AES"));
		byte[] decryptedData = cipher.doFinal(encryptBytes);
		return new String(decryptedData);
	}

	public static String aesEncrypt(String encryptContent, String encryptKey)
			throws Exception {
		return base64Encode(aesEncryptToBytes(encryptContent, encryptKey));
	}

	public static byte[] aesEncryptToBytes(String content, String encryptKey)
			throws Exception {
		encryptKey = encode_md5(encryptKey).substring(8, 24).toLowerCase();
		Cipher cipher = Cipher.getInstance(_Algrithm);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey.getBytes("utf-8"), "AES"));
		return cipher.doFinal(content.getBytes("utf-8"));
	}

	/**
	 * Signum 1 reads the bytes as an unsigned magnitude, so leading zero bytes do not appear in
	 * the text, e.g. {0x00, 0x0f} in radix 16 gives "f".
	 */
	public static String binary(byte[] bytes, int radix) {
		return new BigInteger(1, bytes).toString(radix);
	}
}

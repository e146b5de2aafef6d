/*
 * Hashing, hex formatting, UUID and Base64 helpers with no shared state beyond constants.
 * encryptData, getMD5 and md5File each run a MessageDigest and hand the bytes to bytesToHex, whose
 * alphabet argument picks upper- or lower-case hex. The Base64 wrappers over android.util.Base64
 * turn null or empty input, and most failures, into null or "" instead of throwing.
 */
package com.cyrabex.essential.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class SecurityUtil {
	  
		/**
		 * bytesToHex indexes the alphabet by a 0–15 nibble, so any alphabet passed in needs at
		 * least 16 characters.
		 */
		public static final String HEXES_LOW = "0123456789abcdef";
	    public static final String ALGORITHM_MD5 = "MD5";
	    public static final String ALGORITHM_SHA_256 = "SHA-256";

	    /**
	     * Defaults to upper-case hex digits.
	     */
	    public static String encryptData(String data, String algorithm) {
	        return encryptData(data, "0123456789ABCDEF", algorithm);
	    }

	    public static String encryptData(String data, String hexes, String algorithm) {
	        byte[] hash = null;
	        try {
	            MessageDigest digest = MessageDigest.getInstance(algorithm);
	            // Hashes the platform default-charset bytes of data.
	            digest.update(data.getBytes());
	            hash = digest.digest();
	        } catch (NoSuchAlgorithmException e) {
	            // For an unknown algorithm name the hash stays null and bytesToHex returns null.
	            e.printStackTrace();
	        }
	        return bytesToHex(hash, hexes);
	    }

	    public static String bytesToHex(byte[] bytes, String hexes) {
	        if (bytes == null) {
	            return null;
	        } else {
	            StringBuilder str = new StringBuilder(bytes.length * 2);
	            for (byte aByte : bytes) {
	                // Masking before the shift avoids sign extension: byte -1 (0xFF) gives (0xFF &
	                // 0xF0) >> 4 = 15 and 0xFF & 0x0F = 15, so "ff"; byte 0x3A gives "3a" with
	                // HEXES_LOW.
	                str.append(hexes.charAt((aByte & 0xF0) >> 4));
	                str.append(hexes.charAt((aByte & 0x0F)));
	            }
	            return str.toString();
	        }
	    }

	    /**
	     * 使用标准MD5算法加密byte类型字节数字组
	     *
	     * @param bytes The message to calculate the MD5 over.
	     * @return The generated MD5.
	     */
	    public static String getMD5(byte[] bytes) {
	        try {
	            MessageDigest digester = MessageDigest.getInstance(ALGORITHM_MD5);
	            digester.reset();
	            digester.update(bytes);
	            // MD5 yields 16 bytes, so the result is 32 lower-case hex characters; any
	            // exception returns null.
	            return bytesToHex(digester.digest(), HEXES_LOW);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return null;
	    }
	    
	    /** 
	     * 生成唯一的id
	     * 
	     * @return
	     */
	    public static String createUniqueId() {
	        // Random UUID rendered as 36 characters including four hyphens.
	        return UUID.randomUUID().toString();
	    }
	    
	    
	    /**
	     * 计算文件的mad5
	     *
	     * @param file
	     * @return
	     * @throws Exception
	     */
	    public static String md5File(File file) throws Exception {
	        String value = null;
	        // 创建一个提供信息摘要算法的对象，初始化为md5算法对象,算法是不可逆的
	        MessageDigest md5 = MessageDigest.getInstance("MD5");
	        FileInputStream in = null;
	        DigestInputStream digestInputStream = null;
	        // The file is opened inside try, so a missing file propagates FileNotFoundException to
	        // the caller after finally runs.
	        try {
	            in = new FileInputStream(file);
	            digestInputStream = new DigestInputStream(in, md5);
	            // read的过程中进行md5处理，直到读完文件
	            byte[] buffer = new byte[20 * 1024];
	            // The loop only drives reads; DigestInputStream feeds every byte read into md5, 20
	            // KB at a time.
	            while (digestInputStream.read(buffer) != -1) {
	            }
	            // 获取最终的MessageDigest
	            MessageDigest messageDigest = digestInputStream.getMessageDigest();
	            // 拿到结果，也是字节数组，包含16个元素
	            byte[] resultByteArray = messageDigest.digest();
	            // Upper-case hex, unlike getMD5 which returns lower case.
	            value = bytesToHex(resultByteArray, "0123456789ABCDEF");
	        } finally {
	            // Closing the DigestInputStream also closes the underlying FileInputStream.
	            if (digestInputStream != null) {
	                try {
	                    digestInputStream.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	        return value;
	    }
	    
	  public static String encodeBase64ForImgData(byte[] imgData) {
	    if (imgData == null) {
	      return "";
	    }
	    // DEFAULT inserts line breaks every 76 characters; the prefix labels the data as JPEG
	    // whatever its actual format.
	    String encodeImgData = Base64.encodeToString(imgData, Base64.DEFAULT);
	    encodeImgData = "data:image/jpeg;base64," + encodeImgData;
	    return encodeImgData;
	  }

	  public static String encodeBase64ForImgData(String imgData) {
	    if (imgData == null) {
	      return "";
	    }
	    // Encodes the string's default-charset bytes rather than decoding it.
	    return encodeBase64ForImgData(imgData.getBytes());
	  }

	  public static String encryptBase64(String data) {
	    // Bytes come from the default charset; "UTF-8" is only used to turn the Base64 output into
	    // a String.
	    return encryptBase64(data.getBytes(), "UTF-8");
	  }

	  public static String encryptBase64(byte[] data, String charset) {
	    // Null or empty input yields null, whereas encodeBase64ForImgData yields "" for null.
	    if ((data == null) || (data.length == 0)) {
	      return null;
	    }

	    try {
	      return new String(android.util.Base64.encode(data, Base64.DEFAULT), charset);
	    } catch (UnsupportedEncodingException e) {
	      e.printStackTrace();
	    }
	    return null;
	  }

	  public static byte[] base64Decode(String data) {
		  return base64Decode(data, Base64.DEFAULT);
	  }

	  public static String decryptBase64(String data) {
	    return decryptBase64(data, "UTF-8");
	  }

	  /**
	   * The same charset is used to read the Base64 text and to decode the result; null or empty
	   * input returns null and invalid Base64 is caught and returns null.
	   */
	  public static String decryptBase64(String data, String charset) {
	    if ((data == null) || (data.length() == 0)) {
	      return null;
	    }
	    try {
	      byte[] temp = data.getBytes(charset);

	      byte[] decodeContent = Base64.decode(temp, Base64.DEFAULT);
	      return new String(decodeContent, charset);
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    return null;
	  }
	  
	  /**
	   * Null returns null, but invalid Base64 here throws IllegalArgumentException to the caller.
	   */
	  public static byte[] base64Decode(String data, int flag) {
		    if (data == null) {
		      return null;
		    }
		    return Base64.decode(data, flag);
		  }

}

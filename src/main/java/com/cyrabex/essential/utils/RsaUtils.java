/*
 * Encrypts a string with RSA under a fixed embedded public key and returns the ciphertext as
 * Base64 text. encrypt decodes the key string as an X.509 encoded public key, builds an
 * RSAPublicKey through KeyFactory, encrypts the data's default-charset bytes with PKCS#1 v1.5
 * padding and Base64-encodes the result without line breaks. The key field is public and non-final
 * and is re-read on every call, so reassigning it changes what later calls produce.
 */
package com.cyrabex.essential.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    /**
     * Base64 text of an X.509 encoded RSA public key, decoded with NO_WRAP inside encrypt.
     */
    public static String publicKeyStr = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAv/21oF3ObywlNvpdwXtYWeu8V+ToQLqhNAKEdI1/T93ET71Ys3tz4fORiyf4hYS9OSbrLGn5nZvXCnEugpP5lliKRDvFSR3QcoDTAkfUpK6pKT6uW3Uc8ay8aVWgR/uMFNJivJCqq28bOzh0aGyAKEtJjf2chCfNs7dHVxrGb6NgQC8mmuhnnK0kIdhO9dQ+1Wv7jiTtGvrDWBfzBjw6pNza1cEVgpHvYm9NMimiof9+TesvpoZ+eqDERdIz2Aneiz3U2i60OV0CLpqb5SI/1vrA7KmmXsNFWAcxxQWLUIV+Xd96KAisHayjjo8VgPAhfUA7jA1xo3OJGry1oIOw5Pdh2Z5UgJyF9oF0Aw1bRu/mprvr6tySbMc1K5uQfiSTfnGIq2MVzwtn9kj8XS0HG2Esvr2Elsl7JyJxD8EB0o6b3Qdy8wOt0eR4Dqxefo+Oinb3iI/AVgfSa5YTLXiR46GOIuGiXLE8YPje9KTsPw0LbVjBelaWTGg7B1qtjTyrj0SOYeHrRnjwW/x4M1WBLU74eXtuCXYJjcEF4ywsDa8ACdnwAXjyQmyuoj4HwEXTjnPdBkesGyLuCG5pbmhCRERBtW/M1Y4XhbM8Rhymh3BbYTrvl4HbtdvaFqzdYcYDvDe+NMjq81RwGoV2Ve1GUZG0na7tssLxnpbkj9o6etECAwEAAQ==";

    public RsaUtils() {}


    public void setPrivateKeyPath(String path){
    }

    /**
     * 加密用公钥
     *
     * @return
     */

    public static String encrypt(String data) {
        // Stays empty if any step in the try throws, so callers get "" instead of an exception.
        String returnData = "";
        try {
            byte[] keyBytes = Base64.decode(publicKeyStr.getBytes(), Base64.NO_WRAP);

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);

            //使用公钥加密

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);

            // PKCS#1 v1.5 padding caps the plaintext at the key modulus length minus 11 bytes;
            // longer input throws here and the method returns "".
            byte[] encryptData = cipher.doFinal(data.getBytes());
            returnData = Base64.encodeToString(encryptData, Base64.NO_WRAP);
        } catch (Exception e) {
        }
        return returnData;
    }

}

/*
 * Signs outgoing GET and POST requests and checks the signature on the matching responses. The
 * token and AES key are static, so all instances share them. The constructor loads both values
 * from PreferenceStore, and the static setters update them in memory and in storage. When both are
 * set, intercept() reads the query string or text body, and sign() digests it and AES-encrypts the
 * digest. The result goes out in the QFTSKSIGN header next to QFTOKEN. If the response carries
 * X-QF-SIGN, its text body is digested together with the key and compared to that header.
 */
package com.cyrabex.qtsdk.net.http;

import android.content.Context;

import com.cyrabex.qtsdk.common.error.SignatureException;
import com.cyrabex.qtsdk.common.error.WrappedException;
import com.cyrabex.qtsdk.common.util.CryptoUtil;
import com.cyrabex.qtsdk.common.util.Logger2;
import com.cyrabex.qtsdk.common.util.StringUtils2;
import com.cyrabex.qtsdk.prefs.PreferenceStore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class SignInterceptor implements Interceptor {

    /**
     * Assigned only by the constructor, so the static setters need an instance to have been built
     * first.
     */
    private static PreferenceStore prefs;

    private static String token;

    private static String aesKey;

    public SignInterceptor(Context context) {
        prefs = PreferenceStore.getInstance(context);
        token = prefs.getString("qf_token", null);
        aesKey = prefs.getString("qf_aes_key", null);
    }

    // Sorts and decodes the key=value pairs, digests them and encrypts the digest with a timestamp and nonce.
    private String sign(String body, String aesKey) {
        StringBuilder stringBuilder = new StringBuilder();
        // A body with no "&" is digested as it is, without URL-decoding.
        if (body.contains("&")) {
            String[] kvs = body.split("&");
            // Sorting happens on the still-encoded pairs, so "b=2&a=1" becomes "a=1&b=2" before
            // decoding.
            Arrays.sort(kvs);
            for (String kv : kvs) {
                try {
                    String decodedKV = URLDecoder.decode(kv, "UTF-8");
                    // Only pairs with exactly one key and one value are kept: "a=" splits to ["a"]
                    // and "a=b=c" to three parts, so both are dropped.
                    if (decodedKV.split("=").length == 2) {
                        stringBuilder.append(decodedKV).append("&");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    throw new WrappedException(e, String.format("URLDecoder decode failed(%s).", kv));
                }
            }
            if (stringBuilder.length() > 0) {
                // Removes the trailing "&" left by the loop, if any pair was kept.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        } else {
            stringBuilder.append(body);
        }
        String md5 = CryptoUtil.digest(stringBuilder.toString());
        String timestamp = String.valueOf(System.currentTimeMillis());
        String randomKey = CryptoUtil.randomString(8);
        try {
            // The plaintext is the millisecond timestamp, 8 random characters, "_" and the digest.
            return CryptoUtil.aesEncrypt(timestamp + randomKey + "_" + md5, aesKey);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            throw new WrappedException(e, "AES encrypt failed.");
        }
    }

    public static void setAesKey(String aesKey) {
        SignInterceptor.aesKey = aesKey;
        prefs.putString2("qf_aes_key", aesKey);
    }

    public static void setToken(String token) {
        SignInterceptor.token = token;
        prefs.putString2("qf_token", token);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Without both a token and a key, the request goes out unsigned and the response is not
        // checked.
        if (StringUtils2.isEmpty(token) || StringUtils2.isEmpty(aesKey)) {
            return chain.proceed(request);
        }
        String requestMethod = request.method();
        boolean hasRequestBody;
        // Only GET and POST read a body; any other method signs the empty string.
        if ("GET".equalsIgnoreCase(requestMethod)) {
            hasRequestBody = true;
        } else {
            hasRequestBody = "POST".equalsIgnoreCase(requestMethod);
        }
        String requestBody = "";
        if (hasRequestBody) {
            if ("GET".equalsIgnoreCase(requestMethod)) {
                requestBody = request.url().encodedQuery();
                if (requestBody == null) {
                    requestBody = "";
                }
            } else {
                RequestBody body = request.body();
                hasRequestBody = body != null;
                if (hasRequestBody) {
                    Buffer buffer = new Buffer();
                    // Writes into a separate buffer, so the request body is left intact for the
                    // real send.
                    body.writeTo(buffer);

                    // A body that is not plain text is signed as "".
                    if (TextBodyChecker.isPlainText(buffer)) {
                        Charset charset = TextBodyChecker.DEFAULT_CHARSET;
                        MediaType contentType = body.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(charset);
                        }
                        assert charset != null;
                        requestBody = buffer.readString(charset);
                    }
                }
            }
        }

        String sign = sign(requestBody, aesKey);
        Request.Builder newBuilder = request.newBuilder();
        // header() replaces any existing value, so a retried request carries only the new
        // signature.
        newBuilder.header("QFTSKSIGN", sign);
        newBuilder.header("QFTOKEN", token);
        Response response = chain.proceed(newBuilder.build());
        String rsign = response.header("X-QF-SIGN");
        // Responses without X-QF-SIGN pass through unchecked.
        if (rsign == null) return response;

        ResponseBody body = response.body();
        if (body != null) {
            long contentLength = body.contentLength();
            BufferedSource source = body.source();
            // Loads the whole body into the source's buffer so it can be digested here.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // Only a known length of zero skips the check; an unknown length of -1 is still
            // verified.
            if (contentLength != 0L) {
                if (TextBodyChecker.isPlainText(buffer)) {
                    Charset charset = TextBodyChecker.DEFAULT_CHARSET;
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        try {
                            charset = contentType.charset(charset);
                        } catch (UnsupportedCharsetException e) {
                            // An unsupported charset returns the response without checking it.
                            return response;
                        }
                    }
                    assert charset != null;
                    // Reads from a clone, so the caller can still consume the original body.
                    String text = buffer.clone().readString(charset);
                    // The expected signature is the digest of the body text with the AES key
                    // appended.
                    text += aesKey;
                    String signature = CryptoUtil.digest(text);
                    if (!StringUtils2.isEqual(signature, rsign)) {
                        String message = String.format("Signature verification error, except %s but %s actually.", rsign, signature);
                        Logger2.error(signature);
                        throw new SignatureException(null, message);
                    }
                }
            }
        }
        return response;
    }

}

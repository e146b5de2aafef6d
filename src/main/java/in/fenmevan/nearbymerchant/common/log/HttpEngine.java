/*
 * Uploads log data over HTTP or HTTPS with HttpURLConnection. postString POSTs a body to
 * LogConfig.LogUploadUrl and returns the server's reply. postFile packs a file's lines into a JSON
 * array, sends it in the query string of a GET to LogConfig.LogUploadUrl2, and returns a locally
 * built JSON status. Both go through openConnection, which adds a TLS context for https, and then
 * configureConnection.
 */
package in.fenmevan.nearbymerchant.common.log;

import android.text.TextUtils;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.common.log.entity.Response;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeoutException;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;

import timber.log.Timber;

public class HttpEngine {

    public static final X509TrustManager certTrustManager = new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
        }

        // The leaf certificate must be within its validity dates, and then the whole chain must
        // pass the platform's default X509 trust manager. A failure in either check throws
        // CertificateException and ends the handshake.
        @Override
        public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {

            try {
                // certs[0] is the server's own certificate. An empty or null array lands in the
                // catch and is reported as an invalid certificate.
                final X509Certificate cert = certs[0];
                cert.checkValidity();
            } catch (Exception e) {
                throw new CertificateException("Certificate not valid or trusted.");
            }
            // the chain must also be trusted by the platform's default trust store
            defaultTrustManager().checkServerTrusted(certs, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    };


    /**
     * The array form that SSLContext.init expects.
     */
    public static final X509TrustManager[] certTrustManagers = {certTrustManager};

    /**
     * Builds a fresh default TrustManagerFactory on every call. Init with a null KeyStore loads
     * the system CA store, and the first X509TrustManager the factory offers is returned.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default trust manager available.");
    }

    /**
     * Returns a connection for url, or null when url is null or when the configured prefix is
     * neither http nor https.
     */
    public static HttpURLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException, TimeoutException {
        if (url == null || url.equals("")) {
            Timber.d("the destination url is %s", url);
            return null;
        }

        // The scheme is taken from LogConfig.LogUploadUrl2, not from url, so postString's
        // connection type also follows LogUploadUrl2's prefix. Under an https prefix,
        // url.openConnection must yield an HttpsURLConnection or the cast throws
        // ClassCastException.
        if (LogConfig.LogUploadUrl2.toLowerCase().startsWith("http:")) {
            return (HttpURLConnection) url.openConnection();
        }
        if (LogConfig.LogUploadUrl2.toLowerCase().startsWith("https:")) {
            final HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
            if (httpsConn == null) {
                return httpsConn;
            }

            // A new TLS context is built for each connection, with no client keys, the custom
            // trust manager, and a fresh SecureRandom.
            final SSLContext sslCtx = SSLContext.getInstance("TLS");
            sslCtx.init(new KeyManager[0], certTrustManagers, new SecureRandom());
            httpsConn.setSSLSocketFactory(sslCtx.getSocketFactory());

            return httpsConn;
        }

        return null;
    }

    /**
     * Returns Response as JSON: respcd 0000 and succ 3 when the server answers 200, otherwise
     * respcd 1001, fail 1 and the status code in resperr. It returns null if the URL is empty, the
     * file is missing, no connection is made or an exception is thrown. The server body is never
     * read.
     */
    public String postFile(File file) {
        byte[] responseData = null;
        HttpURLConnection connection = null;

        if (TextUtils.isEmpty(LogConfig.LogUploadUrl2)) {
            Timber.d("url is empty");
            return null;
        }
        if (file == null || !file.exists()) {
            Timber.d("file not exist");
            return null;
        }
        Timber.d("send to " + LogConfig.LogUploadUrl2);
        // The loop runs once. Both break and the fall-through after an exception end it, so there
        // is no retry.
        for (int i = 0; i < 1; i++) {
            FileInputStream fis = null;
            try {
                // Each line becomes one array element, so a file with lines a and b is sent as
                // ["a","b"] before URL-encoding, and an empty file yields [].
                JSONArray contentJson = new JSONArray();
                fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line = br.readLine();
                while (null != line) {
                    contentJson.put(line);
                    line = br.readLine();
                }
                String content = contentJson.toString();
                Timber.d("upload log file is %s， size is %s", file.getName(), file.length());
                // The whole encoded array forms the query string, so the request URL grows with
                // the file size.
                content = URLEncoder.encode(content, "UTF-8");
                URL url = new URL(LogConfig.LogUploadUrl2 + "?" + content);
                connection = openConnection(url);
                if (connection == null) {
                    return null;
                }
                try {
                    connection.setRequestMethod("GET");
                    Timber.d("connection: method = %s", connection.getRequestMethod());
                    this.configureConnection(connection);
                    connection.connect();
                    int code = connection.getResponseCode();
                    Timber.d("response code is  %s", code);
                    Response response = new Response();
                    if (code == HttpURLConnection.HTTP_OK) {
                        response.setRespcd("0000");
                        response.setSucc("3");
                    } else {
                        response.setFail("1");
                        response.setRespcd("1001");
                        response.setResperr("response code is " + code);
                    }
                    Gson gson = new Gson();
                    responseData = gson.toJson(response).getBytes();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // fis is closed here and again in the outer finally. Closing an already closed
                    // FileInputStream has no effect.
                    try {
                        fis.close();
                    } catch (Exception e) {

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != connection) {
                    connection.disconnect();
                }
                if (null != fis) {
                    try {
                        fis.close();
                    } catch (Exception e) {

                    }
                }
            }
        }
        String content = null;
        if (null != responseData) {
            content = new String(responseData);
        }
        Timber.d("return content: " + content);
        return content;
    }

    /**
     * Sends data as the raw request body and returns the response decoded with the platform
     * default charset. It returns null if the URL or data is empty, no connection is made, the
     * status is not 200, or any step throws.
     */
    public String postString(String data) {
        byte[] responseData = null;
        HttpURLConnection connection = null;

        if (TextUtils.isEmpty(LogConfig.LogUploadUrl)) {
            Timber.d("url is empty");
            return null;
        }
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        Timber.d("send to " + LogConfig.LogUploadUrl);
        for (int i = 0; i < 1; i++) {
            try {
                URL url = new URL(LogConfig.LogUploadUrl);
                long t1 = System.currentTimeMillis();
                connection = openConnection(url);
                if (connection == null) {
                    return null;
                }
                OutputStream out = null;
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    this.configureConnection(connection);
                    connection.connect();
                    out = connection.getOutputStream();
                    // getBytes() with no argument encodes with the platform default charset.
                    out.write(data.getBytes());
                    Timber.d("send  " + data);
                    out.flush();
                    out.close();
                    responseData = readResponseBytes(connection);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != connection) {
                    connection.disconnect();
                }
            }
        }
        String content = null;
        if (null != responseData) {
            content = new String(responseData);
        }
        Timber.d("return content: " + content);
        return content;
    }

    /**
     * Shared setup for both upload methods: it asks for gzip, sets 20-second (20 * 1000 ms)
     * connect and read timeouts, and enables input. The http.keepAlive line sets a JVM-wide system
     * property, not just a setting on this connection.
     */
    public final HttpURLConnection configureConnection(HttpURLConnection connection) {
        connection.addRequestProperty("Accept-Encoding", "gzip");
        connection.setConnectTimeout(20 * 1000);
        connection.setReadTimeout(20 * 1000);
        connection.setDoInput(true);
        System.setProperty("http.keepAlive", "false");

        return connection;
    }

    /**
     * Returns the body only for status 200 and null for any other status. Stream errors propagate
     * to the caller.
     */
    public final byte[] readResponseBytes(HttpURLConnection httpConn) throws Exception {
        byte[] rtn = null;

        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            int responseCode = httpConn.getResponseCode();
            Timber.d("response status code for log upload connection is %s", responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = httpConn.getInputStream();
                if (httpConn.getContentEncoding() != null && httpConn.getContentEncoding().contains("gzip")) {
                    inputStream = new GZIPInputStream(inputStream);
                }

                // For gzip, Content-Length counts compressed bytes, so the length is treated as
                // unknown (-1) and the body is read byte by byte until end of stream. Otherwise
                // exactly Content-Length bytes are read. For example, a header of 12 allocates 12
                // bytes, and readFully throws EOFException if fewer arrive.
                int contentLength = inputStream instanceof GZIPInputStream ? -1 : httpConn.getContentLength();
                if (contentLength != -1) {
                    rtn = new byte[contentLength];
                    final DataInputStream dis = new DataInputStream(inputStream);
                    dis.readFully(rtn);
                } else {
                    outputStream = new ByteArrayOutputStream();
                    int value;
                    while (-1 != (value = inputStream.read())) {
                        outputStream.write(value);
                    }

                    rtn = outputStream.toByteArray();
                }
            }
        } finally {
            if (null != inputStream) {
                inputStream.close();
            }
            if (null != outputStream) {
                outputStream.close();
            }
        }
        return rtn;
    }
}

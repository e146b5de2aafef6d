package in.fenmevan.nearbymerchant.outsidetrade;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.outsidetrade.wlan.OutSideTradeSocketServer;
import in.fenmevan.nearbymerchant.outsidetrade.wlan.WlanHttpServer;
import in.fenmevan.nearbymerchant.testing.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.UserRoutes;

/**
 * Cash-register link (J39): the register sends an AES-encrypted JSON message whose digest is the
 * MD5 of the sorted request fields plus the pos key, over the local HTTP server or the TCP port. A
 * valid message is dispatched and answered 6000; a wrong digest is refused with 4003, and nothing
 * is served before the merchant has logged in (4007).
 */
@RunWith(RobolectricTestRunner.class)
public class EcrLinkTest {

    private static final String KEY = "0123456789abcdef0123456789abcdef";

    @Rule
    public BackendRule backendRule = new BackendRule();

    private WlanHttpServer http;
    private int httpPort;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OutSideTradeConfig.OUTSIDETRADE_AES_KEY = KEY;
        OutSideTradeConfig.IS_NEED_ENCRYPT = true;
        DataHandler.getInstance().setUserCache(UserCache.getInstance(context));
        DataHandler.getInstance().setDataHandler(new OutSideTradeActionHandler(context));
        httpPort = freePort();
        http = new WlanHttpServer("127.0.0.1", httpPort);
        http.start(5000);
    }

    @After
    public void tearDown() {
        http.stop();
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** A print-receipt request (func 3001) as the register builds it. */
    private static String message(String orderId, boolean rightDigest) throws Exception {
        String signed = "{func_type=3001,orderId='" + orderId + "'}" + (rightDigest ? KEY : "another key");
        StringBuilder digest = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) {
            digest.append(String.format("%02x", b & 0xff));
        }
        JsonObject content = new JsonObject();
        content.addProperty("func_type", 3001);
        content.addProperty("orderId", orderId);
        JsonObject message = new JsonObject();
        message.add("content", content);
        message.addProperty("digest", digest.toString());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(OutSideTradeConfig.IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(message.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + httpPort + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString("UTF-8");
        }
    }

    private static String respcd(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject().get("respcd").getAsString();
    }

    @Test
    public void aValidMessageIsServedOverHttpAndTcpAndAWrongDigestIsRefused() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);

        assertEquals("6000", respcd(post("/api/pos/print_receipt", message("20261216000001", true))));
        assertEquals("4003", respcd(post("/api/pos/print_receipt", message("20261216000001", false))));
        // The path must name the function the message asks for.
        assertEquals("4005", respcd(post("/api/pos/trade", message("20261216000001", true))));

        int tcpPort = freePort();
        OutSideTradeSocketServer tcp = new OutSideTradeSocketServer("127.0.0.1", tcpPort);
        tcp.setHandler(DataHandler.getInstance());
        tcp.start(0);
        String answer = null;
        for (int i = 0; i < 50 && answer == null; i++) {
            try (Socket socket = new Socket("127.0.0.1", tcpPort)) {
                socket.getOutputStream().write(message("20261216000001", true).getBytes(StandardCharsets.UTF_8));
                DataInputStream in = new DataInputStream(socket.getInputStream());
                StringBuilder text = new StringBuilder();
                try {
                    while (true) {
                        text.append(in.readChar());
                    }
                } catch (java.io.EOFException end) {
                    answer = text.toString();
                }
            } catch (java.net.ConnectException notYet) {
                Thread.sleep(100);
            }
        }
        tcp.closeConn();
        assertEquals("6000", respcd(answer));
    }

    @Test
    public void nothingIsServedBeforeTheMerchantLogsIn() throws Exception {
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
        assertEquals("4007", respcd(post("/api/pos/print_receipt", message("20261216000001", true))));
    }
}

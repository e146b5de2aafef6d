/*
 * Tests the cash-register link end to end, building register messages the way the terminal checks
 * them. The MD5 digest covers a signed text plus the key; it is wrapped with the content in JSON,
 * then AES-CBC encrypted and Base64 coded. Messages go over HTTP, TCP or the USB accessory's file,
 * and each answer's respcd is checked. startServer runs a standalone HTTP server on a free port
 * with the fixed key and its handler wired by hand. openMainWithPosKey makes a real key on the pos
 * key page and lets the main screen start the links. OutSideTradeConfig's static fields and the
 * DataHandler singleton are shared across tests, so tearDown clears the handler's waiting flag.
 * Trades go through payFromRegister, which sends from another thread and pays on the page the
 * terminal opens.
 */
package in.fenmevan.nearbymerchant.outsidetrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrabex.ecrcompluginlib.io.ErcDevice;
import com.cyrabex.ecrcompluginlib.msg.Msg;
import com.cyrabex.ecrcompluginlib.msg.MsgFactory;
import com.cyrabex.essential.manager.SpManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.pay.AcquirePayConfigEntityCache;
import in.fenmevan.nearbymerchant.outsidetrade.wlan.OutSideTradeSocketServer;
import in.fenmevan.nearbymerchant.outsidetrade.wlan.WlanHttpServer;
import in.fenmevan.nearbymerchant.outsidetrade.wlan.WlanService;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.trade.activity.ScanAndQrCodeActivity;
import in.fenmevan.nearbymerchant.trade.fragment.ScanAndQrCodeFragment;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.PosKeyActivity;
import in.fenmevan.nearbymerchant.ui.fragment.PosKeyFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.TradeRoutes;
import backend.UserRoutes;

/**
 * Cash-register link: the register sends an AES-encrypted JSON message whose digest is the
 * MD5 of the sorted request fields plus the pos key (made on the pos key page), over the local HTTP
 * server (:9001) or the TCP port (:9002) that the main screen starts on an ECR terminal. A trade opens the payment page and
 * is answered with its result; a wrong digest is refused with 4003, a message not encrypted with
 * the key with 5001, a path naming another function with 4005, and nothing is served before the
 * merchant has logged in (4007).
 */
@RunWith(RobolectricTestRunner.class)
public class EcrLinkTest {

    /**
     * 32 ASCII characters, so 32 bytes, which AES takes as a 256-bit key. Tests that call
     * openMainWithPosKey replace it with the generated key, and message() always encrypts and
     * signs with whatever it holds at the time.
     */
    private String key = "0123456789abcdef0123456789abcdef";

    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * The address used to dial the servers: startServer sets it to loopback, and the Wi-Fi test
     * sets it to the backend's host.
     */
    private String host;
    /**
     * 9001 is the main screen's HTTP port; startServer overwrites it with a free port.
     */
    private int httpPort = 9001;
    /**
     * Set only by startServer, so tearDown stops it only in the tests that made it.
     */
    private WlanHttpServer http;

    @After
    public void tearDown() {
        if (http != null) {
            http.stop();
        }
        // A request left waiting by a failed test holds the handler's lock: it is answered, so the next test runs.
        DataHandler.getInstance().setWaittingFlag(false);
    }

    /** A rules-only server on a free port, dispatching as the main screen sets it up. */
    private void startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // These config fields are static, so the key and the encryption switch set here stay in
        // force for later tests in the same process.
        OutSideTradeConfig.OUTSIDETRADE_AES_KEY = key;
        OutSideTradeConfig.IS_NEED_ENCRYPT = true;
        DataHandler.getInstance().setUserCache(UserCache.getInstance(context));
        // Wires the same handler the main screen sets up, so the standalone server dispatches
        // requests as the app does.
        DataHandler.getInstance().setDataHandler(new OutSideTradeActionHandler(context));
        // Opening a socket on port 0 lets the system pick a free port; the socket is closed at
        // once so the server can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            httpPort = s.getLocalPort();
        }
        host = "127.0.0.1";
        http = new WlanHttpServer(host, httpPort);
        http.start(5000);
    }

    /** The register's message: content signed by "{k=v,...}" (sorted keys) plus the key. */
    private String message(JsonObject content, String signed, boolean rightDigest) throws Exception {
        StringBuilder digest = new StringBuilder();
        // When rightDigest is false, only the digest changes: it is made with another key while
        // the message is still encrypted with the right one, so the server can decrypt it but must
        // refuse the digest with 4003.
        for (byte b : MessageDigest.getInstance("MD5").digest((signed + (rightDigest ? key : "another key"))
                .getBytes(StandardCharsets.UTF_8))) {
            // Each byte is masked to 0..255 and written as two lowercase hex digits, which gives a
            // 32-character digest.
            digest.append(String.format("%02x", b & 0xff));
        }
        JsonObject message = new JsonObject();
        message.add("content", content);
        message.addProperty("digest", digest.toString());
        // AES/CBC with PKCS5 padding and the IV from OutSideTradeConfig matches the terminal's
        // decryption; NO_WRAP keeps the Base64 text on one line.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(OutSideTradeConfig.IV.getBytes(StandardCharsets.UTF_8)));
        return Base64.encodeToString(cipher.doFinal(message.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private String trade(String amt, String outTradeNo, boolean rightDigest) throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("func_type", 1001);
        content.addProperty("amt", amt);
        content.addProperty("channel", "wechat");
        content.addProperty("out_trade_no", outTradeNo);
        // The signed text lists its keys in alphabetical order, with strings in single quotes and
        // numbers bare. For example, trade("12.5", "R1", true) signs a text holding amt=12.5 and
        // out_trade_no='R1', followed by the key. amt is written bare there although it is a
        // string in the content.
        return message(content, "{amt=" + amt + ",channel='wechat',func_type=1001,out_trade_no='" + outTradeNo + "'}", rightDigest);
    }

    /** A print-receipt request (func 3001). */
    private String printReceipt(String orderId) throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("func_type", 3001);
        content.addProperty("orderId", orderId);
        // Signed the same way as a trade, and always with the right digest.
        return message(content, "{func_type=3001,orderId='" + orderId + "'}", true);
    }

    private String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + host + ":" + httpPort + path).openConnection();
        // Reads the whole answer as UTF-8. getInputStream throws on an HTTP error status, so
        // refusals such as 4003 must arrive in the body of a successful response.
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

    /** One message on the TCP port, sent in the given parts a moment apart; the answer comes back as Java chars. */
    private String tcp(int port, String... parts) throws Exception {
        // Retries a refused connection every 100 ms, 51 tries in all (about five seconds), since
        // the server may not be listening yet.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket(host, port)) {
                for (int part = 0; part < parts.length; part++) {
                    // Parts after the first wait 300 ms, so the server receives them as separate
                    // packets and has to join them.
                    Thread.sleep(part == 0 ? 0 : 300);
                    socket.getOutputStream().write(parts[part].getBytes(StandardCharsets.UTF_8));
                }
                DataInputStream in = new DataInputStream(socket.getInputStream());
                StringBuilder text = new StringBuilder();
                // readChar takes two bytes per char, so the answer is read as UTF-16 chars until
                // the server closes the connection. A lone trailing byte ends the loop without
                // being read.
                try {
                    while (true) {
                        text.append(in.readChar());
                    }
                } catch (java.io.EOFException end) {
                    return text.toString();
                }
            } catch (java.net.ConnectException notYet) {
                if (i == 50) {
                    throw notYet;
                }
                Thread.sleep(100);
            }
        }
    }

    private static JsonObject json(String answer) {
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Polls for up to 20 seconds. Each pass runs the main looper 50 ms ahead and sleeps 20 ms
        // of real time, so server and network threads can progress.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            if (condition.call()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return false;
    }

    /** Sends a trade from the register's thread; the payment page opens and the customer's code pays it. */
    private JsonObject payFromRegister(MainActivity main, Callable<String> send, String code) throws Exception {
        // The send blocks until the trade ends, so it runs on its own thread while this thread
        // opens and pays the page.
        FutureTask<String> answer = new FutureTask<>(send);
        new Thread(answer).start();
        Intent[] page = new Intent[1];
        assertTrue(waitFor(() -> {
            // (the pages of earlier trades, such as their result, are passed over)
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && ScanAndQrCodeActivity.class.getName().equals(next.getComponent().getClassName())) {
                page[0] = next;
            }
            // Also stops waiting once the answer arrives, so a refused trade fails at once instead
            // of after the full wait.
            return page[0] != null || answer.isDone();
        }));
        // When the answer came back without a page, its text becomes the failure message.
        assertNotNull(answer.isDone() ? answer.get() : "no payment page", page[0]);
        ScanAndQrCodeActivity scan = Robolectric.buildActivity(ScanAndQrCodeActivity.class, page[0]).setup().get();
        // Called by hand so that any work the page runs when its enter animation ends also runs
        // here.
        scan.onEnterAnimationComplete();
        ScanAndQrCodeFragment[] fragment = new ScanAndQrCodeFragment[1];
        assertTrue(waitFor(() -> {
            scan.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ScanAndQrCodeFragment
                    && f.getView() != null).forEach(f -> fragment[0] = (ScanAndQrCodeFragment) f);
            // Waits until the fragment's scan view exists, since the payment is completed through
            // its presenter.
            return fragment[0] != null && fragment[0].scanPayView != null;
        }));
        // Feeds the customer's code in as a finished scan, which completes the payment and lets
        // the register's request return.
        fragment[0].scanPayView.presenter.scanSuc(code);
        assertTrue(waitFor(answer::isDone));
        // The answer is already done at this point, so the one-second limit only guards against a
        // hang.
        return json(answer.get(1, TimeUnit.SECONDS));
    }

    /**
     * A depth-first search that returns the first EditText in the tree, or null.
     */
    static EditText editText(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The merchant makes the register's key on the pos key page (settings); the main screen of a PAX terminal opens. */
    private MainActivity openMainWithPosKey() throws Exception {
        // The pos key page asks for the login password, so the merchant is logged in first.
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        PosKeyActivity keyPage = Robolectric.buildActivity(PosKeyActivity.class).setup().get();
        PosKeyFragment[] keyFragment = new PosKeyFragment[1];
        assertTrue(waitFor(() -> (keyFragment[0] = (PosKeyFragment) keyPage.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof PosKeyFragment).findFirst().orElse(null)) != null));
        // Generate asks for the login password first.
        Shown.tap(keyFragment[0].getView().findViewById(R.id.btn_generate));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Shown.isShown(editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()))));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shown.shown(editText(dialog)).setText(UserRoutes.MERCHANT_PASSWORD);
        Shown.tap(Shown.withText(dialog, app.getString(R.string.text_ok)));
        // The generated key is stored in shared preferences; once that entry is non-empty,
        // generation has finished.
        assertTrue(waitFor(() -> !SpManager.getInstance(app).getString("out_side_trade_pos_key", "").isEmpty()));
        // From here on, message() encrypts and signs with the key the app made.
        key = SpManager.getInstance(app).getString("out_side_trade_pos_key", "");
        // Makes the device report the manufacturer for which the main screen opens as a terminal
        // with register links.
        ShadowBuild.setManufacturer("PAX");
        // The default tabs (collect money first).
        backendRule.backend.state.put("tabs", new ArrayList<>());
        // The payment page scans the customer's code, so camera permission is granted before it
        // opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The register's trades find their channel in the pay channels that the keypad loads and keeps.
        assertTrue(waitFor(() -> new AcquirePayConfigEntityCache(app).isCached()));
        return main;
    }

    @Test
    public void theMainScreenServesTheRegistersTradesOverHttpAndTcp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On Wi-Fi.
        host = backendRule.backend.host();
        // The Wi-Fi connection info reports host as the device's address, so the address the app
        // reads from Wi-Fi is the one the test dials.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName(host));
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        MainActivity main = openMainWithPosKey();
        Intent started;
        // Drains started services until it reaches the WlanService intent, skipping any others;
        // null means it was never started.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !WlanService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        // Robolectric only records started services, so the service is built and created here to
        // bring up the links.
        WlanService wlan = Robolectric.buildService(WlanService.class, started).create().get();
        try {
            // Sent to the default port 9001 with a digest made from another key, so it must be
            // refused with 4003 before any page opens.
            assertEquals("4003", json(post("/api/pos/trade", trade("12.5", "R1", false))).get("respcd").getAsString());

            JsonObject paid = payFromRegister(main, () -> post("/api/pos/trade", trade("12.5", "R1", true)), "134567890123456789");
            assertEquals("6000", paid.get("respcd").getAsString());
            // data holds a JSON text of its own, so it is parsed a second time to read syssn.
            String syssn = json(paid.get("data").getAsString()).get("syssn").getAsString();
            // The backend stores the amount in hundredths, so 12.5 becomes 1250.
            assertEquals("1250", String.valueOf(TradeRoutes.find(backendRule.backend, syssn).get("txamt")));

            // The register may send the next trade at once, now over TCP.
            JsonObject second = payFromRegister(main, () -> tcp(9002, trade("3", "R2", true)), "134567890123456780");
            assertEquals("6000", second.get("respcd").getAsString());
            assertEquals("R2", json(second.get("data").getAsString()).get("out_trade_no").getAsString());
        } finally {
            // Destroyed even when an assertion fails, so the service does not outlive the test.
            wlan.onDestroy();
        }
    }

    /** The register's frame around its data. */
    private static ByteBuffer frame(byte[] data) {
        // The frame's byte layout is: "/n" (slash and n) at 0-1, version 1 at 2, type 16 at 3,
        // number 1 at 4, the total length as a short at 5-6, the data length at 7-8, the data from
        // 9, then "/n". A frame is 11 bytes longer than its data, so 6 data bytes give a 17-byte
        // frame.
        return ByteBuffer.allocate(11 + data.length).put("/n".getBytes()).put((byte) 1).put((byte) 16)
                .put((byte) 1).putShort((short) (11 + data.length)).putShort((short) data.length).put(data).put("/n".getBytes());
    }

    /**
     * The register on the USB accessory's line (one file both ways): once the terminal has written
     * its 8 line settings, it appends one frame ("/n", version, type 16, number, total and data
     * length, data, "/n") and reads the terminal's frames written after it until the answer is whole.
     */
    private String usb(File line, String message) throws Exception {
        // The terminal writes its 8 line-setting bytes first, and the frame must follow them.
        while (line.length() < 8) {
            Thread.sleep(20);
        }
        ByteBuffer frame = frame(message.getBytes(StandardCharsets.UTF_8));
        try (FileOutputStream out = new FileOutputStream(line, true)) {
            out.write(frame.array());
        }
        while (true) {
            // The whole file is read again on each pass and the answer rebuilt from scratch, since
            // the terminal may still be appending.
            ByteBuffer in = ByteBuffer.wrap(Files.readAllBytes(line.toPath()));
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // Scanning starts after the settings and the register's own frame, and moves on by
            // each frame's total length. It stops at a frame whose header or body is not yet
            // complete in the file.
            for (int at = 8 + frame.capacity(); at + 11 <= in.limit() && at + in.getShort(at + 5) <= in.limit(); at += in.getShort(at + 5)) {
                // Only frames of type 16 are collected; frames of other types are stepped over.
                if (in.get(at + 3) == 16) {
                    // The data runs from offset 9 for total minus 11 bytes, which leaves out the
                    // header and the closing "/n".
                    answer.write(in.array(), at + 9, in.getShort(at + 5) - 11);
                    // The answer is done when the data gathered equals this frame's data-length
                    // field, so an answer split over several frames completes with its last part.
                    if (answer.size() == in.getShort(at + 7)) {
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                                new IvParameterSpec(OutSideTradeConfig.IV.getBytes(StandardCharsets.UTF_8)));
                        return new String(cipher.doFinal(Base64.decode(answer.toByteArray(), Base64.NO_WRAP)), StandardCharsets.UTF_8);
                    }
                }
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void aRegisterOnTheUsbAccessoryStartsATradeAndReadsItsAnswer() throws Exception {
        // This file is the accessory's line. Deleting it first makes it start with just the
        // terminal's 8 settings bytes, which usb() assumes.
        File line = new File(RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").toFile(), "usb-accessory-file");
        line.delete();
        UsbAccessory register = new UsbAccessory("ECR", "register", null, "1", null, "1");
        ShadowUsbManager usb = shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsbManager.class));
        usb.setAttachedUsbAccessory(register);
        // The accessory is attached and permitted, so the main screen can open it without a
        // permission prompt.
        usb.grantPermission(register);
        // The main screen opens the attached accessory.
        MainActivity main = openMainWithPosKey();
        try {
            JsonObject paid = payFromRegister(main, () -> usb(line, trade("8", "U1", true)), "134567890123456781");
            assertEquals("6000", paid.get("respcd").getAsString());
            assertEquals("U1", json(paid.get("data").getAsString()).get("out_trade_no").getAsString());
        } finally {
            // Closes the accessory's port even when an assertion fails.
            ErcDevice.getInstance(main).closePort();
        }
    }

    @Test
    public void aUsbFrameReadInTwoPartsIsTakenOnceWhole() {
        // The data holds "/n", as Base64 text may, and the first read ends just after it.
        byte[] frame = frame("ab/ncd".getBytes(StandardCharsets.UTF_8)).array();
        MsgFactory factory = new MsgFactory(ErcDevice.getInstance(RuntimeEnvironment.getApplication()));
        // The first 13 bytes end right after the "/n" inside the data (offsets 11-12), so a reader
        // that took that "/n" as the end of the frame would cut the data short. No message may
        // come out yet.
        List<Msg> first = factory.createByBytes(Arrays.copyOf(frame, 13));
        assertTrue(first == null || first.isEmpty());
        // The same factory keeps the partial bytes, so the rest completes exactly one message with
        // its data intact.
        List<Msg> whole = factory.createByBytes(Arrays.copyOfRange(frame, 13, frame.length));
        assertNotNull(whole);
        assertEquals(1, whole.size());
        assertEquals("ab/ncd", new String(whole.get(0).getData(), StandardCharsets.UTF_8));
    }

    @Test
    public void aMessageMustBeEncryptedWithThePosKeyAndNameTheFunctionOfItsPath() throws Exception {
        startServer();
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // Plain JSON that is not encrypted with the key is refused with 5001.
        assertEquals("5001", json(post("/api/pos/print_receipt", "{\"content\":{\"func_type\":3001}}")).get("respcd").getAsString());
        assertEquals("6000", json(post("/api/pos/print_receipt", printReceipt("20261216000001"))).get("respcd").getAsString());
        // A print-receipt message sent to the trade path is refused with 4005, because its
        // func_type is not the function of that path.
        assertEquals("4005", json(post("/api/pos/trade", printReceipt("20261216000001"))).get("respcd").getAsString());
    }

    @Test
    public void aPostBodyIsReadWholeWhateverItsLength() throws Exception {
        startServer();
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        // An orderId of 10,000 characters makes the encrypted Base64 body over 13,000 bytes, and
        // the body must be read in full for the digest to match. An empty body is answered with
        // "param is null".
        assertEquals("6000", json(post("/api/pos/print_receipt", printReceipt("2026".repeat(2500)))).get("respcd").getAsString());
        assertEquals("param is null", json(post("/api/pos/print_receipt", "")).get("respmsg").getAsString());
    }

    @Test
    public void aTcpMessageArrivingInTwoPacketsIsReadWhole() throws Exception {
        startServer();
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        int port;
        // A second free port, for this test's own TCP server beside the HTTP server that
        // startServer made.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        OutSideTradeSocketServer tcpServer = new OutSideTradeSocketServer(host, port);
        // Uses the same DataHandler singleton that startServer configured.
        tcpServer.setHandler(DataHandler.getInstance());
        tcpServer.start(5000);
        try {
            String message = printReceipt("20261216000001");
            // Split after 20 characters, so the server gets the message in two writes 300 ms apart
            // and must answer only once it is whole.
            assertEquals("6000", json(tcp(port, message.substring(0, 20), message.substring(20))).get("respcd").getAsString());
        } finally {
            tcpServer.closeConn();
        }
    }

    @Test
    public void nothingIsServedBeforeTheMerchantLogsIn() throws Exception {
        startServer();
        // Clearing the cached user leaves no merchant logged in, so even a correctly signed and
        // encrypted message is refused with 4007.
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
        assertEquals("4007", json(post("/api/pos/print_receipt", printReceipt("20261216000001"))).get("respcd").getAsString());
    }
}

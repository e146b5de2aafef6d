package in.fenmevan.nearbymerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.util.Base64;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.provider.MerchantContentProvider;
import in.fenmevan.nearbymerchant.provider.MerchantUri;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.nio.charset.Charset;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;

import backend.PushServer;
import backend.UserRoutes;
import woyou.aidlservice.jiuiv5.IWoyouService;
import in.fenmevan.nearbymerchant.testing.Shown;

/**
 * The order websocket service binds the terminal at the order push server; an order pushed
 * there (twice, as a server resending it) prints once on the terminal's printer and a "new order"
 * voice plays.
 */
@RunWith(RobolectricTestRunner.class)
public class PushedOrderPrintTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private PushServer pushServer;
    private ServiceController<WebSocketService> service;

    /** Logs in, binds the terminal's own printer and starts the push service until it is bound at the order server. */
    private IWoyouService.Device startWithTerminalPrinter() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("SUNMI");
        IWoyouService.Device printer = new IWoyouService.Device();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), printer);
        // The terminal's own printer, bound as the set-up screen leaves it (plan 1, its serial).
        SettingConfigUtils.savePrinterPlan(app, 1);
        SettingConfigUtils.createSpManager(app).save("sunmi_printer_device_id" + UserCache.getInstance(app).getUserId(), "SN-0001");
        // The service reads the app's settings through the app's provider, as from its own process.
        Robolectric.setupContentProvider(MerchantContentProvider.class, MerchantUri.URI.AUTHORITY);
        // The order server behind the push host the login named (the app's own pushURL setting).
        pushServer = backendRule.push;

        service = Robolectric.buildService(WebSocketService.class).create().startCommand(0, 1);
        assertTrue("bound at the order server", waitFor(() -> pushServer.bound.containsValue("SN-0001")));
        return printer;
    }

    @Test
    public void aPushedOrderPrintsOnceAndTheNewOrderVoicePlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IWoyouService.Device printer = startWithTerminalPrinter();

        String receipt = "Table 4\nFried rice x1\nTotal 12.50";
        JSONObject msg = new JSONObject();
        msg.put("body", Base64.encodeToString(receipt.getBytes(Charset.forName("GBK")), Base64.NO_WRAP));
        msg.put("order_data", "{\"order_id\":\"o-1\"}");
        JSONObject order = new JSONObject();
        order.put("pkg_type", "06");
        order.put("msg_id", "o-1");
        order.put("msg", msg.toString());
        pushServer.send(order.toString());
        assertTrue("order printed", waitFor(() -> printer.text.toString().contains("Fried rice x1")));
        pushServer.send(order.toString());
        int acks = pushServer.received.size();
        waitFor(() -> pushServer.received.size() > acks);
        waitFor(() -> false, 1000);

        String printed = printer.text.toString();
        assertEquals("printed once: " + printed, printed.indexOf("Fried rice x1"), printed.lastIndexOf("Fried rice x1"));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertTrue("new order voice", shadowOf(audio).getLastAudioFocusRequest() != null);
    }

    @Test
    public void twoOrdersPushedTogetherPrintOnceEach() throws Exception {
        IWoyouService.Device printer = startWithTerminalPrinter();

        // A second order arrives while the printer is still being connected for the first: the
        // main thread, which announces the connection, runs only once both are in.
        for (String id : new String[] {"t-1", "t-2"}) {
            JSONObject msg = new JSONObject();
            msg.put("body", Base64.encodeToString(("Order " + id + "\n").getBytes(Charset.forName("GBK")), Base64.NO_WRAP));
            msg.put("order_data", "{\"order_id\":\"" + id + "\"}");
            pushServer.send(new JSONObject().put("pkg_type", "06").put("msg_id", id).put("msg", msg.toString()).toString());
        }
        for (int i = 0; i < 100 && pushServer.received.stream().noneMatch(p -> p.contains("\"t-2\"")); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        assertTrue("both printed", waitFor(() -> printer.text.toString().contains("Order t-1") && printer.text.toString().contains("Order t-2")));
        waitFor(() -> false, 1000);

        String printed = printer.text.toString();
        assertEquals("t-1 printed once: " + printed, printed.indexOf("Order t-1"), printed.lastIndexOf("Order t-1"));
        assertEquals("t-2 printed once: " + printed, printed.indexOf("Order t-2"), printed.lastIndexOf("Order t-2"));
    }

    @After
    public void stop() throws Exception {
        if (service != null) {
            service.destroy();
        }
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 10000);
    }

    private static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        return Shown.waitFor(condition, timeoutMs);
    }
}

/*
 * Walks from the Goods service on MainActivity to the printer plan chooser through
 * openPrinterChooser, then sets a plan in two ways. The Bluetooth test binds QfPrinterService in
 * process, grants the Bluetooth permissions and pairs one device under MAC. It then checks the
 * saved plan and MAC, the backend's printer.bound record, and the bytes the test slip sent to that
 * MAC. The Sunmi test sets the manufacturer, logs in through the real form and picks the
 * all-in-one plan. Both printer bind requests must then carry the same non-empty printer_sn, which
 * is also the saved bind device id.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.cyrabex.qfprinter.service.QfPrinterService;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodEntryActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterBluetoothActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterSunmiActivity;
import in.fenmevan.nearbymerchant.ui.fragment.LoginFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterSunmiFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodEntryFragment;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import backend.UserRoutes;

/**
 * From the home page: with no plan yet the Goods page's printer entry opens the plan chooser.
 * Choosing a Bluetooth printer and tapping the paired one binds it at the backend and saves the plan,
 * and the test slip prints on it; on a Sunmi terminal the terminal's own printer is bound under the
 * id the login bound it with.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterSetupTest {

    /**
     * The address of the single paired device; the paired list, the backend binding's pid and the
     * printed-bytes map are all checked against it.
     */
    private static final String MAC = "00:11:22:33:44:55";

    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * Used for the settings reads, the shadow service binding, the permission grants and the
     * string lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void choosingABluetoothPrinterSavesThePlanAndTheTestSlipPrints() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        QfPrinterService printerService = Robolectric.buildService(QfPrinterService.class).create().get();
        // A bindService call for QfPrinterService now gets this instance's binder, so the app
        // talks to a service running inside the test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, QfPrinterService.class),
                printerService.onBind(null));
        QfPrinterService.BLUETOOTH_PRINTERS.add(MAC);
        // On Android 12 and later these runtime permissions are needed to list bonded devices and
        // to scan.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice device = bluetooth.getRemoteDevice(MAC);
        // One bonded device, so the paired list should hold a single row, which is tapped as child
        // 0 below.
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(device));

        PrinterChooseActivity choose = openPrinterChooser(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A phone has no printer of its own: only the Bluetooth plan is offered.
        assertFalse(Shown.isShown(choose.findViewById(R.id.ll_printer_plan_aio)));
        // Tapping the Bluetooth plan must lead to PrinterBluetoothActivity within 3000 ms.
        Shown.tap(choose.findViewById(R.id.ll_printer_plan_bluetooth));
        Intent next = Screens.nextActivity(choose, 3000);
        assertEquals(PrinterBluetoothActivity.class.getName(), next.getComponent().getClassName());

        PrinterBluetoothActivity activity = Robolectric.buildActivity(PrinterBluetoothActivity.class, next).setup().get();
        PrinterBluetoothFragment page = Screens.fragment(activity, PrinterBluetoothFragment.class);
        assertNotNull(page);
        assertTrue("paired printer listed", Screens.waitFor(() -> Shown.withText(page.lvPairedDevices, MAC) != null, 8000));
        // The row's ll_root_view takes the tap, not the MAC text matched above.
        Shown.tap(page.lvPairedDevices.getChildAt(0).findViewById(R.id.ll_root_view));

        // Plan and MAC are read back from the app's settings after the tap.
        assertTrue("plan saved", Screens.waitFor(() -> SettingConfigUtils.getPrinterPlan(app) == PrinterPlan.PRINTER_PLAN_ONLY_BLUETOOTH, 8000));
        assertEquals(MAC, SettingConfigUtils.getBluetoothPrinterMac(app));
        // printer.bound holds a map per key; its values are copied into a list so they can be
        // counted and the pid read.
        List<Map<String, Object>> bound = new java.util.ArrayList<>(
                backendRule.backend.<Map<String, Map<String, Object>>>state("printer.bound", null).values());
        assertEquals(1, bound.size());
        assertEquals(MAC, bound.get(0).get("pid"));

        assertTrue(Screens.waitFor(() -> Shown.isShown(page.btnPrintTest), 8000));
        Shown.tap(page.btnPrintTest);
        // The service keeps printed bytes per MAC; the slip must contain the MAC itself and the
        // end-tip string.
        assertTrue("test slip printed", Screens.waitFor(() -> printed().contains(MAC), 8000));
        assertTrue(printed().contains(app.getString(R.string.print_end_tip)));
    }

    @Test
    public void onASunmiTerminalItsPrinterIsBoundUnderTheIdTheLoginBound() throws Exception {
        // Set before initPrinter below, which the test relies on to mark the terminal as one that
        // prints.
        ShadowBuild.setManufacturer("SUNMI");
        // Android 8+ hides the serial from apps: the terminal reads as having none.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", Build.UNKNOWN);
        // The app's start marks a Sunmi terminal as one that prints.
        MerchantEnvironment.initPrinter(app);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment form = Screens.fragment(login, LoginFragment.class);
        // One of the two login modes being selected means the form is ready for input.
        assertTrue(Screens.waitFor(() -> form.tvMerchantLogin.isSelected() || form.tvOperatorLogin.isSelected(), 8000));
        form.etUserName.setText(UserRoutes.MERCHANT_USERNAME);
        form.etPassWord.setText(UserRoutes.MERCHANT_PASSWORD);
        // Runs the main looper so the typed text is handled before the login tap.
        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(form.button);
        // The intent from a successful login is reused, so the home page opens just as it does
        // after a real login.
        Intent main = Screens.nextActivity(login, 8000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        PrinterChooseActivity choose = openPrinterChooser(Robolectric.buildActivity(MainActivity.class, main).setup().get());
        // The all-in-one plan, absent on the phone in the other test, is offered here and tapped.
        Shown.tap(choose.findViewById(R.id.ll_printer_plan_aio));
        Intent next = Screens.nextActivity(choose, 3000);
        assertEquals(PrinterSunmiActivity.class.getName(), next.getComponent().getClassName());
        PrinterSunmiActivity sunmi = Robolectric.buildActivity(PrinterSunmiActivity.class, next).setup().get();
        PrinterSunmiFragment page = Screens.fragment(sunmi, PrinterSunmiFragment.class);
        // The bind layout being shown means the set-up has bound the terminal's printer.
        assertTrue("bound", Screens.waitFor(() -> Shown.isShown(page.layoutBindSunmiView), 8000));
        assertEquals(PrinterPlan.PRINTER_PLAN_SUNMI, SettingConfigUtils.getPrinterPlan(app));
        assertTrue(Shown.texts(page.getView()).contains(app.getString(R.string.push_open)));

        // Collects printer_sn from every bind request in the order they were recorded: the
        // login's, then the set-up's.
        List<String> serials = backendRule.backend.requests.stream().filter(r -> r.path.equals("/mchnt/printer/v1/bind"))
                .map(r -> r.param("printer_sn")).collect(Collectors.toList());
        assertEquals("the login's bind, then the set-up's", 2, serials.size());
        // Even with SERIAL unknown the id must be non-empty and the same in both binds, and it is
        // the id saved as the bind device id.
        assertFalse(serials.get(0).isEmpty());
        assertEquals(serials.get(0), serials.get(1));
        assertEquals(serials.get(0), SettingConfigUtils.getBindDeviceId(app));
    }

    /** The home page's Goods service and the Goods page's printer entry, tapped as a person does. */
    private static PrinterChooseActivity openPrinterChooser(MainActivity main) throws Exception {
        // The whole window is searched, because the Goods service sits under no known parent view.
        View root = main.getWindow().getDecorView();
        assertTrue("Goods service shown", Screens.waitFor(() -> Shown.withText(root, "Goods") != null, 8000));
        // The text view itself may not take taps, so tapRow climbs up to the row.
        tapRow(Shown.withText(root, "Goods"));
        Intent link = Screens.nextActivity(main, 3000);
        // The link is checked through the package manager's resolution rather than getComponent,
        // which an implicit intent would leave null.
        assertEquals(GoodEntryActivity.class.getName(),
                main.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        GoodEntryActivity goods = Robolectric.buildActivity(GoodEntryActivity.class, link).setup().get();
        Screens.fragment(goods, GoodEntryFragment.class);
        // The wait's result is ignored here; the intent assertion below catches a tap that led
        // nowhere.
        Screens.waitFor(() -> Shown.isShown(goods.findViewById(R.id.entry_tv_print)), 8000);
        Shown.tap(goods.findViewById(R.id.entry_tv_print));
        Intent entry = Screens.nextActivity(goods, 3000);
        assertEquals(PrinterChooseActivity.class.getName(), entry.getComponent().getClassName());
        PrinterChooseActivity choose = Robolectric.buildActivity(PrinterChooseActivity.class, entry).setup().get();
        Screens.fragment(choose, PrinterChooseFragment.class);
        // Returns once the Bluetooth plan row is visible, so callers can tap plan rows at once.
        Screens.waitFor(() -> Shown.isShown(choose.findViewById(R.id.ll_printer_plan_bluetooth)), 8000);
        return choose;
    }

    /** Taps the row that shows the text view: the nearest ancestor that takes taps. */
    private static void tapRow(View text) {
        // Climbs parents until one has a click listener, or until the parent is no longer a View
        // at the top of the tree, which is then tapped as is.
        View row = text;
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        // Runs the main looper first so any pending work is done before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        Shown.tap(row);
    }

    private static String printed() {
        // With no entry for MAC, nothing has printed yet and the result is an empty string.
        // ISO-8859-1 maps each byte to one char, so ASCII text in the slip can be matched with
        // contains.
        ByteArrayOutputStream bytes = QfPrinterService.PRINTED.get(MAC);
        return bytes == null ? "" : new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}

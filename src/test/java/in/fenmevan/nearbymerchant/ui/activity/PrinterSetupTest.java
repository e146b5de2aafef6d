package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;

import com.cyrabex.qfprinter.service.QfPrinterService;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodEntryActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterBluetoothActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.PrinterBluetoothFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodEntryFragment;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.UserRoutes;

/**
 * J29: with no plan yet the printer entry of the goods page opens the plan chooser; choosing a Bluetooth printer and
 * tapping the paired one binds it at the backend and saves the plan, and the test slip prints on it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterSetupTest {

    private static final String MAC = "00:11:22:33:44:55";

    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void choosingABluetoothPrinterSavesThePlanAndTheTestSlipPrints() throws Exception {
        backendRule.login("", UserRoutes.MERCHANT_PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        QfPrinterService printerService = Robolectric.buildService(QfPrinterService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, QfPrinterService.class),
                printerService.onBind(null));
        QfPrinterService.BLUETOOTH_PRINTERS.add(MAC);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice device = bluetooth.getRemoteDevice(MAC);
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(device));

        // Home -> Goods: the goods page's printer entry.
        GoodEntryActivity goods = Robolectric.buildActivity(GoodEntryActivity.class).setup().get();
        Screens.fragment(goods, GoodEntryFragment.class);
        goods.findViewById(R.id.entry_tv_print).performClick();
        Intent entry = shadowOf(goods).getNextStartedActivity();
        assertEquals(PrinterChooseActivity.class.getName(), entry.getComponent().getClassName());
        PrinterChooseActivity choose = Robolectric.buildActivity(PrinterChooseActivity.class, entry).setup().get();
        Screens.fragment(choose, in.fenmevan.nearbymerchant.ui.fragment.PrinterChooseFragment.class);
        choose.findViewById(R.id.ll_printer_plan_bluetooth).performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(PrinterBluetoothActivity.class.getName(), next.getComponent().getClassName());

        PrinterBluetoothActivity activity = Robolectric.buildActivity(PrinterBluetoothActivity.class, next).setup().get();
        PrinterBluetoothFragment page = Screens.fragment(activity, PrinterBluetoothFragment.class);
        assertNotNull(page);
        assertTrue("paired printer listed", Screens.waitFor(() -> page.pairedAdapter.getCount() == 1, 8000));
        page.pairedAdapter.getView(0, null, page.lvPairedDevices).findViewById(R.id.ll_root_view).performClick();

        assertTrue("plan saved", Screens.waitFor(() -> SettingConfigUtils.getPrinterPlan(app) == PrinterPlan.PRINTER_PLAN_ONLY_BLUETOOTH, 8000));
        assertEquals(MAC, SettingConfigUtils.getBluetoothPrinterMac(app));
        List<Map<String, Object>> bound = new java.util.ArrayList<>(
                backendRule.backend.<Map<String, Map<String, Object>>>state("printer.bound", null).values());
        assertEquals(1, bound.size());
        assertEquals(MAC, bound.get(0).get("pid"));

        page.btnPrintTest.performClick();
        assertTrue("test slip printed", Screens.waitFor(() -> printed().contains(MAC), 8000));
        assertTrue(printed().contains(app.getString(R.string.print_end_tip)));
    }

    private static String printed() {
        ByteArrayOutputStream bytes = QfPrinterService.PRINTED.get(MAC);
        return bytes == null ? "" : new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}

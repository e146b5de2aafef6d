/*
 * Binds PrinterBluetoothFragment's layout to its fields and click methods through Butter Knife.
 * The constructor looks each view up by id in source, casts it, stores it in the target's field,
 * and attaches debouncing listeners that call the four click methods on target. The clicked views
 * are kept in this binder so unbind can remove their listeners. The constructor is meant to run
 * once after the layout exists, and unbind once when the views go away; a second unbind throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;

/**
 * Connects PrinterBluetoothFragment's views and its four click handlers (scan, set again, test
 * print, reconnect).
 */
public class PrinterBluetoothFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public PrinterBluetoothFragment target;
  /**
   * Views that got listeners are held here; the reconnect view has no field on target, so this
   * binder alone keeps it.
   */
  public View viewTvBluetoothScan;
  public View viewBtnSetAgain;
  public View viewBtnPrintTest;
  public View viewReconnect;

  @UiThread
  public PrinterBluetoothFragment_ViewBinding(final PrinterBluetoothFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field in the quoted text when the id
    // is missing or the view has another type.
    target.rlBluetoothList = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth_list, "field 'rlBluetoothList'", RelativeLayout.class);
    target.llPushSwitch = Utils.findRequiredViewAsType(source, R.id.ll_push_switch, "field 'llPushSwitch'", LinearLayout.class);
    target.switchBluetooth = Utils.findRequiredViewAsType(source, R.id.switch_bluetooth, "field 'switchBluetooth'", Switch.class);
    target.lvPairedDevices = Utils.findRequiredViewAsType(source, R.id.lv_paired_devices, "field 'lvPairedDevices'", NoScrollListView.class);
    target.rlNewDevices = Utils.findRequiredViewAsType(source, R.id.rl_new_devices, "field 'rlNewDevices'", RelativeLayout.class);
    target.lvNewDevices = Utils.findRequiredViewAsType(source, R.id.lv_new_devices, "field 'lvNewDevices'", NoScrollListView.class);
    target.layoutBindPrinterView = Utils.findRequiredViewAsType(source, R.id.layout_bind_printer_view, "field 'layoutBindPrinterView'", LinearLayout.class);
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    // Looked up once and then cast, so the same view both fills the field and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_set_again, "field 'btnSetAgain' and method 'clickSetPrintAgain'");
    target.btnSetAgain = Utils.castView(view, R.id.btn_set_again, "field 'btnSetAgain'", TextView.class);
    viewBtnSetAgain = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap calls clickSetPrintAgain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPrintAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print_test, "field 'btnPrintTest' and method 'clickPrintTest'");
    target.btnPrintTest = Utils.castView(view, R.id.btn_print_test, "field 'btnPrintTest'", TextView.class);
    viewBtnPrintTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrintTest();
      }
    });
    target.scanProgressBar = Utils.findRequiredViewAsType(source, R.id.scan_progress_bar, "field 'scanProgressBar'", ProgressBar.class);
    target.bluetoothProgressBar = Utils.findRequiredViewAsType(source, R.id.bluetooth_progress_bar, "field 'bluetoothProgressBar'", ProgressBar.class);
    target.lineItem = Utils.findRequiredViewAsType(source, R.id.line_item, "field 'lineItem'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_scan, "field 'tvBluetoothScan' and method 'clickScanDevice'");
    target.tvBluetoothScan = Utils.castView(view, R.id.tv_bluetooth_scan, "field 'tvBluetoothScan'", TextView.class);
    viewTvBluetoothScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScanDevice();
      }
    });
    target.switchPrinterPush = Utils.findRequiredViewAsType(source, R.id.switch_printer_push, "field 'switchPrinterPush'", Switch.class);
    target.tvPushStatus = Utils.findRequiredViewAsType(source, R.id.tv_push_status, "field 'tvPushStatus'", TextView.class);
    // Only a method is bound here: no field of target receives this view.
    view = Utils.findRequiredView(source, R.id.reconnect, "method 'clickReConnect'");
    viewReconnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReConnect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared first, so a second call finds null and throws.
    PrinterBluetoothFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's view fields so the fragment no longer holds views after they are gone.
    target.rlBluetoothList = null;
    target.llPushSwitch = null;
    target.switchBluetooth = null;
    target.lvPairedDevices = null;
    target.rlNewDevices = null;
    target.lvNewDevices = null;
    target.layoutBindPrinterView = null;
    target.tvPrinterName = null;
    target.btnSetAgain = null;
    target.btnPrintTest = null;
    target.scanProgressBar = null;
    target.bluetoothProgressBar = null;
    target.lineItem = null;
    target.tvBluetoothScan = null;
    target.switchPrinterPush = null;
    target.tvPushStatus = null;

    // Listeners are removed so the views can no longer call into the fragment.
    viewTvBluetoothScan.setOnClickListener(null);
    viewTvBluetoothScan = null;
    viewBtnSetAgain.setOnClickListener(null);
    viewBtnSetAgain = null;
    viewBtnPrintTest.setOnClickListener(null);
    viewBtnPrintTest = null;
    viewReconnect.setOnClickListener(null);
    viewReconnect = null;
  }
}

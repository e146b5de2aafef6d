/*
 * Fills the five view fields of the Bluetooth printer row holder by id from the row view, and
 * clears them on unbind. The adapter creates one holder per inflated row and stores it as the
 * row's tag. The holder then stays bound while that row view is reused.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

/**
 * Holds the target holder until unbind sets it back to null.
 */
public class PrinterBluetoothAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PrinterBluetoothAdapter.ViewHolder target;

  @UiThread
  public PrinterBluetoothAdapter$ViewHolder_ViewBinding(PrinterBluetoothAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
    // The divider line is a plain View, so it is found without the typed cast used for the other
    // fields.
    target.linePrinterItem = Utils.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    // The radio button shows the selection, and the adapter sets its checked state on every bind.
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterBluetoothAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, since the first call left target as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by this holder.
    target.tvDeviceName = null;
    target.tvDeviceMac = null;
    target.linePrinterItem = null;
    target.llRootView = null;
    target.rbSelect = null;
  }
}

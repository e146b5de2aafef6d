/*
 * Links a PrinterBluetoothNewAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each required view by its id and stores it in the holder's matching field. unbind later
 * nulls those fields and drops the holder. The two calls form a pair: once unbind has run, a
 * second call throws.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PrinterBluetoothNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PrinterBluetoothNewAdapter.ViewHolder target;

  @UiThread
  public PrinterBluetoothNewAdapter$ViewHolder_ViewBinding(
      PrinterBluetoothNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field name goes into the exception raised when the id is
    // missing from the row or the view is of another type.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.linePrinterItem = Utils.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterBluetoothNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.linePrinterItem = null;
    target.llRootView = null;
    target.tvDeviceMac = null;
  }
}

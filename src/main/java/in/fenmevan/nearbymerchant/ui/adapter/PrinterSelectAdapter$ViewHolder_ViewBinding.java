/*
 * Links a PrinterSelectAdapter.ViewHolder to the views of one inflated row: the radio, the IP
 * text, the print-test button, the IP area and the divider. The constructor fills the holder's
 * fields by required lookups. unbind nulls them and drops the holder, and it throws if called a
 * second time.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PrinterSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PrinterSelectAdapter.ViewHolder target;

  @UiThread
  public PrinterSelectAdapter$ViewHolder_ViewBinding(PrinterSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is absent or the
    // view is not of the requested class.
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", RadioButton.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.tvPrintTest = Utils.findRequiredViewAsType(source, R.id.tv_print_test, "field 'tvPrintTest'", TextView.class);
    target.layoutIp = Utils.findRequiredView(source, R.id.layout_ip, "field 'layoutIp'");
    target.linePrinterItem = Utils.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSelect = null;
    target.tvIp = null;
    target.tvPrintTest = null;
    target.layoutIp = null;
    target.linePrinterItem = null;
  }
}

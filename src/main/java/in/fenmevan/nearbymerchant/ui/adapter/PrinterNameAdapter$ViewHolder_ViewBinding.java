/*
 * Links a PrinterNameAdapter.ViewHolder to the views of one inflated row. The constructor fills
 * the holder's fields by looking up required views by id. unbind nulls them and forgets the
 * holder. The pair runs once: a second unbind throws because the target is already cleared.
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

public class PrinterNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PrinterNameAdapter.ViewHolder target;

  @UiThread
  public PrinterNameAdapter$ViewHolder_ViewBinding(PrinterNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the exception raised when the id is not found or the view is
    // not of the expected type.
    target.tvPrintName = Utils.findRequiredViewAsType(source, R.id.tv_print_name, "field 'tvPrintName'", TextView.class);
    target.linePrinterItem = Utils.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrintName = null;
    target.linePrinterItem = null;
    target.itemView = null;
    target.rbSelect = null;
  }
}

/*
 * Binds the specification screen's three text fields to the activity's public fields, looking them
 * up in the given root view, or in the window's decor view for the one-argument constructor.
 * unbind nulls the fields and clears target, so calling it a second time throws
 * IllegalStateException instead of running again.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class AddOrUpdateSpecActivity_ViewBinding implements Unbinder {
  public AddOrUpdateSpecActivity target;

  @UiThread
  public AddOrUpdateSpecActivity_ViewBinding(AddOrUpdateSpecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrUpdateSpecActivity_ViewBinding(AddOrUpdateSpecActivity target, View source) {
    this.target = target;

    target.etSpecName = Utils.findRequiredViewAsType(source, R.id.et_spec_name, "field 'etSpecName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etCheapPrice = Utils.findRequiredViewAsType(source, R.id.et_cheap_price, "field 'etCheapPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrUpdateSpecActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSpecName = null;
    target.etPrice = null;
    target.etCheapPrice = null;
  }
}

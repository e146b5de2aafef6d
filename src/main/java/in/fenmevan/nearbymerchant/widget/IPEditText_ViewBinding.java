/*
 * Fills the four text-field fields of an IPEditText by id lookup in a source view, and sets them
 * back to null on unbind. The one-argument constructor uses the IPEditText itself as the source.
 * The IPEditText also keeps these fields in its own array, which unbind does not clear.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class IPEditText_ViewBinding implements Unbinder {
  public IPEditText target;

  @UiThread
  public IPEditText_ViewBinding(IPEditText target) {
    this(target, target);
  }

  @UiThread
  public IPEditText_ViewBinding(IPEditText target, View source) {
    this.target = target;

    // A missing id or a view that is not an EditText makes the lookup throw, with the quoted field
    // name in the error message.
    target.ipEditOne = Utils.findRequiredViewAsType(source, R.id.ip_edit_one, "field 'ipEditOne'", EditText.class);
    target.ipEditTwo = Utils.findRequiredViewAsType(source, R.id.ip_edit_two, "field 'ipEditTwo'", EditText.class);
    target.ipEditThree = Utils.findRequiredViewAsType(source, R.id.ip_edit_three, "field 'ipEditThree'", EditText.class);
    target.ipEditFour = Utils.findRequiredViewAsType(source, R.id.ip_edit_four, "field 'ipEditFour'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPEditText target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipEditOne = null;
    target.ipEditTwo = null;
    target.ipEditThree = null;
    target.ipEditFour = null;
  }
}

/*
 * Binds WordCountEditText's editor and counter fields from a source view by id. Each lookup throws
 * if the view is missing or of the wrong type. unbind clears both fields and throws if it is
 * called a second time.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class WordCountEditText_ViewBinding implements Unbinder {
  public WordCountEditText target;

  @UiThread
  public WordCountEditText_ViewBinding(WordCountEditText target) {
    this(target, target);
  }

  @UiThread
  public WordCountEditText_ViewBinding(WordCountEditText target, View source) {
    this.target = target;

    // These fields are null until this runs, which is why initView binds right after inflating and
    // before it touches either view.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", EditText.class);
    target.editCounter = Utils.findRequiredViewAsType(source, R.id.edit_counter, "field 'editCounter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordCountEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.editCounter = null;
  }
}

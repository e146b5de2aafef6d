/*
 * Fills each @BindView field of a KeyboardView from views found under a source view, and clears
 * those fields again on unbind. ButterKnife.bind(this, this) in KeyboardView.initView reaches the
 * two-argument constructor, with the view as both target and source. It must run after the layout
 * is inflated so the ids exist.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class KeyboardView_ViewBinding implements Unbinder {
  public KeyboardView target;

  @UiThread
  public KeyboardView_ViewBinding(KeyboardView target) {
    // Uses the target view itself as the root to search for ids.
    this(target, target);
  }

  @UiThread
  public KeyboardView_ViewBinding(KeyboardView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type. A layout
    // change that drops or retypes a key therefore fails here, at construction.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", TextView.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'btn7'", TextView.class);
    target.btnPoint = Utils.findRequiredViewAsType(source, R.id.btnPoint, "field 'btnPoint'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", TextView.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'btn8'", TextView.class);
    target.btn0 = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'btn0'", TextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", TextView.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", TextView.class);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'btn9'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", ImageButton.class);
    target.mainKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.main_keyboard_layout, "field 'mainKeyboardLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the fields makes a second unbind throw instead of
    // clearing them again.
    KeyboardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; listeners that setupListeners attached stay on the views.
    target.btn1 = null;
    target.btn4 = null;
    target.btn7 = null;
    target.btnPoint = null;
    target.btn2 = null;
    target.btn5 = null;
    target.btn8 = null;
    target.btn0 = null;
    target.btn3 = null;
    target.btn6 = null;
    target.btn9 = null;
    target.btnDel = null;
    target.mainKeyboardLayout = null;
  }
}

/*
 * Connects PayKeyboardView to its inflated layout by assigning the ten digit keys and the point
 * key to the view's fields. It routes point clicks and delete-key touches to the view's handlers.
 * The digit keys are only assigned here; their click listeners are set by the view itself. The
 * point and delete views are kept so that unbind can detach exactly the listeners this class
 * attached. unbind clears the fields and can run once.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

/**
 * The lint check is suppressed because a touch listener is attached to the delete key without a
 * performClick call.
 */
@SuppressLint("ClickableViewAccessibility")
public class PayKeyboardView_ViewBinding implements Unbinder {
  public PayKeyboardView target;

  /**
   * Kept only so unbind can remove the point key's click listener.
   */
  public View pointView;

  /**
   * The delete key has no field on the target; this reference exists only so unbind can remove its
   * touch listener.
   */
  public View delView;

  @UiThread
  public PayKeyboardView_ViewBinding(PayKeyboardView target) {
    this(target, target);
  }

  @UiThread
  public PayKeyboardView_ViewBinding(final PayKeyboardView target, View source) {
    this.target = target;

    View view;
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", TextView.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'btn7'", TextView.class);
    // The point key is both a field and a click source, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btnPoint, "field 'btnPoint' and method 'onClickPointBtn'");
    target.btnPoint = Utils.castView(view, R.id.btnPoint, "field 'btnPoint'", TextView.class);
    pointView = view;
    // Point clicks are debounced, unlike the digit keys, whose listeners are set directly in
    // PayKeyboardView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPointBtn();
      }
    });
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", TextView.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'btn8'", TextView.class);
    target.btn0 = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'btn0'", TextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", TextView.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", TextView.class);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'btn9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDel, "method 'onTouchDelBtn'");
    delView = view;
    // The handler's result is returned unchanged. PayKeyboardView returns false, so the key's own
    // click handling still sees the gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchDelBtn(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayKeyboardView target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the digit fields leaves the click listeners set by PayKeyboardView attached, so
    // only this class's own listeners are removed below.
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

    // Detaching both listeners stops further point clicks and delete touches from reaching a
    // target whose fields are now null.
    pointView.setOnClickListener(null);
    pointView = null;
    delView.setOnTouchListener(null);
    delView = null;
  }
}

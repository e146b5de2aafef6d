/*
 * Connects AcquiringFragment's view fields to views found in a source view tree and sends clicks
 * on three of those views to fragment methods. The constructor looks up each view by id, assigns
 * it to the fragment, and keeps its own reference to every clickable view. unbind reverses this:
 * it nulls the fragment's fields and then removes the click listeners through those kept
 * references. The constructor is marked for the UI thread, and unbind may run only once per
 * binding.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.MultiPayMethodSelectView;
import in.fenmevan.nearbymerchant.widget.PayInputView;
import in.fenmevan.nearbymerchant.widget.PayKeyboardView;

public class AcquiringFragment_ViewBinding implements Unbinder {
  public AcquiringFragment target;

  public View viewPayTypeError;

  public View viewClose;

  public View viewShadow;

  @UiThread
  public AcquiringFragment_ViewBinding(final AcquiringFragment target, View source) {
    // The fragment is held here so unbind can clear its fields later; a null target afterwards
    // marks the binding as already cleared.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the tree or the view has another
    // type; the quoted text only names the field and method in that error message.
    target.llPayTypeChoice = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_choice, "field 'llPayTypeChoice'", LinearLayout.class);
    // payTypeErrorView is a plain View, so no cast is needed; it is also kept in viewPayTypeError
    // because unbind nulls the fragment's field before it detaches the listener.
    view = Utils.findRequiredView(source, R.id.paytype_v_error, "field 'payTypeErrorView' and method 'clickPayTypeError'");
    target.payTypeErrorView = view;
    viewPayTypeError = view;
    // The debouncing listener drops repeat clicks that arrive before the pending one is handled,
    // then calls the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPayTypeError();
      }
    });
    target.pbError = Utils.findRequiredViewAsType(source, R.id.paytype_pb_error, "field 'pbError'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.paytype_tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acquiring_iv_close, "field 'ivClose' and method 'onCloseBtnClick'");
    // castView checks the already-found view against ImageView and throws on a mismatch, so the
    // field is never assigned a view of the wrong type.
    target.ivClose = Utils.castView(view, R.id.acquiring_iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClick();
      }
    });
    target.mainView = Utils.findRequiredView(source, R.id.acquiring_v_main, "field 'mainView'");
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.acquiring_iv_brand, "field 'ivBrand'", ImageView.class);
    target.vTitle = Utils.findRequiredView(source, R.id.acquiring_v_title, "field 'vTitle'");
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.acquiring_v_keyboard, "field 'keyboardView'", PayKeyboardView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.acquiring_v_input, "field 'inputView'", PayInputView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.acquiring_tv_rate, "field 'tvRate'", TextView.class);
    target.slInput = Utils.findRequiredViewAsType(source, R.id.acquiring_sl_input, "field 'slInput'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.acquire_iv_shadow, "field 'ivShadow' and method 'clickIvShadow'");
    target.ivShadow = Utils.castView(view, R.id.acquire_iv_shadow, "field 'ivShadow'", ImageView.class);
    viewShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIvShadow();
      }
    });
    target.multiPayMethodSelectView = Utils.findRequiredViewAsType(source, R.id.view_multi_pay_method_select, "field 'multiPayMethodSelectView'", MultiPayMethodSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquiringFragment target = this.target;
    // A second unbind fails fast here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPayTypeChoice = null;
    target.payTypeErrorView = null;
    target.pbError = null;
    target.tvError = null;
    target.ivClose = null;
    target.mainView = null;
    target.ivBrand = null;
    target.vTitle = null;
    target.keyboardView = null;
    target.inputView = null;
    target.tvRate = null;
    target.slInput = null;
    target.ivShadow = null;
    target.multiPayMethodSelectView = null;

    // Listeners are removed through the views kept in this object, because the fragment's own
    // fields were nulled just above.
    viewPayTypeError.setOnClickListener(null);
    viewPayTypeError = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewShadow.setOnClickListener(null);
    viewShadow = null;
  }
}

/*
 * Connects the reset fragment to its layout: fills its six view fields by id and wires three click
 * targets to onClickPwdVisible, onClickConfirmPwdVisible and clickConfirm. The clickable views are
 * also kept in this object's own fields. unbind nulls the fragment's fields, then detaches each
 * listener, and can run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ResetPwdFragment_ViewBinding implements Unbinder {
  public ResetPwdFragment target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  public View pwdVisibleView;
  public View confirmPwdVisibleView;
  public View confirmBtnView;

  @UiThread
  public ResetPwdFragment_ViewBinding(final ResetPwdFragment target, View source) {
    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.reset_et_pwd, "field 'etPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.reset_et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    View view;
    // The toggle icon is both a bound field and a click target. It is looked up once as a plain
    // View, then cast for the field and reused for the listener; a missing id or a wrong type
    // fails here.
    view = Utils.findRequiredView(source, R.id.reset_iv_pwd_visible, "field 'ivPwdVisible' and method 'onClickPwdVisible'");
    target.ivPwdVisible = Utils.castView(view, R.id.reset_iv_pwd_visible, "field 'ivPwdVisible'", ImageView.class);
    pwdVisibleView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // toggles visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPwdVisible();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_iv_confirm_pwd_visible, "field 'ivConfirmPwdVisible' and method 'onClickConfirmPwdVisible'");
    target.ivConfirmPwdVisible = Utils.castView(view, R.id.reset_iv_confirm_pwd_visible, "field 'ivConfirmPwdVisible'", ImageView.class);
    confirmPwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmPwdVisible();
      }
    });
    target.tvPwdVisible = Utils.findRequiredViewAsType(source, R.id.reset_tv_pwd_visible, "field 'tvPwdVisible'", TextView.class);
    target.tvConfirmPwdVisible = Utils.findRequiredViewAsType(source, R.id.reset_tv_confirm_pwd_visible, "field 'tvConfirmPwdVisible'", TextView.class);
    // The confirm button has a click handler but no field, so it is looked up and kept only for
    // its listener.
    view = Utils.findRequiredView(source, R.id.reset_btn_confirm, "method 'clickConfirm'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdFragment target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etConfirmPwd = null;
    target.ivPwdVisible = null;
    target.ivConfirmPwdVisible = null;
    target.tvPwdVisible = null;
    target.tvConfirmPwdVisible = null;

    // Listeners are removed so these views stop holding the fragment through the target captured
    // by each anonymous listener.
    pwdVisibleView.setOnClickListener(null);
    pwdVisibleView = null;
    confirmPwdVisibleView.setOnClickListener(null);
    confirmPwdVisibleView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}

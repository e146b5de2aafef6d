/*
 * Connects QrcodePayView's fields and click handlers to views found by id in its layout, and
 * undoes that in unbind(). The constructor fills each view field. For the five clickable views it
 * also installs a debouncing listener that calls the matching onClick method, and it keeps those
 * views in the viewX fields so that unbind can detach the listeners. unbind() works once per
 * instance; a second call throws.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class QrcodePayView_ViewBinding implements Unbinder {
  public QrcodePayView target;

  public View viewRetry;

  public View viewChange;

  public View viewLookGuide;

  public View viewBack;

  public View viewGuideConfirm;

  /**
   * Uses the target itself as the search root, which matches QrcodePayView, whose layout is
   * inflated directly into itself.
   */
  @UiThread
  public QrcodePayView_ViewBinding(QrcodePayView target) {
    this(target, target);
  }

  @UiThread
  public QrcodePayView_ViewBinding(final QrcodePayView target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from source or the
    // view has the wrong type; the quoted text names the field in that error message.
    target.tvNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_naviation_title, "field 'tvNavigationTitle'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrcode'", RoundedImageView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.v_qrcode_loading, "field 'vLoading'");
    // The retry view is both a field and a click source, so the same instance is stored in
    // target.vRefresh and in viewRetry.
    view = Utils.findRequiredView(source, R.id.v_qrcode_refresh, "field 'vRefresh' and method 'onClickRetryLoadQrcode'");
    target.vRefresh = view;
    viewRetry = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's debounce
    // has reset, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetryLoadQrcode();
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.vGuide = Utils.findRequiredView(source, R.id.rl_qrcode_guide, "field 'vGuide'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_tip, "field 'tvTip'", TextView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_guide, "field 'ivGuide'", SimpleDraweeView.class);
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_qrcode_change, "field 'vChange2Scan' and method 'onClickChangePayType'");
    target.vChange2Scan = view;
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePayType();
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.qrcode_fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_guide, "field 'tvLookGuide' and method 'onClickGuide'");
    // Lookup and cast are split because this view is both a typed field and a click source, and
    // the untyped reference is kept for the listener.
    target.tvLookGuide = Utils.castView(view, R.id.tv_look_guide, "field 'tvLookGuide'", TextView.class);
    viewLookGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuide();
      }
    });
    target.layoutBankIcon = Utils.findRequiredViewAsType(source, R.id.layout_bank_icon, "field 'layoutBankIcon'", LinearLayout.class);
    // The back button has no field on the target, only a click handler, so it is held only in
    // viewBack for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_navigation_header_left, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode_guideconfirm, "method 'onClickGuideConfirm'");
    viewGuideConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuideConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodePayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of clearing the
    // bindings twice.
    this.target = null;

    target.tvNavigationTitle = null;
    target.ivQrcode = null;
    target.vLoading = null;
    target.vRefresh = null;
    target.tvAmount = null;
    target.vGuide = null;
    target.tvTip = null;
    target.ivGuide = null;
    target.tvMoneySymbol = null;
    target.vChange2Scan = null;
    target.flContent = null;
    target.tvLookGuide = null;
    target.layoutBankIcon = null;

    // Removing each listener drops the anonymous listener objects that hold a reference to the
    // target.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewLookGuide.setOnClickListener(null);
    viewLookGuide = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGuideConfirm.setOnClickListener(null);
    viewGuideConfirm = null;
  }
}

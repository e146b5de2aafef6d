/*
 * Connects a ScanPayView to the views in its inflated layout. The constructor finds each id under
 * source, stores the typed view in the target's public fields, and attaches click listeners that
 * forward to the target's handler methods. The clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind clears every field and listener and
 * can run only once per binding.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class ScanPayView_ViewBinding implements Unbinder {
  public ScanPayView target;

  public View viewGuideConfirm;

  public View viewOpenFlash;

  public View viewChangeToQrcode;

  public View viewLookGuide;

  public View viewNavigationBack;

  @UiThread
  public ScanPayView_ViewBinding(ScanPayView target) {
    // Uses the target itself as the root to search, which matches the ButterKnife.bind(this, this)
    // call in ScanPayView.
    this(target, target);
  }

  @UiThread
  public ScanPayView_ViewBinding(final ScanPayView target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view is of
    // another type.
    target.tvNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_naviation_title, "field 'tvNavigationTitle'", TextView.class);
    target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
    target.captureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'captureScanLine'", ImageView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    target.relativeMask = Utils.findRequiredViewAsType(source, R.id.relative_mask, "field 'relativeMask'", RelativeLayout.class);
    target.captureCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'captureCropView'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once, cast into the field, kept
    // in viewGuideConfirm and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_qrcode_guideconfirm, "field 'ivGuide' and method 'onClickConfirm'");
    target.ivGuide = Utils.castView(view, R.id.iv_qrcode_guideconfirm, "field 'ivGuide'", SimpleDraweeView.class);
    viewGuideConfirm = view;
    // The debouncing listener collapses repeated taps that arrive before clicks are re-enabled, so
    // onClickConfirm is not called several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_flash, "field 'ivOpenFlash' and method 'onClickOpenFlash'");
    target.ivOpenFlash = Utils.castView(view, R.id.iv_open_flash, "field 'ivOpenFlash'", TextView.class);
    viewOpenFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOpenFlash();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_change_to_qrcode, "field 'llChange2Qrcode' and method 'onClickChange'");
    target.llChange2Qrcode = Utils.castView(view, R.id.ll_scan_change_to_qrcode, "field 'llChange2Qrcode'", LinearLayout.class);
    viewChangeToQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChange();
      }
    });
    target.tvPayTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_tip, "field 'tvPayTip'", TextView.class);
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    target.ivMaskTop = Utils.findRequiredViewAsType(source, R.id.capture_mask_top, "field 'ivMaskTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_guide, "field 'tvLookGuide' and method 'onClickGuide'");
    target.tvLookGuide = Utils.castView(view, R.id.tv_look_guide, "field 'tvLookGuide'", TextView.class);
    viewLookGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGuide();
      }
    });
    // The back button has no field on the target; it only gets a listener, kept through
    // viewNavigationBack.
    view = Utils.findRequiredView(source, R.id.iv_navigation_header_left, "method 'onClickBack'");
    viewNavigationBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanPayView target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the view even if a later
    // step fails.
    this.target = null;

    target.tvNavigationTitle = null;
    target.capturePreview = null;
    target.captureScanLine = null;
    target.tvAmt = null;
    target.relativeMask = null;
    target.captureCropView = null;
    target.ivGuide = null;
    target.ivOpenFlash = null;
    target.llChange2Qrcode = null;
    target.tvPayTip = null;
    target.tvMoneySymbol = null;
    target.ivMaskTop = null;
    target.tvLookGuide = null;

    // Each anonymous listener captured target, so removing the listeners drops those references
    // from the views. The saved view fields are then cleared too.
    viewGuideConfirm.setOnClickListener(null);
    viewGuideConfirm = null;
    viewOpenFlash.setOnClickListener(null);
    viewOpenFlash = null;
    viewChangeToQrcode.setOnClickListener(null);
    viewChangeToQrcode = null;
    viewLookGuide.setOnClickListener(null);
    viewLookGuide = null;
    viewNavigationBack.setOnClickListener(null);
    viewNavigationBack = null;
  }
}

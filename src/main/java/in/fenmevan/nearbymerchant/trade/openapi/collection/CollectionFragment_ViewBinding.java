/*
 * Wires a CollectionFragment to its inflated layout. The constructor looks up each required view
 * by id in the source view, stores it in the fragment's fields, and attaches debounced click
 * listeners that forward to the fragment's handler methods. The views that carry listeners are
 * also kept in this object's own fields, so that unbind() can later detach those listeners and
 * clear both sets of references. The constructor runs on the UI thread once the layout exists, and
 * unbind() may succeed only once per binding.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection;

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
import in.fenmevan.nearbymerchant.widget.RoundedImageView;
import in.fenmevan.nearbymerchant.widget.scancode.CodeRecognitionSurfaceView;

public class CollectionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind() sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public CollectionFragment target;

  /**
   * Each View field below holds a view that got a click listener. It is kept only so unbind() can
   * remove that listener, since the fragment's own field may have a narrower type or may not exist
   * at all.
   */
  public View llQrcodeRefreshView;

  public View tvQrcodeChangePayMethodView;

  public View svPreviewView;

  public View tvScanChangePayMethodView;

  public View ivScanGuideView;

  public View tvQrcodeLookGuideView;

  public View ivQrcodeGuideConfirmView;

  public View tvScanLookGuideView;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    target.viewScanPay = Utils.findRequiredView(source, R.id.view_scan_pay, "field 'viewScanPay'");
    target.viewQrcodePay = Utils.findRequiredView(source, R.id.view_qrcode_pay, "field 'viewQrcodePay'");
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", RoundedImageView.class);
    target.llQrcodeLoading = Utils.findRequiredViewAsType(source, R.id.ll_qrcode_loading, "field 'llQrcodeLoading'", LinearLayout.class);
    View view;
    // Lookup and cast are split because the same view serves both as a fragment field and as a
    // click target. castView then checks that it really is a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.ll_qrcode_refresh, "field 'llQrcodeRefresh' and method 'onClickReloadQrcodeBtn'");
    target.llQrcodeRefresh = Utils.castView(view, R.id.ll_qrcode_refresh, "field 'llQrcodeRefresh'", LinearLayout.class);
    llQrcodeRefreshView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind() removes the listener. DebouncingOnClickListener drops further clicks that arrive
    // before the first has been handled, so a rapid double tap reloads the QR code once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReloadQrcodeBtn();
      }
    });
    target.tvQrcodeAmtSymbol = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_amt_symbol, "field 'tvQrcodeAmtSymbol'", TextView.class);
    target.tvQrcodeAmt = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_amount, "field 'tvQrcodeAmt'", TextView.class);
    target.tvQrcodeTip = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_tip, "field 'tvQrcodeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qrcode_change_pay_method, "field 'tvQrcodeChangePayMethod' and method 'onClickChangeToScanPayBtn'");
    target.tvQrcodeChangePayMethod = Utils.castView(view, R.id.tv_qrcode_change_pay_method, "field 'tvQrcodeChangePayMethod'", TextView.class);
    tvQrcodeChangePayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeToScanPayBtn();
      }
    });
    target.ivQrcodeGuide = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_guide, "field 'ivQrcodeGuide'", SimpleDraweeView.class);
    target.rlQrcodeGuide = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_guide, "field 'rlQrcodeGuide'", RelativeLayout.class);
    // The camera preview surface itself is clickable, and taps on it are forwarded to
    // onClickSurfaceView.
    view = Utils.findRequiredView(source, R.id.sv_capture_preview, "field 'svPreview' and method 'onClickSurfaceView'");
    target.svPreview = Utils.castView(view, R.id.sv_capture_preview, "field 'svPreview'", CodeRecognitionSurfaceView.class);
    svPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSurfaceView();
      }
    });
    target.ivScanLine = Utils.findRequiredViewAsType(source, R.id.iv_scan_line, "field 'ivScanLine'", ImageView.class);
    target.tvScanMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_scan_money_symbol, "field 'tvScanMoneySymbol'", TextView.class);
    target.tvScanAmt = Utils.findRequiredViewAsType(source, R.id.tv_scan_amt, "field 'tvScanAmt'", TextView.class);
    target.tvScanTip = Utils.findRequiredViewAsType(source, R.id.tv_scan_tip, "field 'tvScanTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_change_pay_method, "field 'tvScanChangePayMethod' and method 'onClickChangeToQrcodePayBtn'");
    target.tvScanChangePayMethod = Utils.castView(view, R.id.tv_scan_change_pay_method, "field 'tvScanChangePayMethod'", TextView.class);
    tvScanChangePayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeToQrcodePayBtn();
      }
    });
    // The scan guide image doubles as its own confirm button. A tap on it calls
    // onClickScanGuideConfirmBtn rather than a separate control.
    view = Utils.findRequiredView(source, R.id.iv_scan_guide, "field 'ivScanGuide' and method 'onClickScanGuideConfirmBtn'");
    target.ivScanGuide = Utils.castView(view, R.id.iv_scan_guide, "field 'ivScanGuide'", SimpleDraweeView.class);
    ivScanGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanGuideConfirmBtn();
      }
    });
    // These three views are looked up only to attach listeners. The fragment has no field for
    // them, so the description string names just the handler method.
    view = Utils.findRequiredView(source, R.id.tv_qrcode_look_guide, "method 'onClickLookQrcodeGuideBtn'");
    tvQrcodeLookGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookQrcodeGuideBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode_guideconfirm, "method 'onClickQrcodeGuideConfirmBtn'");
    ivQrcodeGuideConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQrcodeGuideConfirmBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_look_guide, "method 'onClickLookScanGuideBtn'");
    tvScanLookGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLookScanGuideBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // fragment's fields. Meanwhile any repeated call fails at the null check instead of touching
    // views again.
    CollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so it no longer holds the destroyed layout's views
    // after unbinding.
    target.viewScanPay = null;
    target.viewQrcodePay = null;
    target.ivQrCode = null;
    target.llQrcodeLoading = null;
    target.llQrcodeRefresh = null;
    target.tvQrcodeAmtSymbol = null;
    target.tvQrcodeAmt = null;
    target.tvQrcodeTip = null;
    target.tvQrcodeChangePayMethod = null;
    target.ivQrcodeGuide = null;
    target.rlQrcodeGuide = null;
    target.svPreview = null;
    target.ivScanLine = null;
    target.tvScanMoneySymbol = null;
    target.tvScanAmt = null;
    target.tvScanTip = null;
    target.tvScanChangePayMethod = null;
    target.ivScanGuide = null;

    // Removing each listener breaks the reference from the view back to the fragment held by the
    // anonymous listener. These fields are non-null here because a constructed binding has set
    // every one of them.
    llQrcodeRefreshView.setOnClickListener(null);
    llQrcodeRefreshView = null;
    tvQrcodeChangePayMethodView.setOnClickListener(null);
    tvQrcodeChangePayMethodView = null;
    svPreviewView.setOnClickListener(null);
    svPreviewView = null;
    tvScanChangePayMethodView.setOnClickListener(null);
    tvScanChangePayMethodView = null;
    ivScanGuideView.setOnClickListener(null);
    ivScanGuideView = null;
    tvQrcodeLookGuideView.setOnClickListener(null);
    tvQrcodeLookGuideView = null;
    ivQrcodeGuideConfirmView.setOnClickListener(null);
    ivQrcodeGuideConfirmView = null;
    tvScanLookGuideView.setOnClickListener(null);
    tvScanLookGuideView = null;
  }
}

/*
 * Connects PayMeTradeFragment's bound fields and click methods to its inflated layout. The
 * constructor looks up each view by id, stores it in the fragment field of the matching type, and
 * gives each clickable view a debouncing listener that forwards to the fragment's handler. Views
 * that carry listeners are also kept in fields here so unbind can detach them. unbind nulls every
 * fragment view field and drops the target, and a second unbind throws.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection.payme;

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
import in.fenmevan.nearbymerchant.widget.surfaceview.AnimSurfaceView;

public class PayMeTradeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  public PayMeTradeFragment target;

  /**
   * Each holds a view given a click listener, kept only so unbind can remove it; the last two have
   * no fragment field of their own.
   */
  public View llQrcodeRefreshView;
  public View llQrcodeChangePayMethodView;
  public View svPreviewView;
  public View tvScanChangePayMethodView;
  public View ivScanGuideView;
  public View qrcodeGuideConfirmView;
  public View scanLookGuideView;

  /**
   * Any id missing from source makes the lookup throw, with the quoted description naming the
   * field or method that needed it.
   */
  @UiThread
  public PayMeTradeFragment_ViewBinding(final PayMeTradeFragment target, View source) {
    this.target = target;

    target.viewScanPay = Utils.findRequiredView(source, R.id.view_scan_pay, "field 'viewScanPay'");
    target.viewQrcodePay = Utils.findRequiredView(source, R.id.view_qrcode_pay, "field 'viewQrcodePay'");
    // The view is also cast to the given class, so a layout view of another type fails with an
    // error naming this field.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", RoundedImageView.class);
    target.llQrcodeLoading = Utils.findRequiredViewAsType(source, R.id.ll_qrcode_loading, "field 'llQrcodeLoading'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler; castView then types it for the
    // field.
    view = Utils.findRequiredView(source, R.id.ll_qrcode_refresh, "field 'llQrcodeRefresh' and method 'onClickReloadQrcodeBtn'");
    target.llQrcodeRefresh = Utils.castView(view, R.id.ll_qrcode_refresh, "field 'llQrcodeRefresh'", LinearLayout.class);
    llQrcodeRefreshView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // so a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReloadQrcodeBtn();
      }
    });
    target.tvQrcodeAmtSymbol = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_amt_symbol, "field 'tvQrcodeAmtSymbol'", TextView.class);
    target.tvQrcodeAmt = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_amount, "field 'tvQrcodeAmt'", TextView.class);
    target.tvQrcodeTip = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_tip, "field 'tvQrcodeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qrcode_change_pay_method, "field 'llQrcodeChangePayMethod' and method 'onClickChangeToScanPayBtn'");
    target.llQrcodeChangePayMethod = Utils.castView(view, R.id.ll_qrcode_change_pay_method, "field 'llQrcodeChangePayMethod'", LinearLayout.class);
    llQrcodeChangePayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeToScanPayBtn();
      }
    });
    target.ivQrcodeGuide = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_guide, "field 'ivQrcodeGuide'", SimpleDraweeView.class);
    target.rlQrcodeGuide = Utils.findRequiredViewAsType(source, R.id.rl_qrcode_guide, "field 'rlQrcodeGuide'", RelativeLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.iv_scan_guide, "field 'ivScanGuide' and method 'onClickScanGuideConfirmBtn'");
    target.ivScanGuide = Utils.castView(view, R.id.iv_scan_guide, "field 'ivScanGuide'", SimpleDraweeView.class);
    ivScanGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanGuideConfirmBtn();
      }
    });
    target.svLoadingAnim = Utils.findRequiredViewAsType(source, R.id.sv_loading_anim, "field 'svLoadingAnim'", AnimSurfaceView.class);
    // Only a click handler is bound here, so the view is kept in this class alone and never
    // assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.iv_qrcode_guideconfirm, "method 'onClickQrcodeGuideConfirmBtn'");
    qrcodeGuideConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQrcodeGuideConfirmBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_look_guide, "method 'onClickLookScanGuideBtn'");
    scanLookGuideView = view;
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
    PayMeTradeFragment target = this.target;
    // Throws on a second call, since the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 20 view fields so the fragment holds no views after unbind.
    target.viewScanPay = null;
    target.viewQrcodePay = null;
    target.ivQrCode = null;
    target.llQrcodeLoading = null;
    target.llQrcodeRefresh = null;
    target.tvQrcodeAmtSymbol = null;
    target.tvQrcodeAmt = null;
    target.tvQrcodeTip = null;
    target.llQrcodeChangePayMethod = null;
    target.ivQrcodeGuide = null;
    target.rlQrcodeGuide = null;
    target.tvCountDown = null;
    target.svPreview = null;
    target.ivScanLine = null;
    target.tvScanMoneySymbol = null;
    target.tvScanAmt = null;
    target.tvScanTip = null;
    target.tvScanChangePayMethod = null;
    target.ivScanGuide = null;
    target.svLoadingAnim = null;

    // Detaches all 7 listeners, each of which holds a reference to the fragment, and then drops
    // the views.
    llQrcodeRefreshView.setOnClickListener(null);
    llQrcodeRefreshView = null;
    llQrcodeChangePayMethodView.setOnClickListener(null);
    llQrcodeChangePayMethodView = null;
    svPreviewView.setOnClickListener(null);
    svPreviewView = null;
    tvScanChangePayMethodView.setOnClickListener(null);
    tvScanChangePayMethodView = null;
    ivScanGuideView.setOnClickListener(null);
    ivScanGuideView = null;
    qrcodeGuideConfirmView.setOnClickListener(null);
    qrcodeGuideConfirmView = null;
    scanLookGuideView.setOnClickListener(null);
    scanLookGuideView = null;
  }
}

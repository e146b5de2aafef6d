/*
 * Butter Knife binding for QFQrcodePayFragment. The constructor finds the required views in the
 * inflated layout, assigns them to the fragment's fields and attaches click listeners to the
 * load-failed text and the change-to-scan frame; unbind reverses all of it. The two clickable
 * views are kept in fields only so that unbind can detach their listeners.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.ui.widget.QFBaseImageView;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;

public class QFQrcodePayFragment_ViewBinding implements Unbinder {
  private QFQrcodePayFragment target;

  private View tvLoadFailedView;

  private View flChangeScanPayView;

  @UiThread
  public QFQrcodePayFragment_ViewBinding(final QFQrcodePayFragment target, View source) {
    this.target = target;

    View view;
    target.bivQrcode = Utils.findRequiredViewAsType(source, R.id.biv_qrcode, "field 'bivQrcode'", QFBaseImageView.class);
    target.llQRCodeLoading = Utils.findRequiredViewAsType(source, R.id.ll_qrcode_loading, "field 'llQRCodeLoading'", LinearLayout.class);
    // One lookup serves both the field and the click handler; the description string is what the
    // lookup reports if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_qrcode_load_failed, "field 'tvLoadFailed' and method 'onClickQrcodeLoadRetry'");
    target.tvLoadFailed = Utils.castView(view, R.id.tv_qrcode_load_failed, "field 'tvLoadFailed'", QFBaseTextView.class);
    tvLoadFailedView = view;
    view.setOnClickListener(new QrcodeRetryClickListener(this, target));
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", QFBaseTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", QFBaseTextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", QFBaseTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_change_scan_pay, "method 'onClickChangeToScanPayBtn'");
    flChangeScanPayView = view;
    view.setOnClickListener(new QrcodeChangeToScanClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QFQrcodePayFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are unbound.
    target.bivQrcode = null;
    target.llQRCodeLoading = null;
    target.tvLoadFailed = null;
    target.tvCurrency = null;
    target.tvMoney = null;
    target.tvGuide = null;

    tvLoadFailedView.setOnClickListener(null);
    tvLoadFailedView = null;

    flChangeScanPayView.setOnClickListener(null);
    flChangeScanPayView = null;
  }
}

/*
 * Butter Knife binding for QFScanPayFragment. The constructor finds the scan surface, scan line,
 * currency, amount and guide views in the inflated layout and assigns them to the fragment's
 * fields, then routes clicks on the change frame to a listener holding this binding and the
 * fragment; unbind undoes it.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;
import com.cyrabex.qtsdk.ui.widget.scancode.CodeRecognitionSurfaceView;

public class QFScanPayFragment_ViewBinding implements Unbinder {
  private QFScanPayFragment target;

  private View flChangeScanPayView;

  @UiThread
  public QFScanPayFragment_ViewBinding(final QFScanPayFragment target, View source) {
    this.target = target;

    View view;
    target.scanSurface = Utils.findRequiredViewAsType(source, R.id.scan_surface, "field 'scanSurface'", CodeRecognitionSurfaceView.class);
    target.captureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'captureScanLine'", ImageView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", QFBaseTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", QFBaseTextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", QFBaseTextView.class);
    // The frame is bound only for its click, so its view is kept here for unbind and not in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.fl_change_scan_pay, "method 'onClickChangeToQrcodePayBtn'");
    flChangeScanPayView = view;
    view.setOnClickListener(new ScanChangeToQrcodeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    QFScanPayFragment target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbinding.
    target.scanSurface = null;
    target.captureScanLine = null;
    target.tvCurrency = null;
    target.tvMoney = null;
    target.tvGuide = null;

    flChangeScanPayView.setOnClickListener(null);
    flChangeScanPayView = null;
  }
}

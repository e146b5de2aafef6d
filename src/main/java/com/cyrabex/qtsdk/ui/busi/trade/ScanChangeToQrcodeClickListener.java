/*
 * Butter Knife debounced click handler for the scan screen's switch button. Taps in quick
 * succession are dropped, and a tap calls QFScanPayFragment.onClickChangeToQrcodePayBtn.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class ScanChangeToQrcodeClickListener extends DebouncingOnClickListener {
  public final QFScanPayFragment_ViewBinding binding;
  public final QFScanPayFragment fragment;

  public ScanChangeToQrcodeClickListener(
    QFScanPayFragment_ViewBinding binding, QFScanPayFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClickChangeToQrcodePayBtn();
  }
}

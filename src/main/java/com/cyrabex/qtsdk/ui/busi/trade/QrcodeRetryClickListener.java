/*
 * Butter Knife debounced click handler for the QR-code retry button. Taps in quick succession are
 * dropped, and a tap calls QFQrcodePayFragment.onClickQrcodeLoadRetry.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class QrcodeRetryClickListener extends DebouncingOnClickListener {
  public final QFQrcodePayFragment_ViewBinding binding;
  public final QFQrcodePayFragment fragment;

  public QrcodeRetryClickListener(
    QFQrcodePayFragment_ViewBinding binding, QFQrcodePayFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickQrcodeLoadRetry();
  }
}

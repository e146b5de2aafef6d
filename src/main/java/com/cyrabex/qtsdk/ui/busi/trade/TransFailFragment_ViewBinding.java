/*
 * Butter Knife binding for TransFailFragment. It binds the failure-reason text to the fragment's
 * field and routes clicks on the Complete button to a listener holding this binding and the
 * fragment; unbind nulls the field and detaches the listener.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;

public class TransFailFragment_ViewBinding implements Unbinder {
  private TransFailFragment target;

  private View btnCompleteView;

  @UiThread
  public TransFailFragment_ViewBinding(final TransFailFragment target, View source) {
    this.target = target;

    View view;
    target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", QFBaseTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClickCompleteBtn'");
    // Kept only so that unbind can remove the click listener.
    btnCompleteView = view;
    view.setOnClickListener(new TransFailClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TransFailFragment target = this.target;
    // The cleared target makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFailedReason = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}

/*
 * Butter Knife binding for TransSuccessFragment. It binds the money, channel, time and trade-id
 * texts to the fragment's fields and routes clicks on the Complete button to a listener holding
 * this binding and the fragment; unbind reverses the bindings.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;

public class TransSuccessFragment_ViewBinding implements Unbinder {
  private TransSuccessFragment target;

  private View btnCompleteView;

  @UiThread
  public TransSuccessFragment_ViewBinding(final TransSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if its id is missing from the inflated layout.
    target.tvTransMoney = Utils.findRequiredViewAsType(source, R.id.tv_trans_money, "field 'tvTransMoney'", QFBaseTextView.class);
    target.tvTransChannel = Utils.findRequiredViewAsType(source, R.id.tv_trans_channel, "field 'tvTransChannel'", QFBaseTextView.class);
    target.tvTransTime = Utils.findRequiredViewAsType(source, R.id.tv_trans_time, "field 'tvTransTime'", QFBaseTextView.class);
    target.tvTransId = Utils.findRequiredViewAsType(source, R.id.tv_trans_id, "field 'tvTransId'", QFBaseTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClickCompleteBtn'");
    btnCompleteView = view;
    view.setOnClickListener(new TransSuccessClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TransSuccessFragment target = this.target;
    // target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransMoney = null;
    target.tvTransChannel = null;
    target.tvTransTime = null;
    target.tvTransId = null;

    // The listener is removed so the button holds no reference to this binding or the fragment.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}

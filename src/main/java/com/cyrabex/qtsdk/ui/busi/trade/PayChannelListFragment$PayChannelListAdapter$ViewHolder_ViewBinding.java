/*
 * Connects a pay-channel row's view fields to the views found in a row layout, and clears them
 * again on unbind. The constructor looks up each view by id in the source view and fails when any
 * of them is missing. unbind nulls the four fields and drops the holder reference.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.ui.widget.QFBaseImageView;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;

public class PayChannelListFragment$PayChannelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayChannelListFragment.PayChannelListAdapter.ViewHolder target;

  @UiThread
  public PayChannelListFragment$PayChannelListAdapter$ViewHolder_ViewBinding(PayChannelListFragment.PayChannelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the id is missing or, for this
    // typed lookup, when the view has another class.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", QFBaseImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", QFBaseTextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.rootView = Utils.findRequiredView(source, R.id.ll_root, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChannelListFragment.PayChannelListAdapter.ViewHolder target = this.target;
    // The holder reference is cleared by the first unbind, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.viewDivider = null;
    target.rootView = null;
  }
}

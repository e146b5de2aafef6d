/*
 * Finds the rv_list view in a fragment's root view as a RecyclerViewWithRefresh and stores it in
 * rvPayChannelList. unbind clears that field and refuses to run a second time.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.ui.widget.refreshview.RecyclerViewWithRefresh;

public class PayChannelListFragment_ViewBinding implements Unbinder {
  private PayChannelListFragment target;

  @UiThread
  public PayChannelListFragment_ViewBinding(PayChannelListFragment target, View source) {
    this.target = target;

    target.rvPayChannelList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvPayChannelList'", RecyclerViewWithRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChannelListFragment target = this.target;
    // The fragment reference is nulled on the first unbind, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPayChannelList = null;
  }
}

/*
 * Connects GoodEntryFragment to its layout. The constructor looks up each required view in source,
 * stores the two annotated views into the fragment and installs click listeners that forward to
 * the fragment's handlers. Each clickable view is also kept in a field here so unbind can remove
 * its listener later. Two views, entry_v_web and entry_iv_bear, both forward to clickWeb.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodEntryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public GoodEntryFragment target;

  public View viewWeb;

  public View viewGoodManagement;

  public View viewGoodOrder;

  public View viewPrint;

  public View viewBear;

  public View viewTakeOutOrder;

  public View viewTakeOutSet;

  @UiThread
  public GoodEntryFragment_ViewBinding(final GoodEntryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field or method in that error.
    target.vWebDes = Utils.findRequiredView(source, R.id.entry_v_web_des, "field 'vWebDes'");
    // vWeb is both a bound field and a click source, so the same view fills target.vWeb and
    // viewWeb.
    view = Utils.findRequiredView(source, R.id.entry_v_web, "field 'vWeb' and method 'clickWeb'");
    target.vWeb = view;
    viewWeb = view;
    // The debouncing listener ignores further clicks until the main thread has run its queued
    // re-enable step, so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_tv_good_management, "method 'clickGoodManagement'");
    viewGoodManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodManagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_tv_good_order, "method 'clickGoodOrder'");
    viewGoodOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_tv_print, "method 'clickPrint'");
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_iv_bear, "method 'clickWeb'");
    viewBear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_tv_take_out_order, "method 'clickTakeOutOrder'");
    viewTakeOutOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTakeOutOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_tv_take_out_set, "method 'clickTakeOutSet'");
    viewTakeOutSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTakeOutSet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Can be called only once: target is cleared first, so a second call throws
    // IllegalStateException. The fragment's fields are nulled and each stored view loses its
    // listener, so no view keeps the fragment reachable.
    GoodEntryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWebDes = null;
    target.vWeb = null;

    viewWeb.setOnClickListener(null);
    viewWeb = null;
    viewGoodManagement.setOnClickListener(null);
    viewGoodManagement = null;
    viewGoodOrder.setOnClickListener(null);
    viewGoodOrder = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewBear.setOnClickListener(null);
    viewBear = null;
    viewTakeOutOrder.setOnClickListener(null);
    viewTakeOutOrder = null;
    viewTakeOutSet.setOnClickListener(null);
    viewTakeOutSet = null;
  }
}

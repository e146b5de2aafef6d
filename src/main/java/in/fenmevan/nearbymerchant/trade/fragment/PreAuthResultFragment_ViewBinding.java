/*
 * Binds the views of PreAuthResultFragment by id into its public fields and attaches click
 * listeners to four of them. The listeners call the fragment's back, list and print methods. Each
 * required lookup throws when the id is missing or the view has the wrong type. unbind reverses
 * all of it once: it nulls the fragment fields, detaches the listeners and drops its own
 * references.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class PreAuthResultFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. The next unbind checks this to detect a second call.
   */
  public PreAuthResultFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  public View printButtonView;

  public View backView;

  public View back2View;

  public View seeListView;

  @UiThread
  public PreAuthResultFragment_ViewBinding(final PreAuthResultFragment target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.result_iv_icon, "field 'ivImage'", ImageView.class);
    target.civConfirmCode = Utils.findRequiredViewAsType(source, R.id.result_civ_ccode, "field 'civConfirmCode'", CommonItemView.class);
    // One lookup serves both the field and the click method. castView then checks that the view is
    // a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.result_ll_print, "field 'llPrintButton' and method 'onPrintButtonClick'");
    target.llPrintButton = Utils.castView(view, R.id.result_ll_print, "field 'llPrintButton'", LinearLayout.class);
    printButtonView = view;
    // A DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a fast
    // double tap on print produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrintButtonClick();
      }
    });
    target.civActualMoney = Utils.findRequiredViewAsType(source, R.id.result_civ_money_actual, "field 'civActualMoney'", CommonItemView.class);
    target.civOriginMoney = Utils.findRequiredViewAsType(source, R.id.result_civ_money_origin, "field 'civOriginMoney'", CommonItemView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.result_tv_title, "field 'tvPayTitle'", TextView.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.result_iv_barcode, "field 'ivBarCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.result_tv_back, "field 'tvBack' and method 'onConfirmTradeResult'");
    target.tvBack = Utils.castView(view, R.id.result_tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmTradeResult();
      }
    });
    // vPreAuthList is bound as a plain View, so no type check applies.
    target.vPreAuthList = Utils.findRequiredView(source, R.id.result_ll_preauth_list, "field 'vPreAuthList'");
    // result_tv_back2 has no field and is looked up only to attach the back click.
    view = Utils.findRequiredView(source, R.id.result_tv_back2, "method 'onConfirmTradeResult'");
    back2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmTradeResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.result_tv_list, "method 'clickSeePreAuthList'");
    seeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSeePreAuthList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreAuthResultFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.civConfirmCode = null;
    target.llPrintButton = null;
    target.civActualMoney = null;
    target.civOriginMoney = null;
    target.tvPayTitle = null;
    target.ivBarCode = null;
    target.tvBack = null;
    target.vPreAuthList = null;

    // Listeners are detached so the views stop holding the fragment through the anonymous listener
    // classes.
    printButtonView.setOnClickListener(null);
    printButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    back2View.setOnClickListener(null);
    back2View = null;
    seeListView.setOnClickListener(null);
    seeListView = null;
  }
}

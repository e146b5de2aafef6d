/*
 * Connects a ShiftClassFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's public fields. It also routes clicks on
 * start time, end time, print and change account to fragment methods through ButterKnife's
 * debouncing listener. The four click views are kept in this object's own fields so that unbind
 * can detach their listeners later. unbind clears the fragment's view fields and those listeners,
 * and a second call throws because target is already null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class ShiftClassFragment_ViewBinding implements Unbinder {
  public ShiftClassFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment's tvStartTime field points at
   * the same view.
   */
  public View startTimeView;

  public View endTimeView;

  public View printView;

  public View changeAccountView;

  @UiThread
  public ShiftClassFragment_ViewBinding(final ShiftClassFragment target, View source) {
    this.target = target;

    View view;
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", LabelTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view is looked up once and used both as the tvStartTime field and as the click source.
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClickStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'clickEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndTime();
      }
    });
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", LabelTextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.sum_ll_pay_type, "field 'llPayType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onClickPrint'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrint();
      }
    });
    // tv_change_account only gets a click handler and no fragment field, so changeAccountView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_change_account, "method 'onClickChangeAccount'");
    changeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftClassFragment target = this.target;
    // target is read into a local and the field nulled first, so a repeated unbind fails at once
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.tvTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvPayTypeName = null;
    target.llPayType = null;
    target.btnPrint = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    printView.setOnClickListener(null);
    printView = null;
    changeAccountView.setOnClickListener(null);
    changeAccountView = null;
  }
}

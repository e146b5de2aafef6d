/*
 * Connects a ChooseTimeFragment's layout to its fields and click handlers, and later disconnects
 * it. The constructor finds the start-time text, the end-time text and the confirm button in the
 * given root view. It stores the two text views in the fragment and gives each of the three views
 * a debounced click listener that calls the matching fragment method. It keeps its own reference
 * to each view so that unbind can remove exactly those listeners and clear the fragment fields.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class ChooseTimeFragment_ViewBinding implements Unbinder {
  public ChooseTimeFragment target;

  public View viewStartTime;

  public View viewEndTime;

  public View viewConfirm;

  @UiThread
  public ChooseTimeFragment_ViewBinding(final ChooseTimeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'clickStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", BoldTextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'clickEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", BoldTextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndTime();
      }
    });
    // The confirm button gets a click listener only; the fragment keeps no field for it, so unbind
    // clears just the listener and the local reference.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseTimeFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;

    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

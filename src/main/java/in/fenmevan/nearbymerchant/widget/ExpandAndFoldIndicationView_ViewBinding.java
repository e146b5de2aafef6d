/*
 * Connects ExpandAndFoldIndicationView to its layout. The constructor fills the label and arrow
 * fields and routes clicks on the root view to onClickIndicator, and unbind undoes all three.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ExpandAndFoldIndicationView_ViewBinding implements Unbinder {
  public ExpandAndFoldIndicationView target;

  public View viewRoot;

  @UiThread
  public ExpandAndFoldIndicationView_ViewBinding(ExpandAndFoldIndicationView target) {
    // Uses the view itself as the tree to search.
    this(target, target);
  }

  @UiThread
  public ExpandAndFoldIndicationView_ViewBinding(final ExpandAndFoldIndicationView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field or
    // method in the message.
    target.tvSortIndicator = Utils.findRequiredViewAsType(source, R.id.tv_sort_indicator, "field 'tvSortIndicator'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClickIndicator'");
    viewRoot = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickIndicator();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandAndFoldIndicationView target = this.target;
    // A second unbind fails because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortIndicator = null;
    target.ivArrow = null;

    // Removing the listener stops clicks from reaching the view once it is unbound.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}

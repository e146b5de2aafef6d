/*
 * Connects a MultiPayMethodSelectView to the child views of its inflated layout and wires up the
 * close button; unbind undoes both. The constructor looks up each required view by id under the
 * source view and casts it into the matching field. It also installs a debounced click listener on
 * the close icon that calls onClickCloseBtn.
 */
package in.fenmevan.nearbymerchant.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MultiPayMethodSelectView_ViewBinding implements Unbinder {
  public MultiPayMethodSelectView target;

  public View ivCloseView;

  @UiThread
  public MultiPayMethodSelectView_ViewBinding(MultiPayMethodSelectView target) {
    // With a single argument, the view itself is the root that child views are searched under.
    this(target, target);
  }

  @UiThread
  public MultiPayMethodSelectView_ViewBinding(final MultiPayMethodSelectView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClickCloseBtn'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so that unbind can clear the click listener after the target's fields are nulled.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCloseBtn();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpPayMethod = Utils.findRequiredViewAsType(source, R.id.vp_pay_method, "field 'vpPayMethod'", ViewPager.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'indicator'", MultiPayMethodSelectIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPayMethodSelectView target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.vpPayMethod = null;
    target.ivTriangle = null;
    target.indicator = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

/*
 * Binds WebLogicFragment's guide content view both to its field and to clickGuideContent, and
 * unbind clears both; a second unbind throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class WebLogicFragment_ViewBinding implements Unbinder {
  public WebLogicFragment target;

  public View viewGuideContent;

  @UiThread
  public WebLogicFragment_ViewBinding(final WebLogicFragment target, View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without this id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.guide_v_content, "field 'ppayGuideView' and method 'clickGuideContent'");
    target.ppayGuideView = view;
    viewGuideContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGuideContent();
      }
    });
  }

  /**
   * CallSuper obliges any overriding binding to call this, so the field and click listener are
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebLogicFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ppayGuideView = null;

    viewGuideContent.setOnClickListener(null);
    viewGuideContent = null;
  }
}

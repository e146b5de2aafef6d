/*
 * Connects the three text views of ResultFailFragment to its fields and sends clicks on the bottom
 * view to clickBottom. The bottom view is also kept in bottomView, so unbind can remove its
 * listener after the fragment's fields have been cleared. unbind works once; a second call throws.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ResultFailFragment_ViewBinding implements Unbinder {
  public ResultFailFragment target;

  public View bottomView;

  @UiThread
  public ResultFailFragment_ViewBinding(final ResultFailFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fail_tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.fail_tv_msg, "field 'tvMsg'", TextView.class);
    // One lookup serves both the tvBottom field and the click handler.
    view = Utils.findRequiredView(source, R.id.fail_tv_bottom, "field 'tvBottom' and method 'clickBottom'");
    // castView checks that the found view is a TextView before assigning it; the untyped view is
    // still used below for the listener.
    target.tvBottom = Utils.castView(view, R.id.fail_tv_bottom, "field 'tvBottom'", TextView.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBottom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultFailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;
    target.tvBottom = null;

    // Uses the kept reference, because target.tvBottom was already set to null above.
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}

/*
 * Connects the tv_confirm view of a RegisterResultFragment layout to its onClickConfirm method
 * with a debounced click listener, and undoes that link in unbind.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class RegisterResultFragment_ViewBinding implements Unbinder {
  public RegisterResultFragment target;

  public View viewConfirm;

  @UiThread
  public RegisterResultFragment_ViewBinding(final RegisterResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when tv_confirm is missing from the layout. The found view is kept in
    // viewConfirm so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

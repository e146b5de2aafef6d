/*
 * Binds the create button of the pre/detail fragment and sends its taps to onClickCreateBtn.
 * unbind may run only once; it clears the field and removes the listener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SpecialSalePreOrDetailFragment_ViewBinding implements Unbinder {
  public SpecialSalePreOrDetailFragment target;

  public View btnCreateView;

  @UiThread
  public SpecialSalePreOrDetailFragment_ViewBinding(final SpecialSalePreOrDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the button id is missing from source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm_create, "field 'btnCreate' and method 'onClickCreateBtn'");
    target.btnCreate = Utils.castView(view, R.id.btn_confirm_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    // The debouncing listener drops a second tap before the first is handled, so a quick double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSalePreOrDetailFragment target = this.target;
    // A second unbind call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreate = null;

    // The listener is removed because it captures the fragment and would keep it reachable through
    // the button.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}

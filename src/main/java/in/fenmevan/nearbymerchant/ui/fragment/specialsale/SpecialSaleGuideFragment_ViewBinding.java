package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

/**
 * Binds SpecialSaleGuideFragment's create button to clickCreate and removes that listener again in
 * unbind.
 */
public class SpecialSaleGuideFragment_ViewBinding implements Unbinder {
  public SpecialSaleGuideFragment target;

  /**
   * Held so unbind can detach the listener it set.
   */
  public View createButton;

  @UiThread
  public SpecialSaleGuideFragment_ViewBinding(SpecialSaleGuideFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm_create, "method 'clickCreate'");
    createButton = view;
    // Debounced so that rapid repeat taps do not start SpecialSaleCreateActivity several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCreate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    createButton.setOnClickListener(null);
    createButton = null;
  }
}

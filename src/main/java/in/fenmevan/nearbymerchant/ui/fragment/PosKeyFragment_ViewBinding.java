/*
 * Binds the POS key text view and the generate button onto the fragment's fields and routes button
 * clicks to onClickGenerate. The button view is also kept here so unbind can detach its listener
 * along with clearing the fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PosKeyFragment_ViewBinding implements Unbinder {
  public PosKeyFragment target;

  public View generateView;

  @UiThread
  public PosKeyFragment_ViewBinding(final PosKeyFragment target, View source) {
    this.target = target;

    target.tv_poskey = Utils.findRequiredViewAsType(source, R.id.tv_poskey, "field 'tv_poskey'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_generate, "field 'btn_generate' and method 'onClickGenerate'");
    target.btn_generate = Utils.castView(view, R.id.btn_generate, "field 'btn_generate'", Button.class);
    generateView = view;
    // A debouncing listener, so a burst of rapid taps triggers onClickGenerate once instead of
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGenerate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosKeyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_poskey = null;
    target.btn_generate = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // fragment reachable.
    generateView.setOnClickListener(null);
    generateView = null;
  }
}

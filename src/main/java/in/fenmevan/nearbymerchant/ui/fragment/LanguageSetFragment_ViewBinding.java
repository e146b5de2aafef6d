/*
 * Binds LanguageSetFragment's RecyclerView field from the inflated root and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class LanguageSetFragment_ViewBinding implements Unbinder {
  public LanguageSetFragment target;

  @UiThread
  public LanguageSetFragment_ViewBinding(LanguageSetFragment target, View source) {
    this.target = target;

    // Throws if rv_language_set is missing or is not a RecyclerView.
    target.rvLanguageSet = Utils.findRequiredViewAsType(source, R.id.rv_language_set, "field 'rvLanguageSet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLanguageSet = null;
  }
}

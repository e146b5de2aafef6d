/*
 * Wires the preview screen's create button to MemberRightPreFragment.clickCreate through a
 * debouncing listener. It keeps the button in createView so that unbind can remove the listener
 * again. No fields of the fragment are set, and unbind throws if it runs twice.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberRightPreFragment_ViewBinding implements Unbinder {
  public MemberRightPreFragment fragment;

  public View createView;

  @UiThread
  public MemberRightPreFragment_ViewBinding(final MemberRightPreFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // The button has no field in the fragment, so only its click is bound; a missing
    // pre_btn_create fails here with the method named in the error.
    view = Utils.findRequiredView(source, R.id.pre_btn_create, "method 'clickCreate'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.clickCreate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRightPreFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    createView.setOnClickListener(null);
    createView = null;
  }
}

/*
 * Connects MemberCheapCodeFragment's code input to the inflated layout and sends confirm taps to
 * onClickConfirm through a debounced listener. unbind clears the input field and the listener, and
 * may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberCheapCodeFragment_ViewBinding implements Unbinder {
  public MemberCheapCodeFragment target;

  public View viewConfirm;

  @UiThread
  public MemberCheapCodeFragment_ViewBinding(final MemberCheapCodeFragment target, View source) {
    this.target = target;

    View view;
    target.etMemberCheapCodeInput = Utils.findRequiredViewAsType(source, R.id.et_member_cheap_code_input, "field 'etMemberCheapCodeInput'", EditText.class);
    // The confirm view is needed only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_member_pay_cheap_code_confirm, "method 'onClickConfirm'");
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
    MemberCheapCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMemberCheapCodeInput = null;

    // Detaching the listener stops the view from keeping the fragment reachable through the
    // captured target.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

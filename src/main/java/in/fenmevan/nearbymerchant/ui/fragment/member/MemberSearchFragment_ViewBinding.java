/*
 * Extends the list base binding, so BaseListFragment's own views are bound first by the superclass
 * constructor. It then binds etMemberSearch and wires the cancel and clear taps to onClickCancel
 * and onClickClear. unbind releases this class's bindings before calling super.unbind.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;

public class MemberSearchFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public MemberSearchFragment fragment;

  public View cancelView;

  public View clearView;

  @UiThread
  public MemberSearchFragment_ViewBinding(final MemberSearchFragment fragment, View source) {
    // The base binding handles the views BaseListFragment declares; this constructor adds only the
    // search screen's own views.
    super(fragment, source);
    this.fragment = fragment;

    View view;
    fragment.etMemberSearch = Utils.findRequiredViewAsType(source, R.id.et_member_search, "field 'etMemberSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClickClear'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickClear();
      }
    });
  }

  @Override
  public void unbind() {
    MemberSearchFragment fragment = this.fragment;
    // A null fragment means unbind already ran; throwing here also keeps super.unbind from running
    // a second time.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.etMemberSearch = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    // Runs last, after this class's listeners are removed, so the base class clears the list
    // bindings.
    super.unbind();
  }
}

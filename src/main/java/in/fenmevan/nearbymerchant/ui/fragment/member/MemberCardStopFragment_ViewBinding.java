/*
 * Connects MemberCardStopFragment's notice input, word count, confirm text and stop time label to
 * the inflated layout. It sends taps on the confirm text to onStopTimeConfirm and taps on the stop
 * time row to onStopTimeClick. unbind clears all four fields and both listeners, and may run only
 * once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberCardStopFragment_ViewBinding implements Unbinder {
  public MemberCardStopFragment target;

  public View viewConfirm;

  /**
   * The stop time row is bound only for its click, so this reference is the only handle unbind has
   * to it.
   */
  public View viewStopTime;

  @UiThread
  public MemberCardStopFragment_ViewBinding(final MemberCardStopFragment target, View source) {
    this.target = target;

    View view;
    target.etMemberCardStopNotification = Utils.findRequiredViewAsType(source, R.id.et_member_card_stop_notification, "field 'etMemberCardStopNotification'", EditText.class);
    target.tvWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_words_num, "field 'tvWordsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_card_stop_confirm, "field 'tvMemberCardStopConfirm' and method 'onStopTimeConfirm'");
    target.tvMemberCardStopConfirm = Utils.castView(view, R.id.tv_member_card_stop_confirm, "field 'tvMemberCardStopConfirm'", TextView.class);
    viewConfirm = view;
    // Debounced, so a fast double tap triggers a single confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopTimeConfirm();
      }
    });
    target.tvMemberCardStopTime = Utils.findRequiredViewAsType(source, R.id.tv_member_card_stop_time, "field 'tvMemberCardStopTime'", TextView.class);
    // Only a method needs this view, so it is not cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_member_card_stop_time, "method 'onStopTimeClick'");
    viewStopTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopTimeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardStopFragment target = this.target;
    // A second unbind throws rather than clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMemberCardStopNotification = null;
    target.tvWordsNum = null;
    target.tvMemberCardStopConfirm = null;
    target.tvMemberCardStopTime = null;

    // Both listeners capture the fragment, so each is detached before its reference is dropped.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewStopTime.setOnClickListener(null);
    viewStopTime = null;
  }
}

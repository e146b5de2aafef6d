/*
 * Binds the views of a bank card screen's layout into fields of the given fragment and routes the
 * change button's clicks to the fragment's changeBankCard method. The constructor looks up each
 * view by resource id in the source view and casts it to the field's type. unbind then clears
 * every field it set, detaches the click listener and drops the target reference. The constructor
 * must run first, and unbind can run only once per instance, because a second call finds the
 * target already null and throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BankCardChangeValidateStepView;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class BankCardFragment_ViewBinding implements Unbinder {
  public BankCardFragment target;

  /**
   * Kept apart from target.btnBankCardChange so that unbind can still reach the view and detach
   * its listener after the target reference has been dropped.
   */
  public View viewBtnBankCardChange;

  @UiThread
  public BankCardFragment_ViewBinding(final BankCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class, so a layout
    // mismatch fails here at bind time rather than on first use.
    target.sdvBankIcon = Utils.findRequiredViewAsType(source, R.id.sdv_bank_icon, "field 'sdvBankIcon'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_bankname, "field 'tvBankName'", BoldTextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.bankcard_tv_username, "field 'tvUserName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_cardnum, "field 'tvCardNum'", TextView.class);
    target.bankcardVItem = Utils.findRequiredViewAsType(source, R.id.bankcard_v_item, "field 'bankcardVItem'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.common_tv_empty, "field 'tvEmpty'", TextView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.common_v_empty, "field 'vEmpty'", LinearLayout.class);
    target.vError = Utils.findRequiredViewAsType(source, R.id.common_v_error, "field 'vError'", LinearLayout.class);
    target.scrollBankInfo = Utils.findRequiredViewAsType(source, R.id.scroll_bank_info, "field 'scrollBankInfo'", ScrollView.class);
    target.tvAuditTitle = Utils.findRequiredViewAsType(source, R.id.tv_audit_title, "field 'tvAuditTitle'", BoldTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_audit_sub_title, "field 'tvSubTitle'", TextView.class);
    // The button is fetched as a plain View first because it serves as both a field and a click
    // source, and the description names both bindings for the error message.
    view = Utils.findRequiredView(source, R.id.btn_bank_card_change, "field 'btnBankCardChange' and method 'changeBankCard'");
    target.btnBankCardChange = Utils.castView(view, R.id.btn_bank_card_change, "field 'btnBankCardChange'", Button.class);
    viewBtnBankCardChange = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has
    // finished, so a quick double tap calls changeBankCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeBankCard();
      }
    });
    // This lookup has no type cast, so any view class at this id satisfies the field.
    target.vBankCardContent = Utils.findRequiredView(source, R.id.layout_bank_card_content, "field 'vBankCardContent'");
    target.svStepView = Utils.findRequiredViewAsType(source, R.id.sv_step, "field 'svStepView'", BankCardChangeValidateStepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvBankIcon = null;
    target.tvBankName = null;
    target.tvUserName = null;
    target.tvCardNum = null;
    target.bankcardVItem = null;
    target.tvEmpty = null;
    target.vEmpty = null;
    target.vError = null;
    target.scrollBankInfo = null;
    target.tvAuditTitle = null;
    target.tvSubTitle = null;
    target.btnBankCardChange = null;
    target.vBankCardContent = null;
    target.svStepView = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps the fragment reachable.
    viewBtnBankCardChange.setOnClickListener(null);
    viewBtnBankCardChange = null;
  }
}

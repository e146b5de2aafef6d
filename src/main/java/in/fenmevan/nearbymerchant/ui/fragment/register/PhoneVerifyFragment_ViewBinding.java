/*
 * Connects PhoneVerifyFragment to its layout. The constructor finds each required view by id and
 * casts it into the fragment's field. It attaches text watchers to the four input fields and
 * debounced click listeners to six views, each forwarding to the fragment's matching handler.
 * Every view that carries a listener is also kept in a field of this object. That lets unbind
 * clear the fragment's fields first and still detach each listener afterwards. unbind works once,
 * and a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PhoneVerifyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is what rejects a second unbind.
   */
  public PhoneVerifyFragment target;

  /**
   * Each view and watcher pair is kept so the same watcher instance can be passed to
   * removeTextChangedListener; a new instance would not match, and the old watcher would stay
   * attached.
   */
  public View viewEtPassword;

  public TextWatcher viewEtPasswordTextWatcher;

  public View viewEtPhoneNum;

  public TextWatcher viewEtPhoneNumTextWatcher;

  /**
   * Click-target views are stored only so that unbind can clear their listeners.
   */
  public View viewTvNetStep;

  public View viewTvCountDown;

  public View viewEtPhoneVerification;

  public TextWatcher viewEtPhoneVerificationTextWatcher;

  public View viewEtSaleManPhone;

  public TextWatcher viewEtSaleManPhoneTextWatcher;

  public View viewIvPasswordVisible;

  public View viewRlInputPhoneNum;

  public View viewRlRegisterPasswd;

  public View viewTvAgreement;

  @UiThread
  public PhoneVerifyFragment_ViewBinding(final PhoneVerifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // given in this string. castView throws when the view found is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onTextChangePassword'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    viewEtPassword = view;
    // Only onTextChanged forwards to the fragment, passing the current text; the before and after
    // callbacks are left empty.
    viewEtPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangePassword(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum' and method 'onTextChangePhoneNum'");
    target.etPhoneNum = Utils.castView(view, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    viewEtPhoneNum = view;
    viewEtPhoneNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangePhoneNum(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPhoneNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_userinfo_nextstep, "field 'tvNetStep' and method 'onNextStepClick'");
    target.tvNetStep = Utils.castView(view, R.id.tv_userinfo_nextstep, "field 'tvNetStep'", TextView.class);
    viewTvNetStep = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap on next step
    // calls onNextStepClick once instead of submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextStepClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onCountDownClick'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    viewTvCountDown = view;
    // The same filtering applies here: a burst of taps on the count-down text yields one
    // onCountDownClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCountDownClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone_verification, "field 'etPhoneVerification' and method 'onTextChangeVerifyCode'");
    target.etPhoneVerification = Utils.castView(view, R.id.et_phone_verification, "field 'etPhoneVerification'", EditText.class);
    viewEtPhoneVerification = view;
    viewEtPhoneVerificationTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This also fires for setText, so when onSetCodeToEdit fills in a code, the verification
        // error state is cleared as well.
        target.onTextChangeVerifyCode(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPhoneVerificationTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_sale_man_phone, "field 'etSaleManPhone' and method 'onTextChangeSaleManPhone'");
    target.etSaleManPhone = Utils.castView(view, R.id.et_sale_man_phone, "field 'etSaleManPhone'", EditText.class);
    viewEtSaleManPhone = view;
    viewEtSaleManPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangeSaleManPhone(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtSaleManPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onClickPassVisible'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    viewIvPasswordVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPassVisible();
      }
    });
    // Views without handlers use findRequiredViewAsType, which finds and casts in one step. No
    // second reference is kept because there is no listener to detach.
    target.tvPhoneNumLabel = Utils.findRequiredViewAsType(source, R.id.tv_phone_num_label, "field 'tvPhoneNumLabel'", TextView.class);
    target.ivPhoneErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_phone_error_icon, "field 'ivPhoneErrorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_input_phone_num, "field 'rlInputPhoneNum' and method 'onInputPhoneNumClick'");
    target.rlInputPhoneNum = Utils.castView(view, R.id.rl_input_phone_num, "field 'rlInputPhoneNum'", RelativeLayout.class);
    viewRlInputPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInputPhoneNumClick();
      }
    });
    target.tvVerifyCodeLabel = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_label, "field 'tvVerifyCodeLabel'", TextView.class);
    target.ivVerifyCodeErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_verify_code_error_icon, "field 'ivVerifyCodeErrorIcon'", ImageView.class);
    target.rlPhoneVerification = Utils.findRequiredViewAsType(source, R.id.rl_phone_verification, "field 'rlPhoneVerification'", RelativeLayout.class);
    target.tvPasswordLabel = Utils.findRequiredViewAsType(source, R.id.tv_password_label, "field 'tvPasswordLabel'", TextView.class);
    target.ivPasswordErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_password_error_icon, "field 'ivPasswordErrorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_register_passwd, "field 'rlRegisterPasswd' and method 'onPassWordClick'");
    target.rlRegisterPasswd = Utils.castView(view, R.id.rl_register_passwd, "field 'rlRegisterPasswd'", RelativeLayout.class);
    viewRlRegisterPasswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPassWordClick();
      }
    });
    target.llRegisterPhoneInputPart = Utils.findRequiredViewAsType(source, R.id.ll_register_phone_input_part, "field 'llRegisterPhoneInputPart'", LinearLayout.class);
    target.tvSaleManPhoneLabel = Utils.findRequiredViewAsType(source, R.id.tv_sale_man_phone_label, "field 'tvSaleManPhoneLabel'", TextView.class);
    target.ivSaleManPhoneErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_sale_man_phone_error_icon, "field 'ivSaleManPhoneErrorIcon'", ImageView.class);
    target.rlRegisterSalesmanPhone = Utils.findRequiredViewAsType(source, R.id.rl_register_salesman_phone, "field 'rlRegisterSalesmanPhone'", RelativeLayout.class);
    target.llSalesManPhone = Utils.findRequiredViewAsType(source, R.id.ll_sales_man_phone, "field 'llSalesManPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onAgreementClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAgreementClicked();
      }
    });
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerifyFragment target = this.target;
    // A second unbind throws here rather than calling into views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first; the listener removal below works through this
    // object's own references, which is why those references exist.
    target.etPassword = null;
    target.etPhoneNum = null;
    target.tvNetStep = null;
    target.tvCountDown = null;
    target.etPhoneVerification = null;
    target.etSaleManPhone = null;
    target.ivPasswordVisible = null;
    target.tvPhoneNumLabel = null;
    target.ivPhoneErrorIcon = null;
    target.rlInputPhoneNum = null;
    target.tvVerifyCodeLabel = null;
    target.ivVerifyCodeErrorIcon = null;
    target.rlPhoneVerification = null;
    target.tvPasswordLabel = null;
    target.ivPasswordErrorIcon = null;
    target.rlRegisterPasswd = null;
    target.llRegisterPhoneInputPart = null;
    target.tvSaleManPhoneLabel = null;
    target.ivSaleManPhoneErrorIcon = null;
    target.rlRegisterSalesmanPhone = null;
    target.llSalesManPhone = null;
    target.tvAgreement = null;
    target.tvCustomerService = null;

    ((TextView) viewEtPassword).removeTextChangedListener(viewEtPasswordTextWatcher);
    // The watcher was removed just above, while this reference still pointed to it. Nulling the
    // reference first would pass null to removeTextChangedListener and leave the watcher attached.
    viewEtPasswordTextWatcher = null;
    viewEtPassword = null;
    ((TextView) viewEtPhoneNum).removeTextChangedListener(viewEtPhoneNumTextWatcher);
    viewEtPhoneNumTextWatcher = null;
    viewEtPhoneNum = null;
    // Clearing the click listener drops the anonymous listener's captured reference to the
    // fragment, so this view can no longer call into it.
    viewTvNetStep.setOnClickListener(null);
    viewTvNetStep = null;
    viewTvCountDown.setOnClickListener(null);
    viewTvCountDown = null;
    ((TextView) viewEtPhoneVerification).removeTextChangedListener(viewEtPhoneVerificationTextWatcher);
    viewEtPhoneVerificationTextWatcher = null;
    viewEtPhoneVerification = null;
    ((TextView) viewEtSaleManPhone).removeTextChangedListener(viewEtSaleManPhoneTextWatcher);
    viewEtSaleManPhoneTextWatcher = null;
    viewEtSaleManPhone = null;
    viewIvPasswordVisible.setOnClickListener(null);
    viewIvPasswordVisible = null;
    viewRlInputPhoneNum.setOnClickListener(null);
    viewRlInputPhoneNum = null;
    viewRlRegisterPasswd.setOnClickListener(null);
    viewRlRegisterPasswd = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}

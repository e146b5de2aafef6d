/*
 * Runs the phone registration step, where the user enters a phone number, a verification code, a
 * password and a salesman's phone number. The fragment forwards taps and text to
 * PhoneVerifyPresenter, which calls back through the PhoneVerifyView methods to set count-down
 * text, error icons, locked fields and dialogs. onAttach injects the presenter and registers this
 * view. onCreateView binds the layout views, and onActivityCreated fills the agreement text and
 * builds uiHelper, which every render method relies on. Each text-change callback clears its own
 * field's error state as soon as the user edits that field.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.register.PhoneVerifyPresenter;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.register.PhoneVerifyView;

public class PhoneVerifyFragment extends BaseSoftKeyBoardFragment<PhoneVerifyPresenter> implements PhoneVerifyView {

    /**
     * Created in onActivityCreated from the application context. The render methods dereference
     * it, so they only work after that call.
     */
    public RegisterUiHelper uiHelper;
    /**
     * True while the password shows as plain text. onClickPassVisible flips it together with the
     * icon and the transformation method, so all three stay in step.
     */
    public boolean passwordVisible = false;
    /**
     * Holds the bindings made in onCreateView so that onDestroyView can release them.
     */
    private Unbinder unbinder;

    @BindView(R.id.et_password)
    public EditText etPassword;

    @BindView(R.id.et_phone_num)
    public EditText etPhoneNum;

    @BindView(R.id.tv_userinfo_nextstep)
    public TextView tvNetStep;

    @BindView(R.id.tv_count_down)
    public TextView tvCountDown;

    @BindView(R.id.et_phone_verification)
    public EditText etPhoneVerification;

    @BindView(R.id.et_sale_man_phone)
    public EditText etSaleManPhone;

    @BindView(R.id.iv_password_visible)
    public ImageView ivPasswordVisible;

    @BindView(R.id.tv_phone_num_label)
    public TextView tvPhoneNumLabel;

    @BindView(R.id.iv_phone_error_icon)
    public ImageView ivPhoneErrorIcon;

    @BindView(R.id.rl_input_phone_num)
    public RelativeLayout rlInputPhoneNum;

    @BindView(R.id.tv_verify_code_label)
    public TextView tvVerifyCodeLabel;

    @BindView(R.id.iv_verify_code_error_icon)
    public ImageView ivVerifyCodeErrorIcon;

    @BindView(R.id.rl_phone_verification)
    public RelativeLayout rlPhoneVerification;

    @BindView(R.id.tv_password_label)
    public TextView tvPasswordLabel;

    @BindView(R.id.iv_password_error_icon)
    public ImageView ivPasswordErrorIcon;

    @BindView(R.id.rl_register_passwd)
    public RelativeLayout rlRegisterPasswd;

    @BindView(R.id.ll_register_phone_input_part)
    public LinearLayout llRegisterPhoneInputPart;

    @BindView(R.id.tv_sale_man_phone_label)
    public TextView tvSaleManPhoneLabel;

    @BindView(R.id.iv_sale_man_phone_error_icon)
    public ImageView ivSaleManPhoneErrorIcon;

    @BindView(R.id.rl_register_salesman_phone)
    public RelativeLayout rlRegisterSalesmanPhone;

    @BindView(R.id.ll_sales_man_phone)
    public LinearLayout llSalesManPhone;

    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;

    @BindView(R.id.tv_customer_service)
    public TextView tvCustomerService;

    /**
     * 文本框输入监听
     **/
    @OnTextChanged(R.id.et_phone_num)
    public void onTextChangePhoneNum(CharSequence s) {
        // Any edit clears the phone error state until renderPhoneErrorIcon(true) is called again.
        renderPhoneErrorIcon(false);
    }

    /**
     * 文本框输入监听
     **/
    @OnTextChanged(R.id.et_phone_verification)
    public void onTextChangeVerifyCode(CharSequence s) {
        renderVerifyCodeErrorIcon(false);

    }

    /**
     * 文本框输入监听
     **/
    @OnTextChanged(R.id.et_password)
    public void onTextChangePassword(CharSequence s) {
        renderPasswdErrorIcon(false);
    }

    /**
     * 文本框输入监听
     **/
    @OnTextChanged(R.id.et_sale_man_phone)
    public void onTextChangeSaleManPhone(CharSequence s) {
        renderSaleManErrorIcon(false);
    }

    @OnClick(R.id.tv_agreement)
    public void onAgreementClicked() {
        String agreementUrl = "http://merchant.example/near-v2/agreement-batch.html";
        startActivity(WebActivity.getIntent(getActivity(), agreementUrl,
                getString(R.string.title_merchant_user_protocol), false));
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The close button does not close the screen directly; it goes through onCloseClicked to
        // the same exit dialog that the back key shows.
        appBar.setTitle(getActivity().getString(R.string.hint_register_phone_num));
        appBar.setLeftNavigation(
                getActivity().getString(R.string.head_close),
                view -> onCloseClicked(view));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Builds HTML from three parts: an orange asterisk, the protocol prefix in aluminium
        // colour, and the protocol name underlined. Html.fromHtml turns this markup into styled
        // text for the TextView.
        String strAgreement = FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange) +
                FormatUtil.formatColorHtml(getContext(), getString(R.string.layout_merchant_user_protocol_prefix), R.color.palette_aluminium) +
                "<font>" +
                "<u>" +
                getString(R.string.layout_merchant_user_protocol) +
                "</u>" +
                "</font>";
        tvAgreement.setText(Html.fromHtml(strAgreement));

        tvCustomerService.setText(Html.fromHtml(FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange) + getString(R.string.reg_phone_verify_customer_contact)));

        // Gives the phone field focus first, so input starts with the phone number.
        etPhoneNum.requestFocus();
        uiHelper = RegisterUiHelper.create(getContext().getApplicationContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before setView because inject is what fills presenter; calling
        // setView first would hit a null presenter.
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @OnClick(R.id.iv_password_visible)
    public void onClickPassVisible() {
        // Saves the caret position before swapping the transformation method and restores it at
        // the end, so the caret stays where the user left it.
        int mCursorPos = etPassword.getSelectionEnd();
        if (passwordVisible) {
            ivPasswordVisible.setImageResource(R.drawable.icon_invisible);
            // PasswordTransformationMethod masks the characters; HideReturnsTransformationMethod
            // in the other branch shows them as plain text.
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = false;
        } else {
            ivPasswordVisible.setImageResource(R.drawable.icon_visible);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisible = true;
        }
        etPassword.setSelection(mCursorPos);
    }

    private void onCloseClicked(View view) {
        showExitDialog();
    }

    @OnClick(R.id.tv_count_down)
    public void onCountDownClick() {
        // No check happens here; the raw phone text, possibly empty, goes to clickGetVerifyCode.
        String phoneNum = etPhoneNum.getText().toString();
        presenter.clickGetVerifyCode(phoneNum);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_phone_number, container, false);
        // View fields are valid only between this bind and the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound field is null, so any callback that arrives later has to
        // null-check its view, as onSetCodeToEdit does.
        unbinder.unbind();
    }

    @Override
    public void onTvCountDownEnabled(boolean enabled) {
        if (enabled) {
            tvCountDown.setEnabled(true);
        } else {
            tvCountDown.setEnabled(false);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Back shows the same exit dialog as the close button; returning true reports the press as
        // handled here.
        showExitDialog();
        return true;
    }

    @Override
    public View getNextView() {
        return tvNetStep;
    }

    @OnClick(R.id.tv_userinfo_nextstep)
    public void onNextStepClick() {
        //点击下一步提交手机号 验证码 密码 业务员手机号
        String phoneNum = etPhoneNum.getText().toString();
        String verifyCode = etPhoneVerification.getText().toString();
        String password = etPassword.getText().toString();
        String saleManNum = etSaleManPhone.getText().toString();
        // All four strings, possibly empty, go to nextConfirm unchecked and in this order: phone,
        // code, password, salesman phone.
        presenter.nextConfirm(phoneNum, verifyCode, password, saleManNum);
    }

    @Override
    public void renderPhoneErrorIcon(boolean isVisible) {
        // The flag is inverted before it reaches renderErrorView. For example, the text watchers
        // call renderPhoneErrorIcon(false), so the helper receives true. The other three render
        // methods follow the same pattern.
        uiHelper.renderErrorView(!isVisible, ivPhoneErrorIcon, etPhoneNum);
    }

    @Override
    public void renderVerifyCodeErrorIcon(boolean isVisible) {
        uiHelper.renderErrorView(!isVisible, ivVerifyCodeErrorIcon, etPhoneVerification);
    }

    @Override
    public void renderPasswdErrorIcon(boolean isVisible) {
        uiHelper.renderErrorView(!isVisible, ivPasswordErrorIcon, etPassword);
    }

    @Override
    public void renderSaleManErrorIcon(boolean isVisible) {
        uiHelper.renderErrorView(!isVisible, ivSaleManPhoneErrorIcon, etSaleManPhone);
    }

    @Override
    public void setCountDownText(String text) {
        tvCountDown.setText(text);
    }

    @OnClick(R.id.rl_register_passwd)
    public void onPassWordClick() {
        // Tapping the row focuses the field and opens the keyboard only while the field is
        // enabled; once renderUnableEdit has run, a tap does nothing.
        if (etPassword.isEnabled()) {
            etPassword.requestFocus();
            InputTypeUtil.openSoftKeyBoard(getActivity(), etPassword);
        }
    }

    @Override
    public void showConfirmDialog() {
        // Each of the three dialog methods only delegates to the presenter, which builds and shows
        // the dialog.
        presenter.showConfirmDialog();
    }

    public final void showExitDialog() {
        presenter.showExitDialog();
    }

    @Override
    public void showVerificationCodeDialog(String errMsg) {
        presenter.showVerificationCodeDialog(errMsg);
    }

    @Override
    public void renderUnableEdit() {
        // Locks all four inputs. The row-tap handlers check isEnabled, so they also stop opening
        // the keyboard.
        etPhoneNum.setEnabled(false);
        etPhoneVerification.setEnabled(false);
        etPassword.setEnabled(false);
        etSaleManPhone.setEnabled(false);
    }

    @Override
    public void onSetCodeToEdit(String verificationCode) {
        // The field is null after unbind in onDestroyView, so a code that arrives late is dropped
        // instead of crashing.
        if (etPhoneVerification != null) {
            etPhoneVerification.setText(verificationCode);
        }
    }

    @OnClick(R.id.rl_input_phone_num)
    public void onInputPhoneNumClick() {
        if (etPhoneNum.isEnabled()) {
            etPhoneNum.requestFocus();
            InputTypeUtil.openSoftKeyBoard(getActivity(), etPhoneNum);
        }
    }

}

/*
 * Login screen for two modes, merchant and operator; the operator mode adds an operator ID row.
 * presenter.init() fills in the last user's details, the version text and button visibility. Mode
 * taps come back as showMerchantLoginView or showOperatorLoginView, which move the tab highlight
 * drawn by wayBgView. onClickLogin passes the raw fields and the remember flag to the presenter.
 * Results arrive through onSuccess, onFailed or one of the field error setters, and each of these
 * enables the login button. The root layout reports keyboard state so the logo can hide, and
 * touching any input scrolls to the bottom after a 100 ms delay.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.LoginPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.AdjustSoftInputLinearLayout;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.LoginLogicView;
import in.fenmevan.nearbymerchant.widget.LoginWayBgView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import timber.log.Timber;

public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginLogicView, AdjustSoftInputLinearLayout.KeyBoardStateListener {


    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.et_phoneNum)
    public EditText etUserName;
    @BindView(R.id.password)
    public EditText etPassWord;
    @BindView(R.id.iv_del_phone)
    public ImageView ivDelPhone;
    @BindView(R.id.button)
    public TextView button;
    @BindView(R.id.tv_forget_pwd)
    public TextView tvForgetPwd;
    @BindView(R.id.login_tv_qianfang)
    public TextView tvQianfang;
    @BindView(R.id.login_tv_version_and_brand)
    public TextView tvVersionAndBrand;
    @BindView(R.id.ll_login_way_container)
    public LinearLayout llLoginWayContainer;
    @BindView(R.id.iv_login_head_bear)
    public ImageView ivLoginHeadBear;
    @BindView(R.id.tv_login_register)
    public View registerView;
    @BindView(R.id.cb_remember_passwd)
    public CheckBox cbRememberPasswd;
    @BindView(R.id.tv_merchant)
    public TextView tvMerchantLogin;
    @BindView(R.id.tv_operator)
    public TextView tvOperatorLogin;
    @BindView(R.id.et_operator_id)
    public EditText etOperatorId;
    @BindView(R.id.ll_op_login)
    public LinearLayout llOpLogin;

    /**
     * Built in onActivityCreated; showMerchantLoginView and showOperatorLoginView dereference it,
     * so they must not run before that.
     */
    public LoginWayBgView wayBgView;

    public static LoginFragment createFragment() {
        return new LoginFragment();
    }

    /**
     * All three touch handlers return false so the EditText still handles the touch itself (focus,
     * caret, keyboard).
     */
    private boolean onUserNameTouch(View view, MotionEvent event) {
        scrollToBottomDelayed();
        return false;
    }

    private boolean onOperatorIdTouch(View view, MotionEvent motionEvent) {
        scrollToBottomDelayed();
        return false;
    }

    private boolean onPasswordTouch(View view, MotionEvent motionEvent) {
        scrollToBottomDelayed();
        return false;
    }


    private void scrollToBottom() {
        if (scrollView != null) {
            // Asking for y equal to the view height exceeds the scroll range; ScrollView clamps
            // it, so this lands at the bottom.
            scrollView.scrollTo(0, scrollView.getHeight());
        }
    }

    /**
     * Confirm action of the login-failure dialog.
     */
    private void onIKnowClick() {
        presenter.clickIKnow();
    }

    @OnClick(R.id.tv_forget_pwd)
    public void clickForgetPwd() {
        presenter.clickForgetPwd();
    }

    public final void scrollToBottomDelayed() {
        // The Handler uses the calling thread's looper. The 100 ms delay lets the touch finish and
        // the layout resize for the keyboard before scrolling.
        new Handler().postDelayed(this::scrollToBottom, 100);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasAppBar(false);

        // A 45dp bar height and 8dp corner radius are converted to pixels, and two palette colours
        // are read, to build the tab background drawable.
        int dp45 = ScreenUtil.dip2px(getContext(), 45);
        int lightRed = ResourceUtil.getColor(this.getResources(), R.color.palette_white);
        int darkRed = ResourceUtil.getColor(this.getResources(), R.color.palette_gray_light);
        float radiusDp8 = ScreenUtil.dip2px(getContext(), 8);
        wayBgView = new LoginWayBgView(dp45, lightRed, darkRed, radiusDp8);
        // setBackground needs API 16; older devices use the deprecated setBackgroundDrawable with
        // the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            llLoginWayContainer.setBackground(wayBgView);
        } else {
            llLoginWayContainer.setBackgroundDrawable(wayBgView);
        }
        // Runs after wayBgView exists, since the mode views it may lead to depend on it.
        presenter.init();

        // tvQianfang is shown only when ApkUtil.isPackageMain reports true for this context.
        if (ApkUtil.isPackageMain(getContext())) {
            tvQianfang.setVisibility(View.VISIBLE);
        } else {
            tvQianfang.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no activity, injection and view registration are skipped.
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @OnCheckedChanged(R.id.cb_remember_passwd)
    public void onCheckedRememberPass(boolean checked) {
        presenter.saveIsRememberPass(checked);
    }

    @OnClick(R.id.iv_del_phone)
    public void onClickClearUserName() {
        etUserName.setText("");
    }

    @OnClick(R.id.button)
    public void onClickLogin() {
        String userName = etUserName.getText().toString();
        String operatorId = etOperatorId.getText().toString();
        String password = etPassWord.getText().toString();
        // Values go untrimmed and unchecked; empty fields are passed as empty strings.
        boolean isRemember = cbRememberPasswd.isChecked();
        presenter.login(userName, operatorId, password, isRemember);
    }

    @OnClick(R.id.tv_merchant)
    public void onClickMerchantLogin() {
        presenter.clickMerchantLogin();
    }

    @OnClick(R.id.tv_operator)
    public void onClickOperatorLogin() {
        presenter.clickOperatorLogin();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        // The logo hides while the soft keyboard is up (stateChange).
        ((AdjustSoftInputLinearLayout) view).setKeyBoardStateListener(this);
        etUserName.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the password only when the username becomes empty. Deleting the last
                // character of "abc" gives length 0 and clears the password; typing "a" gives
                // length 1 and returns.
                if (editable == null || editable.length() != 0) {
                    return;
                }
                etPassWord.setText("");
            }
        });
        etUserName.setOnTouchListener(this::onUserNameTouch);
        etOperatorId.setOnTouchListener(this::onOperatorIdTouch);
        etPassWord.setOnTouchListener(this::onPasswordTouch);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFailed(String error) {
        button.setEnabled(true);
        hideLoading();
        // Falls back to the generic failure text when the error is null or "".
        showToast(TextUtils.isEmpty(error) ? getString(R.string.text_login_fail) : error);
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Always consumes the back press; what back does is left to the presenter.
        presenter.handleBack();
        return true;
    }

    @OnClick(R.id.tv_login_register)
    public void onRegisterClick() {
        presenter.clickRegister();
    }

    @Override
    public void onSuccess() {
        button.setEnabled(true);
    }

    @OnTouch(R.id.iv_login_head_bear)
    public boolean onTouchLogo(View view, MotionEvent motionEvent) {
        // The presenter's result decides whether the logo touch is consumed.
        return presenter.touchLogo(motionEvent);
    }

    @OnFocusChange(R.id.et_phoneNum)
    public void onUserNameFocus(boolean hasFocus) {
        // The clear button shows only while the username field has focus.
        if (ivDelPhone != null) {
            ivDelPhone.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void renderLasLoginUserInfo(String userName, String operatorId, String userPass) {
        if (etUserName != null) {
            etUserName.setText(userName);
            // The caret goes to the end. userName must not be null here, unlike operatorId and
            // userPass, which are checked.
            etUserName.setSelection(userName.length());
        }
        if (operatorId != null) {
            etOperatorId.setText(operatorId);
        }
        if (userPass != null) {
            etPassWord.setText(userPass);
        }
    }

    @Override
    public void setAppVersion(String appVersionInfo) {
        tvVersionAndBrand.setText(appVersionInfo);
    }

    @Override
    public void setOpUidError(String message) {
        // Each error setter marks one field and clears the errors on the other two, so only one
        // error shows at a time.
        etOperatorId.requestFocus();
        etOperatorId.setError(message);
        etUserName.setError(null);
        etPassWord.setError(null);
        button.setEnabled(true);
    }

    @Override
    public void setPasswordError() {
        hideLoading();
        etPassWord.requestFocus();
        etPassWord.setError(getString(R.string.password_error));
        etUserName.setError(null);
        etOperatorId.setError(null);
        button.setEnabled(true);
    }

    @Override
    public void setRememberChecked(boolean checked) {
        cbRememberPasswd.setChecked(checked);
    }

    @Override
    public void setUsernameError() {
        hideLoading();
        etUserName.requestFocus();
        etUserName.setError(getString(R.string.login_user_name_not_empty));
        etPassWord.setError(null);
        etOperatorId.setError(null);
        button.setEnabled(true);
    }

    @Override
    public void showLoginFailDialog(String msg) {
        DialogFactory.getSingleBtnDialogBuilder()
                .setMsg(msg)
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setConfirmClickListener(this::onIKnowClick)
                .build(getActivity()).show();
    }

    @Override
    public void showMerchantLoginView() {
        // LEFT highlights the merchant tab and RIGHT the operator tab; only operator mode shows
        // the operator ID row.
        wayBgView.setFocusDirection(LoginWayBgView.FocusDirection.FOCUS_DIRECTION_LEFT);
        etUserName.setHint(getString(R.string.login_user_name_placeholder));
        tvMerchantLogin.setSelected(true);
        tvOperatorLogin.setSelected(false);

        llOpLogin.setVisibility(View.GONE);
    }

    @Override
    public void showOperatorLoginView() {
        wayBgView.setFocusDirection(LoginWayBgView.FocusDirection.FOCUS_DIRECTION_RIGHT);
        etUserName.setHint(getString(R.string.operator_main_account));
        tvMerchantLogin.setSelected(false);
        tvOperatorLogin.setSelected(true);

        llOpLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRegisterBtn(boolean showRegister) {
        registerView.setVisibility(showRegister ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showResetPwdBtn(boolean showResetPwd) {
        tvForgetPwd.setVisibility(showResetPwd ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stateChange(int state) {
        Timber.v("state---" + state);
        // 0 shows the logo and 1 hides it; any other state leaves it unchanged.
        if (state == 0) {
            ivLoginHeadBear.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            ivLoginHeadBear.setVisibility(View.GONE);
        }
    }
}

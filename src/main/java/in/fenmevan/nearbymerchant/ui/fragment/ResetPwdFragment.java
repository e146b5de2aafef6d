/*
 * Password reset screen with two fields, the new password and its confirmation, each with its own
 * show/hide toggle and a flag that records its state. onAttach injects the presenter through the
 * main component and registers this fragment as its view. The confirm button then passes both raw
 * texts to the presenter's resetPwd.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.presenter.ResetPwdPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.ResetPwdView;

public class ResetPwdFragment extends BaseFragment<ResetPwdPresenter> implements ResetPwdView {

    public static ResetPwdFragment getInstance() {
        return new ResetPwdFragment();
    }

    @BindView(R.id.reset_et_pwd)
    public EditText etPwd;
    @BindView(R.id.reset_et_confirm_pwd)
    public EditText etConfirmPwd;
    @BindView(R.id.reset_iv_pwd_visible)
    public ImageView ivPwdVisible;
    @BindView(R.id.reset_iv_confirm_pwd_visible)
    public ImageView ivConfirmPwdVisible;
    @BindView(R.id.reset_tv_pwd_visible)
    public TextView tvPwdVisible;
    @BindView(R.id.reset_tv_confirm_pwd_visible)
    public TextView tvConfirmPwdVisible;

    // Whether the password fields currently show plain text
    public boolean pwdVisible = false;
    public boolean confirmPwdVisible = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reset_pwd, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Toggles the first field between masked and plain text. The icon, the label and the flag
     * always flip together: from masked (false), one tap shows plain text, the visible icon and
     * the hide label. The cursor position is saved before the transformation method is replaced
     * and put back afterwards, so the cursor stays where the user left it.
     */
    @OnClick(R.id.reset_iv_pwd_visible)
    public void onClickPwdVisible() {
        final int pos = etPwd.getSelectionEnd();
        if (pwdVisible) {
            ivPwdVisible.setImageResource(R.drawable.icon_invisible);
            tvPwdVisible.setText(R.string.account_fix_pwd_show);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwdVisible = false;
        } else {
            ivPwdVisible.setImageResource(R.drawable.icon_visible);
            tvPwdVisible.setText(R.string.account_fix_pwd_hide);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            pwdVisible = true;
        }
        etPwd.setSelection(pos);
    }

    /**
     * Same toggle for the confirmation field with its own flag, so the two fields are shown or
     * hidden independently.
     */
    @OnClick(R.id.reset_iv_confirm_pwd_visible)
    public void onClickConfirmPwdVisible() {
        final int pos = etConfirmPwd.getSelectionEnd();
        if (confirmPwdVisible) {
            ivConfirmPwdVisible.setImageResource(R.drawable.icon_invisible);
            tvConfirmPwdVisible.setText(R.string.account_fix_pwd_show);
            etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            confirmPwdVisible = false;
        } else {
            ivConfirmPwdVisible.setImageResource(R.drawable.icon_visible);
            tvConfirmPwdVisible.setText(R.string.account_fix_pwd_hide);
            etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            confirmPwdVisible = true;
        }
        etConfirmPwd.setSelection(pos);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns on the base fragment's app bar and sets its title.
        setHasAppBar(true);
        appBar.setTitle(getString(R.string.reset_pwd_title));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and view registration run only when a host activity exists. clickConfirm uses
        // presenter, so it depends on this step having run.
        if (getActivity() == null)
            return;
        getComponent(MainComponent.class).inject(this);
        presenter.setView(this);
    }


    @OnClick(R.id.reset_btn_confirm)
    public void clickConfirm() {
        // Both texts go through with no check here, empty strings included.
        presenter.resetPwd(etPwd.getText().toString(), etConfirmPwd.getText().toString());
    }

}

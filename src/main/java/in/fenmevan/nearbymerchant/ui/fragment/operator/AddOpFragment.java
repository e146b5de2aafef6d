/*
 * Collects the details for a new operator and hands every decision to an injected AddOpPresenter.
 * In onAttach the presenter is given the host activity as its AddOpInteraction and this fragment
 * as its view. onActivityCreated then sets up the widgets and calls presenter.init with the
 * fragment arguments, and the presenter answers through the AddOpView setters for main mobile,
 * serial number and error page. Save sends the name, mobile and password fields to
 * presenter.clickSave. passwordVisible and tvPasswordToggle hold the show/hide state of the
 * password field between taps.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.operator.AddOpPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.operator.AddOpView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

/**
 * desc: add new op
 */
public class AddOpFragment extends BaseFragment<AddOpPresenter> implements AddOpView {

    @BindView(R.id.appbar)
    public AppBar appBar;
    @BindView(R.id.view_op_name)
    public CommonItemView viewOpName;
    @BindView(R.id.view_op_mobile)
    public CommonItemView viewOpMobile;
    @BindView(R.id.view_op_main_mobile)
    public CommonItemView viewOpMainMobile;
    @BindView(R.id.view_op_serial_num)
    public CommonItemView viewOpSerialNum;
    @BindView(R.id.view_op_password)
    public CommonItemView viewOpPassword;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.common_v_error)
    public View errorView;

    /**
     * Starts false to match the show label that initView sets; onPasswordToggleClick flips it on
     * each tap.
     */
    public boolean passwordVisible = false;
    /** The toggle's word beside its icon; a tap on it toggles too. */
    public TextView tvPasswordToggle;

    public static AddOpFragment getInstance() {
        return new AddOpFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter wiring run only while an activity is attached, and setView runs
        // only when that activity implements AddOpInteraction.
        if (getActivity() != null) {
            ManageComponent component = getComponent(ManageComponent.class);
            // The presenter is first used right after this call, so injection has to come before
            // any presenter access.
            component.inject(this);
            if (getActivity() instanceof AddOpInteraction) {
                presenter.setIneraction((AddOpInteraction) getActivity());
                presenter.setView(this);
                if (getActivity() instanceof AddOpInteraction) {
                    presenter.setIneraction((AddOpInteraction) getActivity());
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_operator, container, false);
        // Binding here fills the @BindView fields before onActivityCreated, whose initView and
        // initData read them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Widgets are configured before presenter.init runs, so any setter the presenter calls
        // during init finds them ready.
        initView();
        initData();
    }

    public final void initView() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appBar.setTitle(getString(R.string.operator_new));

        // LengthFilter cuts typed or pasted names to at most 20 characters.
        viewOpName.getRightEtView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        viewOpPassword.setRightIconClickListener(this::onPasswordToggleClick);
        // Looked up by id inside the password item rather than bound by ButterKnife, so unbind
        // does not clear it. Both this word and the right icon call onPasswordToggleClick.
        tvPasswordToggle = viewOpPassword.findViewById(R.id.tv_right_word);
        tvPasswordToggle.setText(R.string.account_fix_pwd_show);
        tvPasswordToggle.setVisibility(View.VISIBLE);
        tvPasswordToggle.setOnClickListener(this::onPasswordToggleClick);
    }

    public final void initData() {
        presenter.init(getArguments());

        // The mobile field is capped at 11 characters only when ApkUtil.isPackageMain is true for
        // this context; otherwise it keeps the layout's own limit.
        if (ApkUtil.isPackageMain(getContext())) {
            viewOpMobile.setRightTextMaxLength(11);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the soft keyboard while the view goes away, passing appBar as the view to work
        // from.
        InputTypeUtil.closeSoftKeyBoard(getContext(), appBar);
    }

    private void onBackClick(View view) {
        // Only a BaseActivity host can pop the fragment; with any other host, back does nothing.
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).popFragment();
    }

    @OnClick(R.id.btn_save)
    public void onClickSaveBtn() {
        String opName = viewOpName.getRightEtContent();
        String mobile = viewOpMobile.getRightEtContent();
        String password = viewOpPassword.getRightEtContent();
        presenter.clickSave(opName, mobile, password);
    }

    /**
     * Each tap switches between two states. Hidden uses ic_hide, the show label and
     * TYPE_TEXT_VARIATION_PASSWORD; visible uses ic_display, the hide label and VISIBLE_PASSWORD.
     * Both keep TYPE_CLASS_TEXT. Example: from the starting false state, the first tap sets
     * passwordVisible to true and reveals the text.
     */
    private void onPasswordToggleClick(View view) {
        if (passwordVisible) {
            passwordVisible = false;
            viewOpPassword.setRightDraRes(R.drawable.ic_hide);
            tvPasswordToggle.setText(R.string.account_fix_pwd_show);
            viewOpPassword.getRightEtView().setInputType(
                    InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT
            );
        } else {
            passwordVisible = true;
            viewOpPassword.setRightDraRes(R.drawable.ic_display);
            tvPasswordToggle.setText(R.string.account_fix_pwd_hide);
            viewOpPassword.getRightEtView().setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            );
        }
    }

    @Override
    public void setErrorPageVisible(boolean isVisible) {
        // GONE instead of INVISIBLE, so the hidden error view takes no layout space.
        errorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMainAccountMobile(String mobile) {
        viewOpMainMobile.setRightTvText(mobile);
    }

    @Override
    public void setSerialNum(String serial) {
        viewOpSerialNum.setRightTvText(serial);
    }
}

/*
 * Shows one operator's details for editing and sends the edited values to an OpEditPresenter. The
 * presenter fills the screen through the OpEditView setters and receives user actions from the
 * click and focus handlers. getInstance stores the OperatorModel in the arguments under PARAM_OP.
 * onAttach injects and wires the presenter, onCreateView binds the layout fields, and
 * onActivityCreated configures the views and then hands the arguments to the presenter. Name,
 * mobile and password are the only values read back on save; the other rows are display-only.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.operator.OpEditView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class OpEditFragment extends BaseFragment<OpEditPresenter> implements OpEditView {
    /**
     * Bundle key for the Parcelable OperatorModel. getInstance writes it, and the presenter
     * receives the whole arguments Bundle in initData.
     */
    public final static String PARAM_OP = "operator";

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
    @BindView(R.id.view_op_status)
    public CommonItemView viewOpStatus;

    /**
     * Use this factory rather than the constructor, so the operator travels in the arguments
     * Bundle, which Android keeps when it recreates the fragment.
     */
    public static OpEditFragment getInstance(OperatorModel opModel) {
        OpEditFragment opEditFragment = new OpEditFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(PARAM_OP, opModel);
        opEditFragment.setArguments(arg);
        return opEditFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_operator_edit, container, false);
        // Fills the @BindView fields from rootView. They stay null until this runs, so initView
        // can only work after it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initData so the name length filter and the password focus listener
        // are in place before the presenter fills the fields. The 20-character filter therefore
        // also trims a name the presenter sets.
        initView();
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, because presenter is null until inject runs. The interaction
        // is registered only when the host activity implements OpEditInteraction; otherwise the
        // presenter gets none.
        getComponent(ManageComponent.class).inject(this);
        presenter.setView(this);
        if (getActivity() instanceof OpEditView.OpEditInteraction) {
            presenter.setInteraction((OpEditView.OpEditInteraction) getActivity());
        }
    }

    public final void initView() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::navigateBack);
        appBar.setTitle(getString(R.string.operator_edit_title));

        // Caps the operator name at 20 characters, whether typed or pasted.
        viewOpName.getRightEtView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        viewOpPassword.getRightEtView().setOnFocusChangeListener((v, hasFocus) -> onPasswdFocusChange(v, hasFocus));
    }

    public final void initData() {
        presenter.init(getArguments());

        //主包限制手机号为11位
        if (ApkUtil.isPackageMain(getContext())) {
            viewOpMobile.setRightTextMaxLength(11);
        }
    }

    private void navigateBack(final View view) {
        // Once the fragment is detached, getActivity returns null, so a late back tap does
        // nothing. A host that is not a BaseActivity also ignores the tap.
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).popFragment();
        }
    }

    @OnClick(R.id.btn_save)
    public void onClickSaveBtn() {
        // Hides the keyboard attached to the password field before the fields are read.
        InputTypeUtil.closeSoftKeyBoard(getContext(), viewOpPassword.getRightEtView());

        String opName = viewOpName.getRightEtContent();
        String mobile = viewOpMobile.getRightEtContent();
        String password = viewOpPassword.getRightEtContent();

        // No checks happen here; the presenter receives the text of the three editable rows
        // exactly as typed.
        presenter.clickSaveBtn(opName, mobile, password);
    }

    private void onPasswdFocusChange(final View v, boolean hasFocus) {
        // The presenter hears about both gaining and losing focus, but the keyboard is opened only
        // when the field gains focus.
        presenter.onPasswdETFocusChanged(v, hasFocus);

        if (hasFocus) {
            InputTypeUtil.openSoftKeyBoard(getContext(), v);
        }
    }

    @Override
    public void setOpName(String name) {
        viewOpName.setRightEtText(name);
    }

    @Override
    public void setOpMobile(String mobile) {
        viewOpMobile.setRightEtText(mobile);
    }

    @Override
    public void setMainAccountMobile(String mobile) {
        // Main account mobile, serial number and status go to the read-only text slot, and
        // onClickSaveBtn never reads them back.
        viewOpMainMobile.setRightTvText(mobile);
    }

    @Override
    public void setOpUid(String uid) {
        viewOpSerialNum.setRightTvText(uid);
    }

    @Override
    public void setPasswd(String password) {
        viewOpPassword.setRightEtText(password);
    }

    @Override
    public void setStatusDesc(String desc) {
        viewOpStatus.setRightTvText(desc);
    }
}

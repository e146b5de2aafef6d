/*
 * Shows one operator's details from a Parcelable OperatorModel that getInstance stores under
 * PARAM_OP. onAttach injects the OpDetailPresenter and gives it this view, and also the activity
 * when that activity implements OpDetailInteraction. onActivityCreated sets up the app bar and the
 * remote-pay switch, then calls presenter.init with the arguments; the presenter fills the rows
 * through the OpDetailView setters. Edit, save QR code and remote-pay toggles go straight to
 * presenter methods, and updateOpSuc passes an edited operator back to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.operator.OpDetailView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class OpDetailFragment extends BaseFragment<OpDetailPresenter> implements OpDetailView {
    /**
     * Bundle key for the operator; the presenter receives the whole arguments Bundle through init.
     */
    public static final String PARAM_OP = "operator";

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
    @BindView(R.id.view_op_status)
    public CommonItemView viewOpStatus;
    @BindView(R.id.view_op_password)
    public CommonItemView viewOpPassword;
    @BindView(R.id.view_op_remotepay)
    public MeTabView viewRemotePay;
    @BindView(R.id.btn_save)
    public Button btnSave;

    /**
     * Held in a field so that setRemotePayStatus can detach this same listener instance and attach
     * it again.
     */
    public Switch.OnCheckedChangeListener remotePayListener = this::onRemotePayChanged;

    public static OpDetailFragment getInstance(OperatorModel operator) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_OP, operator);
        OpDetailFragment opDetailFragment = new OpDetailFragment();
        opDetailFragment.setArguments(args);
        return opDetailFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ManageComponent component = getComponent(ManageComponent.class);
        component.inject(this);

        // setView always runs here, unlike the interaction, which is set only for a host
        // implementing OpDetailInteraction.
        presenter.setView(this);
        if (getActivity() instanceof OpDetailInteraction) {
            presenter.setInteraction((OpDetailInteraction) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_operator_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    public final void initView() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appBar.setTitle(getString(R.string.operator_detail_info));
        // The right-hand edit icon leaves the edit action to presenter.onClickOpEditBtn.
        appBar.setRightNavigation(R.drawable.ic_edit, this::onEditClick);
        viewRemotePay.setTabInfo(getString(R.string.store_op_remote_pay));
        viewRemotePay.showRightAsSwitch();
    }

    private void onBackClick(View view) {
        if (getActivity() != null && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).popFragment();
    }

    private void onEditClick(View view) {
        presenter.onClickOpEditBtn();
    }

    public final void initData() {
        presenter.init(getArguments());
        // Runs after presenter.init, so it overrides any save-button visibility that init set
        // synchronously; later calls to setQrcodeDownloadBtnVisible override it in turn.
        if (ApkUtil.isPackageMain(getContext())) {
            btnSave.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_save)
    public void onClickSaveBtn() {
        presenter.clickSaveQrcodeBtn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void onRemotePayChanged(Switch view, boolean checked) {
        // Reached only on user toggles, because setRemotePayStatus changes the switch while this
        // listener is detached.
        presenter.changeOpRemotePayPerm(checked);
    }

    @Override
    public void setMainAccountMobile(String mainAccountMobile) {
        viewOpMainMobile.setRightTvText(mainAccountMobile);
    }

    @Override
    public void setOpName(String opName) {
        viewOpName.setRightTvText(opName);
    }

    @Override
    public void setOpMobile(String opMobile) {
        viewOpMobile.setRightTvText(opMobile);
    }

    @Override
    public void setOpUid(String uid) {
        viewOpSerialNum.setRightTvText(uid);
    }

    @Override
    public void setStatusDesc(String desc) {
        viewOpStatus.setRightTvText(desc);
    }

    @Override
    public void setPasswd(String passwd) {
        viewOpPassword.setRightTvText(passwd);
    }

    @Override
    public void setRemotePayStatus(boolean isOpen) {
        // The remote-pay row is made visible each time the presenter reports a status.
        viewRemotePay.setVisibility(View.VISIBLE);
        // detach the listener so setting the state does not trigger a permission change
        viewRemotePay.setSWitchListener(null);
        viewRemotePay.setSwitchChecked(isOpen);
        // Attached again only after the state is set, so the next user toggle reaches the
        // presenter. Example: isOpen true with the switch off turns it on without calling
        // changeOpRemotePayPerm.
        viewRemotePay.setSWitchListener(remotePayListener);
    }

    @Override
    public void setQrcodeDownloadBtnVisible(boolean isVisible) {
        btnSave.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void updateOpSuc(OperatorModel updatedOp) {
        // Public entry point for handing an edited operator to the presenter; the fragment itself
        // changes no views here.
        presenter.updateOp(updatedOp);
    }

}

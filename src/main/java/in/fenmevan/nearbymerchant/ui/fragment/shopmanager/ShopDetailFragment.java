/*
 * Shows one shop's details and runs a delete flow that asks for a password. The fragment is
 * injected in onAttach, binds its views in onCreateView, then passes its arguments to the
 * presenter in onActivityCreated. The presenter calls back through ShopDetailView to render data
 * and to show or hide the delete dialog, and every button click is forwarded to the presenter. The
 * delete dialog is built on first use and then reused. Its confirm button sends the typed text to
 * presenter.validatePasswd, and any dismissal closes the soft keyboard.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopDetailPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopDetailView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class ShopDetailFragment extends BaseFragment<ShopDetailPresenter> implements ShopDetailView {

    /**
     * Fields are not private because ShopDetailFragment_ViewBinding assigns them directly. They
     * are null before onCreateView binds them and again after onDestroyView unbinds them.
     */
    @BindView(R.id.sdv_shop_logo)
    public SimpleDraweeView sdvShopLogo;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_reason)
    public TextView tvReason;
    @BindView(R.id.view_shop_name)
    public CommonItemView viewShopName;
    @BindView(R.id.view_login_account)
    public CommonItemView viewLoginAccount;
    @BindView(R.id.view_register_time)
    public CommonItemView viewRegisterTime;
    @BindView(R.id.view_shop_mobile)
    public CommonItemView viewShopMobile;
    @BindView(R.id.view_shop_address)
    public CommonItemView viewShopAddress;
    @BindView(R.id.view_payee)
    public CommonItemView viewPayee;
    @BindView(R.id.view_bank_account)
    public CommonItemView viewBankAccount;
    @BindView(R.id.view_bank_name)
    public CommonItemView viewBankName;

    /**
     * Stays null until the first showDelConfirmDialog call, then holds one dialog reused for every
     * later delete attempt.
     */
    public SimpleEditDialog delConfirmDialog;

    /**
     * Returned by ButterKnife.bind and released only in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Putting the id into the arguments Bundle lets the framework restore it when it re-creates
     * the fragment. The whole Bundle later goes to presenter.init.
     */
    public static ShopDetailFragment getInstance(String shopId){
        ShopDetailFragment shopDetailFragment = new ShopDetailFragment();

        Bundle args = new Bundle();
        args.putString("arg_shop_id", shopId);
        shopDetailFragment.setArguments(args);
        return shopDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_detail, container, false);
        // Binding in onCreateView means all fields are set before onActivityCreated starts the
        // presenter.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached before init, so any callback the presenter makes during init
        // reaches this fragment.
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection here fills presenter before onActivityCreated uses it.
        getComponent(ManageComponent.class).inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated call harmless. The binding's unbind throws
        // IllegalStateException if it is called twice.
        if(unbinder != null){
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void renderShopData(ShopModel shopModel) {
        Uri shopLogoUri = shopModel.getShopLogoUri();

        // A null logo URI leaves the image the drawee already shows, rather than clearing it.
        if(shopLogoUri != null){
            sdvShopLogo.setImageURI(shopLogoUri);
        }

        tvStatus.setText(shopModel.getAuditStatusDesc());
        setStatusColor(tvStatus, shopModel.getAuditStatus());

        String errorReason = shopModel.getErrorReason();

        // The reason row is shown only for a non-empty string. Null or "" hides it with GONE, so
        // it takes no layout space.
        if(errorReason != null && !TextUtils.isEmpty(errorReason)){
            tvReason.setText(errorReason);
            tvReason.setVisibility(View.VISIBLE);
        }else{
            tvReason.setVisibility(View.GONE);
        }

        // Each value goes straight into the row's right-hand text, without any formatting.
        viewShopName.setRightTvText(shopModel.getShopName());
        viewLoginAccount.setRightTvText(shopModel.getShopAccount());
        viewRegisterTime.setRightTvText(shopModel.getRegisterTime());
        viewShopMobile.setRightTvText(shopModel.getShopMobile());
        viewShopAddress.setRightTvText(shopModel.getShopAddress());
        viewPayee.setRightTvText(shopModel.getPayee());
        viewBankAccount.setRightTvText(shopModel.getBankAccount());
        viewBankName.setRightTvText(shopModel.getBankName());
    }

    @OnClick(R.id.btn_download_qrcode)
    public void onClickDownloadQrcodeBtn(){
        presenter.downloadQrcode();
    }

    @OnClick(R.id.view_shop_sign_info)
    public void onClickShopSignInfo(){
        presenter.clickShopSignInfo();
    }

    @Override
    public void showDelConfirmDialog() {
        // The event is logged on every call, including when the cached dialog is reopened.
        NearStatistic.onSdkEvent(getContext(), "SHOP_INFORMATION_DELETE");
        // The dialog limits input to 20 characters and cannot be dismissed by touching outside, so
        // the user must press a button.
        if(delConfirmDialog == null){
            delConfirmDialog = DialogFactory.getSimpleEditDialogBuilder().setTitle(getString(R.string.shop_manager_del_shop_title))
                    .setEditInputMaxLength(20)
                    .setEditHint(getString(R.string.common_please_input_login_password))
                    .setRightBtnText(getString(R.string.common_confirm_del))
                    .setTouchOutDismiss(false)
                    .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                        // Cancel only dismisses the dialog, which also triggers the
                        // keyboard-closing dismiss listener.
                        @Override
                        public void onLeftBtnClick(SimpleEditDialog simpleEditDialog, String msg) {
                            simpleEditDialog.dismiss();
                        }

                        // The password is read from the cached dialog rather than the msg
                        // argument. This handler does not dismiss the dialog, so it stays open
                        // while the password is checked.
                        @Override
                        public void onRightBtnClick(SimpleEditDialog simpleEditDialog, String msg) {
                            //验证密码
                            presenter.validatePasswd(delConfirmDialog.getEditMsg());
                        }
                    }).build(getContext());

            EditText tvEdit = delConfirmDialog.getEtView();

            if(tvEdit != null){
                // Masks the typed characters as a password. The null check covers a dialog built
                // without an EditText.
                tvEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            TextView tvTitle = delConfirmDialog.getTitleView();

            if(tvTitle != null){
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // Runs on every dismissal, whether from cancel or from hideDelConfirmDialog.
            // sdvShopLogo is the view handed to InputTypeUtil.
            delConfirmDialog.setOnDismissListener(dialog -> hideSoftKeyBoard(dialog)
            );
        }
        delConfirmDialog.show();
    }

    @OnClick(R.id.btn_del_shop)
    public void onClickDelShopBtn(){
        showDelConfirmDialog();
    }

    @Override
    public void hideDelConfirmDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if(delConfirmDialog != null && delConfirmDialog.isShowing()){
            // dismiss keeps the instance for reuse by showDelConfirmDialog and fires the dismiss
            // listener that closes the keyboard.
            delConfirmDialog.dismiss();
        }
    }

    /**
     * Sets the status text color from the audit status code. For example, "1" gives
     * palette_orange, "2" gives palette_71D321 and "3" gives palette_red. Any other value leaves
     * the current color unchanged, and a null status throws NullPointerException, as any switch on
     * a String does.
     */
    public final void setStatusColor(TextView tvStatus, String status) {
        switch (status){
            case "1":
                tvStatus.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_orange));
                break;
            case "2":
                tvStatus.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_71D321));
                break;
            case "3":
                tvStatus.setTextColor(ResourceUtil.getColor(getResources(), R.color.palette_red));
                break;
            default:
                break;
        }
    }

    private void hideSoftKeyBoard(DialogInterface dialog){
        InputTypeUtil.closeSoftKeyBoard(getContext(), sdvShopLogo);
    }
}

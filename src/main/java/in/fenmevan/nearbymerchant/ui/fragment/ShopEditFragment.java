/*
 * Provides the screen where a merchant edits their shop's contact mobile and detail address, sees
 * the logo and head images, and views a read-only account block for big merchants. onAttach
 * injects dependencies and onCreateView binds the layout. onActivityCreated then wires the mobile
 * field's listeners and passes the bound image views to presenter.init, so it must run after
 * binding. User actions are forwarded to the presenter: the address row, save, back, mobile edits
 * and activity results. The presenter answers through the ShopEditView methods to render data,
 * reveal the detail-address row and, on success, finish the activity with a result.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.ShopEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.ShopHeadUpdateImageView;
import in.fenmevan.nearbymerchant.ui.custom.ShopLogoUpdateImageView;
import in.fenmevan.nearbymerchant.view.ShopEditView;
import in.fenmevan.nearbymerchant.widget.CommonItemView;

public class ShopEditFragment extends BaseFragment<ShopEditPresenter> implements ShopEditView {

    /**
     * Filled by ButterKnife.bind in onCreateView; the logo and head views are also passed to
     * presenter.init, and showAccountImageDesc later sets their descriptions.
     */
    @BindView(R.id.shopedit_v_logo)
    public ShopLogoUpdateImageView vShopEditLogo;
    @BindView(R.id.shopedit_v_head)
    public ShopHeadUpdateImageView vShopEditHead;
    @BindView(R.id.et_shop_mobile)
    public EditText etShopMobile;
    @BindView(R.id.tv_shop_address)
    public TextView tvShopAddress;
    @BindView(R.id.et_shop_add_detail)
    public EditText etShopAddDetail;
    @BindView(R.id.rl_add_detail)
    public RelativeLayout rlAddDetail;
    @BindView(R.id.iv_add_detail_line)
    public ImageView ivAddDetailLine;
    @BindView(R.id.ll_merchant_info)
    public LinearLayout llMerchantInfo;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;

    /**
     * Made visible only by renderBigMerchantInfo, which also fills the two account rows below.
     */
    @BindView(R.id.ll_big_merchant_info)
    public LinearLayout llBigMerchantInfo;

    @BindView(R.id.view_account_name)
    public CommonItemView viewAccountName;
    @BindView(R.id.view_account_mobile)
    public CommonItemView viewAccountMobile;

    public ShopEditFragment() {
    }

    public static ShopEditFragment newInstance() {
        // Takes no arguments, so the screen's data comes from the presenter rather than from a
        // Bundle.
        return new ShopEditFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered after onCreateView has bound etShopMobile; the matching removal is in
        // onDestroyView.
        etShopMobile.addTextChangedListener(mobileTextWatcher);
        // Lets the analytics event fire when the user focuses the mobile field, as handled in
        // onMobileFocusChanged.
        etShopMobile.setOnFocusChangeListener((view, hasFocus) -> onMobileFocusChanged(view, hasFocus));
        // Uses views bound in onCreateView, so it cannot move earlier in the lifecycle.
        presenter.init(this, vShopEditLogo, vShopEditHead);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered; the presenter decides from requestCode whether it
        // is one of its own image or address requests.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, before onCreateView and onActivityCreated, so the
        // presenter is available to every later callback.
        UserComponent component = getComponent(UserComponent.class);
        component.inject(this);
    }

    private void onMobileFocusChanged(View view, boolean hasFocus) {
        // Only gaining focus is logged; losing focus does nothing.
        if (hasFocus) {
            NearStatistic.onSdkEvent(getContext(), "MYPAGE_REVISE_TELEPHONE");
        }
    }

    @OnClick(R.id.rl_shop_address)
    public void onClickShopAddress() {
        // Reached through the debounced listener set up in ShopEditFragment_ViewBinding.
        presenter.clickShopAddress();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_edit, container, false);
        // Fills every @BindView field and hooks the shop address row's click handler from this
        // inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated so the destroyed EditText stops
        // forwarding text to the presenter.
        etShopMobile.removeTextChangedListener(mobileTextWatcher);
    }

    @Override
    public boolean onFragmentBackPressed() {
        // With pending edits the presenter handles the back press and true reports it as consumed;
        // with none, false leaves the press to the caller.
        if (presenter.isChange()) {
            presenter.onFragmentBackPress();
            return true;
        }
        return false;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onBackClicked(view));
        appBar.setRightNavigation(getString(R.string.save), view -> onSaveClicked(view));
    }

    @Override
    public void editError() {

    }

    @Override
    public void renderShopInfo(String shopName, String mobile, String shopAddDetail, String province, String city) {
        llMerchantInfo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(shopName)) {
            tvShopName.setText(shopName);
        }
        if (!TextUtils.isEmpty(mobile)) {
            etShopMobile.setText(mobile);
        }
        if (!TextUtils.isEmpty(shopAddDetail) && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            tvShopAddress.setText(province + " " + city + " " + shopAddDetail);
        }
    }

    @Override
    public void renderBigMerchantInfo(String name, String mobile) {
        // Unlike renderShopInfo, values are set without an empty check.
        llBigMerchantInfo.setVisibility(View.VISIBLE);
        viewAccountName.setRightTvText(name);
        viewAccountMobile.setRightTvText(mobile);
    }

    public TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Passes the whole current text after every change, not just the edited span.
            presenter.onShopMobileChanged(editable.toString());
        }
    };

    private void onBackClicked(View v) {
        // Assumes the fragment is still attached; getActivity() is null otherwise.
        getActivity().onBackPressed();
    }

    private void onSaveClicked(View v) {
        // Sends the field contents as they are, including an empty detail address when the detail
        // row was never revealed by showAddDetail.
        String mobile = etShopMobile.getText().toString();
        String shopAddDetail = etShopAddDetail.getText().toString();
        presenter.changeShopInfo(mobile, shopAddDetail);
    }

    @Override
    public void confirmChange() {
        // Invoked by the presenter rather than the app bar; it submits the same two values as
        // onSaveClicked.
        String mobile = etShopMobile.getText().toString();
        String shopAddDetail = etShopAddDetail.getText().toString();
        presenter.changeShopInfo(mobile, shopAddDetail);
    }

    @Override
    public void editSuccess() {
        showToast(getString(R.string.edit_account_info_success));
        // The result intent is set before finish() so the calling screen receives RESULT_OK with
        // the presenter's data.
        getActivity().setResult(Activity.RESULT_OK, presenter.getActivityResultIntent());
        getActivity().finish();
    }

    @Override
    public void updateShopAddress(String province, String city, String shopAddDetail) {
        // Applies the same all-three-parts rule as renderShopInfo; an incomplete address keeps the
        // previous text.
        if (!TextUtils.isEmpty(shopAddDetail) && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            tvShopAddress.setText(province + " " + city + " " + shopAddDetail);
        }
    }

    @Override
    public void showAddDetail() {
        // The detail row and its divider line are revealed together so the layout stays
        // consistent.
        rlAddDetail.setVisibility(View.VISIBLE);
        ivAddDetailLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAccountImageDesc(String logoDesc, String headDesc) {
        // A null description skips that image; an empty string is still applied.
        if (logoDesc != null) {
            vShopEditLogo.setImageDesc(logoDesc);
        }
        if (headDesc != null) {
            vShopEditHead.setImageDesc(headDesc);
        }
    }
}

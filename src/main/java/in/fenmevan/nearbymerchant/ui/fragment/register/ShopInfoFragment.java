/*
 * Collects the shop details for registration: shop name, shop type, map address, detail address,
 * contacts and a shop photo upload entry. Clicks, text changes, activity results and back presses
 * go to the injected ShopInfoPresenter. The presenter calls back through the ShopInfoView methods
 * to set text and to show or hide the error mark on each field. Error marks are drawn by a
 * RegisterUiHelper created in onActivityCreated, so the render methods need that step to have run
 * first. Each back path hands the current field text to the presenter, and resumeDataToView fills
 * the fields back in.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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

import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.register.ShopInfoPresenter;
import in.fenmevan.nearbymerchant.view.ShopInfoView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShopInfoFragment#createFragment} factory method to
 * create an instance of this fragment.
 */
public class ShopInfoFragment extends BaseSoftKeyBoardFragment<ShopInfoPresenter> implements ShopInfoView {

    /**
     * Built from the application context in onActivityCreated and null before then. Every
     * render*ErrorIcon call depends on that lifecycle step.
     */
    public RegisterUiHelper uiHelper;

    /**
     * The fields below are filled by ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.tv_shop_name_error_icon)
    public ImageView tvShopNameErrorIcon;
    @BindView(R.id.tv_shop_type_label)
    public TextView tvShopTypeLabel;
    @BindView(R.id.tv_shop_name_label)
    public TextView tvShopNameLabel;
    @BindView(R.id.tv_shop_contacts_label)
    public TextView tvShopContactsLabel;
    @BindView(R.id.tv_shop_address_label)
    public TextView tvShopAddressLabel;
    @BindView(R.id.et_shop_name)
    public EditText etShopName;
    @BindView(R.id.rl_set_food_type)
    public RelativeLayout rlSetFoodType;
    @BindView(R.id.et_shopinfo_contacts)
    public EditText etShopinfoContacts;
    @BindView(R.id.rl_address_choose)
    public RelativeLayout rlAddressChoose;
    @BindView(R.id.tv_detail_address_hint)
    public TextView tvDetailAddressHint;
    @BindView(R.id.et_shop_detail_address)
    public EditText etShopDetailAddress;
    @BindView(R.id.tv_shopinfo_next_step)
    public TextView tvShopinfoNextStep;
    @BindView(R.id.ll_part_food)
    public LinearLayout llPartFood;
    @BindView(R.id.tv_shop_type_name)
    public TextView tvShopTypeName;
    @BindView(R.id.iv_shop_type_error_icon)
    public ImageView ivShopTypeErrorIcon;
    @BindView(R.id.tv_shop_address)
    public TextView tvShopAddress;
    @BindView(R.id.iv_shop_address_error_icon)
    public ImageView ivShopAddressErrorIcon;
    @BindView(R.id.rl_shop_detail_address_click)
    public RelativeLayout rlShopDetailAddressClick;
    @BindView(R.id.iv_shop_detai_address_error_icon)
    public ImageView ivShopDetaiAddressErrorIcon;
    @BindView(R.id.tv_shop_img_upload)
    public TextView tvShopImgUpload;
    @BindView(R.id.tv_shop_img_label)
    public TextView tvShopImgLabel;
    @BindView(R.id.rl_shop_img_upload)
    public RelativeLayout rlShopImgUpload;
    @BindView(R.id.iv_shop_img_error_icon)
    public ImageView ivShopImgErrorIcon;
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ShopInfoFragment.
     */
    public static ShopInfoFragment createFragment() {
        return new ShopInfoFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper is created before presenter.init, so any error marks the presenter draws
        // during init have a helper to use.
        uiHelper = RegisterUiHelper.create(getContext().getApplicationContext());
        // The hint is an orange asterisk followed by a sample detail address in aluminium colour,
        // parsed as HTML.
        tvDetailAddressHint.setText(
                Html.fromHtml(FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange) +
                    FormatUtil.formatColorHtml(getContext(), getString(R.string.layout_hint_detail_address_demo),
                            R.color.palette_aluminium)));
        presenter.init(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive while presenter is unset, for example when injection in onAttach was
        // skipped, so the call is guarded.
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.rl_address_choose)
    public void onAddressChoose() {
        // The address error mark is cleared before the picker opens, so a stale error disappears
        // as soon as the user taps the row.
        renderAddressErrorIcon(false);
        presenter.clickAddressChoose();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView run only when an activity is attached.
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @OnClick(R.id.rl_shop_img_upload)
    public void onClickUploadShopImg() {
        renderShopImgUploadErrorIcon(false);
        presenter.clickUploadShopImg();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_shop_info, container, false);
        ButterKnife.bind(this, contentView);
        etShopName.requestFocus();
        return contentView;
    }

    @Override
    public View getNextView() {
        return tvShopinfoNextStep;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released only after the base class has torn down the view.
        presenter.destroy();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // This always returns true, so the system back press is consumed here. What happens next
        // is up to presenter.handleBack.
        backWithInputs();
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appbar) {
        super.onInitAppBar(appbar);
        appbar.setTitle(getString(R.string.title_add_you_shop_info));
        appbar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appbar.setShowRight(false);
    }

    private void onBackClick(View view) {
        backWithInputs();
    }

    public final void backWithInputs() {
        // Each field falls back to an empty string when its view is not bound. The argument order
        // (detail address, shop name, contacts) matches the confirm call below.
        String detailAddress = this.etShopDetailAddress == null ? "" : this.etShopDetailAddress.getText().toString();
        String shopName = this.etShopName == null ? "" : this.etShopName.getText().toString();
        String contacts = this.etShopinfoContacts == null ? "" : this.etShopinfoContacts.getText().toString();
        presenter.handleBack(detailAddress, shopName, contacts);
    }

    @OnClick(R.id.tv_shopinfo_next_step)
    public void onNextStepClick() {
        // Unlike backWithInputs, this reads the fields without null checks. It is reached only
        // through the button click, when the views are bound.
        presenter.confirm(this.etShopDetailAddress.getText().toString(), this.etShopName.getText().toString(), this.etShopinfoContacts.getText().toString());
    }

    @OnClick(R.id.rl_set_food_type)
    public void onSetFoodTypeClick() {
        renderShopTypeErrorIcon(false);
        presenter.clickChooseShopType();
    }

    @OnTextChanged(R.id.et_shop_detail_address)
    public void onTextChangeDetailAddress(CharSequence s) {
        // Typing in a field clears its error mark; the null check skips events that arrive while
        // the field is unset.
        if (this.etShopDetailAddress != null) {
            renderDetailAddressErrorIcon(false);
        }
    }

    @OnTextChanged(R.id.et_shop_name)
    public void onTextChangeShopName(CharSequence s) {
        if (this.etShopName != null) {
            renderShopNameErrorIcon(false);
        }
    }

    @Override
    public void renderAddressErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(!isHide, ivShopAddressErrorIcon, tvShopAddress);
    }

    @Override
    public void renderDetailAddressErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(!isHide, ivShopDetaiAddressErrorIcon, etShopDetailAddress);
    }

    @Override
    public void renderLocationAddress(String s) {
        tvShopAddress.setText(s);
    }

    @Override
    public void renderShopImgUploadErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(!isHide, ivShopImgErrorIcon, tvShopImgUpload);
    }

    @Override
    public void renderShopNameErrorIcon(boolean isHide) {
        // For example, renderShopNameErrorIcon(true) shows the name error icon and colours
        // etShopName's text and hint red. The next keystroke calls it with false, which undoes
        // both.
        uiHelper.renderErrorView(!isHide, tvShopNameErrorIcon, etShopName);
    }

    @Override
    public void renderShopTypeErrorIcon(boolean isHide) {
        uiHelper.renderErrorView(!isHide, ivShopTypeErrorIcon, tvShopTypeName);
    }

    @Override
    public void renderShopTypeName(String name) {
        // The null check skips the update while the view is unbound.
        if (this.tvShopTypeName != null) {
            this.tvShopTypeName.setText(name);
        }
    }

    @Override
    public void renderUploadSuccess() {
        // Only the label text changes here; the upload error mark is cleared separately when the
        // upload row is clicked.
        tvShopImgUpload.setText(getString(R.string.upload_already));
    }

    @Override
    public void resumeDataToView(String shopName, String shopType, String shopAddress, String detailAddress, String contacts) {
       if (!TextUtils.isEmpty(shopName))etShopName.setText(shopName);
       if (!TextUtils.isEmpty(shopType))tvShopTypeName.setText(shopType);
       if (!TextUtils.isEmpty(shopAddress))tvShopAddress.setText(shopAddress);
       if (!TextUtils.isEmpty(detailAddress))etShopDetailAddress.setText(detailAddress);
       if (!TextUtils.isEmpty(contacts))etShopinfoContacts.setText(contacts);
    }
}

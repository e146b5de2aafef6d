/*
 * Provides the screen where a merchant completes shop details (name, type, region, detail address
 * and a shop photo) and then commits them. onAttach injects dependencies and gives the presenter
 * this view and the host context as its InteractionListener. onCreateView binds views and calls
 * presenter.init, onActivityCreated hands over the upload image view, and onDestroyView destroys
 * the presenter before unbinding. Row clicks go to the presenter, which replies through the render
 * methods and the two dialog methods. Every back navigation ends in presenter.showExitDialog.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.ShopInfoUpdatePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.SingleSampleWheelDialog;
import in.fenmevan.nearbymerchant.view.ShopInfoUpdateView;

public class ShopInfoUpdateFragment extends BaseFragment<ShopInfoUpdatePresenter>
    implements ShopInfoUpdateView {

    @BindView(R.id.tv_additional_info_hint)
    public TextView tvAdditionalInfoHint;
    @BindView(R.id.tv_shop_type)
    public TextView tvShopType;
    @BindView(R.id.rl_set_shop_type)
    public RelativeLayout rlSetShopType;
    @BindView(R.id.tv_region_name)
    public TextView tvRegionName;
    @BindView(R.id.rl_region_choose)
    public RelativeLayout rlRegionChoose;
    @BindView(R.id.tv_detail_address)
    public TextView tvDetailAddress;
    @BindView(R.id.rl_shop_detail_address)
    public RelativeLayout rlShopDetailAddress;
    @BindView(R.id.ll_part_additional_info)
    public LinearLayout llPartAdditionalInfo;
    @BindView(R.id.tv_detail_address_hint)
    public TextView tvDetailAddressHint;
    @BindView(R.id.tv_title_logo)
    public TextView tvTitleLogo;
    @BindView(R.id.uploadIv_shop_photo)
    public CommonUploadImageView uploadIvShopPhoto;
    @BindView(R.id.rl_shop_photo)
    public RelativeLayout rlShopPhoto;
    @BindView(R.id.ll_part_shop_photo)
    public LinearLayout llPartShopPhoto;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;

    /**
     * Held so onDestroyView can release the bindings; after that the bound fields are null.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_info_update, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs right after binding, so render calls made during init find the text views set. It
        // runs before setUploadImageView in onActivityCreated.
        presenter.init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the photo upload view only after onCreateView has bound it.
        presenter.setUploadImageView(uploadIvShopPhoto);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed unfiltered; the presenter matches them by requestCode.
        presenter.handleFragmentActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection comes first so the presenter exists before setView and setListener below.
        UserComponent component = getComponent(UserComponent.class);
        component.inject(this);

        if (null != context) {
            presenter.setView(this);
            // The host context must implement InteractionListener, or this cast throws
            // ClassCastException.
            presenter.setListener((InteractionListener) context);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed while views are still bound; unbind then nulls every view
        // field, which is why the render methods check for null.
        presenter.destroy();
        unbinder.unbind();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Always consumed; whether the screen really closes is left to the exit dialog the
        // presenter shows.
        presenter.showExitDialog();
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.complete_shop_info));
        // Hides the right app-bar action, so the only submit path is the tv_commit button.
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onBackClicked(view));
    }

    private void onBackClicked(View v) {
        // Routes the app-bar arrow through the same exit-dialog path as the system back button.
        onFragmentBackPressed();
    }

    @Override
    public void renderShopName(String shopName) {
        // Presenter callbacks that arrive after unbind find null fields and are ignored; the three
        // setters below follow the same rule.
        if (null != tvShopName) {
            tvShopName.setText(shopName);
        }
    }

    @Override
    public void renderShopTypeName(String shopTypeName) {
        if (null != tvShopType) {
            tvShopType.setText(shopTypeName);
        }
    }

    @Override
    public void setTextToRegionTV(String regionName) {
        if (null != tvRegionName) {
            tvRegionName.setText(regionName);
        }
    }

    @Override
    public void renderShopDetailAddress(String shopAddress) {
        if (null != tvDetailAddress) {
            tvDetailAddress.setText(shopAddress);
        }
    }

    @OnClick(R.id.rl_set_shop_type)
    public void onSetShopTypeClicked() {
        presenter.setShopType();
    }

    @OnClick(R.id.rl_region_choose)
    public void onRegionChoose() {
        presenter.clickChooseRegion();
    }

    @OnClick(R.id.rl_shop_detail_address)
    public void onShopDetailAddressClick() {
        if (null != tvDetailAddress) {
            // Passes the address currently displayed so the presenter can prefill its input with
            // it.
            presenter.clickInputDetailAddress(tvDetailAddress.getText().toString());
        }
    }

    @OnClick(R.id.rl_set_shop_name)
    public void onSetShopName() {
        if (null != tvShopName) {
            // Passes the displayed shop name as the starting value for editing.
            presenter.clickInputShopName(tvShopName.getText().toString());
        }
    }

    @OnClick(R.id.tv_commit)
    public void onCommitClicked() {
        presenter.clickConfirm();
    }

    @Override
    public void showFormFilterDialog(String msg) {
        // The dialog has a single OK button whose handler only dismisses it; the message comes
        // from the presenter.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
            .setMessage(msg)
            .setPositiveButton(getString(R.string.text_ok), (dialog, which) -> dismissDialog(dialog, which))
            .create();

        alertDialog.show();
    }

    @Override
    public void showRegionWheelDialog(List<String> regionNames) {
        DialogFactory.getSingleSampleWheelDialogBuilder()
                .setListener(new SingleSampleWheelDialog.ClickListener() {
                    @Override
                    public void onCancel(View view) {
                    }

                    @Override
                    public void onConfirm(View view, int index) {
                        presenter.chooseRegion(index);
                    }
                }).setData(regionNames).setMsg(getString(R.string.layout_please_choose_region))
                .build(getActivity()).show();
    }

    /**
     * Static so it can serve as the OK button's click handler; which is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

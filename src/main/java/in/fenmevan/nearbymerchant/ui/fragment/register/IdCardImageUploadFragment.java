/*
 * Screen for uploading three card photos (front, back and hand-held) during registration, driven
 * by IdCardImageUploadPresenter. createFragment can pack an IdCardImageInfo under
 * "id_card_image_info". onAttach injects dependencies and sets the view, and onCreateView binds
 * the views and sets their placeholder images. onActivityCreated builds the hint text, tags each
 * upload view, passes the views to the presenter and only then calls init with the arguments.
 * Activity results, the confirm tap and both back paths are forwarded to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.parcelable.register.IdCardImageInfo;
import in.fenmevan.nearbymerchant.presenter.register.IdCardImageUploadPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.upload.RegisterUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.view.register.IdCardImageUploadView;

import java.util.Arrays;

public class IdCardImageUploadFragment extends BaseFragment<IdCardImageUploadPresenter> implements IdCardImageUploadView {

    // Views
    @BindView(R.id.upload_img_id_card_back)
    public RegisterUploadImageView uploadImgIdCardBack;

    @BindView(R.id.upload_img_id_card_front)
    public RegisterUploadImageView uploadImgIdCardFront;

    @BindView(R.id.upload_img_id_card_hand_hold)
    public RegisterUploadImageView uploadImgIdCardHandHold;

    @BindView(R.id.ll_part_shop_photo)
    public LinearLayout llPartShopPhoto;
    @BindView(R.id.tv_shop_inside_photo_title)
    public TextView tvShopInsidePhotoTitle;
    @BindView(R.id.tv_shop_photo_title)
    public TextView tvShopPhotoTitle;
    @BindView(R.id.tv_id_card_upload_hint)
    public TextView tvIdCardUploadHint;
    @BindView(R.id.tv_id_card_img_upload_confirm)
    public TextView tvIdCardImgUploadConfirm;

    public static IdCardImageUploadFragment createFragment() {
        return new IdCardImageUploadFragment();
    }

    public static IdCardImageUploadFragment createFragment(IdCardImageInfo info) {
        IdCardImageUploadFragment fragment = new IdCardImageUploadFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("id_card_image_info", info);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter must be injected here, before onActivityCreated and the click handlers use
        // it.
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_id_card_image_upload, container, false);
        ButterKnife.bind(this, view);
        uploadImgIdCardBack.setPlaceHolderImage(R.drawable.img_id_card_back);
        uploadImgIdCardFront.setPlaceHolderImage(R.drawable.img_id_card_front);
        uploadImgIdCardHandHold.setPlaceHolderImage(R.drawable.img_id_card_hand);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hint is an orange "*" followed by the required-pictures text in the aluminium
        // colour. FormatUtil wraps each piece as colored HTML, and Html.fromHtml renders the
        // joined string.
        tvIdCardUploadHint.setText(Html.fromHtml(FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange)
                + FormatUtil.formatColorHtml(getContext(), getString(R.string.signup_module_mast_need_idcard_pics),
                R.color.palette_aluminium)));
        // Each view is tagged with the kind of image it holds before being handed to the
        // presenter.
        uploadImgIdCardBack.setTag("idcardback");
        uploadImgIdCardFront.setTag("idcardfront");
        uploadImgIdCardHandHold.setTag("idcardinhand");
        // The presenter receives the views in the order front, back, hand-held, which differs from
        // the field declaration order.
        presenter.setUploadImageView(Arrays.asList(new UploadImageView[]{uploadImgIdCardFront, uploadImgIdCardBack, uploadImgIdCardHandHold}));
        // init runs last so the presenter already holds the upload views when it reads the
        // arguments. The arguments are null when the no-argument factory was used.
        presenter.init(getArguments());
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onBackClick(view));
        appBar.setTitle(R.string.id_card_image_upload_fragment_title);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarding is skipped when no presenter has been injected.
        if (null != presenter) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.tv_id_card_img_upload_confirm)
    public void onClickConfirm() {
        presenter.clickConfirm();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // The boolean from handleBack decides whether this back press is consumed. The app bar's
        // back button calls the same method but ignores the result.
        return presenter.handleBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void onBackClick(View view) {
        presenter.handleBack();
    }

    @Override
    public void showExitConfirmDialog() {
        // The exit dialog request is passed back to the presenter rather than built in the
        // fragment.
        presenter.showExitConfirmDialog();
    }
}

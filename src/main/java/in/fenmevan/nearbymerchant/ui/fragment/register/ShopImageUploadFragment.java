/*
 * Shows the shop photo step of registration: two RegisterUploadImageView slots, one for the
 * outside of the shop and one for the inside, plus a confirm button. The layout is bound in
 * onCreateView. In onActivityCreated the two views are tagged and handed to the injected
 * ShopImageUploadPresenter, and then the presenter is initialised from the fragment arguments.
 * Activity results, back presses, confirm clicks and the confirm dialog are all forwarded to the
 * presenter, which holds the upload logic.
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
import in.fenmevan.nearbymerchant.parcelable.register.ShopImageInfo;
import in.fenmevan.nearbymerchant.presenter.register.ShopImageUploadPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.upload.RegisterUploadImageView;
import in.fenmevan.nearbymerchant.view.register.ShopImageUploadView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShopImageUploadFragment#createFragment} factory method to
 * create an instance of this fragment.
 */
public class ShopImageUploadFragment extends BaseFragment<ShopImageUploadPresenter>
    implements ShopImageUploadView {


  /**
   * The fields below are assigned by ShopImageUploadFragment_ViewBinding when ButterKnife.bind
   * runs, and set back to null on unbind.
   */
  @BindView(R.id.tv_shop_img_upload_confirm)
  public TextView tvShopImgUploadConfirm;
  @BindView(R.id.tv_detail_address_hint)
  public TextView tvDetailAddressHint;
  @BindView(R.id.tv_shop_photo_title)
  public TextView tvShopPhotoTitle;
  @BindView(R.id.tv_shop_inside_photo_title)
  public TextView tvShopInsidePhotoTitle;
  @BindView(R.id.ll_part_shop_photo)
  public LinearLayout llPartShopPhoto;
  @BindView(R.id.upload_img_shop_outside)
  public RegisterUploadImageView uploadImgShopOutside;
  @BindView(R.id.upload_img_shop_inside)
  public RegisterUploadImageView uploadImgShopInside;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment ShopImageUploadFragment.
   */
  public static ShopImageUploadFragment createFragment() {
    return new ShopImageUploadFragment();
  }

  /**
   * Stores the given ShopImageInfo under the key "shop_upload_img"; the presenter receives this
   * Bundle through init in onActivityCreated. The no-argument factory sets no arguments, so in
   * that case init gets null.
   */
  public static ShopImageUploadFragment createFragment(ShopImageInfo shopImageInfo) {
    ShopImageUploadFragment fragment = new ShopImageUploadFragment();
    Bundle args = new Bundle();
    args.putParcelable("shop_upload_img", shopImageInfo);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The tags are set before the views reach the presenter, and setUploadImageView runs before
    // init. Both views are therefore in place, tags included, when init reads the arguments.
    uploadImgShopInside.setTag("goodsphoto");
    uploadImgShopOutside.setTag("shopphoto");
    presenter.setUploadImageView(uploadImgShopOutside, uploadImgShopInside);
    presenter.init(getArguments());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    presenter.handleActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection and setView run here, ahead of onCreateView and onActivityCreated, because both of
    // those use presenter.
    getComponent(UserComponent.class).inject(this);
    presenter.setView(this);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_shop_image_upload, container, false);
    ButterKnife.bind(this, rootView);
    uploadImgShopOutside.setPlaceHolderImage(R.drawable.img_shop_outside);
    uploadImgShopInside.setPlaceHolderImage(R.drawable.img_shop_inside);
    // The hint is built as HTML: an orange asterisk followed by the upload instruction in
    // aluminium colour. Each part is wrapped by FormatUtil.formatColorHtml, and the joined string
    // is parsed with Html.fromHtml.
    tvDetailAddressHint
        .setText(Html.fromHtml(FormatUtil.formatColorHtml(getContext(), "*", R.color.palette_orange) +
            FormatUtil.formatColorHtml(getContext(),
                getString(R.string.signup_module_please_upload_real_pic_check),
                R.color.palette_aluminium)));
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public boolean onFragmentBackPressed() {
    // The back press is consumed or passed on according to what the presenter returns.
    return presenter.handleBack();
  }

  @Override
  public void onInitAppBar(AppBar appbar) {
    super.onInitAppBar(appbar);
    appbar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
    appbar.setTitle(R.string.shop_image_upload_fragment_title);
  }

  private void onBackClick(View view) {
    // The app bar back arrow ignores the presenter's return value, unlike the system back path
    // above.
    presenter.handleBack();
  }

  @OnClick(R.id.tv_shop_img_upload_confirm)
  public void onClickConfirm() {
    presenter.clickConfirm();
  }

  @Override
  public void showConfirmDialog() {
    presenter.showConfirmDialog();
  }



}

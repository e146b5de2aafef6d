/*
 * Form for adding or editing a good, with its name, price, description and up to four photos, plus
 * a live count of uploaded photos. The presenter does the work: onAttach injects it and sets this
 * fragment as its view, onActivityCreated gives it the four upload slots and the fragment
 * arguments, and it calls back the render methods, showError and popBack. The description is
 * edited on another screen, reached through the host's GoodEditListener, and comes back through
 * renderDescription. Confirm, back presses and activity results all go to the presenter, and
 * popBack ends the activity with RESULT_OK.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.cyrabex.essential.utils.SnackBarUtils;
import com.cyrabex.essential.utils.TextEditUtil;
import com.cyrabex.essential.utils.TouchUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.manage.GoodsModel;
import in.fenmevan.nearbymerchant.presenter.GoodsEditPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;
import in.fenmevan.nearbymerchant.ui.custom.upload.UploadImageView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.FoodEditView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class GoodsEditFragment extends BaseFragment<GoodsEditPresenter> implements FoodEditView {

    @BindView(R.id.ll_pohto_gallery)
    public LinearLayout llPohtoGallery;
    @BindView(R.id.et_food_name)
    public EditText etFoodName;
    @BindView(R.id.et_food_price)
    public EditText etFoodPrice;
    @BindView(R.id.iv_upload_1)
    public CommonUploadImageView ivUpload1;
    @BindView(R.id.iv_upload_2)
    public CommonUploadImageView ivUpload2;
    @BindView(R.id.iv_upload_3)
    public CommonUploadImageView ivUpload3;
    @BindView(R.id.iv_upload_4)
    public CommonUploadImageView ivUpload4;
    @BindView(R.id.iv_upload_5)
    public CommonUploadImageView ivAddPicBtn;
    @BindView(R.id.tv_edit_description)
    public TextView tvEditDescription;
    @BindView(R.id.tv_upload_pic_num)
    public TextView tvUploadPicNum;
    @BindView(R.id.tv_addfood_confirm)
    public TextView tvAddfoodConfirm;
    @BindView(R.id.tv_money_symbol)
    public TextView tvMoneySymbol;

    /**
     * Bundle key under which createFragment(GoodsModel) stores the good; presenter.init receives
     * the whole arguments Bundle.
     */
    public static final String ARG_GOODS_INFO = "info";
    public static final String ARG_UPLOAD_IMAGE_INFO = "upload-image-info";
    /**
     * Request codes for the photo and description flows; onActivityResult passes every result to
     * the presenter without checking the code.
     */
    public static final int REQUEST_CODE_CAMERA = 11;
    public static final int REQUEST_CODE_GALLERY = 12;
    public static final int REQUEST_CODE_DESCRIBE = 13;
    public static final int REQUEST_CROP_PICTURE = 14;

    public FoodEditView.GoodEditListener goodEditListener;
    /**
     * Starts empty and holds the latest value from renderDescription, so the text can be put back
     * on the view in onActivityCreated.
     */
    public String description = "";

    /**
     * No arguments are set here, so getArguments() returns null and presenter.init receives null.
     */
    public static GoodsEditFragment createFragment() {
        return new GoodsEditFragment();
    }

    public static GoodsEditFragment createFragment(GoodsModel goodsInfo) {
        GoodsEditFragment foodEditFragment;
        Bundle mBundle = new Bundle();
        // The good travels as a Parcelable, so a recreated fragment gets it back from its
        // arguments.
        mBundle.putParcelable(ARG_GOODS_INFO, goodsInfo);
        foodEditFragment = new GoodsEditFragment();
        foodEditFragment.setArguments(mBundle);
        return foodEditFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView");
        View v = inflater.inflate(R.layout.fragment_food_adding, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Timber.v("onActivity created");
        super.onActivityCreated(savedInstanceState);
        // The upload helper and presenter are set up on every creation, as a restored instance
        // gets a fresh presenter in onAttach. Only four slots go to the upload helper; ivAddPicBtn
        // is left out, which matches the "/4" counter.
        List<UploadImageView> imageItems = new ArrayList<>();
        imageItems.add(ivUpload1);
        imageItems.add(ivUpload2);
        imageItems.add(ivUpload3);
        imageItems.add(ivUpload4);
        presenter.initUploadImageHelper(imageItems);
        TextEditUtil.setPricePoint(etFoodPrice);
        presenter.init(getArguments());
        // renderDescription may have stored a description while the views were missing, so it is
        // applied again here.
        if (!TextUtils.isEmpty(description)) {
            tvEditDescription.setText(description);
        }
    }

    @OnClick(R.id.rl_decription)
    public void onDescribeClick() {
        // Opens the description screen with the current text, unless TouchUtil flags the tap as a
        // fast double click.
        if (!TouchUtil.isFastDoubleClick()) {
            goodEditListener.navigateToDescriptionFragment(tvEditDescription.getText().toString());
        }
    }

    @OnClick(R.id.tv_addfood_confirm)
    public void onAddFoodConfrimClick() {
        // The raw field text goes to presenter.confirm; this method does no checks of its own.
        String goodsPrice = etFoodPrice.getText().toString();
        String goodsName = etFoodName.getText().toString();
        String name = etFoodName.getText().toString();
        String des = tvEditDescription.getText().toString();
        presenter.confirm(goodsName, name, goodsPrice, des);
    }

    private void onCloseClicked(View v) {
        onFragmentBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        AppBar mAppBar = ((BaseActivity) getActivity()).getAppBar();
        mAppBar.setTitle(getString(R.string.add_goods));
        mAppBar.setLeftNavigation(getString(R.string.head_close), GoodsEditFragment.this::onCloseClicked);
        mAppBar.setShowRight(false);
    }

    @Override
    public boolean onFragmentBackPressed() {
        // The presenter decides whether the back press is consumed, and its answer is returned as
        // it is.
        return presenter.handleBackKeyClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection and wiring happen only with a non-null activity; the host must implement
        // GoodEditListener, or the cast throws ClassCastException.
        if (activity != null) {
            getComponent(ManageComponent.class).inject(this);
            goodEditListener = (FoodEditView.GoodEditListener) activity;
            presenter.setView(this);
        }
    }

    @Override
    public void popBack() {
        // An activity started for a result, as GoodsChooseFragment starts its add screen, reports
        // RESULT_OK here, which is the reply that makes the list reload.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @OnFocusChange(R.id.et_food_price)
    public void onFoodPriceFocusChange(boolean focus) {
        // Returns early while the views are not bound.
        if (etFoodPrice == null) {
            return;
        }
        String price = etFoodPrice.getText().toString();
        // Gaining focus empties the price field for fresh input; losing focus leaves the text as
        // it is.
        if (focus) {
            etFoodPrice.setText("");
        }
    }


    @Override
    public void renderGoodsTextInfo(String price, String name, String description) {
        etFoodPrice.setText(String.valueOf(price));
        etFoodName.setText(name);
        tvEditDescription.setText(description);
    }

    @Override
    public void renderUploadPicNum(int uploadingNum) {
        // Negative counts are clamped, so -1 shows "0/4" and 3 shows "3/4".
        if (uploadingNum < 0) uploadingNum = 0;
        if (tvUploadPicNum != null)
            tvUploadPicNum.setText(String.format(Locale.CHINA, "%d/4", uploadingNum));
    }

    @Override
    public void showUploadingAlertDialog() {
        // The dialog itself is built by the presenter; the view call is routed back to it.
        presenter.showUploadCancelDialog();
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void renderDescription(String description) {
        // Stored before the view check, so the value survives until the views exist.
        this.description = description;
        if (tvEditDescription != null) {
            tvEditDescription.setText(description);
        }
    }

    @Override
    public void showError(String apiWrappedError) {
        // The snackbar is anchored on the appBar view held by BaseFragment.
        SnackBarUtils.showShortSnackBar(appBar, apiWrappedError);
    }

    @Override
    public void showExitDialog() {
        presenter.showExitDialog();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound tvMoneySymbol; the symbol comes from MoneyUtil, using
        // the application context.
        tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()));
    }
}

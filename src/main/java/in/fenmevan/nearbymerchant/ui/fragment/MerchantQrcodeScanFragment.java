/*
 * Shows the merchant or operator QR code passed in through the fragment arguments. getInstance
 * stores the entity in the argument bundle. onAttach injects the presenter, onCreate reads the
 * entity back and hands it to the presenter, and onViewCreated sets up the app bar and asks the
 * presenter for the picture. The presenter answers through onDrawQrcodeView and
 * setQrcodeImageViewHeight, and saving or sharing the code is delegated to it as well.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodeScanPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.MerchantQrcodeScanView;

/**
 * 获取用户（商家/操作员）的二维码界面
 */
public class MerchantQrcodeScanFragment extends BaseFragment<MerchantQrcodeScanPresenter> implements MerchantQrcodeScanView {

    /**
     * Bundle key shared by getInstance and onCreate; both must use the same string for the entity
     * to survive the round trip.
     */
    public static final String PARAMETER_QR_DATA = "parameter_qr_data";

    @BindView(R.id.iv_merchant_code)
    public ImageView ivMerchantCode;
    @BindView(R.id.ll_merchant_code)
    public LinearLayout llMerchantCode;

    /**
     * Read from the arguments in onCreate and passed to the presenter; this class does not use it
     * afterwards.
     */
    public UserQrcodeEntity qrcodeEntity;

    /**
     * The entity must be Serializable to go in the Bundle, and onCreate depends on these arguments
     * being set, so create the fragment through this method.
     */
    public static MerchantQrcodeScanFragment getInstance(UserQrcodeEntity data) {
        MerchantQrcodeScanFragment fragment = new MerchantQrcodeScanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMETER_QR_DATA, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Back navigation is handed to the host activity's onBackPressed.
     */
    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onHelpClick(View view) {
        startActivity(WebActivity.getIntent(getActivity(), "http://merchant-help.example/near/qrcode-introduction.html", "", true));
    }

    /**
     * The host activity must be a BaseActivity, since its app bar is fetched through a cast.
     */
    public final void setupAppBar() {
        appBar = ((BaseActivity) getActivity()).getAppBar();

        appBar.setTitle(getString(R.string.title_merchant_qrcode));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        // The help icon appears only when the stored joint flag is false (a missing flag counts as
        // false) and ApkUtil.isPackageMain reports true.
        if (!SpManager.getInstance(getContext()).getBoolean(SpKey.BOOLEAN_IS_JOINT, false) && ApkUtil.isPackageMain(getContext())) {
            appBar.setRightNavigation(R.drawable.ic_question_orange, this::onHelpClick);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because onCreate uses the presenter right after.
        UserComponent component = getComponent(UserComponent.class);
        component.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is read without a null check, so a fragment built without getInstance fails
        // here.
        qrcodeEntity = (UserQrcodeEntity) getArguments().getSerializable(PARAMETER_QR_DATA);
        presenter.setView(this);
        presenter.initParameter(qrcodeEntity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_qrcode_scan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The code container stays hidden until the presenter delivers a bitmap.
     */
    @Override
    public void onDrawQrcodeView(Bitmap bitmap) {
        ivMerchantCode.setImageBitmap(bitmap);
        llMerchantCode.setVisibility(View.VISIBLE);
    }

    /**
     * Exposed for callers outside this class; saving the image is done entirely by the presenter.
     */
    public void onSave2Gallery() {
        presenter.saveMerchantQrcode2Gallery();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAppBar();
        // The picture is requested only after the views are bound, so the presenter's callbacks
        // can touch ivMerchantCode safely.
        presenter.getMerchantQrcodePic();
    }

    /**
     * Only the height is replaced; the width and other layout params stay as inflated.
     */
    @Override
    public void setQrcodeImageViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = ivMerchantCode.getLayoutParams();
        layoutParams.height = height;
        ivMerchantCode.setLayoutParams(layoutParams);
    }

    public void shareMerchantQrcode() {
        presenter.shareMerchantQrcode();
    }
}

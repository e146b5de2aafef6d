/*
 * Drives the generic collection flow in two modes: scanning a customer's code with the camera
 * preview, and showing a QR code for the customer to scan. The fragment is a passive view. Clicks,
 * scan results and camera errors go to CollectionPresenter, which calls the setter methods back to
 * switch panels, tips, amounts and the QR image. The lifecycle order matters. onAttach applies the
 * camera id, injects the presenter and sets it as the view. onCreateView binds the views.
 * onActivityCreated wires the callbacks, hands the arguments to the presenter and registers the
 * cancel receiver. onDestroyView undoes the receiver registration and the camera id. The manual
 * camera id lives on the shared CameraManager, so it is set on attach and reset on teardown.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.widget.RoundedImageView;
import in.fenmevan.nearbymerchant.widget.scancode.CameraErrorCallback;
import in.fenmevan.nearbymerchant.widget.scancode.CameraErrorException;
import in.fenmevan.nearbymerchant.widget.scancode.CameraNoPermissionException;
import in.fenmevan.nearbymerchant.widget.scancode.CodeRecognitionSurfaceView;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;

import timber.log.Timber;

public class CollectionFragment extends BaseFragment<CollectionPresenter> implements CollectionView, CameraErrorCallback, CodeRecognitionSurfaceView.CodeScanResultListener {
    @BindView(R.id.view_scan_pay)
    public View viewScanPay;
    @BindView(R.id.view_qrcode_pay)
    public View viewQrcodePay;
    @BindView(R.id.tv_scan_money_symbol)
    public TextView tvScanMoneySymbol;
    @BindView(R.id.tv_scan_amt)
    public TextView tvScanAmt;
    @BindView(R.id.sv_capture_preview)
    public CodeRecognitionSurfaceView svPreview;
    @BindView(R.id.tv_scan_tip)
    public TextView tvScanTip;
    @BindView(R.id.iv_scan_line)
    public ImageView ivScanLine;
    @BindView(R.id.tv_scan_change_pay_method)
    public TextView tvScanChangePayMethod;
    @BindView(R.id.tv_qrcode_change_pay_method)
    public TextView tvQrcodeChangePayMethod;
    @BindView(R.id.iv_qrcode)
    public RoundedImageView ivQrCode;
    @BindView(R.id.tv_qrcode_amt_symbol)
    public TextView tvQrcodeAmtSymbol;
    @BindView(R.id.tv_qrcode_amount)
    public TextView tvQrcodeAmt;
    @BindView(R.id.tv_qrcode_tip)
    public TextView tvQrcodeTip;
    @BindView(R.id.rl_qrcode_guide)
    public RelativeLayout rlQrcodeGuide;
    @BindView(R.id.iv_qrcode_guide)
    public SimpleDraweeView ivQrcodeGuide;
    @BindView(R.id.iv_scan_guide)
    public SimpleDraweeView ivScanGuide;
    @BindView(R.id.ll_qrcode_loading)
    public LinearLayout llQrcodeLoading;
    @BindView(R.id.ll_qrcode_refresh)
    public LinearLayout llQrcodeRefresh;

    /**
     * Camera id read from the arguments; -1 means none was requested. onDestroyView uses it to
     * decide whether the shared CameraManager must be reset.
     */
    public int cameraId;

    /**
     * Created lazily by initScanAnimation and then reused on every later startPreview.
     */
    public TranslateAnimation scanAnimation;

    /**
     * Uses the activity's ARG_ keys so that presenter.init and applyCameraIdFromArguments read the
     * same Bundle. Creating the fragment any other way leaves getArguments() null, and onAttach
     * would then fail.
     */
    public static CollectionFragment newInstance(long amount, int cameraId, String outTradeNo, int mTimeOut, AcquirePayModel model) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(CollectionActivity.ARG_ACQUIRE_AMOUNT, amount);
        arguments.putParcelable(CollectionActivity.ARG_ACQUIRE_PAY_MODEL, model);
        arguments.putInt(CollectionActivity.ARG_ACQUIRE_CAMERA_ID, cameraId);
        arguments.putString(CollectionActivity.ARG_ACQUIRE_OUT_TRADE_NO, outTradeNo);
        arguments.putInt(CollectionActivity.ARG_ACQUIRE_TIME_OUT, mTimeOut);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onAttach has injected the presenter and onCreateView has bound the views,
        // so presenter.init can call the view setters right away.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackNavigationClick);
        svPreview.setCameraErrorCallback(this);
        svPreview.setScanResultListener(this);
        presenter.init(getArguments());
        // Paired with the unregisterReceiver in onDestroyView. Registering again without that call
        // would register the same receiver twice.
        registerCancelReceiver();
    }

    @OnClick(R.id.tv_qrcode_change_pay_method)
    public void onClickChangeToScanPayBtn() {
        presenter.switchToScanPay();
    }

    @OnClick(R.id.tv_scan_change_pay_method)
    public void onClickChangeToQrcodePayBtn() {
        presenter.switchToQrcodePay();
    }

    @OnClick(R.id.btn_scan_guide_confirm)
    public void onClickScanGuideConfirmBtn() {
        ivScanGuide.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_qrcode_guide_confirm)
    public void onClickQrcodeGuideConfirmBtn() {
        rlQrcodeGuide.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_qrcode_guide_look)
    public void onClickLookQrcodeGuideBtn() {
        presenter.showQrcodeGuide();
    }

    @OnClick(R.id.tv_scan_guide_look)
    public void onClickLookScanGuideBtn() {
        presenter.showScanGuide();
    }

    @OnClick(R.id.tv_qrcode_reload)
    public void onClickReloadQrcodeBtn() {
        presenter.loadQrcode();
    }

    @OnClick(R.id.sv_capture_preview)
    public void onClickSurfaceView() {
        // The camera manager can be absent before the preview has started, so a tap only triggers
        // autofocus when one exists.
        if (svPreview.getCameraManager() != null) {
            svPreview.getCameraManager().autoFocus();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before injection and reads getArguments(), so the arguments must already be set, as
        // newInstance does.
        applyCameraIdFromArguments();
        // Resolves PayComponent from the host activity. Injection must come before setView,
        // because presenter is an injected field and is null until then.
        getComponent(PayComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
       getContext().unregisterReceiver(cancelReceiver);
        // Resets the shared manual camera id only if applyCameraIdFromArguments set one, so the
        // next user of CameraManager gets its default camera back.
        if (cameraId != -1) {
            CameraManager.getInstance(getContext()).setManualCameraId(-1);
        }
    }

    @Override
    public void onException(CameraErrorException ex) {
        // A missing permission triggers a request, and a grant restarts the preview. Any other
        // camera error is routed to the same handler as a denied permission.
        if (ex instanceof CameraNoPermissionException) {
            presenter.requestCameraPermission(new Interaction.RequestPermissionCallback() {
                @Override
                public void onPermissionGranted(int permissionCode) {
                    svPreview.startPreview();
                }

                @Override
                public void onPermissionDeny(int permissionCode) {
                    presenter.onCameraPermissionDeny();
                }
            });
        } else {
            presenter.onCameraPermissionDeny();
        }
    }

    @Override
    public void onSuccess(String qrCode) {
        presenter.scanSuccess(qrCode);
    }

    /**
     * Left empty: this view shows no countdown for the QR code.
     */
    @Override
    public void setQRCodeCountDownTime(Integer value) {

    }

    @Override
    public void setScanPayViewVisible(boolean visible) {
        // Showing or hiding the scan panel also starts or stops the camera and the scan-line
        // animation, so the camera runs only while the panel is visible.
        viewScanPay.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            startPreview();
        } else {
            stopPreview();
        }
    }

    @Override
    public void setQrcodePayViewVisible(boolean visible) {
        viewQrcodePay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setScanAmt(String symbolStr, String amountStr) {
        tvScanMoneySymbol.setText(symbolStr);
        tvScanAmt.setText(amountStr);
    }

    @Override
    public void startPreview() {
        initScanAnimation();
        ivScanLine.startAnimation(scanAnimation);
        svPreview.startPreview();
    }

    @Override
    public void stopPreview() {
        ivScanLine.clearAnimation();
        svPreview.stopPreview();
    }

    @Override
    public void hideChangeToQrcodePayBtn() {
        tvScanChangePayMethod.setVisibility(View.GONE);
    }

    @Override
    public void hideChangeToScanPayBtn() {
        tvQrcodeChangePayMethod.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        appBar.setTitle(title);
    }

    @Override
    public void setScanTip(String tip) {
        // An empty tip hides the text view, so no blank space is left for it.
        tvScanTip.setVisibility(com.cyrabex.essential.utils.TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvScanTip.setText(tip);
    }

    @Override
    public void setQrcodeTip(String tip) {
        tvQrcodeTip.setVisibility(com.cyrabex.essential.utils.TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvQrcodeTip.setText(tip);
    }

    @Override
    public void setQrcodeAmt(String symbol, String amount) {
        tvQrcodeAmtSymbol.setText(symbol);
        tvQrcodeAmt.setText(amount);
    }

    @Override
    public void setQrcodeLoadingVisible(boolean visible) {
        llQrcodeLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setQrcodeLoadErrorVisible(boolean visible) {
        llQrcodeRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setQrcodeVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the image's space in the layout, so the surrounding
        // views don't shift when the QR code appears.
        ivQrCode.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showQrcode(Bitmap bitmap) {
        ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void showQrcodePayGuide(Uri uri) {
        // A null uri hides the guide overlay instead of loading an empty image.
        if (uri != null) {
            rlQrcodeGuide.setVisibility(View.VISIBLE);
            ivQrcodeGuide.setImageURI(uri);
        } else {
            rlQrcodeGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void showScanPayGuide(Uri uri) {
        if (uri != null) {
            ivScanGuide.setImageURI(uri);
            ivScanGuide.setVisibility(View.VISIBLE);
        } else {
            ivScanGuide.setVisibility(View.GONE);
        }
    }

    private void onBackNavigationClick(View view) {
        presenter.closePage();
    }

    public final void applyCameraIdFromArguments() {
        // -1 is both the default and the "no manual camera" value. In that case CameraManager is
        // left untouched.
        cameraId = getArguments().getInt(CollectionActivity.ARG_ACQUIRE_CAMERA_ID, -1);
        if (cameraId != -1) {
            CameraManager.getInstance(getContext()).setManualCameraId(cameraId);
        }
    }

    public final void registerCancelReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.outside.cancel_request");
        getContext().registerReceiver(cancelReceiver, filter);
    }

    public final void initScanAnimation() {
        // Returns early after the first call, so repeated startPreview calls restart the same
        // animation instead of building new ones.
        if (scanAnimation != null) {
            Timber.w("the scan animation has been initialized.");
            return;
        }

        // Horizontal movement is 0. The line moves from the top of its parent to 0.9 of the
        // parent's height, so on a 500 px parent it travels 450 px in 4500 ms. A repeat count of
        // -1 means infinite, and RESTART makes it jump back to the top after each pass.
        scanAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        scanAnimation.setDuration(4500);
        scanAnimation.setRepeatCount(-1);
        scanAnimation.setRepeatMode(Animation.RESTART);
    }

    public BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits this receiver to the cancel action. These checks also drop
            // a null intent or empty action before closePage runs.
            if (intent == null)
                return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action))
                return;
            if(action.equals("in.fenmevan.action.outside.cancel_request")){
                presenter.closePage();
            }
        }
    };
}

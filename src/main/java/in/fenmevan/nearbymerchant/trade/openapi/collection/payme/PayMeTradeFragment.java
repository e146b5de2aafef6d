/*
 * Drives a payment-collection screen with two modes, a shown QR code and a camera scanner, as a
 * passive view. The presenter calls the View Operation methods to set amounts, tips, guides, the
 * QR image and the countdown, and to switch modes; click handlers and camera callbacks pass user
 * actions back to it. Setup follows the lifecycle: onAttach injects and hands this view to the
 * presenter, onCreateView inflates and binds, and onActivityCreated sets up the app bar, loading
 * animation and camera listeners before calling presenter.init with the newInstance arguments. A
 * broadcast receiver, registered in onActivityCreated and unregistered in onDestroyView, closes
 * the page when an outside cancel action arrives.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection.payme;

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
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionPresenter;
import in.fenmevan.nearbymerchant.trade.openapi.collection.CollectionView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.widget.RoundedImageView;
import in.fenmevan.nearbymerchant.widget.scancode.CameraErrorCallback;
import in.fenmevan.nearbymerchant.widget.scancode.CameraErrorException;
import in.fenmevan.nearbymerchant.widget.scancode.CameraNoPermissionException;
import in.fenmevan.nearbymerchant.widget.scancode.CodeRecognitionSurfaceView;
import in.fenmevan.nearbymerchant.widget.surfaceview.AnimSurfaceView;
import in.fenmevan.nearbymerchant.widget.surfaceview.anim.PointLoadingAnimator;

import timber.log.Timber;

/**
 * Implements the scanner callbacks so the camera surface reports failures to onException and
 * decoded codes to onSuccess; both are attached to svPreview in onActivityCreated.
 */
public class PayMeTradeFragment extends BaseFragment<CollectionPresenter> implements CollectionView,
        CameraErrorCallback, CodeRecognitionSurfaceView.CodeScanResultListener {


    @BindView(R.id.ll_qrcode_refresh)
    public LinearLayout llQrcodeRefresh;

    @BindView(R.id.ll_qrcode_loading)
    public LinearLayout llQrcodeLoading;

    @BindView(R.id.iv_qrcode)
    public RoundedImageView ivQrCode;

    @BindView(R.id.view_qrcode_pay)
    public View viewQrcodePay;

    @BindView(R.id.view_scan_pay)
    public View viewScanPay;


    @BindView(R.id.tv_qrcode_amt_symbol)
    public TextView tvQrcodeAmtSymbol;

    @BindView(R.id.tv_qrcode_amount)
    public TextView tvQrcodeAmt;

    @BindView(R.id.tv_qrcode_tip)
    public TextView tvQrcodeTip;


    @BindView(R.id.ll_qrcode_change_pay_method)
    public LinearLayout llQrcodeChangePayMethod;

    @BindView(R.id.rl_qrcode_guide)
    public RelativeLayout rlQrcodeGuide;

    @BindView(R.id.iv_qrcode_guide)
    public SimpleDraweeView ivQrcodeGuide;

    @BindView(R.id.tv_count_down)
    public TextView tvCountDown;


    /**
     * Camera scanner surface; its preview is started and stopped with the scan-pay view's
     * visibility, and tapping it asks the camera to autofocus.
     */
    @BindView(R.id.sv_capture_preview)
    public CodeRecognitionSurfaceView svPreview;

    @BindView(R.id.iv_scan_line)
    public ImageView ivScanLine;

    @BindView(R.id.tv_scan_money_symbol)
    public TextView tvScanMoneySymbol;

    @BindView(R.id.tv_scan_amt)
    public TextView tvScanAmt;

    @BindView(R.id.tv_scan_tip)
    public TextView tvScanTip;

    @BindView(R.id.tv_scan_change_pay_method)
    public TextView tvScanChangePayMethod;

    @BindView(R.id.iv_scan_guide)
    public SimpleDraweeView ivScanGuide;

    @BindView(R.id.sv_loading_anim)
    public AnimSurfaceView svLoadingAnim;

    /**
     * Built lazily by initScanAnimation and reused on every later preview start; it stays null
     * until the first startPreview.
     */
    public TranslateAnimation scanAnimation;

    /**
     * The bundle is passed unchanged to presenter.init in onActivityCreated, so these four keys
     * are what the presenter receives as its trade inputs.
     */
    public static PayMeTradeFragment newInstance(long tradeAmount, AcquirePayModel acquirePayModel,
                                                 boolean invokeFromThirdApp, String outTradeNo) {
        PayMeTradeFragment fragment = new PayMeTradeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("acquire_amount", tradeAmount);
        bundle.putParcelable("acquire_pay_model", acquirePayModel);
        bundle.putBoolean("acquire_invoke_from_third_app", invokeFromThirdApp);
        bundle.putString("acquire_out_trade_no", outTradeNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void initScanAnimation() {


        // startPreview calls this on every start, so after the first call this guard keeps the one
        // instance and only logs a warning.
        if (scanAnimation != null) {
            Timber.w("the scan animation has been initialized.");
            return;
        }

        // X stays at 0 and Y moves from 0 to 0.9 of the parent's height, so the scan line sweeps
        // downward; with a 500 px parent it ends 450 px below where it started.
        scanAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        // One sweep takes 4.5 s, then jumps back to the top and repeats with no limit until
        // stopPreview clears it.
        scanAnimation.setDuration(4500);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setRepeatMode(Animation.RESTART);
    }

    public final void registerCancelReceiver() {
        IntentFilter cancelIntentFilter = new IntentFilter();
        cancelIntentFilter.addAction("in.fenmevan.action.outside.cancel_request");
        // Must be balanced by the unregisterReceiver in onDestroyView; Android throws if that
        // unregister runs for a receiver that is not registered.
        getContext().registerReceiver(cancelReceiver, cancelIntentFilter);
    }

    /*--------------------------------------------View Operation-----------------------------------------*/

    @Override
    public void setQRCodeCountDownTime(Integer countDownTime) {
        // The number is formatted into the qrcode_countdown_time string resource, so that
        // resource's placeholder decides how it reads.
        tvCountDown.setText(getString(R.string.qrcode_countdown_time, countDownTime));
    }

    @Override
    public void setQrcodeLoadErrorVisible(boolean visible) {
        llQrcodeRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setQrcodeLoadingVisible(boolean visible) {
        llQrcodeLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setQrcodeVisible(boolean visible) {
        // The QR image uses INVISIBLE so it keeps its layout space when hidden, while the loading
        // animation is removed with GONE; both become visible together.
        ivQrCode.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        svLoadingAnim.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showQrcode(Bitmap bitmap) {
        ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void setQrcodePayViewVisible(boolean visible) {
        viewQrcodePay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setScanPayViewVisible(boolean visible) {
        viewScanPay.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Showing the scan view also opens the camera preview and scan line, and hiding it stops
        // them, so the camera runs only while this view is shown.
        if (visible) {
            startPreview();
        } else {
            stopPreview();
        }
    }

    @Override
    public void setQrcodeAmt(String qrcodeSymbol, String qrcodeAmt) {
        tvQrcodeAmtSymbol.setText(qrcodeSymbol);
        tvQrcodeAmt.setText(qrcodeAmt);
    }

    @Override
    public void setQrcodeTip(String tip) {
        // The tip is hidden when empty, but its text is still set either way.
        tvQrcodeTip.setVisibility(com.cyrabex.essential.utils.TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvQrcodeTip.setText(tip);
    }

    @Override
    public void setScanAmt(String scanSymbol, String scanAmt) {
        tvScanMoneySymbol.setText(scanSymbol);
        tvScanAmt.setText(scanAmt);
    }


    @Override
    public void setScanTip(String tip) {
        tvScanTip.setVisibility(com.cyrabex.essential.utils.TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvScanTip.setText(tip);
    }


    @Override
    public void showQrcodePayGuide(Uri guideUri) {
        // A null uri hides the guide overlay instead of showing an empty image.
        if (guideUri != null) {
            rlQrcodeGuide.setVisibility(View.VISIBLE);
            ivQrcodeGuide.setImageURI(guideUri);
        } else {
            rlQrcodeGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void showScanPayGuide(Uri guideUri) {
        if (guideUri != null) {
            ivScanGuide.setImageURI(guideUri);
            ivScanGuide.setVisibility(View.VISIBLE);
        } else {
            ivScanGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void startPreview() {
        // Ensures scanAnimation is not null before startAnimation; the line animation starts
        // before the camera preview.
        initScanAnimation();
        ivScanLine.startAnimation(scanAnimation);
        svPreview.startPreview();
    }

    @Override
    public void stopPreview() {
        // Stops the sweeping line and the camera together, undoing both steps of startPreview.
        ivScanLine.clearAnimation();
        svPreview.stopPreview();
    }

    @Override
    public void setTitle(String title) {
        appBar.setTitle(title);
    }

    @Override
    public void hideChangeToQrcodePayBtn() {
        tvScanChangePayMethod.setVisibility(View.GONE);
    }

    @Override
    public void hideChangeToScanPayBtn() {
        llQrcodeChangePayMethod.setVisibility(View.GONE);
    }


    @OnClick(R.id.ll_qrcode_change_pay_method)
    public void onClickChangeToScanPayBtn() {
        ClientLogUtil.log("PayMeTradeFragment  onClickChangeToScanPayBtn");
        // The presenter decides which view to show; it reaches back through
        // setQrcodePayViewVisible and setScanPayViewVisible.
        presenter.switchToScanPay();
    }

    @OnClick(R.id.tv_scan_change_pay_method)
    public void onClickChangeToQrcodePayBtn() {
        ClientLogUtil.log("PayMeTradeFragment  onClickChangeToQrcodePayBtn");
        presenter.switchToQrcodePay();
    }

    @OnClick(R.id.iv_qrcode_guideconfirm)
    public void onClickQrcodeGuideConfirmBtn() {
        ClientLogUtil.log("PayMeTradeFragment  onClickQrcodeGuideConfirmBtn");
        // Only hides the overlay here; the presenter is not told.
        rlQrcodeGuide.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_scan_look_guide)
    public void onClickLookScanGuideBtn() {
        ClientLogUtil.log("PayMeTradeFragment  onClickLookScanGuideBtn");
        presenter.showScanGuide();
    }

    @OnClick(R.id.iv_scan_guide)
    public void onClickScanGuideConfirmBtn() {
        ClientLogUtil.log("PayMeTradeFragment  onClickScanGuideConfirmBtn");
        ivScanGuide.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_qrcode_refresh)
    public void onClickReloadQrcodeBtn() {
        ClientLogUtil.log("PayMeTradeFragment  onClickReloadQrcodeBtn");
        presenter.loadQrcode();
    }


    @OnClick(R.id.sv_capture_preview)
    public void onClickSurfaceView() {
        ClientLogUtil.log("PayMeTradeFragment  onClickSurfaceView");
        // The camera manager can be null when no camera is open, and the check skips autofocus in
        // that case.
        if (svPreview.getCameraManager() != null) {
            svPreview.getCameraManager().autoFocus();
        }
    }


    /**
     * Passed as method references to the app bar in onActivityCreated; the view argument is
     * unused.
     */
    private void onCloseClick(View view) {
        presenter.closePage();
    }

    private void onQrcodeGuideClick(View view) {
        presenter.showQrcodeGuide();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wires the presenter to this view on attach, before any view exists or presenter.init
        // runs.
        getComponent(PayComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ClientLogUtil.log("PayMeTradeFragment  onCreateView");
        View view = inflater.inflate(R.layout.fragment_collection_payme, container, false);
        // Binding follows inflation so every bound field is filled once this returns; view fields
        // are null before that point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        appBar.setLeftNavigation(R.drawable.btn_back_black, this::onCloseClick);
        appBar.setRightNavigation(R.drawable.ic_question_black, this::onQrcodeGuideClick);


        svLoadingAnim.setFrameTimestamp(66);
        PointLoadingAnimator animator = new PointLoadingAnimator(getContext());
        // 9 dp is converted to pixels for both the point size and the gap between points, so they
        // scale with screen density.
        animator.setPointSize(ScreenUtil.dip2px(getContext(), 9.0f));
        animator.setPointsMargin(ScreenUtil.dip2px(getContext(), 9.0f));

        svLoadingAnim.setAnimator(animator);

        // Set before presenter.init, so if init switches to scan mode and starts the camera,
        // errors and results already reach this fragment.
        svPreview.setCameraErrorCallback(this);
        svPreview.setScanResultListener(this);

        presenter.init(getArguments());

        registerCancelReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ClientLogUtil.log("PayMeTradeFragment  onDestroyView");
        // Balances registerCancelReceiver from onActivityCreated, so the receiver does not outlive
        // the fragment's view.
        getContext().unregisterReceiver(cancelReceiver);
    }

    @Override
    public void onException(CameraErrorException exception) {
        // Only a missing-permission error leads to a permission request; any other camera error
        // goes straight to onCameraPermissionDeny, as a denial does.
        if (exception instanceof CameraNoPermissionException) {
            presenter.requestCameraPermission(new Interaction.RequestPermissionCallback() {
                @Override
                public void onPermissionGranted(int requestCode) {
                    // On grant only the camera preview is restarted; the scan line animation is
                    // not touched here.
                    svPreview.startPreview();
                }

                @Override
                public void onPermissionDeny(int requestCode) {
                    presenter.onCameraPermissionDeny();
                }
            });
        } else {
            presenter.onCameraPermissionDeny();
        }
    }

    @Override
    public void onSuccess(String scanId) {
        ClientLogUtil.log("PayMeTradeFragment  onSuccess");
        // Hands the decoded code id to the presenter, which owns the follow-up payment step.
        presenter.scanSuccess(scanId);
    }

    /**
     * Registered for exactly one action, so it ignores null intents and empty actions and closes
     * the page only on an exact action match.
     */
    public BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            if (action.equals("in.fenmevan.action.outside.cancel_request")) {
                presenter.closePage();
            }
        }
    };
}

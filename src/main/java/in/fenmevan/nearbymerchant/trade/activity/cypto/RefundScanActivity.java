/*
 * Scans a code with the camera for a crypto refund and returns the decoded text to the caller.
 * onCreate binds the views, sets up the app bar and registers this activity as the surface view's
 * error and result listener; once the enter transition ends, a scan-line animation starts. A
 * missing camera permission leads to a permission request that restarts the preview when granted.
 * A denial or any other camera error shows a dialog that closes the screen. A successful scan sets
 * result code SCAN_RESULT with the text and finishes.
 */
package in.fenmevan.nearbymerchant.trade.activity.cypto;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.widget.scancode.CameraErrorCallback;
import in.fenmevan.nearbymerchant.widget.scancode.CameraErrorException;
import in.fenmevan.nearbymerchant.widget.scancode.CameraNoPermissionException;
import in.fenmevan.nearbymerchant.widget.scancode.CodeRecognitionSurfaceView;

import timber.log.Timber;

public class RefundScanActivity extends BaseActivity implements
        CameraErrorCallback,
        CodeRecognitionSurfaceView.CodeScanResultListener {

    /**
     * These views are assigned by ButterKnife.bind in onCreate through
     * RefundScanActivity_ViewBinding.
     */
    @BindView(R.id.scan_surface)
    public CodeRecognitionSurfaceView surfaceView;
    @BindView(R.id.tv_scan_hint)
    public TextView tvHint;
    @BindView(R.id.capture_scan_line)
    public ImageView ivScanLine;
    @BindView(R.id.iv_refund_guide)
    public ImageView ivRefundGuide;

    /**
     * Created on the first enter-animation callback and reused after that.
     */
    public TranslateAnimation scanAnimation;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RefundScanActivity.class);

        return intent;
    }

    /**
     * Repeated calls keep the existing animation. The line moves from the top of its parent down
     * to 90% of the parent's height in 4.5 seconds, then restarts from the top forever, because a
     * repeat count of -1 is Animation.INFINITE.
     */
    public final void initScanAnimation() {
        if (scanAnimation != null) {
            Timber.w("the scan animation has been initialized.");
            return;
        }

        scanAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        scanAnimation.setDuration(4500);
        scanAnimation.setRepeatCount(-1);
        scanAnimation.setRepeatMode(Animation.RESTART);
    }

    private void onBackNavigation(View view) {
        finishActivity();
    }

    /**
     * Tapping the guide overlay hides it; onClickUserGuide shows it again.
     */
    @OnClick(R.id.iv_refund_guide)
    public void onClickRefundGuide() {
        ivRefundGuide.setVisibility(View.GONE);

    }

    @OnClick(R.id.tv_user_guide)
    public void onClickUserGuide() {
        ivRefundGuide.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because the bind looks up required views
        // in it and fails if they are absent.
        setContentView(R.layout.activity_crypto_qrcode_scan);

        ButterKnife.bind(this);

        appBar.setTitle(R.string.crypto_refund_scan_title);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackNavigation);
        tvHint.setText(getString(R.string.crypto_refund_scan_tip));

        surfaceView.setCameraErrorCallback(this);
        surfaceView.setScanResultListener(this);
        surfaceView.setDecodeMode(768);
    }

    /**
     * No fragment is used; the content comes from the layout set in onCreate.
     */
    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }


    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

        // The scan line is started only after the entry transition has finished.
        initScanAnimation();
        ivScanLine.startAnimation(scanAnimation);
    }


    @Override
    public void onException(CameraErrorException ex) {
        if (ex instanceof CameraNoPermissionException) {
            // Request code 1 identifies this camera permission request in the callback.
            requestPermission(1,
                    new String[]{Manifest.permission.CAMERA},
                    new Interaction.RequestPermissionCallback() {
                        @Override
                        public void onPermissionGranted(int requestCode) {
                            surfaceView.startPreview();
                        }

                        @Override
                        public void onPermissionDeny(int requestCode) {
                            showSingleBtnDialog("",
                                    getString(R.string.camera_no_permission),
                                    "",
                                    () -> finishOnDeny());
                        }

                        private void finishOnDeny() {
                            finishActivity();
                        }
                    });
        } else {
            showSingleBtnDialog("", getString(R.string.open_camera_err), "", this::finishActivity);
        }
    }

    @Override
    public void onSuccess(String data) {
        // Stops the scan line, then returns the decoded text under the key "scan_result" with
        // result code IntentResultCode.SCAN_RESULT.
        ivScanLine.clearAnimation();
        Intent intent = new Intent();
        intent.putExtra("scan_result", data);
        setResult(IntentResultCode.SCAN_RESULT, intent);
        finishActivity();
    }

}

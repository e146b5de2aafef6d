/*
 * Provides a QR-code scanning screen that callers start for a result: it gets the code either from
 * the live camera view or by decoding an image picked from the gallery. onCreate configures the
 * surface view with camera preview held back, and onEnterAnimationComplete starts both the preview
 * and the looping scan-line animation. Gallery picks return through onActivityResult, which runs
 * an Rx chain from decodeAlbumResult through decodeQrCode. Both the camera listener and that chain
 * end in onSuccess, which hands the text back and closes the screen. Camera failures arrive in
 * onException, which either asks for camera permission or closes the screen.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.reactive.AsyncExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.upload.takepicUtils.PicChooseHelper;
import in.fenmevan.nearbymerchant.utils.ZxingUtils;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.widget.scancode.CameraErrorCallback;
import in.fenmevan.nearbymerchant.widget.scancode.CameraErrorException;
import in.fenmevan.nearbymerchant.widget.scancode.CameraNoPermissionException;
import in.fenmevan.nearbymerchant.widget.scancode.CodeRecognitionSurfaceView;

import java.io.FileNotFoundException;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * 支持扫二维码
 * 调用者通过 {@link android.app.Activity#startActivityForResult} 启动该Activity
 * 获取二维码字符串通过 {@link #ARG_SCAN_RESULT}
 */
public class CommonScanActivity extends BaseActivity implements CameraErrorCallback,
        CodeRecognitionSurfaceView.CodeScanResultListener {

    /**
     * Extra key under which onSuccess stores the decoded text in the result intent, so callers
     * read the text from their result data with this key.
     */
    public static final String ARG_SCAN_RESULT = "scan_result";
    /**
     * Stays null until initScanAnimation builds it; the null check there keeps the first instance.
     */
    public TranslateAnimation scanAnimation;
    public CompositeSubscription subscriptions = new CompositeSubscription();
    @BindView(R.id.scan_surface)
    public CodeRecognitionSurfaceView surfaceView;
    @BindView(R.id.tv_scan_hint)
    public TextView tvHint;
    @BindView(R.id.capture_scan_line)
    public ImageView ivScanLine;
    public PicChooseHelper picChooseHelper;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CommonScanActivity.class);
        return intent;
    }

    /**
     * Puts the extras under the "title" and "hint" keys that onCreate reads back; a null or empty
     * value there falls back to the default string resource.
     */
    public static Intent getCallingIntent(Context context, String title, String hint) {
        Intent intent = new Intent();
        intent.setClass(context, CommonScanActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        return intent;
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_scan);
        ButterKnife.bind(this);

        String key_title = "title";
        String key_hint = "hint";

        Intent intent = getIntent();
        String title = null;
        String hint = null;
        if (intent != null) {
            title = intent.getStringExtra(key_title);
            hint = intent.getStringExtra(key_hint);
        }

        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.qr_code);
        }

        if (TextUtils.isEmpty(hint)) {
            hint = getString(R.string.app_scan_code_tip);
        }

        appBar.setTitle(title);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onLeftNavClick);
        tvHint.setText(hint);

        surfaceView.setCameraErrorCallback(this);
        surfaceView.setScanResultListener(this);
        // With auto preview off, the camera starts only from onEnterAnimationComplete or after a
        // camera-permission grant in onException.
        surfaceView.setAutoPreview(false);
        surfaceView.setDecodeMode(768);

        // The same helper opens the gallery in onClickOpenAlbum and turns the returned result into
        // an image path in decodeAlbumResult.
        picChooseHelper = PicChooseHelper.createInstance(this, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        picChooseHelper = null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The loading indicator is shown before the chain runs. It is hidden in onNext, in
        // onError, or by doOnCompleted. When the path is empty, filter drops it, no onNext
        // follows, and only doOnCompleted hides the indicator. A decoded value goes to onSuccess,
        // which finishes the activity. Any error in the chain shows the album-scan error toast
        // instead.
        showLoading(getString(R.string.in_scan));

        // 从相册选取的图片中解析二维码
        Subscription subscription = Observable
                .<String>unsafeCreate(subscriber -> decodeAlbumResult(requestCode, resultCode, data, subscriber))
                .filter(CommonScanActivity::isNonEmpty)
                .map(CommonScanActivity::decodeQrCode)
                .compose(new AsyncExecutorTransformer().transformer())
                .doOnCompleted(CommonScanActivity.this::hideLoading)
                .subscribe(new DefaultSubscriber<String>(getContext()) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        CommonScanActivity.this.onSuccess(data);
                        CommonScanActivity.this.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        CommonScanActivity.this.hideLoading();
                        CommonScanActivity.this.showToast(
                                CommonScanActivity.this.getString(R.string.scan_alubm_error));
                    }
                });

        // Keeping the subscription lets onDestroy unsubscribe it, so a decode still running after
        // the activity is destroyed no longer calls back into it.
        subscriptions.add(subscription);
    }


    public static Boolean isNonEmpty(String data) {
        return !TextUtils.isEmpty(data);
    }

    /**
     * IOException is checked and cannot be thrown from the map lambda, so Exceptions.propagate
     * rethrows it unchecked. Rx then routes it to the subscriber's onError, which shows the album
     * error toast.
     */
    public static String decodeQrCode(String path) {
        try {
            return ZxingUtils.syncDecodeQRCode(path
                    , ZxingUtils.prepareHint(768));
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Emits the original-image path that the picker helper derives from this result. A
     * FileNotFoundException from the helper is passed to the subscriber as an error rather than
     * thrown.
     */
    private void decodeAlbumResult(int requestCode, int resultCode, Intent data, Subscriber<? super String> subscriber) {
        try {
            subscriber.onNext(picChooseHelper.receivePics(requestCode, resultCode, data).getOriginImgPath());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            subscriber.onError(e);
        } finally {
            subscriber.onCompleted();
        }
    }

    @OnClick(R.id.tv_open_album)
    public void onClickOpenAlbum() {
        picChooseHelper.chooseFromGallery();
    }


    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // Preview and the scan line begin only once the enter transition has finished, since
        // setAutoPreview(false) kept the camera idle until now.
        surfaceView.startPreview();
        initScanAnimation();
        ivScanLine.startAnimation(scanAnimation);
    }

    private void onLeftNavClick(View view) {
        finishActivity();
    }

    public final void initScanAnimation() {
        if (scanAnimation != null) {
            Timber.w("the scan animation has been initialized.");
            return;
        }

        // All offsets are fractions of the parent's size, and only Y moves, from 0 to 0.9. In a
        // 1000 px tall parent, the line slides from the top down to 900 px over 4.5 s, then jumps
        // back to the top and repeats without end.
        int type = TranslateAnimation.RELATIVE_TO_PARENT;
        scanAnimation = new TranslateAnimation(type, 0, type, 0, type, 0, type, 0.9f);
        scanAnimation.setDuration(4500);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setRepeatMode(Animation.RESTART);
    }


    @Override
    public void onException(CameraErrorException err) {
        // A missing-permission error triggers a camera permission request. A grant starts the
        // preview; a denial shows the no-permission dialog whose button closes the screen. Any
        // other camera error shows the same dialog and also closes the screen.
        if (err instanceof CameraNoPermissionException) {

            requestPermission(1, new String[]{"android.permission.CAMERA"}
                    , new Interaction.RequestPermissionCallback() {
                        @Override
                        public void onPermissionGranted(int request_code) {
                            surfaceView.startPreview();
                        }

                        @Override
                        public void onPermissionDeny(int request_code) {
                            showSingleBtnDialog("",
                                    getString(R.string.camera_no_permission), "", () -> exitOnDeny());
                        }

                        private void exitOnDeny() {
                            finishActivity();
                        }
                    });

        } else {
            showSingleBtnDialog("", getString(R.string.camera_no_permission), "", this::finishActivity);
        }
    }

    @Override
    public void onSuccess(String result) {
        // Stops the looping scan line, returns the text under ARG_SCAN_RESULT with result code
        // IntentResultCode.SCAN_RESULT, and closes. Both the camera listener and the album chain
        // call this.
        ivScanLine.clearAnimation();
        Intent intent = new Intent();
        intent.putExtra(ARG_SCAN_RESULT, result);
        setResult(IntentResultCode.SCAN_RESULT, intent);
        finishActivity();
    }


}

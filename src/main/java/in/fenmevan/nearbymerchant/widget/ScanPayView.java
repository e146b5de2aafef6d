/*
 * Slides in a full-screen camera panel, reads a code with the camera, and hands the decoded text
 * to an injected ScanPayPresenter, which drives the panel back through the ScanView callbacks. A
 * caller invokes show with the owning ScanAndQrCodeFragment and the payment arguments. When the
 * enter animation ends, its listener registers the preview surface callback and requests camera
 * permission. The BaseScanView hooks onStartPreview, onScanSuccess and onDestroyCamera start and
 * stop the scan-line animation and pass results to the presenter. Leaving goes through hide, whose
 * exit animation ends in exitScanView, which tears down the camera and the presenter. The fragment
 * field is set only by show, and closePage, changeQrcodePay and onClickBack call it, so show must
 * run before them.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.Result;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.trade.fragment.ScanAndQrCodeFragment;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.presenter.ScanPayPresenter;
import in.fenmevan.nearbymerchant.trade.view.ScanView;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements ScanView so the presenter can render the amount, tips, guides, dialogs and page
 * changes through this view.
 */
public class ScanPayView extends BaseScanView implements ScanView {


    public static final String ARG_AMOUNT = "arg_amount";
    public static final String ARG_PAY_TYPE = "pay_type";

    @BindView(R.id.tv_naviation_title)
    public TextView tvNavigationTitle;
    @BindView(R.id.capture_preview)
    public SurfaceView capturePreview;
    @BindView(R.id.capture_scan_line)
    public ImageView captureScanLine;
    @BindView(R.id.tv_amt)
    public TextView tvAmt;
    @BindView(R.id.relative_mask)
    public RelativeLayout relativeMask;
    @BindView(R.id.capture_crop_view)
    public RelativeLayout captureCropView;
    @BindView(R.id.iv_qrcode_guideconfirm)
    public SimpleDraweeView ivGuide;
    @BindView(R.id.iv_open_flash)
    public TextView ivOpenFlash;
    @BindView(R.id.ll_scan_change_to_qrcode)
    public LinearLayout llChange2Qrcode;
    @BindView(R.id.tv_pay_tip)
    public TextView tvPayTip;
    @BindView(R.id.tv_money_symbol)
    public TextView tvMoneySymbol;
    @BindView(R.id.capture_mask_top)
    public ImageView ivMaskTop;
    @BindView(R.id.tv_look_guide)
    public TextView tvLookGuide;

    /**
     * Filled from DaggerPayComponent at the start of initView, before any other initView step uses
     * it.
     */
    @Inject
    public ScanPayPresenter presenter;
    /**
     * Both listeners are created once and reused by every show and hide call.
     */
    public EnterAnimationListener enterListener = new EnterAnimationListener();
    public ExitAnimationListener exitListener = new ExitAnimationListener();
    /**
     * Stays null until initAnimation builds it; onStartPreview passes it straight to
     * startAnimation.
     */
    public TranslateAnimation translateAnimation;
    /**
     * Milliseconds, used for both the enter and the exit slide; show with animated false uses 0
     * instead.
     */
    public int animationDuration = 250;
    public TimeInterpolator interpolator = new DecelerateInterpolator();

    /**
     * Tracks the torch state toggled by onClickOpenFlash; it starts false, so the first tap opens
     * the flash.
     */
    public boolean flashOn = false;
    public ScanAndQrCodeFragment fragment;

    /**
     * Cached once in initView and used for the top mask height, the crop size and the off-screen
     * translation in show and hide.
     */
    public int screenWidth;

    public ScanPayView(Context context) {
        this(context, null);
    }

    public ScanPayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so initView runs exactly once per instance.
     */
    public ScanPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // Unwraps the context chain to find the hosting activity.
    @Nullable
    private BaseActivity getActivity() {
        Context context = getContext();
        // Activity is itself a ContextWrapper, so the loop meets it while unwrapping. It returns
        // null once it reaches a context that is not a wrapper without having found a
        // BaseActivity.
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                return (BaseActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void initView(Context context) {
        // The direct casts require an Activity context whose application is a MerchantApplication;
        // any other context throws ClassCastException here.
        DaggerPayComponent
                .builder()
                .applicationComponent(((MerchantApplication) ((Activity) context).getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule((Activity) context))
                .payModule(new PayModule())
                .build()
                .inject(this);

        // Attaching to this view makes the layout's views its children, so ButterKnife.bind(this,
        // this) on the next line can find them by id; binding before inflating would find nothing.
        LayoutInflater.from(context).inflate(R.layout.view_scan_pay, this, true);
        ButterKnife.bind(this, this);

        // Puts the currency symbol plus one trailing space in front of the amount text.
        tvMoneySymbol.setText(String.format("%s ", MoneyUtil.getCurrencySymbol(getContext().getApplicationContext())));

        screenWidth = ScreenUtil.getScreenWidth(context);
        // The top mask takes a fifth of the screen width.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivMaskTop.getLayoutParams();
        // Integer division, e.g. a 1080 px wide screen gives a 216 px tall top mask.
        params.height = screenWidth / 5;
        ivMaskTop.setLayoutParams(params);

        presenter.setView(this);
        // getActivity can return null, in which case the presenter receives null as its
        // interaction target.
        presenter.setInteraction(getActivity());
        // Reads screenWidth, so it has to come after screenWidth is set above.
        updateCropSize();
    }

    /**
     * Runs from EnterAnimationListener.onAnimationEnd, so the camera setup starts only after the
     * panel has finished sliding in.
     */
    public final void initCamera3() {
        if (capturePreview != null && capturePreview.getHolder() != null)
            capturePreview.getHolder().addCallback(this);
        requestCameraPermission();
    }

    public final void exitScanView() {
        ClientLogUtil.log("ScanPayView  exitScanView");
        // Order matters: the camera is released first, then the view is hidden, and only then is
        // the presenter torn down.
        destroyCamera();
        this.setVisibility(View.GONE);
        presenter.destroy();
    }

    public final void updateCropSize() {
        ViewGroup.LayoutParams params = captureCropView.getLayoutParams();
        if (params != null) {
            // A square 70% of the screen width, truncated by the int cast, e.g. 1080 px gives 756
            // px. It is skipped while the crop view has no layout params.
            params.width = params.height = (int) (screenWidth * 0.7);
            captureCropView.setLayoutParams(params);
        }
    }

    @Override
    public void changeQrcodePay(String payCode, AcquirePayModel payModel) {
        ClientLogUtil.log("ScanPayView  changeQrcodePay");
        // Delegates the switch to the fragment given to show.
        fragment.changeQrcodePay(payCode, payModel);
    }

    @Override
    public void closePage() {
        ClientLogUtil.log("ScanPayView  closePage");
        // hide only animates when the view is fully on screen. The fragment is told to close right
        // away, without waiting for the exit animation.
        hide();
        fragment.closeCurrentPage();
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return capturePreview.getHolder();
    }

    public void hide() {
        // getX is left plus translationX, so the exit slide starts only when the view sits at x 0.
        // A call made while the slide is already moving it away does nothing.
        if (this.getX() == 0) {
            this.animate()
                    .translationX(screenWidth)
                    .setDuration(animationDuration)
                    .setInterpolator(interpolator)
                    .setListener(exitListener)
                    .start();
        }
    }

    @Override
    public void hideGuide() {
        relativeMask.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Uses the inherited context field. When that context is not a BaseActivity, the request
        // is ignored silently; showLoading and showToast behave the same way.
        if (context instanceof BaseActivity) {
            ((BaseActivity) (context)).hideLoading();
        }
    }

    @Override
    public void initAnimation() {
        // Built once; later calls keep the existing instance.
        if (translateAnimation != null) return;
        // Moves the scan line from its own position down by 90% of the parent's height. It takes
        // 4.5 s per pass, repeats without end (-1), and jumps back to the top each time.
        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        translateAnimation.setDuration(4500);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void initRender(String amt, String title) {
        // amt arrives as a string and is shown with comma grouping by MoneyUtil.
        tvAmt.setText(MoneyUtil.formatMoneyWithComma(amt));
        tvNavigationTitle.setText(title);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Timber.d("-------onAttachedToWindow-------");
    }

    public boolean onBackKeyPress() {
        ClientLogUtil.log("ScanPayView  onBackKeyPress");
        // Returns the presenter's answer unchanged to whoever forwards the back key.
        return presenter.backPressed();
    }

    @Override
    public void onCameraErrorDialogCancel() {
        // Cancel on the camera error dialog is treated like a back press, while confirm closes the
        // whole page.
        presenter.backPressed();
    }

    @Override
    public void onCameraErrorDialogConfirm() {
        closePage();
    }

    @OnClick(R.id.iv_navigation_header_left)
    public void onClickBack() {
        ClientLogUtil.log("ScanPayView  onClickBack");
        // The fragment is told to close before the presenter handles the back press.
        fragment.closeCurrentPage();
        presenter.backPressed();
    }

    @OnClick(R.id.ll_scan_change_to_qrcode)
    public void onClickChange() {
        ClientLogUtil.log("ScanPayView  onClickChange");
        presenter.changeToQrcodePay();
    }

    @OnClick(R.id.iv_qrcode_guideconfirm)
    public void onClickConfirm() {
        presenter.clickConfirmGuide();
    }

    @OnClick(R.id.tv_look_guide)
    public void onClickGuide() {
        presenter.clickGuide();
    }

    @OnClick(R.id.iv_open_flash)
    public void onClickOpenFlash() {
        ClientLogUtil.log("ScanPayView  onClickOpenFlash");
        try {
            // The flag is flipped before closeFlash or openFlash runs. If that call throws, the
            // flag keeps its new value and the button's selected state stays as it was.
            if (flashOn) {
                flashOn = false;
                closeFlash();
                ivOpenFlash.setSelected(false);
            } else {
                flashOn = true;
                openFlash();
                ivOpenFlash.setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to toggle the torch ends in this toast instead of propagating.
            showToast(context.getString(R.string.open_flash_failed));
        }
    }

    @Override
    public void onDestroyCamera() {
        // The null check covers a call made after the view bindings have been cleared.
        if (captureScanLine != null) {
            captureScanLine.clearAnimation();
        }
    }

    @Override
    public int getDecodeMode() {
        return 512;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Timber.d("-------onDetachedFromWindow-------");
        this.clearAnimation();
    }

    @Override
    public void onScanSuccess(Message message) {
        // The base class handles the message first. The cast then requires message.obj to be a
        // ZXing Result, whose toString returns the decoded text.
        super.onScanSuccess(message);
        ClientLogUtil.log("ScanPayView  onScanSuccess");
        String code = ((Result) message.obj).toString();
        // Only the event is logged, not the decoded code itself.
        Timber.d("onScanSuccess: authCode received");
        presenter.scanSuc(code);
    }

    @Override
    public void onStartPreview() {
        // Requires initAnimation to have built translateAnimation beforehand.
        captureScanLine.startAnimation(translateAnimation);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Timber.d("-------onVisibilityChanged-------" + visibility);
    }

    public void setArguments(String amt, AcquirePayModel payModel, String payType, int orientation) {
        // create must precede init so the presenter is set up before it receives the amount,
        // payment model, pay type and orientation.
        presenter.create();
        presenter.init(amt, payModel, payType, orientation);
    }

    @Override
    public void setChangeBtnVisible(boolean visible) {
        ClientLogUtil.log("ScanPayView  setChangeBtnVisible");
        llChange2Qrcode.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPayTip(String tip) {
        // Null or empty text hides the tip line entirely instead of showing a blank one.
        if (!TextUtils.isEmpty(tip)) {
            tvPayTip.setVisibility(VISIBLE);
            tvPayTip.setText(tip);
        } else {
            tvPayTip.setVisibility(GONE);
        }
    }

    public void show(ScanAndQrCodeFragment fragment, String amt, AcquirePayModel payModel, boolean animated, String payType, int orientation) {
        this.fragment = fragment;
        // Places the view one screen width to the right, e.g. 1080 px, fully off screen, before
        // sliding it to 0.
        setTranslationX(screenWidth);
        final int duration = animated ? animationDuration : 0;

        // With a duration of 0 the listener still fires, so the panel becomes visible and the
        // camera still starts without a slide.
        this.animate()
                .translationX(0)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(enterListener)
                .start();
        // Runs immediately after the animation is started, so the presenter is initialised before
        // the enter animation ends and before the camera callback is registered.
        setArguments(amt, payModel, payType, orientation);
    }

    @Override
    public void showError(String err) {
        try {
            // The dialog cannot be dismissed by touching outside it, so the user must pick a
            // button. Both buttons reset the camera status; cancel then backs out, and confirm
            // resumes scanning.
            DialogFactory.getDoubleBtnDialogBuilder()
                    .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                        @Override
                        public void onCancel() {
                            initCameraStatus();
                            presenter.backPressed();
                        }

                        @Override
                        public void onConfirm() {
                            initCameraStatus();
                            startScan();
                        }
                    })
                    .setMsg(err)
                    .setTitle(context.getString(R.string.app_name))
                    .setTouchOutDismiss(false)
                    .build(getContext())
                    .show();
        } catch (WindowManager.BadTokenException e) {
            // A BadTokenException means the window can no longer host a dialog. The error is
            // printed and no dialog is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void showGuide(Uri uri) {
        // Shows the mask overlay and loads the guide image from the URI into the Fresco view.
        relativeMask.setVisibility(View.VISIBLE);
        ivGuide.setImageURI(uri);
    }

    @Override
    public void showLoading(String str) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) (context)).showLoading(str);
        }
    }

    @Override
    public void showLookGuide(boolean show) {
        // INVISIBLE keeps the link's layout space, so hiding it does not shift the views around
        // it.
        tvLookGuide.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showToast(String msg) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) (context)).showToast(msg);
        }
    }

    public class EnterAnimationListener extends NearAnimationListener {
        @Override
        public void onAnimationStart(Animator animation) {
            Timber.d("-----进入动画开始-----");
            // exitScanView sets the view to GONE, so each new show has to make it visible again
            // here.
            setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Timber.i("-----enter animation end-----");
            // The camera is wired up only once the panel is fully in place.
            initCamera3();
        }
    }

    public class ExitAnimationListener extends NearAnimationListener {

        @Override
        public void onAnimationStart(Animator animation) {
            Timber.d("-----退出动画开始-----");
            // Detaches the surface callback as soon as the slide-out begins, so surface events
            // during the exit no longer reach this view.
            if (capturePreview != null && capturePreview.getHolder() != null)
                capturePreview.getHolder().removeCallback(ScanPayView.this);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Timber.d("-----退出动画结束-----");
            // Runs the camera and presenter teardown only after the panel has left the screen.
            exitScanView();
        }
    }
}

/*
 * Shows a payment QR code as a full-width panel that slides in from the right and out again. User
 * actions go to an injected QrcodePresenter, and the presenter calls back through the QrcodeView
 * methods to drive the loading, retry, guide and bank-icon states. Construction inflates the
 * layout, binds the views, injects the presenter and sizes the code area. show() must come next:
 * it stores the hosting ScanAndQrCodeFragment and starts the presenter through setArguments.
 * hide() reverses the slide, and when that animation ends the panel is hidden, the bitmap is
 * removed from view and the presenter is destroyed.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.SnackBarUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.trade.fragment.ScanAndQrCodeFragment;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;
import in.fenmevan.nearbymerchant.trade.presenter.QrcodePresenter;
import in.fenmevan.nearbymerchant.trade.view.QrcodeView;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.utils.FrescoUtil;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class QrcodePayView extends FrameLayout implements QrcodeView{

    @BindView(R.id.tv_naviation_title)
    public TextView               tvNavigationTitle;
    @BindView(R.id.iv_qr_code)
    public RoundedImageView       ivQrcode;
    @BindView(R.id.v_qrcode_loading)
    public View                   vLoading;
    @BindView(R.id.v_qrcode_refresh)
    public View                   vRefresh;
    @BindView(R.id.tv_amount)
    public TextView               tvAmount;
    @BindView(R.id.rl_qrcode_guide)
    public View                   vGuide;
    @BindView(R.id.tv_qrcode_tip)
    public TextView               tvTip;
    @BindView(R.id.iv_qrcode_guide)
    public SimpleDraweeView       ivGuide;
    @Inject
    public QrcodePresenter        presenter;
    @BindView(R.id.tv_money_symbol)
    public TextView               tvMoneySymbol;
    @BindView(R.id.v_qrcode_change)
    public View                   vChange2Scan;
    @BindView(R.id.qrcode_fl_content)
    public FrameLayout            flContent;
    @BindView(R.id.tv_look_guide)
    public TextView               tvLookGuide;
    @BindView(R.id.layout_bank_icon)
    public LinearLayout           layoutBankIcon;
    /**
     * Screen width in pixels, read once in initView; it sets both the size of the QR area and the
     * off-screen distance used by show and hide.
     */
    public int                    screenWidth;
    public Context                context;

    /**
     * Hosting fragment, null until show() stores it; closePage, changeToScanPayType and
     * onClickBack dereference it, so they rely on show() having run first.
     */
    public ScanAndQrCodeFragment fragment;

    /**
     * One listener of each kind is reused for every slide: the show listener makes the panel
     * visible as the slide-in starts, and the hide listener tears the panel down when the
     * slide-out ends.
     */
    public ShowAnimatorListener showAnimatorListener = new ShowAnimatorListener();
    public HideAnimatorListener hideAnimatorListener = new HideAnimatorListener();
    /**
     * Duration in milliseconds shared by the slide-in and slide-out animations.
     */
    public int animDuration = 250;
    public TimeInterpolator interpolator  = new DecelerateInterpolator();

    public QrcodePayView(Context context) {
        this(context, null);
    }

    public QrcodePayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrcodePayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * The context is cast to Activity for the Dagger modules and the keep-screen-on flag, so this
     * view can only be built with an Activity context; any other context makes the cast throw
     * ClassCastException.
     */
    public final void initView(Context context) {
        ClientLogUtil.log("QrcodePayView  initView");
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_qrcode, this);
        ButterKnife.bind(this, rootView);
        this.context = context;
        tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()));

        // Injection has to finish before the presenter calls at the end of this method, because
        // the presenter field stays null until inject(this) runs.
        DaggerPayComponent.builder()
                .activityModule(new ActivityModule(((Activity) context)))
                .applicationComponent(((MerchantApplication) ((Activity) context).getApplication()).getApplicationComponent())
                .payModule(new PayModule())
                .build().inject(this);

        screenWidth = ScreenUtil.getScreenWidth(context);

        ((Activity)getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //resize qrcode
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flContent.getLayoutParams();
        // The code area is a square 70% of the screen width, centred by a top margin of half the
        // leftover width; on a 1080 px screen it is 756 px with a 162 px margin. The cast requires
        // flContent's parent to be a LinearLayout.
        int qrcodeLength = screenWidth * 7 / 10;
        params.topMargin = (screenWidth - qrcodeLength) / 2;
        params.height = qrcodeLength;
        flContent.setLayoutParams(params);

        // Registers this view with the presenter and passes it the square size plus a 23 dp value;
        // the presenter later delivers the bitmap through showQrCodeWithBitmap.
        presenter.setView(this);
        presenter.setQrcodeWidth(qrcodeLength, qrcodeLength, ScreenUtil.dip2px(getContext(), 23));
    }

    @Override
    public void changeToScanPayType(String title, AcquirePayModel acquirePayModel) {
        fragment.changeToScanPayType(title, acquirePayModel);
    }

    @Override
    public void clearQrcodeBitmap() {
        ivQrcode.setVisibility(View.GONE);
    }

    @Override
    public void closePage() {
        ClientLogUtil.log("QrcodePayView  closePage");

        // Starts the slide-out before the fragment closes the page; the presenter is destroyed
        // only when that animation ends, in HideAnimatorListener.
        hide();
        fragment.closeCurrentPage();
    }

    @Override
    public void finishActivityDelay(int delay) {
        // This method and the other activity-forwarding methods do nothing when the context is not
        // a BaseActivity.
        if(context instanceof BaseActivity)
            ((BaseActivity)context).finishActivityDelay(delay);
    }

    public void hide(){
        this.animate().translationX(screenWidth).setDuration(animDuration)
                .setInterpolator(interpolator).setListener(hideAnimatorListener).start();
    }

    @Override
    public void hideGuideLayout() {
        vGuide.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        if(context instanceof BaseActivity)
            ((BaseActivity)context).hideLoading();
    }

    @Override
    public void hideQrCodeLoading() {
        vLoading.setVisibility(View.GONE);
    }

    @Override
    public void hideQrCodeRetry() {
        vRefresh.setVisibility(View.GONE);
    }

    @Override
    public void initRender(String tip, Uri iconUrl, String amount) {
        // A null or empty tip hides the text; otherwise its width is capped at the screen width
        // minus 40 dp.
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(VISIBLE);
            tvTip.setMaxWidth(ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 40));
            tvTip.setText(tip);
        } else {
            tvTip.setVisibility(GONE);
        }

        // A null icon hides the guide image instead of loading nothing into it.
        if (iconUrl != null) {
            ivGuide.setVisibility(View.VISIBLE);
            ivGuide.setImageURI(iconUrl);
        } else {
            ivGuide.setVisibility(View.GONE);
        }
        tvAmount.setText(MoneyUtil.formatMoneyWithComma(amount));
    }

    public boolean onBackKeyPress(){
        ClientLogUtil.log("QrcodePayView  onBackKeyPress");
        // Returns the presenter's clickBack result unchanged, so the caller can decide from it
        // whether the back key was handled.
        return presenter.clickBack();
    }
    @OnClick(R.id.iv_navigation_header_left)
    public void onClickBack() {
        ClientLogUtil.log("QrcodePayView  onClickBack");
        // The header back button closes the fragment page directly and then notifies the
        // presenter; the presenter's return value is ignored here.
        fragment.closeCurrentPage();
        presenter.clickBack();
    }

    @OnClick(R.id.v_qrcode_change)
    public void onClickChangePayType() {
        ClientLogUtil.log("QrcodePayView  onClickChangePayType");

        presenter.clickChangePage();
    }

    @OnClick(R.id.tv_look_guide)
    public void onClickGuide() {
        presenter.clickShowGuide();
    }

    @OnClick(R.id.iv_qrcode_guideconfirm)
    public void onClickGuideConfirm() {
        presenter.clickConfirmGuide();
    }

    @OnClick(R.id.v_qrcode_refresh)
    public void onClickRetryLoadQrcode() {
        ClientLogUtil.log("QrcodePayView  onClickRetryLoadQrcode");
        presenter.reloadQrcode();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }

    @Override
    public void renderHeader(String title) {
        tvNavigationTitle.setText(title);
    }

    public void setArguments(String tacowiseUrl, AcquirePayModel acquirePayModel, String amount, int payType) {
        ClientLogUtil.log("QrcodePayView  setArguments");
        // create() must come before init(). The presenter is started here on every show and
        // destroyed by the hide listener, so each show/hide pair is one presenter lifecycle.
        presenter.create();
        presenter.init(tacowiseUrl, acquirePayModel, amount, payType);
    }

    @Override
    public void setChangeBtnVisible(boolean isVisible) {
        vChange2Scan.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void show(ScanAndQrCodeFragment fragment, String tacowiseUrl, AcquirePayModel acquirePayModel, String amount, int paytype){
        ClientLogUtil.log("QrcodePayView  show");
        this.fragment = fragment;
        // The hosting activity is cast to Interaction, so it must implement that interface or this
        // line throws ClassCastException.
        presenter.setInteraction((Interaction)fragment.getActivity());

        // Placing the panel one screen width to the right and animating translationX to 0 slides
        // it in from the right edge; hide() animates back to the same offset.
        this.setTranslationX(screenWidth);
        this.animate().translationX(0).setDuration(animDuration)
                .setInterpolator(interpolator).setListener(showAnimatorListener).start();

        // The arguments are passed after the animation has started, so the presenter begins its
        // work while the panel is still sliding in.
        QrcodePayView.this.setArguments(tacowiseUrl, acquirePayModel, amount, paytype);
    }

    @Override
    public void showBankIcon(List<String> bankIconUrls) {
        // A null or empty list hides the row. removeAllViews makes a repeated call replace the
        // icons rather than append to them.
        if (bankIconUrls != null && !bankIconUrls.isEmpty()) {
            layoutBankIcon.removeAllViews();
            layoutBankIcon.setVisibility(View.VISIBLE);
            Context context = getContext();
            int width = ScreenUtil.dip2px(context, 40);
            int margin = ScreenUtil.dip2px(context, 10);
            for (int i = 0; i < bankIconUrls.size(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                // Every icon except the last gets a 10 dp right margin, so three 40 dp icons make
                // a row 3×40 + 2×10 = 140 dp wide.
                if (i != bankIconUrls.size() - 1) {
                    layoutParams.rightMargin = margin;
                }
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
                simpleDraweeView.setLayoutParams(layoutParams);
                layoutBankIcon.addView(simpleDraweeView);
                // Each URL string is parsed with Uri.parse and loaded resized to the same 40 dp
                // square as its view.
                FrescoUtil.resizeLoad(Uri.parse(bankIconUrls.get(i)), simpleDraweeView, null, width, width, null);
            }
        } else {
            layoutBankIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String error) {
        SnackBarUtils.showShortSnackBar(this, error);
    }

    @Override
    public void showGuideLayout() {
        vGuide.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(String msg) {
        if(context instanceof BaseActivity)
            ((BaseActivity)context).showLoading(msg);
    }

    @Override
    public void showLookGuide(boolean isVisible) {
        // INVISIBLE keeps the link's layout space, whereas the other toggles in this class use
        // GONE.
        tvLookGuide.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void showQrCodeLoading() {
        // The loading and retry indicators are mutually exclusive: showing either one hides the
        // other.
        vLoading.setVisibility(View.VISIBLE);
        hideQrCodeRetry();
    }

    @Override
    public void showQrCodeRetry() {
        vRefresh.setVisibility(View.VISIBLE);
        hideQrCodeLoading();
    }

    @Override
    public void showQrCodeWithBitmap(Bitmap bitmap) {
        ivQrcode.setImageBitmap(bitmap);
        ivQrcode.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String msg) {
        if(context instanceof BaseActivity)
            ((BaseActivity)context).showToast(msg);
    }


    public class ShowAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
            Timber.d("-----动画开始-----");

            // Visibility is restored at the start of the slide-in because the previous slide-out
            // left the panel GONE.
            QrcodePayView.this.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Timber.d("-----动画结束-----");
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    public class HideAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
            Timber.d("-----动画开始-----");
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Timber.d("-----动画结束-----");

            // Once the panel is off screen it is hidden and its bitmap view cleared, and the
            // presenter is destroyed, ending the lifecycle begun in setArguments.
            QrcodePayView.this.setVisibility(View.GONE);
            QrcodePayView.this.clearQrcodeBitmap();
            presenter.destroy();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }


}

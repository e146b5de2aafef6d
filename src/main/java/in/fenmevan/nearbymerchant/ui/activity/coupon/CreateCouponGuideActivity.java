/*
 * Shows a two-page horizontal guide where a merchant picks a share-reward or pay-reward coupon to
 * create. Each page has a create button and, in the main package only, a link to an introduction
 * web page. onCreate reads a CreateCouponGuideModel from the launching intent, then initGuideData
 * sizes the pager and inflates both pages, then initView wires the buttons and picks the first
 * page. That order matters because initView reads the guidePages and pagerAdapter that
 * initGuideData fills. Optional animations nudge the pager and pop up a recommendation tip, and
 * results from the coupon creation screen are passed back to this activity's caller.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.coupon.CreateCouponGuideModel;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.adapter.ViewPagerAdapter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.widget.NearAnimationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Also listens to its own pager, so the dot indicators follow the selected page.
 */
public class CreateCouponGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_create_coupon_guide)
    public ViewPager vpCreateCouponGuide;

    @BindView(R.id.iv_point0)
    public ImageView ivPoint0;

    @BindView(R.id.iv_point1)
    public ImageView ivPoint1;

    @BindView(R.id.tv_recommend_tip)
    public RelativeLayout tvRecommendTip;

    @BindView(R.id.iv_coupon_recommend)
    public ImageView ivCouponRecommend;

    @BindView(R.id.rl_coupon_create_guide_root)
    public RelativeLayout rlCouponCreateGuideRoot;

    /**
     * Request code used when starting the coupon creation screen; onActivityResult does not check
     * it and forwards any result it gets.
     */
    public static final int ARG_REQUEST_CODE = 2;

    /**
     * Index 0 holds the share-reward page and index 1 the pay-reward page; initView looks its
     * buttons up by these fixed positions.
     */
    public List<View> guidePages = new ArrayList<>();
    public ViewPagerAdapter pagerAdapter = null;
    /**
     * Null until initGuideData reads it from the intent; the methods that use it are reached only
     * after onCreate has confirmed it is non-null.
     */
    public CreateCouponGuideModel guideModel = null;
    /**
     * Kept so onDestroy can cancel the slip animation, whose update listener keeps scrolling the
     * pager.
     */
    public ObjectAnimator slideAnimator = null;

    /**
     * Stores the model under the "guide_data" extra, the same key initGuideData reads back.
     */
    public static Intent getCallingIntent(Context context, CreateCouponGuideModel guideData) {
        Intent intent = new Intent();
        intent.setClass(context, CreateCouponGuideActivity.class);
        intent.putExtra("guide_data", guideData);
        return intent;
    }

    @Override
    public BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackBtnClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_coupon_guide);
        ButterKnife.bind(this);
        // initGuideData requests finish when the extra is missing, but finish does not stop
        // onCreate, so this null check is what skips the view setup.
        initGuideData(getIntent());
        if (guideModel == null) {
            return;
        }
        initView();
        // The slip animation runs only when the model asks for it; it shows the merchant that the
        // pager can be swiped.
        if(guideModel.isShowSlipAnim()){
            Log.i("CreateCouponGuideAct", "onResume: 加载切换动画");
            startSlipAnimation();
        }
        showRecommendTipIfNeeded();
        ScreenUtil.setStatusBarTransparentWithLayoutTop(this, rlCouponCreateGuideRoot);
        // The recommendation button is shown only in the main package; other packages hide both
        // the button and its tip.
        if(ApkUtil.isPackageMain(getContext())){
            ivCouponRecommend.setVisibility(View.VISIBLE);
        }else{
            ivCouponRecommend.setVisibility(View.GONE);
            tvRecommendTip.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further scrollGuidePager updates against a pager that is being torn
        // down.
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This callback runs repeatedly while the pager moves, including scrolls driven by
        // startSlipAnimation and setCurrentItem, so the event is counted per callback rather than
        // once per swipe.
        NearStatistic.onEvent(getApplicationContext(), "COUPON_TYPE_SLIDE_COUNT");
    }

    @Override
    public void onPageSelected(int position) {
        updatePointIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.iv_coupon_recommend)
    public void onRecommendBtnClick() {
        // Fades the tip, opens the recommendation page and saves false, so
        // showRecommendTipIfNeeded skips the tip on later launches.
        NearStatistic.onEvent(getContext(), "COUPON_STYPE_OTHER_SETTING");
        fadeRecommendTip();
        startActivity(WebActivity.getIntent(getContext(), "http://wx.cyrabex.com/near-v2/coupon-recommend.html", "", false));
        SpManager.getInstance(getContext()).save("is_show_coupon_recommend", false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The two start methods differ only in the statistic label, the permission flag checked, the
     * type code passed to CouponCreateActivity and the refusal message; a merchant who is not
     * allowed gets a single-button dialog instead of the creation screen.
     */
    private void startPayRewardCoupon(View v) {
        NearStatistic.onEvent(getApplicationContext(), "COUPON_START_COUNT", "rebate");
        if (guideModel.isCanCreatePayRewardCoupon()) {
            // Started for a result so that onActivityResult can forward it and close the guide.
            startNearActivityForResult(CouponCreateActivity.getCallIntent(CreateCouponGuideActivity.this, guideModel.getCurrentServerTime(), "20"), ARG_REQUEST_CODE);
        } else {
            DialogFactory.getSingleBtnDialogBuilder().setTitle("")
                    .setMsg(guideModel.getForbiddenCreatePayRewardCouponTip())
                    .build(getContext()).show();
        }
    }

    private void startShareRewardCoupon(View v) {
        NearStatistic.onEvent(getApplicationContext(), "COUPON_START_COUNT", "share");
        if (guideModel.isCanCreateShareRewardCoupon()) {
            startNearActivityForResult(CouponCreateActivity.getCallIntent(CreateCouponGuideActivity.this, guideModel.getCurrentServerTime(), "21"), ARG_REQUEST_CODE);
        } else {
            DialogFactory.getSingleBtnDialogBuilder().setTitle("")
                    .setMsg(guideModel.getForbiddenCreateShareRewardCouponTip())
                    .build(getContext()).show();
        }
    }

    /**
     * Both intro methods open the same web page at different anchors and log which one was chosen.
     */
    private void openPayRewardIntro(View v) {
        NearStatistic.onEvent(getApplicationContext(), "COUPON_EXAMPLE_COUNT", "rebate");
        startActivity(WebActivity.getIntent(CreateCouponGuideActivity.this, "http://wx.cyrabex.com/near/coupon-introduction-plus.html#co-spend", "", false));
    }

    private void openShareRewardIntro(View v) {
        NearStatistic.onEvent(getApplicationContext(), "COUPON_EXAMPLE_COUNT", "share");
        startActivity(WebActivity.getIntent(CreateCouponGuideActivity.this, "http://wx.cyrabex.com/near/coupon-introduction-plus.html#co-share", "", false));
    }

    public final void initView() {
        setHasAppBar(false);
        //并排显示多页
        vpCreateCouponGuide.setClipToPadding(false);
        vpCreateCouponGuide.addOnPageChangeListener(this);
        vpCreateCouponGuide.setPageMargin(ScreenUtil.dip2px(getApplicationContext(), 12));
        vpCreateCouponGuide.setAdapter(pagerAdapter);
        // Pay-reward controls live on page 1 and share-reward controls on page 0, matching the
        // order in which guidePages was filled.
        TextView btnCouponSpend = (TextView) guidePages.get(1).findViewById(R.id.btn_create_pay_reward_coupon);
        TextView tvCouponSpendIntro = (TextView) guidePages.get(1).findViewById(R.id.tv_pay_reward_coupon_check_use_effect);
        TextView btnCouponShare = (TextView) guidePages.get(0).findViewById(R.id.btn_create_share_reward_coupon);
        TextView tvCouponShareIntro = (TextView) guidePages.get(0).findViewById(R.id.tv_share_reward_coupon_check_use_effect);
        // 这里只有main包才会配置推人
        if (ApkUtil.isPackageMain(getContext())) {
            tvCouponSpendIntro.setVisibility(View.VISIBLE);
            tvCouponShareIntro.setVisibility(View.VISIBLE);
        } else {
            tvCouponSpendIntro.setVisibility(View.GONE);
            tvCouponShareIntro.setVisibility(View.GONE);
        }
        // Method references are bound per view; each handler receives the clicked view but does
        // not use it.
        btnCouponSpend.setOnClickListener(this::startPayRewardCoupon);
        btnCouponShare.setOnClickListener(this::startShareRewardCoupon);
        tvCouponSpendIntro.setOnClickListener(this::openPayRewardIntro);
        tvCouponShareIntro.setOnClickListener(this::openShareRewardIntro);

        //若创建力为0，置灰按钮
        if (!guideModel.isCanCreatePayRewardCoupon()) {
            // The grey background only marks the state: the button stays clickable, and its
            // handler shows the refusal dialog.
            btnCouponSpend.setBackgroundResource(R.drawable.shape_gray_corner_solid);
        }
        if (!guideModel.isCanCreateShareRewardCoupon()) {
            btnCouponShare.setBackgroundResource(R.drawable.shape_gray_corner_solid);
        }

        //能创建分享送红包则把第一页设为首页
        if (guideModel.isCanCreateShareRewardCoupon()) {
            // Page 0 is shown first when share rewards are allowed; otherwise the pay-reward page
            // is shown first.
            vpCreateCouponGuide.setCurrentItem(0, true);
        } else {
            vpCreateCouponGuide.setCurrentItem(1, true);
        }
    }

    private void updateRecommendTipScale(ValueAnimator animation) {
        // A single animated value drives scale and alpha together, so the tip grows as it fades
        // in; the 1.02 step gives a slight overshoot before settling at 1.
        float scale = (Float) animation.getAnimatedValue();
        tvRecommendTip.setScaleX(scale);
        tvRecommendTip.setScaleY(scale);
        tvRecommendTip.setAlpha(scale);
    }

    public final void fadeRecommendTip() {
        // Fades the tip to transparent over 300ms; its visibility is left unchanged, so it keeps
        // its place in the layout.
        tvRecommendTip.animate()
                .alpha(1)
                .alpha(0)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public final void initGuideData(Intent data) {
        // When the extra is missing, the toast is shown and finish is requested, but the rest of
        // this method still runs.
        guideModel = data.getParcelableExtra("guide_data");
        if (guideModel == null) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.common_param_error_please_retry));
            finish();
        }
        // Layout guide1 is the pay-reward page and guide0 the share-reward page; they are added
        // below in the opposite order.
        View guideCouponPayReward = LayoutInflater.from(this).inflate(R.layout.view_create_coupon_guide1, null);
        View guideCouponShareReward = LayoutInflater.from(this).inflate(R.layout.view_create_coupon_guide0, null);
        int screenWidth = ScreenUtil.getScreenWidth(getApplicationContext());
        // Height left for the pager: the screen height minus 200dp for the surrounding UI and
        // minus the status bar.
        int maxHeight = ScreenUtil.getScreenHeight(getApplicationContext())
                - ScreenUtil.dip2px(getContext(), 200)
                - ScreenUtil.getStatusHeight(this);
        /**
         *   width : 350
         *   height: 585
         */
        double expectedWidth = screenWidth - ScreenUtil.dip2px(getApplicationContext(), 100);
        // Height follows the 350:585 ratio (585/350 ≈ 1.67) for a page 100dp narrower than the
        // screen. For example, a 1080px-wide screen at density 3 gives 1080-300=780, and
        // 780*1.67=1302.6 truncates to 1302. With a 1920px height and a 72px status bar the cap is
        // 1920-600-72=1248, so the pager gets 1248.
        int expectedHeight = (int) (expectedWidth * 1.67);
        //高度不能超过最大高度
        int finalHeight = expectedHeight <= maxHeight ? expectedHeight : maxHeight;
        ViewGroup.LayoutParams params = vpCreateCouponGuide.getLayoutParams();
        params.height = finalHeight;
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        vpCreateCouponGuide.setLayoutParams(params);
        // Share-reward page is added first so that it becomes index 0.
        guidePages.add(guideCouponShareReward);
        guidePages.add(guideCouponPayReward);
        pagerAdapter = new ViewPagerAdapter(guidePages);

    }

    public final void startRecommendTipAnimation() {
        if(!ApkUtil.isPackageMain(getContext())){
            return;
        }
        // The pivot sits 10dp in from the right edge at the tip's top, so the tip grows out of its
        // top-right corner.
        int pivotX = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 10);
        // Only the update listener uses the values: 0 → 1 → 1.02 → 1 over 500ms, after a 500ms
        // delay.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvRecommendTip, "translationB", 0, 1, 1.02f, 1);
        animator.setStartDelay(500);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new NearAnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The tip is zeroed and only then made visible, so it appears at the start of the
                // growth instead of at full size during the delay.
                tvRecommendTip.setScaleX(0);
                tvRecommendTip.setScaleY(0);
                tvRecommendTip.setPivotX(pivotX);
                tvRecommendTip.setPivotY(0);
                tvRecommendTip.setAlpha(0);
                tvRecommendTip.setVisibility(View.VISIBLE);
            }
        });
        animator.addUpdateListener(this::updateRecommendTipScale);
        animator.start();
    }


    private void scrollGuidePager(ValueAnimator animation) {
        // Keeps the current page's scroll position and adds the animated offset. For example, with
        // item 1, width 1080, padding 150 on each side and a 36px margin, the offset is
        // 1*(1080-300+36)=816; at the peak dX of 540 the pager scrolls to 1356.
        int dX = ((Float) animation.getAnimatedValue()).intValue();
        int pageOffset = vpCreateCouponGuide.getCurrentItem() * (vpCreateCouponGuide.getWidth()
                - vpCreateCouponGuide.getPaddingLeft() - vpCreateCouponGuide.getPaddingRight()
                + vpCreateCouponGuide.getPageMargin());
        vpCreateCouponGuide.scrollTo(pageOffset + dX, 0);
    }

    public final void startSlipAnimation() {
        // The pager swings half a screen forward and back (0 → dX → 0), decelerating over 1.2s
        // after a 0.5s delay.
        int dX = ScreenUtil.getScreenWidth(getApplicationContext()) / 2;
        slideAnimator = ObjectAnimator.ofFloat(vpCreateCouponGuide, "translationA", 0, dX, 0);
        slideAnimator.setStartDelay(500);
        slideAnimator.setDuration(1200);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.addUpdateListener(this::scrollGuidePager);
        slideAnimator.start();
    }

    public final void showRecommendTipIfNeeded() {
        // Defaults to true, so the tip shows on each launch until onRecommendBtnClick saves false.
        if (SpManager.getInstance(getContext()).getBoolean("is_show_coupon_recommend", true)) {
            startRecommendTipAnimation();
        }
    }

    public final void resetPointIndicators() {
        ivPoint0.setImageResource(R.drawable.img_dot_transparent);
        ivPoint1.setImageResource(R.drawable.img_dot_transparent);
    }

    public final void updatePointIndicator(int index) {
        // Both dots are cleared first so only one is filled; an index other than 0 or 1 leaves
        // both hollow.
        resetPointIndicators();
        switch (index) {
            case 0:
                ivPoint0.setImageResource(R.drawable.img_dot);
                break;
            case 1:
                ivPoint1.setImageResource(R.drawable.img_dot);
                break;
        }
    }
}

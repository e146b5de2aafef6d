/*
 * Header layout whose height grows as the user pulls down, driven by the scroll deltas that
 * HomeNestedScrollView passes to onOffsetChanged. pullOffset holds the extra height over
 * originHeight and stays between 0 and maxPullHeight while dragging. onTouchCancel calls
 * onPullRelease, which either animates back to originHeight or, past refreshThreshold, animates to
 * originHeight plus refreshHeight, then starts the loading frames and calls the refresh listener.
 * Every height change goes through the layout params and requestLayout, and animations keep
 * pullOffset in step through applyAnimatedHeight.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

public class PullDownRefreshView extends RelativeLayout implements HomeNestedScrollView.PullToRefreshOffsetChangeListener{
    /**
     * Blocks drag input; it is set before the grow animation by setRefreshing, or at its end after
     * a drag.
     */
    public boolean refreshing = false;

    public boolean enabled = true;

    /**
     * True from the start of a height animation until its end listener runs; drag input is ignored
     * meanwhile.
     */
    public boolean animating = false;

    public OnRefreshListener refreshListener;

    public ImageView loadingImage;

    public AnimationDrawable loadingAnimation;

    public OnTransitionAnimListener animListener;

    public ObjectAnimator animator;

    public int maxPullHeight = 0;

    public int refreshThreshold = 0;

    public int refreshHeight = 0;

    /**
     * Measured in pixels from originHeight; animations rewrite it from the animated height.
     */
    public float pullOffset = 0;

    public Interpolator interpolator = null;

    public int resetDuration = 800;

    public int refreshDuration = 400;

    public int originHeight = 0;

    public PullDownRefreshView(Context context) {
        this(context, null);
    }

    public PullDownRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context)
    {
        // The field defaults for durations are replaced here, so resetDuration is 700 ms, not 800.
        interpolator = new DecelerateInterpolator(3.0f);
        maxPullHeight = ScreenUtil.dip2px(context, 120);
        refreshThreshold = ScreenUtil.dip2px(context, 90);
        refreshHeight = ScreenUtil.dip2px(context, 70);

        resetDuration = 700;
        refreshDuration = 400;

        int loadSize = ScreenUtil.dip2px(context, 50);
        LayoutParams imageLayoutParams = new LayoutParams(loadSize, loadSize);
        imageLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        imageLayoutParams.addRule(CENTER_HORIZONTAL);
        imageLayoutParams.setMargins(0, 0, 0, ScreenUtil.dip2px(context, 8));
        loadingImage = new ImageView(context);
        loadingImage.setScaleType(ImageView.ScaleType.CENTER);
        loadingImage.setBackgroundResource(R.drawable.anim_home_pull_down);
        // The cast requires the background resource to be an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingImage.setLayoutParams(imageLayoutParams);
        addView(loadingImage);
        originHeight = ScreenUtil.dip2px(context, 115);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    public int getCurrentHeight()
    {
        return getMeasuredHeight();
    }

    // Target of the "scaleHeight" animator; the height is applied in the update listener.
    private void setScaleHeight(int val)
    {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both the frame animation and the height animator, so neither runs after the view
        // leaves the window.
        stopLoadingAnimation();
        cancelAnimator();
    }

    public final void startHeightAnimator(int from, int to, final int duration, Animator.AnimatorListener listener) {
        cancelAnimator();
        animating = true;
        animator = ObjectAnimator.ofInt(this, "scaleHeight", from, to);
        animator.addUpdateListener(animation -> applyAnimatedHeight(animation));
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private void applyAnimatedHeight(ValueAnimator animation) {
        // pullOffset follows the animated height, so reaching originHeight gives 0 and stops the
        // loading frames, and a later drag starts from the real height.
        final int val = (Integer) animation.getAnimatedValue();
        this.pullOffset = val - originHeight;
        stopLoadingIfCollapsed(pullOffset);
        getLayoutParams().height = val;
        requestLayout();
    }

    public final void cancelAnimator() {
        // Listeners are removed before cancel so their end callbacks do not run.
        if (animator != null && animator.isRunning()) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    public final void stopLoadingIfCollapsed(float offset)
    {
        if (offset <= 0f) {
            stopLoadingAnimation();
        }
    }

    public void startRefreshAnim()
    {
        if (loadingAnimation != null) {
            if (!loadingAnimation.isRunning()) {
                loadingAnimation.start();
            }
        }
    }

    public final void stopLoadingAnimation() {
        if(loadingAnimation != null){
            loadingAnimation.stop();
            // Rewinds to the first frame so the next refresh shows the animation from its start.
            loadingAnimation.selectDrawable(0);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refresh) {
        // Acts only when enabled and the state changes. A programmatic refresh sets refreshing
        // before the animation ends, so the end listener skips onRefresh.
        if (enabled && refreshing != refresh) {
            this.refreshing = refresh;
            if (refreshing) {
                animateToRefresh();
            } else {
                animateBackToOrigin();
            }
        }
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setOriginHeight(int height)
    {
        // The same height is ignored; otherwise the view animates to the new resting or refreshing
        // height.
        if(height == originHeight) return;
        originHeight = height;
        if (refreshing){
            animateToRefresh();
        }else{
            animateBackToOrigin();
        }
    }

    public final void animateBackToOrigin()
    {
        // The duration scales with how far the view is pulled: pullOffset 180 of maxPullHeight 360
        // gives 0.5*700 = 350 ms, and pullOffset 0 gives 0.
        int d = (int) (Math.abs(pullOffset / maxPullHeight) * resetDuration);
        startHeightAnimator(getCurrentHeight(), originHeight, d, new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                refreshing = false;
                stopLoadingAnimation();
                if (animListener != null) {
                    animListener.onAnimEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (animListener != null) {
                    animListener.onAnimStart();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void animateToRefresh() {
        int currentHeight = getCurrentHeight();
        int targetHeight = originHeight + refreshHeight;
        // The duration is proportional to the distance in units of refreshHeight: 90 px away with
        // refreshHeight 210 gives 90/210*400 ≈ 171 ms.
        int duration = (int) (Math.abs(currentHeight - targetHeight) / (float) refreshHeight * refreshDuration);
        startHeightAnimator(currentHeight, targetHeight, duration, new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                startRefreshAnim();

                // Only a drag-started refresh arrives here with refreshing false, so only it calls
                // onRefresh. Without a listener, refreshing stays false while the view stays
                // expanded.
                if (refreshListener != null && !refreshing) {
                    refreshing = true;
                    refreshListener.onRefresh();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    @Override
    public void onTouchBegin() {

    }

    public void setOnRefreshListener(OnRefreshListener loadListener) {
        this.refreshListener = loadListener;
    }

    public void setAnimListener(OnTransitionAnimListener listener)
    {
        this.animListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnTransitionAnimListener {
        void onAnimEnd();

        void onAnimStart();
    }

    @Override
    public boolean onOffsetChanged(float scrollDis) {
        // Drag input is ignored while refreshing, animating or disabled, and the method returns
        // false.
        if (refreshing || animating || !enabled) return false;

        float dy = 0;
        // With maxPullHeight 360 and pullOffset 340, scrollDis 50 gives dy 20 and reaches the cap;
        // scrollDis -400 from 360 gives dy -360, back to 0.
        if (scrollDis > 0 && pullOffset != maxPullHeight) {
            dy = Math.min(scrollDis, maxPullHeight - pullOffset);
        }

        if (scrollDis < 0) {
            dy = pullOffset == 0 ? 0 : Math.max(scrollDis, -pullOffset);
        }
        pullOffset += dy;
        if (dy != 0f) {
            getLayoutParams().height = (int) (originHeight + pullOffset);
            requestLayout();
        }
        stopLoadingIfCollapsed(pullOffset);
        // True only when the height actually changed.
        return dy != 0f;
    }

    @Override
    public void onTouchCancel() {
        onPullRelease();
    }

    public final void onPullRelease() {
        if (pullOffset <= 0 || refreshing) return;
        // Below refreshThreshold the pull springs back; at or above it the view settles at
        // originHeight plus refreshHeight and refreshes.
        if(pullOffset < refreshThreshold){
            animateBackToOrigin();
        }else{
            animateToRefresh();
        }
    }
}

/*
 * Drives a LoadToastView added to the activity's content frame at the top centre. The setters
 * forward styling to the view, or store a vertical offset, and return this for chaining. show
 * makes the view visible and slides it down from above into that offset. success and error switch
 * the view's state and slide it back up after a delay, and hide removes it at once. The visible
 * flag guards hide, and the last animation is kept so it can be cancelled.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

/**
 * A small toast with a spinner that slides in at the top of the screen, then turns into a tick or
 * a cross. It draws a {@link LoadToastView} placed over the activity's content.
 */
public class LoadToast {

    private static final long SLIDE_DURATION = 300;
    private static final long HIDE_DELAY = 1000;

    private final LoadToastView view;
    private ViewGroup parent;
    /**
     * Last started animation, kept so cancelSlideAnimation can stop it.
     */
    private ViewPropertyAnimator slideAnimation;
    /**
     * Resting vertical offset in pixels, used as the end point by show and in the start point of
     * both slides.
     */
    private int translationY;
    private boolean visible;

    public LoadToast(Context context) {
        view = new LoadToastView(context);
        // Only an Activity context yields a parent. With any other context the view is built but
        // never added to a layout.
        if (context instanceof Activity) {
            parent = ((Activity) context).findViewById(android.R.id.content);
        }
        if (parent != null) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
        view.setAlpha(0f);
        view.setVisibility(View.GONE);
    }

    public LoadToast setText(String message) {
        view.setText(message);
        return this;
    }

    public LoadToast setTextColor(int color) {
        view.setTextColor(color);
        return this;
    }

    public LoadToast setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    public LoadToast setProgressColor(int color) {
        view.setProgressColor(color);
        return this;
    }

    public LoadToast setTranslationY(int pixels) {
        translationY = pixels;
        return this;
    }

    public LoadToast show() {
        visible = true;
        view.show();
        view.setVisibility(View.VISIBLE);
        // Starts one view-height above its resting offset: a height of 120 with an offset of 40
        // starts at -80 and slides to 40. getHeight is 0 if the view has not been laid out yet.
        view.setTranslationY(-view.getHeight() + translationY);
        slideAnimation = view.animate().setStartDelay(0).alpha(1f).translationY(translationY).setDuration(SLIDE_DURATION);
        slideAnimation.start();
        return this;
    }

    public void success() {
        view.success();
        slideUp();
    }

    public void error() {
        view.error();
        slideUp();
    }

    /**
     * Stops the spinner and takes the toast away at once.
     */
    public void hide() {
        // Returns early if show was never called, or if success or error already started the
        // slide-up, since both clear visible.
        if (!visible) {
            return;
        }
        visible = false;
        view.hide();
        // hide does not stop a running slide animation; cancelSlideAnimation does that.
        view.setAlpha(0f);
        view.setVisibility(View.GONE);
    }

    public void cancelSlideAnimation() {
        if (slideAnimation != null) {
            slideAnimation.cancel();
            slideAnimation = null;
        }
    }

    private void slideUp() {
        // Clearing visible here turns a later hide into a no-op while the toast fades out.
        visible = false;
        // Waits HIDE_DELAY (1000 ms), then fades and slides up over SLIDE_DURATION (300 ms). The
        // view becomes GONE only when the animation ends, so a cancelled slide leaves it in place.
        slideAnimation = view.animate().setStartDelay(HIDE_DELAY).alpha(0f)
                .translationY(-view.getHeight() + translationY).setDuration(SLIDE_DURATION)
                .withEndAction(() -> view.setVisibility(View.GONE));
        slideAnimation.start();
    }
}

/*
 * Runs small one-shot view animations: two rotations run by ObjectAnimator on the rotation
 * property, starting from the view's current angle, and a short sideways shake made with a view
 * TranslateAnimation.
 */
package com.cyrabex.essential.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    public static void rotationClockWise(View view, float toDegree, long duration) {
        // Starting from getRotation lets a second call continue from wherever the last one
        // stopped.
        ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), toDegree).setDuration(duration).start();
    }

    public static void rotationAnticlockwise(View view, float toDegree, long duration) {
        ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), toDegree).setDuration(duration).start();
    }

    /**
     * Shakes the view sideways to point at a wrong input.
     */
    public static void shake(Context context, View view) {
        // CycleInterpolator(3) makes the fraction follow a sine wave three times, so over 400 ms
        // the view swings between about +5 and -5 dp and ends where it started.
        TranslateAnimation animation = new TranslateAnimation(0, ScreenUtil.dip2px(context, 5), 0, 0);
        animation.setInterpolator(new CycleInterpolator(3));
        animation.setDuration(400);
        view.startAnimation(animation);
    }
}

/*
 * Relays a fragment's view-animation callbacks. Start and end are logged with the fragment's class
 * name, and on end the fragment's handleAnimationEnd receives the stored enter flag and the
 * animation; repeats are ignored.
 */
package com.cyrabex.qtsdk.ui;

import android.view.animation.Animation;

import com.cyrabex.qtsdk.common.util.Logger2;

public class FragmentAnimationListener implements Animation.AnimationListener {
    public final QFBaseFragment fragment;
    /**
     * Fixed when the listener is built and passed back unchanged on end, so one fragment can tell
     * its enter and exit animations apart.
     */
    public final boolean isEnter;

    public FragmentAnimationListener(QFBaseFragment fragment, boolean isEnter) {
        this.fragment = fragment;
        this.isEnter = isEnter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Logger2.debug("---onAnimationStart---(%s)", QFBaseFragment.getClassName(fragment));
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Logger2.debug("---onAnimationEnd---(%s)", QFBaseFragment.getClassName(fragment));
        fragment.handleAnimationEnd(isEnter, animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

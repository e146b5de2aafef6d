package com.cyrabex.essential.mvp;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.cyrabex.essential.ui.NearFragment;

/**
 * What a presenter or fragment asks of its host activity: navigation between screens and
 * fragments, and the activity result.
 */
public interface NearInteraction {

    void finishActivity();

    /**
     * Closes the screen with the given enter and exit animations.
     */
    void finishActivityWithAnim(int enterAnim, int exitAnim);

    FragmentManager getNearFragmentManager();

    void startNearActivity(Intent intent);

    /**
     * Starts activityClass with the extras of intent (which may name no component).
     */
    void startNearActivity(Intent intent, Class<?> activityClass);

    void startNearActivityForResult(Intent intent, int requestCode);

    void startNearActivityForResult(Intent intent, int requestCode, Class<?> activityClass);

    /**
     * Starts a screen of another app.
     */
    void startOutsideActivity(Intent intent);

    void setActivityResult(int resultCode, Intent data);

    /**
     * Shows the fragment on top of the current one; back returns to the current one.
     */
    void addFragment(NearFragment fragment);

    void addFragment(NearFragment fragment, boolean addToBackStack);

    void addFragment(NearFragment fragment, boolean addToBackStack, String tag);

    /**
     * Replaces the current fragment, without a way back.
     */
    void changeFragment(NearFragment fragment);

    void changeFragment(NearFragment fragment, boolean addToBackStack, boolean animate, String tag);

    /**
     * Returns to the previous fragment, or closes the screen when there is none.
     */
    void popFragment();
}

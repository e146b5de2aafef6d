package com.cyrabex.essential.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyrabex.essential.R;
import com.cyrabex.essential.mvp.NearInteraction;
import com.cyrabex.essential.widget.AppBar;

import java.util.List;

import timber.log.Timber;

/**
 * Base screen: an {@link AppBar} over a container holding one {@link NearFragment} at a time, with
 * a fragment back stack. Back goes to the shown fragment first, then pops the stack, then closes.
 */
public abstract class NearActivity extends AppCompatActivity implements NearInteraction {

    public FragmentManager supportFragmentManager;

    public AppBar appBar;

    public NearFragment selectedFragment;

    /** The area under the bar that holds the screen's fragment or own layout. */
    public ViewGroup layoutContent;

    private boolean baseContentSet;
    /** A fragment changed in over fragments that an add left alive, and the back stack depth it sits at. */
    private Fragment changedOnTop;
    private int changedAtDepth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportFragmentManager = getSupportFragmentManager();
        // A pop below the depth a fragment was changed in at takes it away too, as a replace would have.
        supportFragmentManager.addOnBackStackChangedListener(() -> {
            Fragment removing = null;
            if (changedOnTop != null && supportFragmentManager.getBackStackEntryCount() < changedAtDepth) {
                removing = changedOnTop;
                supportFragmentManager.beginTransaction().remove(changedOnTop).commitAllowingStateLoss();
                changedOnTop = null;
            }
            // The selected fragment follows the one now shown on top of the container.
            List<Fragment> fragments = supportFragmentManager.getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment shown = fragments.get(i);
                if (shown instanceof NearFragment && shown != removing
                        && shown.getId() == R.id.essential_fragment_container && !shown.isHidden()) {
                    selectedFragment = (NearFragment) shown;
                    break;
                }
            }
        });
        setContentView(R.layout.essential_activity_near);
        baseContentSet = true;
        appBar = findViewById(R.id.essential_app_bar);
        layoutContent = findViewById(R.id.essential_fragment_container);
    }

    /**
     * A screen's own layout goes under the bar, in place of the fragment area, so the bar and the
     * common error and progress views stay.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (!baseContentSet) {
            super.setContentView(layoutResID);
            return;
        }
        ViewGroup container = findViewById(R.id.essential_fragment_container);
        container.removeAllViews();
        getLayoutInflater().inflate(layoutResID, container, true);
    }

    @Override
    public void setContentView(View view) {
        if (!baseContentSet) {
            super.setContentView(view);
            return;
        }
        ViewGroup container = findViewById(R.id.essential_fragment_container);
        container.removeAllViews();
        container.addView(view);
    }

    public Context getContext() {
        return this;
    }

    public AppBar getAppBar() {
        return appBar;
    }

    public void setHasAppBar(boolean hasAppBar) {
        if (appBar != null) {
            appBar.setVisibility(hasAppBar ? View.VISIBLE : View.GONE);
        }
    }

    public void setSelectedFragment(NearFragment fragment) {
        this.selectedFragment = fragment;
    }

    public NearFragment getSelectedFragment() {
        return selectedFragment;
    }

    /**
     * Shows the first fragment of the screen.
     */
    public void initFragment(NearFragment fragment) {
        if (fragment == null || supportFragmentManager.isStateSaved()) {
            return;
        }
        setSelectedFragment(fragment);
        supportFragmentManager.beginTransaction()
                .replace(R.id.essential_fragment_container, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void addFragment(NearFragment fragment) {
        addFragment(fragment, true);
    }

    @Override
    public void addFragment(NearFragment fragment, boolean addToBackStack) {
        addFragment(fragment, addToBackStack, fragment.getClass().getSimpleName());
    }

    @Override
    public void addFragment(NearFragment fragment, boolean addToBackStack, String tag) {
        if (fragment == null) {
            return;
        }
        // Added on top: the fragment below is only hidden, so its view and presenter stay alive
        // and show again when the added one is popped. A pop asked for just before runs first, so
        // the one below is the fragment left on top (not one about to go).
        try {
            supportFragmentManager.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            Timber.d("adding %s while fragments change", tag);
        }
        Fragment below = supportFragmentManager.findFragmentById(R.id.essential_fragment_container);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.essential_slide_in_right, R.anim.essential_slide_out_left,
                        R.anim.essential_slide_in_left, R.anim.essential_slide_out_right)
                .add(R.id.essential_fragment_container, fragment, tag);
        if (below != null) {
            transaction.hide(below);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        setSelectedFragment(fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void changeFragment(NearFragment fragment) {
        changeFragment(fragment, false, true, fragment.getClass().getSimpleName());
    }

    @Override
    public void changeFragment(NearFragment fragment, boolean addToBackStack, boolean animate, String tag) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.anim.essential_slide_in_right, R.anim.essential_slide_out_left,
                    R.anim.essential_slide_in_left, R.anim.essential_slide_out_right);
        }
        Fragment top = supportFragmentManager.findFragmentById(R.id.essential_fragment_container);
        int depth = supportFragmentManager.getBackStackEntryCount();
        if (!addToBackStack && top != null && depth > 0) {
            // Only the top changes: the fragments an add hid below it stay alive for the back stack.
            transaction.remove(top).add(R.id.essential_fragment_container, fragment, tag);
            changedOnTop = fragment;
            changedAtDepth = depth;
        } else {
            transaction.replace(R.id.essential_fragment_container, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        setSelectedFragment(fragment);
        transaction.commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public void popFragment() {
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
        } else {
            finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        if (selectedFragment != null && selectedFragment.isAdded() && selectedFragment.onFragmentBackPressed()) {
            return;
        }
        popFragment();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finishActivityWithAnim(int enterAnim, int exitAnim) {
        finish();
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public FragmentManager getNearFragmentManager() {
        return supportFragmentManager;
    }

    @Override
    public void startNearActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void startNearActivity(Intent intent, Class<?> activityClass) {
        startActivity(intent.setClass(this, activityClass));
    }

    @Override
    public void startNearActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startNearActivityForResult(Intent intent, int requestCode, Class<?> activityClass) {
        startActivityForResult(intent.setClass(this, activityClass), requestCode);
    }

    /**
     * Closes the screen after delay milliseconds, e.g. to let a success message be seen.
     */
    public void finishActivityDelay(long delay) {
        getWindow().getDecorView().postDelayed(this::finishActivity, delay);
    }

    public void finishActivityDelay(int delay) {
        finishActivityDelay((long) delay);
    }

    @Override
    public void startOutsideActivity(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "no app can open %s", intent);
        }
    }

    @Override
    public void setActivityResult(int resultCode, Intent data) {
        setResult(resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showLoading() {
    }

    public void showLoading(String msg) {
    }

    public void hideLoading() {
    }

    public void showToast(String msg) {
    }
}

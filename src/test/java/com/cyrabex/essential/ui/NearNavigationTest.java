/*
 * Robolectric test of back handling on NearActivity, using a bare host activity and a fragment
 * whose title and back result the test sets. It shows one fragment with initFragment and pushes a
 * second with addFragment, checking after each that the app bar title follows the fragment on top.
 * It then presses back three times, idling the main looper so the fragment transactions run before
 * each check.
 */
package com.cyrabex.essential.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrabex.essential.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Back on a NearActivity goes to the shown fragment first, then pops the fragment stack, then
 * closes the screen; the shown fragment sets up the host's bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NearNavigationTest {

    public static class HostActivity extends NearActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it applies to the views the base class
            // creates.
            setTheme(R.style.NearTheme);
            super.onCreate(savedInstanceState);
        }
    }

    public static class PageFragment extends NearFragment<Object> {
        boolean consumeBack;
        String title = "";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty FrameLayout is enough, because the test checks only stacking and titles.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onInitAppBar(com.cyrabex.essential.widget.AppBar appBar) {
            super.onInitAppBar(appBar);
            // Runs when the fragment is shown, so the bar's title tracks whichever fragment is on
            // top.
            appBar.setTitle(title);
        }

        @Override
        public boolean onFragmentBackPressed() {
            // Returning true tells the host the press was handled, so the host leaves the back
            // stack alone.
            return consumeBack;
        }
    }

    private static PageFragment page(String title) {
        PageFragment fragment = new PageFragment();
        fragment.title = title;
        return fragment;
    }

    @Test
    public void backGoesToTheFragmentThenTheStackThenCloses() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        PageFragment first = page("first");
        activity.initFragment(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first", activity.getAppBar().getTitle());

        PageFragment second = page("second");
        activity.addFragment(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, activity.getSupportFragmentManager().findFragmentById(R.id.essential_fragment_container));
        assertEquals("second", activity.getAppBar().getTitle());

        second.consumeBack = true;
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // One entry remains because the fragment consumed the press. That single entry is the
        // second page that addFragment pushed; initFragment added none.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        second.consumeBack = false;
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // With the stack empty, back finishes the activity directly, so no looper idle is needed
        // before the check.
        assertTrue(activity.isFinishing());
    }
}

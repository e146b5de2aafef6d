/*
 * Turns the app bar's continuous vertical offset into three states and reports each change once to
 * a subclass through onStateChanged.
 */
package in.fenmevan.nearbymerchant.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarlayout appbar标题栏滚动状态监听器
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a bar first seen fully expanded or fully collapsed fires one callback on
     * its first offset event, while a bar first seen mid-scroll fires none.
     */
    public State currentState = State.IDLE;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Offset 0 means fully expanded. Otherwise the absolute offset is compared with the total
        // scroll range: with a range of 300, an offset of -300 gives COLLAPSED and -120 gives
        // IDLE.
        if (offset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}

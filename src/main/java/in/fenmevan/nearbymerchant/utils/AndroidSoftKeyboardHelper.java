/*
 * Tracks whether the soft keyboard is shown by comparing the window's visible frame with the root
 * view's height on every layout pass. It calls the listener only when that state flips. The helper
 * stays registered on the decor view's tree until removeOnGlobalLayoutListener is called.
 */
package in.fenmevan.nearbymerchant.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 根据窗口可见高度判断软键盘的打开和关闭：可见区域比根布局矮四分之一以上即视为打开。
 */
public class AndroidSoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardChangeListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    private final View rootView;
    private SoftKeyboardChangeListener listener;
    /**
     * The last state reported. It starts closed, so a keyboard already open at the first layout
     * pass produces onKeyboardOpen.
     */
    private boolean keyboardOpen;

    public AndroidSoftKeyboardHelper(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
    }

    public void setSoftKeyboardChangeListener(SoftKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public void addOnGlobalLayoutListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void removeOnGlobalLayoutListener() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight();
        // For a root height of 2000 px the threshold is 500. A visible frame of 1200 px leaves 800
        // px hidden, read as open; a frame of 1800 px leaves 200 px, read as closed.
        boolean open = height - visible.height() > height / 4;
        if (open != keyboardOpen) {
            keyboardOpen = open;
            // The state updates even with no listener, so a listener set later hears only the next
            // change.
            if (listener != null) {
                if (open) {
                    listener.onKeyboardOpen();
                } else {
                    listener.onKeyboardClose();
                }
            }
        }
    }
}

/*
 * Focusable full-screen popup that remembers its content view so optional helpers can attach
 * dismissal to it: a click on that view, or a Back key press while it has focus. Neither helper
 * does anything when the content view is null.
 */
package com.cyrabex.easeui.view;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PasswardWindow extends PopupWindow {

    public View contentView;

    public PasswardWindow(View contentView) {
        this(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
    }

    /**
     * 点击region外部区域，弹窗消失。
     */
    public void enablOutsideClickDismiss() {
        if (null == this.contentView) {
            return;
        }

        // Clicks consumed by clickable children do not reach this listener, so only taps on
        // uncovered parts of the content view dismiss.
        this.contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PasswardWindow.this.isShowing()) {
                    PasswardWindow.this.dismiss();
                }
            }
        });
    }

    /**
     * 点击返回键，弹窗消失。
     */
    public void enableKeyBackDismiss() {
        if (null == this.contentView) {
            return;
        }

        // Lets the view take focus in touch mode so it can receive the key events.
        this.contentView.setFocusableInTouchMode(true);
        this.contentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (PasswardWindow.this.isShowing()) {
                            PasswardWindow.this.dismiss();
                        }
                    }
                }

                // Returning false leaves the key event unconsumed, so other handlers still see it.
                return false;
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Default drop-down placement, shifted 1 px below the anchor.
        showAsDropDown(anchor, 0, 1);
    }

    public void showFullScreenPopupWindow(View rootView) {
        showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    public PasswardWindow(View contentView, int width, int height,
                          boolean focusable) {
        super(contentView, width, height, focusable);
        this.contentView = contentView;
    }

}

/*
 * GridView with overscroll effects switched off. Every constructor sets OVER_SCROLL_NEVER after
 * the superclass constructor has run, so it overrides any overScrollMode given in XML.
 */
package com.cyrabex.essential.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NeverOverScrollGridView extends GridView {
    public NeverOverScrollGridView(Context context) {
        super(context);
        disableOverScroll();
    }

    public NeverOverScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableOverScroll();

    }

    public NeverOverScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableOverScroll();
    }

    /**
     * Four-argument View constructors exist only from Lollipop, hence the target-API annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NeverOverScrollGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        disableOverScroll();
    }

    /**
     * Can be called again later to restore the NEVER mode if something has changed it.
     */
    public final void disableOverScroll() {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}

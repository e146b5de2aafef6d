/*
 * RelativeLayout that caps its own height. The constructor fixes the cap once from XML: an
 * explicit maxHeightDimen wins, otherwise maxHeightRatio (default 0.4) times the default display
 * height is used. onMeasure then rewrites the height MeasureSpec, so the layout is measured
 * against no more than that cap.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cyrabex.essential.R;

public class MaxHeightView extends RelativeLayout {
    /**
     * Cap in pixels. It is only read in onMeasure, so changing it later takes effect on the next
     * measure pass.
     */
    public float maxHeight = 0;

    public MaxHeightView(Context context) {
        this(context, null);
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float maxHeightRatiio = 0.4f;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        // Iterates only the attributes actually present in the XML, so the getFloat default never
        // supplies the ratio; an absent ratio keeps the 0.4 set above.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.MaxHeightView_maxHeightRatio) {
                maxHeightRatiio = typedArray.getFloat(index, 0.4f);
            } else if (index == R.styleable.MaxHeightView_maxHeightDimen) {
                maxHeight = typedArray.getDimension(index, 0);
            }
        }
        typedArray.recycle();
        // A missing or non-positive dimen falls back to the ratio: on a 1920-pixel-high display
        // the default gives 0.4 × 1920 = 768.
        if (maxHeight <= 0) {
            maxHeight = maxHeightRatiio * getScreenHeight(context);
        }
    }

    /**
     * Height in pixels of the default display, or 0 if no window manager is available, which would
     * make a ratio-based cap 0.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            return wm.getDefaultDisplay().getHeight();
        }
        return 0;
    }

    /**
     * Width counterpart of getScreenHeight, with the same 0 fallback.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            return wm.getDefaultDisplay().getWidth();
        }
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int mheightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int mheightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST clamp the same way and keep their mode, so an EXACTLY spec above the cap
        // becomes EXACTLY maxHeight; UNSPECIFIED becomes AT_MOST maxHeight. The int cast drops any fraction of the cap.
        if (mheightMode == View.MeasureSpec.EXACTLY) {
            if (!(mheightSize <= maxHeight)) {
                mheightSize = (int) maxHeight;
            }
        }
        if (mheightMode == View.MeasureSpec.UNSPECIFIED) {
            mheightSize = (int) maxHeight;
            mheightMode = View.MeasureSpec.AT_MOST;
        }
        if (mheightMode == View.MeasureSpec.AT_MOST) {
            if (!(mheightSize <= maxHeight)) {
                mheightSize = (int) maxHeight;
            }
        }

        // The width spec passes through unchanged; only the height spec is rebuilt.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(mheightSize, mheightMode));
    }
}

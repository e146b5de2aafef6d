/*
 * TextView that draws text heavier by stroking glyph outlines as well as filling them. Every
 * constructor turns this on through init(true).
 */
package com.cyrabex.essential.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class BoldTextView extends TextView {

    public BoldTextView(Context context) {
        super(context);
        init(true,context);
    }

    public void init(boolean nearBold, Context context){
        setNearTextBold(nearBold,context);
    }

    public void setNearTextBold(boolean open, Context context){
		if (open){
			this.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			// Stroke width grows with screen density: density 2.0 gives 0.5 + 0.26 = 0.76, and
			// density 3.0 gives 0.89.
			this.getPaint().setStrokeWidth((float) (0.5 + 0.13 * context.getResources().getDisplayMetrics().density));

		}else {
			// Turning it off keeps FILL_AND_STROKE but sets the stroke width to zero.
			this.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
			this.getPaint().setStrokeWidth((float) 0.0);

		}
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(true,context);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(true,context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(true,context);
    }
}

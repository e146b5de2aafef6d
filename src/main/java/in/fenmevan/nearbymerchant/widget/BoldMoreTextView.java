/*
 * TextView that thickens its glyphs by drawing them fill-and-stroke with a stroke width scaled to
 * density. Each constructor applies this once through init. Text set later keeps the same paint
 * until setNearTextBold is called again.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 加粗textView控件
 */
public class BoldMoreTextView extends TextView {

    public BoldMoreTextView(Context context) {
        super(context);
        init(true, context);
    }

    public BoldMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(true, context);
    }

    public BoldMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(true, context);
    }

    @TargetApi(21)
    public BoldMoreTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(true, context);
    }

    public void init(boolean nearBold, Context context) {
        setNearTextBold(nearBold, context);
    }

    /**
     * 设置文本加粗
     */
    public void setNearTextBold(boolean boldValue, Context context) {
        if (boldValue) {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            // Heavier than BoldTextView's factor of 0.13: density 2 gives 2 × 0.3 + 0.5 = 1.1 px.
            getPaint().setStrokeWidth((float) ((context.getResources().getDisplayMetrics().density * 0.3) + 0.5));
        } else {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setStrokeWidth(0);
        }
    }
}

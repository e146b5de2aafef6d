/*
 * Shrinks the text size one pixel at a time, after each text change, until the text's measured
 * width fits the limit passed to setMaxWidth. init, run by every constructor, records the starting
 * size and the view's own paint and registers a watcher whose onTextChanged calls shrinkToFit, so
 * setMaxWidth must be called before the text first changes.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoSizeTextView extends TextView {
    /**
     * Current size in pixels; it starts at getTextSize() and only ever goes down, since no code
     * raises it again.
     */
    private float originalTextSize = 0;
    private Paint textPaint = null;
    private int maxWidth = 0;

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs,defStyleAttr);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,0);
    }

    public AutoSizeTextView(Context context) {
        super(context);
        init(context, null,0);
    }

    /**
     * Recurses rather than loops: with text 120 px wide, a limit of 100 and size 20 px, it sets 19
     * px, measures again with the updated paint, and stops at the first size whose width is at
     * most 100.
     */
    private void shrinkToFit() {
        if (maxWidth == 0) {
            throw new IllegalArgumentException("The MaxWidth argument is necessary!");
        }
        String text = getText().toString();
        float textWidth = textPaint.measureText(text);
        if (textWidth > maxWidth) {
            originalTextSize -= 1;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            shrinkToFit();
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        originalTextSize = getTextSize();
        textPaint = getPaint();
        addTextChangedListener(new AutoSizeWatcher());
    }

    @Override
    public void setMaxWidth(int maxPx) {
        maxWidth = maxPx;
    }

    public class AutoSizeWatcher implements TextWatcher {
        public void afterTextChanged(Editable s) {

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            shrinkToFit();
        }
    }
}

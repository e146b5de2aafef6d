/*
 * Builds marquee text that fills the view's width. setMarqueeText waits for a layout pass that
 * gives a nonzero width, pads the source with blank strings about a third of that width wide, and
 * repeats source and padding until the result is at least as wide as the view. finalSetText shows
 * the result as plain text or, when an operateInterface is set, as whatever Spanned it returns.
 * isFocused always returns true, so TextView treats the view as focused at all times.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class MarqueeTextView extends TextView {

    public MarqueeTextOperateInterface operateInterface;
    /**
     * Unit of padding, read from resources when the view is constructed.
     */
    public String blankText = getResources().getString(R.string.common_blank);

    public MarqueeTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {

    }

    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * Appends blankText until the measured width reaches leadingBlankLen; the result holds at
     * least one copy even for 0.
     */
    public final String buildBlankPadding(int leadingBlankLen, Paint textPaint) {
        String leadingBlankStr = blankText;
        while (textPaint.measureText(leadingBlankStr) < leadingBlankLen) {
            leadingBlankStr += blankText;
        }
        return leadingBlankStr;
    }

    /**
     * Each call doubles the copies of the source: s becomes s + pad + s. With a 50 px source, 100
     * px padding and 300 px available, the first pass gives 200 px, still short, so the second
     * gives 200 + 100 + 200 = 500 px and returns.
     */
    public final String repeatWrap(String blankingPadding, String originalMarqueeText, int availableLenPixel, Paint textPaint) {
        originalMarqueeText = originalMarqueeText + blankingPadding + originalMarqueeText;
        if (textPaint.measureText(originalMarqueeText) < availableLenPixel)
            return repeatWrap(blankingPadding, originalMarqueeText, availableLenPixel, textPaint);
        return originalMarqueeText;
    }

    /**
     * A result that is not a Spanned, including null, leaves the current text unchanged.
     */
    public void finalSetText(String finalMarqueeText) {
        if (operateInterface != null) {
            Object tmpSpannableValue = operateInterface.operate(finalMarqueeText);
            if (tmpSpannableValue instanceof SpannableStringBuilder) {
                setText((SpannableStringBuilder) tmpSpannableValue);
            } else if (tmpSpannableValue instanceof Spanned) {
                setText((Spanned) tmpSpannableValue);
            }
        } else {
            setText(finalMarqueeText);
        }
    }

    public void setMarqueeText(final String sourceText) {
        // Each call registers its own listener, which stays registered until a layout reports a
        // nonzero width.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                int maxAvailableLenPixel = getWidth();
                if (maxAvailableLenPixel != 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    // The division is done in integers: a 1000 px wide view gets 333 px of
                    // padding.
                    float leadingBlankLen = maxAvailableLenPixel / 3;
                    TextPaint textPaint = getPaint();
                    String blankingPadding = leadingPadding(MarqueeTextView.this, (int) leadingBlankLen, textPaint);
                    String finalMarqueeText = marqueeText(MarqueeTextView.this, blankingPadding, sourceText, maxAvailableLenPixel, textPaint);
                    finalSetText(finalMarqueeText);
                }
            }
        });
    }

    public void setOperateInterface(MarqueeTextOperateInterface operateInterface) {
        this.operateInterface = operateInterface;
    }

    public interface MarqueeTextOperateInterface {
        Object operate(String encodeTextStr);
    }

    /**
     * Static entry points that only delegate to the instance methods of the given view.
     */
    public static String leadingPadding(MarqueeTextView marqueeTextView, int leadingBlankLen, Paint textPaint) {
        return marqueeTextView.buildBlankPadding(leadingBlankLen, textPaint);
    }

    public static String marqueeText(MarqueeTextView marqueeTextView, String blankingPadding, String originalMarqueeText, int availableLenPixel, Paint textPaint) {
        return marqueeTextView.repeatWrap(blankingPadding, originalMarqueeText, availableLenPixel, textPaint);
    }
}

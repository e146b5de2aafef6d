/*
 * Animates the shown text from one whole number to another. withNumber and setDuration store
 * values and return the view for chaining, and start reads the fields at the moment it runs, so
 * they must be called before it.
 */
package in.fenmevan.nearbymerchant.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number that counts up from one value to another when started.
 */
public class RiseNumberTextView extends AppCompatTextView {

    /**
     * Milliseconds; start uses 1000 unless setDuration has been called first.
     */
    private long duration = 1000;
    private long fromNumber;
    private long toNumber;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiseNumberTextView withNumber(long from, long to) {
        this.fromNumber = from;
        this.toNumber = to;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(fromNumber, toNumber);
        animator.setDuration(duration);
        // The animated value is a Float that Math.round turns into the nearest whole number, so
        // the text never shows a fraction; e.g. 41.6 is shown as 42.
        animator.addUpdateListener(a -> setText(String.valueOf(Math.round((Float) a.getAnimatedValue()))));
        animator.start();
    }
}

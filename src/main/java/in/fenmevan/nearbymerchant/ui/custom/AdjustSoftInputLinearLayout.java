package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout that notices the soft keyboard by its own height shrinking or growing again, and tells
 * the listener: {@link #STATE_HIDE} (0) when the keyboard went away, {@link #STATE_SHOW} (1) when
 * it came up.
 */
public class AdjustSoftInputLinearLayout extends LinearLayout {

    public static final int STATE_HIDE = 0;
    public static final int STATE_SHOW = 1;

    public interface KeyBoardStateListener {
        void stateChange(int state);
    }

    private KeyBoardStateListener listener;

    public AdjustSoftInputLinearLayout(Context context) {
        super(context);
    }

    public AdjustSoftInputLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustSoftInputLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyBoardStateListener(KeyBoardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // a change of more than a quarter of the height is the keyboard, not a relayout
        if (listener == null || oldh == 0 || Math.abs(h - oldh) < oldh / 4) {
            return;
        }
        listener.stateChange(h < oldh ? STATE_SHOW : STATE_HIDE);
    }
}

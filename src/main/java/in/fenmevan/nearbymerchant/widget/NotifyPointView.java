/*
 * Draws a pill-shaped red label with small white centred text, all set up in the constructor. show
 * sets the text and then makes the view visible, refreshText changes the text alone, and hide
 * removes the view from layout.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red badge with a count, e.g. of unread messages.
 */
public class NotifyPointView extends AppCompatTextView {

    public NotifyPointView(Context context) {
        this(context, null);
    }

    public NotifyPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotifyPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        // The radius is 100 pixels, more than half the height of a small badge, so the ends round
        // fully.
        bg.setCornerRadius(100);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setTextSize(10);
        // Four density-independent pixels of padding go on the sides only, e.g. 10 px at density
        // 2.625 after the cast truncates 10.5; the height comes from the text.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    public void show(String text) {
        refreshText(text);
        setVisibility(VISIBLE);
    }

    public void refreshText(String text) {
        setText(text);
    }

    public void hide() {
        setVisibility(GONE);
    }
}

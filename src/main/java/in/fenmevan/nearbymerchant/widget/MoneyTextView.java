/*
 * A bold text view whose setNearText shrinks the currency prefix: everything up to one character
 * past the yen sign is drawn at 70% of the current text size, and the rest at full size.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

public class MoneyTextView extends BoldTextView {

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setNearText(String text) {
        setText(text);
        // The span covers the text before the symbol, the symbol and one following character; when
        // there is no symbol, indexOf gives -1, index becomes 1 and the check below skips styling.
        // Example: "¥ 12" gives 2, so "¥ " is shrunk.
        int index = text.indexOf("¥") + 2;
        if (text.length() >= index && index > 1 && text.length() > 0) {
            // 设置字号
            float textSize = getTextSize();
            SpannableString string = new SpannableString(text);
            string.setSpan(new AbsoluteSizeSpan((int) (float) (textSize * 0.7)),
                0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new AbsoluteSizeSpan((int) (textSize)),
                index, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(string);
        }
    }

}

/*
 * EditText that draws its text with a thickened outline while it holds any text and draws it plain
 * when empty. init registers a watcher that applies the matching stroke on every text change, and
 * sets the starting state from the text already present. The attach and detach hooks keep a single
 * registration of that watcher while the view is in a window.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 加粗editText控件
 */
public class BoldEditText extends AppCompatEditText {
    public NearTextWatcher textWatcher;

    public BoldEditText(Context context) {
        super(context);
        init(true, context);
    }

    public BoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(true, context);
    }

    public BoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(true, context);
    }

    public void init(boolean nearBold, Context context) {
        textWatcher = new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(!TextUtils.isEmpty(s)){
                    setNearTextBold(nearBold,context);
                }else{
                    setNearTextBold(false,context);
                }

            }
        };
        this.addTextChangedListener(textWatcher);
        // The watcher fires only on later changes, so the initial state comes from the text
        // already set during construction.
        setNearTextBold(nearBold && !TextUtils.isEmpty(getText()), context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the watcher registered once, because init has already added
        // it.
        this.removeTextChangedListener(textWatcher);
        this.addTextChangedListener(textWatcher);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the addTextChangedListener in init and onAttachedToWindow.
        this.removeTextChangedListener(textWatcher);
    }

    /**
     * 设置文本加粗
     */
    public void setNearTextBold(boolean boldValue, Context context) {
        if (boldValue) {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            // The stroke grows with screen density: density 3 gives 3 × 0.13 + 0.5 = 0.89 px.
            getPaint().setStrokeWidth((float) ((context.getResources().getDisplayMetrics().density * 0.13) + 0.5));
        } else {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setStrokeWidth(0);
        }
    }
}

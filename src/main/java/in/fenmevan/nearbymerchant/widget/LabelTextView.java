/*
 * Text view that puts a label in front of every text it displays; the label comes from the
 * LableTextView styleable or from a later setLabel call.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import in.fenmevan.nearbymerchant.R;


public class LabelTextView extends AppCompatTextView {
    public Context context;
    public String label;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LableTextView);
        // Index 0 is the first attribute of the styleable; recycle returns the TypedArray for
        // reuse.
        label = ta.getString(0);
        ta.recycle();
    }

    public void setLabel(String label){
        // Null or empty labels are ignored and the current label is kept. A new label only shows
        // at the next setText call.
        if (!TextUtils.isEmpty(label)) {
            this.label = label;
        }
    }

    // The label is always shown in front of the text
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // TextView's own constructor sets the initial text before initAttributes runs, so label is
        // still null on that first call.
        if (label == null)
            label = "";

        StringBuffer buffer = new StringBuffer();
        buffer.append(label).append(text);
        super.setText(buffer, type);
    }
}

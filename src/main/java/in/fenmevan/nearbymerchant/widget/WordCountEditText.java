/*
 * A multi-line input that shows a running count against a character limit. The constructor reads
 * the limit, hint and minimum lines from XML before initView runs. initView inflates the layout,
 * binds the editor and counter, applies those values and adds a watcher that rewrites the counter
 * after every edit. setMaxCount changes the limit later, and text is read and written through the
 * inner EditText.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

/**
 * 描述:带字数统计的EditText
 */

public class WordCountEditText extends FrameLayout {

    public Context context;

    @BindView(R.id.edit)
    public EditText editText;
    @BindView(R.id.edit_counter)
    public TextView editCounter;

    public int maxCount = 50; //最大字数统计,如果字数超过这个值会被阻断显示
    public String hint; //提示内容
    public int minLines = 6; //EditText的显示高度,6行左右

    public WordCountEditText(@NonNull Context context) {
        this(context, null);
    }

    public WordCountEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordCountEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView, which inflates with this context.
        this.context = context;

        // Values are read by raw index in the WordCountEditText styleable: 1 limit, 0 hint, 2
        // minimum lines. Absent values leave 50, null and 6.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WordCountEditText);
        maxCount = typedArray.getInteger(1, maxCount);
        hint = typedArray.getString(0);
        minLines = typedArray.getInteger(2, 6);
        typedArray.recycle();

        initView();
    }

    public final void initView() {
        View topView = LayoutInflater.from(context).inflate(R.layout.layout_word_count_edit, this, true);
        ButterKnife.bind(this, topView);

        // LengthFilter rejects input past maxCount, so with the default of 50 a 51st character is
        // not accepted. The counter starts at 0/50.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        editText.setHint(hint);
        editText.setMinLines(minLines);
        editCounter.setText(String.format("0/%d", maxCount));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                StringBuffer stringBuffer = new StringBuffer();
                // Counts the UTF-16 chars of the whole text, the same unit LengthFilter limits, so
                // while typing the counter reaches maxCount but never passes it.
                stringBuffer.append(editText.getText().toString().length());
                stringBuffer.append("/");
                stringBuffer.append(maxCount);
                editCounter.setText(stringBuffer.toString());
            }
        });
    }

    /**
     * 设置最大字数统计
     */
    public void setMaxCount(int max) {
        // Zero or negative values are ignored, and the old limit stays.
        if(max > 0) {
            maxCount = max;
            // This replaces every filter on the editor, including any added through getEditor.
            // Text already longer than the new limit is kept, so shrinking to 40 with 60 chars
            // typed shows 60/40.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
            editCounter.setText(editText.getText().toString().length() + "/" + maxCount);
        }
    }

    /**
     * 获取输入内容
     */
    public String getText() {
        return editText.getText().toString();
    }

    /**
     * 设置输入内容
     */
    public void setText(String text) {
        // Going through the EditText lets the watcher refresh the counter, and the length filter
        // also applies to text set here.
        editText.setText(text);
    }

    /**
     * 获取EditText控件
     */
    public EditText getEditor() {
        return editText;
    }
}

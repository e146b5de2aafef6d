/*
 * An EditText that runs an ordered list of TextViewCondition checks on its own text. init attaches
 * a watcher that, after each change, checks the trimmed text as type 1 and then calls the
 * listener's textChange. Other callers, such as NearCompleteButton, run the same checks as type 2
 * or 3. A failing condition may toast its message and is always reported to the listener. The
 * field drops focus on the IME done action or the back key.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.essential.utils.ToastUtil;

import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.ArrayList;

public class NearEditText extends EditText implements TextView.OnEditorActionListener {

    public Context context;
    /**
     * Conditions are checked in insertion order; addCondition returns this so that calls can be
     * chained.
     */
    public ArrayList<TextViewCondition> conditions;
    public TextWatcher textWatcher;
    /**
     * Only one listener is kept: addConditionListener replaces any earlier one.
     */
    public ConditionListener conditionListener;

    public interface ConditionListener {
        // 有两个事件回调，按钮点击检查验证，TextWatcher 里检查验证
        public void conditionError(TextViewCondition condition);
        public void textChange();
    }

    public final void init(Context context) {
        this.context = context;
        conditions = new ArrayList<TextViewCondition>();
        textWatcher = new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // The text is trimmed first, so "  5 " is checked as "5". A condition that
                // rewrites the field through setText re-enters this watcher with the new text.
                String value = s.toString().trim();
                checkCondition(value, 1); // 1 means textWatcher
                if (conditionListener != null) {
                    conditionListener.textChange();
                }
            }
        };
        this.addTextChangedListener(textWatcher); // add listener
        setOnEditorActionListener(this);
    }

    public NearEditText(Context context) {
        super(context);
        init(context);
    }

    public NearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public NearEditText addCondition(TextViewCondition condition) {
        conditions.add(condition);
        return this;
    }

    public void addConditionListener(ConditionListener conditionListener) {
        this.conditionListener = conditionListener;
    }

    /**
     * Detaches only the text watcher, so typing stops running checks and calling textChange; the
     * stored conditionListener stays set.
     */
    public void removeConditionListener() {
        if (textWatcher != null) {
            this.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * 检查每个条件，如果有一个不通过就返回false，且后面的不再检查
     *
     * @param type 1代表默认方式，2代表按钮方式，3代表其他方式
     * @return 如果通过检查 返回true，否则返回false
     */
    public boolean checkCondition(String text, int type) {
        for (TextViewCondition condition : conditions) {
            if (!condition.check(text, this)) {
                // 当 1. 提示信息不为空，2.满足条件则弹出提示信息，3.
                // 如果是按钮类型则按钮存在并且可用则弹出提示信息，4.如果是适配器类型则为本类型则弹出提示信息
                if (!TextUtils.isEmpty(condition.getErrorMsg())
                        && ((type == 1 && condition.isShowMsgTextWatcher())
                        || (type == 2 && condition.isShowMsgButton()) || (type == 3 && condition
                        .isShowMsgOtherText()))) {

                    // A toast needs a non-empty message and the flag that matches the type: 1
                    // reads isShowMsgTextWatcher, 2 reads isShowMsgButton, and 3 reads
                    // isShowMsgOtherText. Any other type never toasts but still reports the error
                    // and returns false.
                    ToastUtil.showShort(context, condition.getErrorMsg());
                }

                if (conditionListener != null) {
                    conditionListener.conditionError(condition);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Every programmatic rewrite, including those made by conditions and filters, leaves the
        // cursor at the end of the new text.
        this.setSelection(text.length());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            clearFocus();
        }
        // Returning false lets the default editor-action handling run after focus is cleared.
        return false;
    }

    /**
     * 捕捉输入时点击返回键的事件，清除焦点
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}

/*
 * An EditText whose extra input rules come from a styled attribute read once in init. Values 1 and
 * 2 install a decimal watcher that allows that many fractional digits, plus a watcher that reports
 * text failing ValidateListener.validate. Value 3 installs a watcher that keeps whole numbers
 * between 1 and 1000. Any other value adds nothing beyond the NearEditText condition checks. The
 * decimal and integer watchers repair the text in onTextChanged through setText, which runs the
 * watchers again on the repaired text.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.utils.StringUtil;

import in.fenmevan.nearbymerchant.R;

/**
 * 智能的edittext，暂时主要用于让用户直接输入和指定input属性，
 * 目前支持的input属性有：1.输入小数 2.输入1-1000之间的整数
 *
 */
public class SmartEditText extends NearEditText {

    public ValidateListener validateListener;
    public TextWatcher decimalWatcher;
    public TextWatcher integerWatcher;
    /**
     * Read from attribute index 0 of R.styleable.SmartEditText, or 0 when unset. The decimal
     * watcher reads it on every change, so a later assignment changes its digit limit, but the set
     * of installed watchers is fixed at init.
     */
    public int inputType;

    private void setDecimalInput(EditText editText) {
        decimalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    String inputValue = charSequence.toString();
                    if (SmartEditText.this.inputType == 2) {
                        limitDecimals(charSequence, inputValue, 2, editText);
                    } else if (SmartEditText.this.inputType == 1) {
                        limitDecimals(charSequence, inputValue, 1, editText);
                    }
                } catch (IndexOutOfBoundsException ex) {
                    NearLogger.log(ex);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        editText.addTextChangedListener(decimalWatcher);
    }

    private void setValueValid(SmartEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The validator sees the untrimmed text on every change, and onInvalid fires once
                // for each failing change.
                if (validateListener != null) {
                    if (!validateListener.validate(charSequence.toString())) {
                        validateListener.onInvalid();
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public final void limitDecimals(CharSequence text, String value, int decimalDigits, EditText editText) {
        // 小数点后只能 decimalDigits 位
        if (value.contains(".") && (text.length() - 1 - value.indexOf(".") > decimalDigits)) {
            text = value.subSequence(0, value.indexOf(".") + 1 + decimalDigits); // 截取保留 decimalDigits 位小数
            editText.setText(text);
            editText.setSelection(text.length()); //光标移到最后
        }

        // 只输入“.”时补成 0.
        if (value.trim().equals(".")) {
            text = "0" + text; //添加 0.
            editText.setText(text);
            editText.setSelection(2);
        }

        // 0开头的第二位不能是数字
        if (value.startsWith("0") && value.trim().length() > 1 && !value.substring(1,2).equals(".")) {
            text = text.subSequence(0, 1);
            editText.setText(text);
            editText.setSelection(1);
            return;
        }
    }

    public final void limitIntegerValue(CharSequence text, String value, EditText editText) {
        // Empty text is left alone, so the field can be cleared.
        if (TextUtils.isEmpty(text)) return;
        long value_left;
        try {
            value_left = Long.parseLong(text.toString());
        } catch (NumberFormatException ex) {
            // Digits too many for a long are past the maximum as well; other text is left as typed.
            if (!TextUtils.isDigitsOnly(text)) {
                NearLogger.log(ex);
                return;
            }
            value_left = Long.MAX_VALUE;
        }
        // "0" and "00" both parse to zero and empty the field.
        if (value_left == 0) { // 0则不能输入 设置成空
            editText.setText("");
            return;
        }
        // 最大值1000
        if (value_left > 1000) {
            value = StringUtil.removeLastChar(value);
            editText.setText(value);
            editText.setSelection(value.length());
            return;
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray hjAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SmartEditText, 0, 0);
        try {
            inputType = hjAttrs.getInteger(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            hjAttrs.recycle();
        }

        // Runs after NearEditText's constructor, so these watchers are added after the condition
        // watcher.
        if (inputType == 2 || inputType == 1) {
            setDecimalInput(this);
            setValueValid(this);
        } else if (inputType == 3) {
            integerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    try {
                        String inputValue = charSequence.toString();
                        limitIntegerValue(charSequence, inputValue, SmartEditText.this);
                    } catch (IndexOutOfBoundsException ex) {
                        NearLogger.log(ex);
                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            };
            addTextChangedListener(integerWatcher);
        }
    }

    public void removeAllTextWatchers() {
        // Removes only these two watchers; the validate watcher from setValueValid and
        // NearEditText's condition watcher stay attached.
        if (integerWatcher != null) {
            this.removeTextChangedListener(integerWatcher);
        }
        if (decimalWatcher != null) {
            this.removeTextChangedListener(decimalWatcher);
        }
    }

    public SmartEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public SmartEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setValidateListener(ValidateListener listener) {
        validateListener = listener;
    }

    public interface ValidateListener {
        boolean validate(String str);
        void onInvalid();
    }
}

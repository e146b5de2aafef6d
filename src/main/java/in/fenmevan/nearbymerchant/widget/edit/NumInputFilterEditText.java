/*
 * An amount field layered on NearEditText. Besides the inherited condition watcher, it adds a
 * watcher that rewrites the text on every change. applyFilter tests four rules in a fixed order:
 * doubled leading zero, too many decimals, above maxInputNum, and leading zero without a dot. It
 * applies only the first rule that matches, usually by dropping one character. Because the rewrite
 * goes through setText, the watcher runs again on the result, so one edit can be trimmed
 * repeatedly until no rule matches. setDecimalCount and setMaxInputNumAndTip change the rules for
 * later edits.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.cyrabex.essential.utils.ToastUtil;

/**
 * 金额输入框定义 1，保留后两位小数 2，不能超过最大值-Long.MAX_VALUE 3，0开头金额，第二位不能是数字 可以是.
 * 4，小数位数可以定制，为0，即不能输入小数点,否则由调用者输入
 *
 */
public class NumInputFilterEditText extends NearEditText {
    public TextWatcher inputFilterWatcher;
    public int decimalCount = 2;
    /**
     * Defaults to Long.MAX_VALUE widened to float, about 9.22e18, so only very large amounts
     * exceed it until a setter lowers it.
     */
    public float maxInputNum = Long.MAX_VALUE;
    public Context context4;
    public String tipMessage; //相关检查提示信息

    public NumInputFilterEditText(Context context) {
        super(context);
        // This init is an overload, separate from NearEditText.init(Context), which the super
        // constructor has already run; the filter watcher is therefore added after the condition
        // watcher.
        init(context, null);
    }

    public NumInputFilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NumInputFilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        context4 = context;
        inputFilterWatcher = new InputFilterWatcher();
        this.addTextChangedListener(inputFilterWatcher);
    }

    /**
     * 检测小数位数是否在范围内 原则：小数位数超过预设位数，则返回true，由调用者去掉最后一位
     */
    public final boolean isDecimalOverflow(String value) {
        if (TextUtils.isEmpty(value) || !(value.length() > 0)) {
            return false;
        }

        boolean isIntegerOverlow = false;
        // With decimalCount 0, any dot counts as overflow, so "12." is cut back to "12".
        if (decimalCount == 0) {
            if (value.contains(".")) {
                isIntegerOverlow = true;
            }
        } else {
            // ".5" is rewritten to "0.5" here, and the method still reports no overflow.
            if (value.startsWith(".")) { // 输入“.”之后
                value = "0" + value;
                this.setText(value);
                this.setSelection(value.length());
                isIntegerOverlow = false;
            } else if (value.contains(".")) {
                int lengthBeforeDot = value.indexOf(".");
                // Counts the characters after the first dot: "1.234" gives 5 - 1 - 1 = 3, which
                // exceeds the default of 2.
                if ((value.length() - 1 - lengthBeforeDot) > decimalCount) {
                    isIntegerOverlow = true;
                }
            }
        }
        return isIntegerOverlow;
    }

    /**
     * 最大值：超过最大值返回true
     */
    public final boolean exceedsMax(String value) {
        boolean isExceedMax = false;
        // Text starting with "." is skipped because isDecimalOverflow rewrites it first. Text
        // Float.valueOf cannot parse, such as "-", throws, and the watcher catches the exception.
        if (!TextUtils.isEmpty(value) && value.length() > 0 && !value.startsWith(".")) {
            Float data = Float.valueOf(value);
            if (data > maxInputNum) {
                isExceedMax = true;
            }
        }
        return isExceedMax;
    }

    /**
     * 0开头字符串第二位不能是0
     */
    public final boolean hasLeadingZeros(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.startsWith("0")) {
                // "00" matches and is cut to "0"; "05" and "0." do not match.
                if ((value.length() > 1) && (null != String.valueOf(value.charAt(1)))) {
                    if ("0".equals(String.valueOf(value.charAt(1)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 0开头，但是不是小数
     */
    public final boolean hasLeadingZeroNoDot(String value) {
        // Runs last, so "05" reaches it only after the other rules pass; removing the first
        // character turns it into "5".
        if ((!TextUtils.isEmpty(value)) && (value.length() > 1) && value.startsWith("0") && !value.contains(".")) {
            return true;
        }
        return false;
    }

    public final void applyFilter(String value) {
        // 双0开头
        if (hasLeadingZeros(value)) {
            this.setText(removeLastChar(value));
            return;
        }
        // 小数位数超过预设位数
        if (isDecimalOverflow(value)) {
            this.setText(removeLastChar(value));
            return;
        }

        // 最大值超过限制
        if (exceedsMax(value)) {
            // The tip is toasted only when set through setMaxInputNumAndTip with non-empty text;
            // setMaxInputNum clears it.
            if (!TextUtils.isEmpty(tipMessage)) {
                ToastUtil.showShort(context4, tipMessage);
            }
            this.setText(removeLastChar(value));
            return;
        }
        // 0开头，但是不是小数
        if (hasLeadingZeroNoDot(value)) {
            this.setText(removeFirstChar(value));
            return;
        }
    }

    public class InputFilterWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        // 每次文本变化，onTextChanged就会调用一次
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Filtering happens in onTextChanged, not afterTextChanged. Exceptions, such as a
            // NumberFormatException from exceedsMax, are printed and the text is kept as typed.
            try {
                applyFilter( s.toString()); //调用过滤方法，对字符串做处理
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Remove the last character of string. (Simply cut off the last character
     * of String and move cursor to the end of new string)
     *
     * @param value String
     * @return String Source string modified
     */
    public final String removeLastChar(String value) {
        String newValue = "";
        if ((value != null) && (value.length() != 0)) {
            int len = value.length();
            newValue = value.substring(0, len - 1);
            // The cursor is placed before the caller runs setText. The new length is one less than
            // the current text, so the position is valid, and NearEditText.setText moves the
            // cursor to the end again. Null or empty input yields "".
            setSelection(newValue.length());
        }
        return newValue;
    }

    /**
     * Remove the first character of string. (Simply cut off the first character
     * of String and move cursor to the end of new string)
     *
     * @param value String
     * @return String Source string modified
     */
    public final String removeFirstChar(String value) {
        String newValue = "";
        if ((value != null) && (value.length() != 0)) {
            int len = value.length();
            newValue = value.substring(1, len);
            setSelection(newValue.length());
        }
        return newValue;
    }

    public void onDestroy() {
        // Only the filter watcher is removed; NearEditText's condition watcher stays attached.
        if (inputFilterWatcher != null) {
            this.removeTextChangedListener(inputFilterWatcher);
        }
    }

    public void setDecimalCount(int decimalCount) {
        this.decimalCount = decimalCount;
    }

    /**
     * 不显示提示文本
     */
    public void setMaxInputNum(float maxInputNum) {
        setMaxInputNumAndTip(maxInputNum, "");
    }

    /**
     * 带提示文本
     */
    public void setMaxInputNumAndTip(float maxInputNum, String tipMessage) {
        this.maxInputNum = maxInputNum;
        this.tipMessage = tipMessage;
    }
}

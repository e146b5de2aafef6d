/*
 * Passes only text that parses as a number greater than zero and also satisfies the parent check.
 * Toasts are suppressed while typing.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

import unnamed.TextViewCondition2;

/**
 * <p/>
 * Description:  验证值不能为零
 */
public class ConditionNotZero extends TextViewCondition2 {


    public ConditionNotZero(String errorMsg) {
        super(errorMsg);

    }

    @Override
    public boolean isShowMsgTextWatcher() {
        return false;
    }

    @Override
    public boolean check(String value, EditText editText) {
        Float data;
        // "0" and "-1" fail the comparison below. Unparsable text such as "" or "abc" fails here.
        try {
            data = Float.valueOf(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            return false;
        }
        if (data > 0 && super.check(value, editText)) {
            return true;
        }
        return false;
    }
}

/*
 * Keeps numbers below 1000 by trimming the field whenever the text parses to 1000 or more. Any
 * other text, including unparsable text, is decided by the parent check.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

import com.cyrabex.essential.utils.StringUtil;

import unnamed.TextViewCondition2;

public class ConditionNumber extends TextViewCondition2 {

    public ConditionNumber(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String value, EditText editText) {
        Float data;
        try {
            data = Float.valueOf(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            return super.check(value, editText);
        }
        // Typing "1000" reaches this branch: the text goes through StringUtil.removeLastChar, is
        // written back, and the check fails.
        if (data >= 1000) {
            value = StringUtil.removeLastChar(value);
            editText.setText(value);
            editText.setSelection(value.length()); //光标移到最后
            return false;
        }
        return super.check(value, editText);
    }
}

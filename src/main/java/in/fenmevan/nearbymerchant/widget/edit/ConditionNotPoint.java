/*
 * Rejects any decimal point: every dot is stripped from the field and the check fails. Text
 * without a dot is left to the parent check.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

import unnamed.TextViewCondition2;

public class ConditionNotPoint extends TextViewCondition2 {

    public ConditionNotPoint(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String value, EditText editText) {
        if (value.contains(".")) {
            editText.setText(value.replace(".", ""));
            return false;
        }
        return super.check(value, editText);
    }
}

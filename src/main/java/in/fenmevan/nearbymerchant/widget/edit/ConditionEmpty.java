/*
 * Fails on empty or whitespace-only text. isShowMsgTextWatcher returns false, so NearEditText
 * shows no toast for this failure while the user types.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.text.TextUtils;
import android.widget.EditText;

import unnamed.TextViewCondition2;

public class ConditionEmpty extends TextViewCondition2 {

    public ConditionEmpty(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String value, EditText editText) {
        if (TextUtils.isEmpty(value.trim())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isShowMsgTextWatcher() {
        return false;
    }
}

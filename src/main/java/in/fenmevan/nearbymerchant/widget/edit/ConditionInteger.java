/*
 * Passes only text that ValidateUtil.isInteger accepts. It never edits the field and never
 * consults the parent check.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

import com.cyrabex.essential.utils.ValidateUtil;

import unnamed.TextViewCondition2;

/**
 * <p/>
 * Description:  判断整数 例如：11.2错误检查
 */
public class ConditionInteger extends TextViewCondition2 {

    public ConditionInteger(String errorMsg) {
        super(errorMsg);

    }

    @Override
    public boolean check(String value, EditText editText) {
        if (ValidateUtil.isInteger(value)) {
            return true;
        }
        return false;
    }
}

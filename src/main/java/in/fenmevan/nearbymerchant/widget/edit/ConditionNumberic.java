/*
 * Passes only text that ValidateUtil.isNumeric accepts, without changing the field. On a plain
 * false result, NearEditText decides whether to show the error message.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

import com.cyrabex.essential.utils.ValidateUtil;

import unnamed.TextViewCondition2;

/**
 * <p/>
 * Description:  判断小数，例如：11.2 错误检查
 */
public class ConditionNumberic extends TextViewCondition2 {

    public ConditionNumberic(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String value, EditText editText) {
        if (ValidateUtil.isNumeric(value)) {
            return true;
        }
        return false;
    }
}

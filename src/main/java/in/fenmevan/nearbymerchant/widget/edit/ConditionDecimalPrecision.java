/*
 * Caps the digits after the decimal point: when the fraction is too long, the condition shortens
 * the field's own text and fails.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.text.TextUtils;
import android.widget.EditText;

import com.cyrabex.essential.utils.StringUtil;

import unnamed.TextViewCondition2;

//限制小数点后的位数

public class ConditionDecimalPrecision extends TextViewCondition2 {
    public int decimalPlaces = 0;

    public ConditionDecimalPrecision(int decimalPlaces, String errorMsg) {
        super(errorMsg);
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public boolean check(String s, EditText editText) {
        if (s.contains(".")) {
            String subs[] = s.split("\\.");//这里对“.”需要进行转义
            // With decimalPlaces 2, "1.234" splits into "1" and "234". Length 3 > 2, so the text
            // goes through StringUtil.removeLastChar and is written back.
            if (subs.length > 1 && !TextUtils.isEmpty(subs[1]) && subs[1].length() > decimalPlaces) {
                s = StringUtil.removeLastChar(s);
                editText.setText(s);
                editText.setSelection(s.length()); //光标移到最后
                return false;
            }
        }
        return true;
    }
}

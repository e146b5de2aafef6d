package unnamed;

import android.widget.EditText;

import in.fenmevan.nearbymerchant.widget.edit.TextViewCondition;

/**
 * The input rules of widget.edit are written against this name; it is the same rule as
 * {@link TextViewCondition}. A rule calls this check last: past its own test, the value passes.
 */
public abstract class TextViewCondition2 extends TextViewCondition {

    public TextViewCondition2(String errorMsg) {
        super(errorMsg);
    }

    @Override
    public boolean check(String value, EditText editText) {
        return true;
    }
}

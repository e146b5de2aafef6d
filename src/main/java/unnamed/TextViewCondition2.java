package unnamed;

import in.fenmevan.nearbymerchant.widget.edit.TextViewCondition;

/**
 * The input rules of widget.edit are written against this name; it is the same rule as
 * {@link TextViewCondition}.
 */
public abstract class TextViewCondition2 extends TextViewCondition {

    public TextViewCondition2(String errorMsg) {
        super(errorMsg);
    }
}

package in.fenmevan.nearbymerchant.widget.edit;

import android.widget.EditText;

/**
 * A rule an input's text must meet. When it fails, errorMsg is shown as a toast if the way the
 * check was started (typing, the button, another view) allows it; all three do by default.
 */
public abstract class TextViewCondition {

    public String errorMsg;

    public TextViewCondition(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * True when value meets the rule; the rule may correct the text of editText.
     */
    public abstract boolean check(String value, EditText editText);

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isShowMsgTextWatcher() {
        return true;
    }

    public boolean isShowMsgButton() {
        return true;
    }

    public boolean isShowMsgOtherText() {
        return true;
    }
}

/*
 * A button that mirrors the validity of its registered NearEditText fields. It re-checks every
 * field on each text change and on each click. Its background turns orange when every field passes
 * and grey on an error callback. Clicks reach OnButtonClick only when all checks pass. register
 * only stores the fields; to receive textChange and conditionError, the button must also be passed
 * to each field's addConditionListener.
 */
package in.fenmevan.nearbymerchant.widget.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

/**
 * 自适应完成按钮，一般在依赖edittext的情况下使用
 *
 */
public class NearCompleteButton extends TextView implements NearEditText.ConditionListener, View.OnClickListener {

    public NearEditText[] editTexts;
    public OnButtonClick onButtonClick;
    public final void setDisabledStyle() {
        setBackgroundResource(R.color.palette_gray_athens);
    }

    public final void setEnabledStyle() {
        setBackgroundResource(R.color.palette_orange);
    }

    public final String getTextOf(NearEditText nearEditText) {
        return (nearEditText == null || nearEditText.getText() == null) ? "" : nearEditText.getText().toString();
    }

    public final void init(Context context) {
        setOnClickListener(this);
    }

    public NearCompleteButton(Context context) {
        super(context);
        init(context);
    }

    public NearCompleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NearCompleteButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Stops at the first field that fails; the grey style then comes from conditionError, not from
     * this method. With nothing registered it returns false and leaves the style as it was.
     */
    public boolean checkCondition(int code) {
        if(editTexts == null) {
            return false;
        }
        for(NearEditText edit : editTexts) {
            if(! edit.checkCondition(getTextOf(edit), code)) {
                return false;
            }
        }
        setEnabledStyle();
        return true;
    }

    @Override
    public void conditionError(TextViewCondition condition) {
        setDisabledStyle();
    }

    @Override
    public void textChange() {
        // Code 3 lets a failing condition toast only if its isShowMsgOtherText allows. The click
        // path uses code 2, which reads isShowMsgButton.
        checkCondition(3);
    }

    @Override
    public void onClick(View v) {
        if(checkCondition(2)) {
            if(onButtonClick != null) {
                onButtonClick.onClickBtn(v);
            }
        }
    }

    public void register(NearEditText... edits) {
        editTexts = edits;
    }

    public void setOnButtonClick(OnButtonClick listener) {
        onButtonClick = listener;
    }

    public static interface OnButtonClick {
        public void onClickBtn(View view);
    }
}

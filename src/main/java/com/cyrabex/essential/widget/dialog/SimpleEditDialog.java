package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.R;

/**
 * A title, a line of text and an input with two buttons. The buttons don't close the dialog; the
 * listener decides.
 */
public class SimpleEditDialog extends Dialog {

    private EditText etView;

    private TextView titleView;

    public SimpleEditDialog(Context context) {
        super(context);
    }

    public static Builder builder() {
        return new Builder();
    }

    public EditText getEtView() {
        return etView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setDialogTitlle(String title) {
        titleView.setText(title);
        titleView.setVisibility(android.text.TextUtils.isEmpty(title) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public void setEditMsg(String msg) {
        etView.setText(msg);
        etView.setSelection(etView.getText().length());
    }

    public String getEditMsg() {
        return etView == null || etView.getText() == null ? "" : etView.getText().toString();
    }

    public static class Builder {

        public interface OnBtnClickListener {

            void onLeftBtnClick(SimpleEditDialog dialog, String editStr);

            void onRightBtnClick(SimpleEditDialog dialog, String editStr);
        }

        private String title;
        private String content;
        private String editHint;
        private int inputType = -1;
        private int maxLength = -1;
        private String leftBtnText;
        private String rightBtnText;
        private boolean touchOutDismiss = true;
        private OnBtnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setEditHint(String editHint) {
            this.editHint = editHint;
            return this;
        }

        public Builder setEditInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setEditInputMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setLeftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder setRightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setConfirmClickListener(OnBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SimpleEditDialog build(Context context) {
            SimpleEditDialog dialog = new SimpleEditDialog(context);
            LinearLayout root = DialogViews.column(context);
            dialog.titleView = DialogViews.text(context, R.id.essential_dialog_title, title, 18, true);
            root.addView(dialog.titleView);
            root.addView(DialogViews.text(context, R.id.essential_dialog_msg, content, 15, true));
            EditText editText = new EditText(context);
            editText.setId(R.id.essential_dialog_edit);
            editText.setHint(editHint);
            if (inputType >= 0) {
                editText.setInputType(inputType);
            }
            if (maxLength > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            dialog.etView = editText;
            root.addView(editText);
            String left = android.text.TextUtils.isEmpty(leftBtnText) ? context.getString(R.string.essential_dialog_cancel) : leftBtnText;
            String right = android.text.TextUtils.isEmpty(rightBtnText) ? context.getString(R.string.essential_dialog_ok) : rightBtnText;
            root.addView(DialogViews.row(context,
                    DialogViews.button(context, R.id.essential_dialog_cancel, left, v -> {
                        if (listener != null) {
                            listener.onLeftBtnClick(dialog, dialog.getEditMsg());
                        } else {
                            dialog.dismiss();
                        }
                    }),
                    DialogViews.button(context, R.id.essential_dialog_confirm, right, v -> {
                        if (listener != null) {
                            listener.onRightBtnClick(dialog, dialog.getEditMsg());
                        } else {
                            dialog.dismiss();
                        }
                    })));
            DialogViews.show(dialog, root, touchOutDismiss);
            return dialog;
        }
    }
}

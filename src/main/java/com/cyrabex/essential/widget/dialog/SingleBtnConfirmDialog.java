package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyrabex.essential.R;

/**
 * A message with one button that closes the dialog and tells the listener.
 */
public class SingleBtnConfirmDialog extends Dialog {

    public SingleBtnConfirmDialog(Context context) {
        super(context);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public interface OnConfirmClickListener {
            void onConfirm();
        }

        private String title;
        private CharSequence msg;
        private String confirmBtnText;
        private boolean touchOutDismiss = true;
        private int enhanceConfirm;
        private OnConfirmClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        public Builder setConfirmBtnText(String text) {
            this.confirmBtnText = text;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        /**
         * A non-zero value shows the confirm text in bold.
         */
        public Builder setEnhanceConfirm(int enhanceConfirm) {
            this.enhanceConfirm = enhanceConfirm;
            return this;
        }

        public Builder setConfirmClickListener(OnConfirmClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SingleBtnConfirmDialog build(Context context) {
            SingleBtnConfirmDialog dialog = new SingleBtnConfirmDialog(context);
            LinearLayout root = DialogViews.column(context);
            root.addView(DialogViews.text(context, R.id.essential_dialog_title, title, 18, true));
            root.addView(DialogViews.text(context, R.id.essential_dialog_msg, msg, 15, true));
            String confirm = android.text.TextUtils.isEmpty(confirmBtnText) ? context.getString(R.string.essential_dialog_ok) : confirmBtnText;
            Button button = DialogViews.button(context, R.id.essential_dialog_confirm, confirm, v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            });
            if (enhanceConfirm != 0) {
                button.setTypeface(Typeface.DEFAULT_BOLD);
            }
            root.addView(DialogViews.row(context, button));
            DialogViews.show(dialog, root, touchOutDismiss);
            return dialog;
        }
    }
}

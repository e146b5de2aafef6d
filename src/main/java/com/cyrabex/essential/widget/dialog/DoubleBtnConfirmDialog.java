package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.R;

/**
 * A message with a cancel and a confirm button. Either button closes the dialog, then tells the
 * listener.
 */
public class DoubleBtnConfirmDialog extends Dialog {

    public interface DoubleBtnClickListener {

        void onCancel();

        void onConfirm();
    }

    public DoubleBtnConfirmDialog(Context context) {
        super(context);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private String msg;
        private String confirmBtnText;
        private String cancelBtnText;
        private int gravity = Gravity.CENTER;
        private boolean touchOutDismiss = true;
        private DoubleBtnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setConfirmBtnText(String text) {
            this.confirmBtnText = text;
            return this;
        }

        public Builder setCancelBtnText(String text) {
            this.cancelBtnText = text;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setDoubleBtnClickListener(DoubleBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Empty button texts fall back to "Cancel" and "OK".
         */
        public DoubleBtnConfirmDialog build(Context context) {
            DoubleBtnConfirmDialog dialog = new DoubleBtnConfirmDialog(context);
            LinearLayout root = DialogViews.column(context);
            root.addView(DialogViews.text(context, R.id.essential_dialog_title, title, 18, true));
            TextView msgView = DialogViews.text(context, R.id.essential_dialog_msg, msg, 15, true);
            msgView.setGravity(gravity);
            root.addView(msgView);
            String cancel = android.text.TextUtils.isEmpty(cancelBtnText) ? context.getString(R.string.essential_dialog_cancel) : cancelBtnText;
            String confirm = android.text.TextUtils.isEmpty(confirmBtnText) ? context.getString(R.string.essential_dialog_ok) : confirmBtnText;
            root.addView(DialogViews.row(context,
                    DialogViews.button(context, R.id.essential_dialog_cancel, cancel, v -> {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }),
                    DialogViews.button(context, R.id.essential_dialog_confirm, confirm, v -> {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    })));
            DialogViews.show(dialog, root, touchOutDismiss);
            return dialog;
        }
    }
}

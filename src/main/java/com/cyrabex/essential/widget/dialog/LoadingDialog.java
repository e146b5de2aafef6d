package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cyrabex.essential.R;

/**
 * A spinner with a message, shown while something loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String msg;
        private boolean touchOutDismiss = true;

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public LoadingDialog build(Context context) {
            LoadingDialog dialog = new LoadingDialog(context);
            LinearLayout root = DialogViews.column(context);
            root.addView(new ProgressBar(context));
            root.addView(DialogViews.text(context, R.id.essential_dialog_msg, msg, 15, true));
            DialogViews.show(dialog, root, touchOutDismiss);
            dialog.setCancelable(touchOutDismiss);
            return dialog;
        }
    }
}

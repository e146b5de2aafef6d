package in.fenmevan.nearbymerchant.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearmerchant.pay.R;

/**
 * A small loading dialog with a spinner and a message.
 */
public class PayLoadingDialog {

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

        public Dialog build(Context context) {
            Dialog dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.pay_dialog_loading, null);
            ((TextView) view.findViewById(R.id.pay_tv_loading_msg)).setText(msg);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);
            return dialog;
        }
    }
}

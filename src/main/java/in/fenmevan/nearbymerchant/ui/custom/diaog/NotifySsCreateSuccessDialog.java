/*
 * Builds a plain Dialog through a fluent Builder that collects a message, title, button text, text
 * gravity, an outside-touch setting and a two-callback listener. build inflates the layout, writes
 * only the texts that are non-empty, wires the confirm and how-redeem buttons back to the
 * Builder's handlers, and stores the new Dialog in the Builder. The confirm handler dismisses
 * through that stored field. Calling build again therefore replaces the dialog that any earlier
 * confirm button closes.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class NotifySsCreateSuccessDialog {
    public static Builder builder(){
        return new Builder();
    }

    public static class Builder {
        public String msg;
        public String title;
        public Spanned spannedMsg;
        /**
         * Empty by default, so the layout's own button text stays unless setConfirmBtnText
         * supplies a non-empty value.
         */
        public String confirmText = "";
        public OnClickListener listener;
        public boolean touchOutDismiss;
        /**
         * Applied only to the message TextView, not to the dialog window.
         */
        public int gravity = Gravity.CENTER;
        public Dialog dialog = null;

        public interface OnClickListener {
            void onConfirm();
            void onHowRedeem();
        }

        public Builder setMsg(String msg){
            this.msg = msg;
            return this;
        }

        /**
         * Stored apart from the plain message; when both are set, build shows this Spanned one
         * because it is written second.
         */
        public Builder setMsg(Spanned msg){
            this.spannedMsg = msg;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setGravity(int gravity){
            this.gravity = gravity;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss){
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setConfirmClickListener(OnClickListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setConfirmBtnText(String confirmText){
            this.confirmText = confirmText;
            return this;
        }

        /**
         * The dialog closes on confirm even when no listener is set; dialog is assigned in build,
         * which must run before this click can happen.
         */
        private void onConfirmClick(View v){
            if(listener != null){
                listener.onConfirm();
            }
            dialog.dismiss();
        }

        /**
         * Unlike confirm, how-redeem only notifies and leaves the dialog open.
         */
        private void onHowRedeemClick(View v){
            if(listener != null){
                listener.onHowRedeem();
            }
        }

        public Dialog build(Context context){
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new Dialog(context, R.style.publish_dialog);
            View view = inflater.inflate(R.layout.view_dialog_layout_act, null);
            TextView tvMsg = view.findViewById(R.id.tv_alert_content);
            if (!TextUtils.isEmpty(msg)) {
                tvMsg.setText(msg);
            }
            // TextUtils.isEmpty takes any CharSequence, so a null or zero-length Spanned is
            // skipped and the plain message stays.
            if (!TextUtils.isEmpty(spannedMsg)) {
                tvMsg.setText(spannedMsg);
            }
            tvMsg.setGravity(gravity);
            TextView tvTitle = view.findViewById(R.id.tv_alert_title);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            TextView confirmBtn = view.findViewById(R.id.tv_confirm);
            if (!TextUtils.isEmpty(confirmText)) {
                confirmBtn.setText(confirmText);
            }
            confirmBtn.setOnClickListener(this::onConfirmClick);
            TextView howRedeemBtn = view.findViewById(R.id.tv_how_redeem);
            howRedeemBtn.setOnClickListener(this::onHowRedeemClick);
            dialog.setContentView(view);
            // touchOutDismiss defaults to false, so outside taps keep the dialog open unless the
            // caller enabled them.
            dialog.setCanceledOnTouchOutside(touchOutDismiss);
            return dialog;
        }
    }
}

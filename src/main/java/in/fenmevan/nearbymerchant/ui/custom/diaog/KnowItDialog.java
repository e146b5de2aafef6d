/*
 * Builds a plain platform Dialog showing a title, a subtitle, an HTML-formatted message and one
 * confirm button, and fills each empty text with a default string resource. The setters only store
 * values on the Builder. build creates the dialog, inflates the layout and wires the button, whose
 * click runs the optional listener and then dismisses the dialog.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class KnowItDialog {

    public static KnowItDialog.Builder builder() {
        return new KnowItDialog.Builder();
    }

    public static class Builder {
        public String title;
        public String msg;
        /**
         * Defaults to false, so without setTouchOutDismiss an outside tap leaves the dialog open.
         */
        public boolean touchOutDismiss;
        public String subtitle;
        public String confirmBtnText = "";
        public OnConfirmClickListener confirmClickListener;

        /**
         * Replaced on every build. The confirm handler dismisses the dialog it was built into.
         */
        public Dialog dialog = null;

        @SuppressLint("InflateParams")
        public Dialog build(Context context) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Created before the inflater check, so a null inflater still yields a dialog, but one
            // with no content view and without the outside-touch setting applied.
            final Dialog built = new Dialog(context, R.style.publish_dialog);
            dialog = built;

            if (inflater != null) {
                View layout = inflater.inflate(R.layout.view_dialog_know_it, null);

                TextView tvContent = (TextView) layout.findViewById(R.id.tv_dialog_know_it_content);
                // Each default is written back into its builder field, so a later build on the
                // same builder reuses the filled text instead of an empty value.
                msg = TextUtils.isEmpty(msg) ? context.getString(R.string.common_dialog_default_content) : msg;
                // The message goes through Html.fromHtml, so HTML tags in msg are rendered as
                // styling rather than shown as text.
                tvContent.setText(Html.fromHtml(msg));

                TextView tvTitle = (TextView) layout.findViewById(R.id.tv_dialog_know_it_title);
                title = TextUtils.isEmpty(title) ? context.getString(R.string.common_dialog_title) : title;
                tvTitle.setText(title);

                TextView tvSubtitle = (TextView) layout.findViewById(R.id.tv_dialog_know_it_subtitle);
                subtitle = TextUtils.isEmpty(subtitle) ? context.getString(R.string.common_dialog_subtitle) : subtitle;
                tvSubtitle.setText(subtitle);

                TextView tvConfirm = (TextView) layout.findViewById(R.id.tv_dialog_know_it_confirm);
                confirmBtnText = TextUtils.isEmpty(confirmBtnText) ? context.getString(R.string.i_know_it) : confirmBtnText;
                tvConfirm.setText(confirmBtnText);
                tvConfirm.setOnClickListener(v -> onConfirmClick(v, built));

                dialog.setContentView(layout);
                dialog.setCanceledOnTouchOutside(touchOutDismiss);
            }
            return dialog;
        }

        public KnowItDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public KnowItDialog.Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public KnowItDialog.Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public KnowItDialog.Builder setConfirmBtnText(String confirmBtnText) {
            this.confirmBtnText = confirmBtnText;
            return this;
        }

        public KnowItDialog.Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public KnowItDialog.Builder setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
            this.confirmClickListener = confirmClickListener;
            return this;
        }

        /**
         * The listener runs before dismiss, so it executes while the dialog is still showing.
         */
        private void onConfirmClick(View v, Dialog target) {
            if (confirmClickListener != null) {
                confirmClickListener.onConfirm();
            }
            target.dismiss();
        }

        public interface OnConfirmClickListener {
            void onConfirm();
        }
    }
}

/*
 * Two-button status-change confirmation. The Builder inflates the layout and sets a title, falling
 * back to a string resource when none is given. It then creates the Dialog subclass, which
 * installs the view in onCreate, and wires the sure and cancel buttons. Both buttons dismiss
 * through the stored dialog; only sure calls the listener.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class StatusChangeDialog extends Dialog {
    /**
     * Installed as content in onCreate if non-null.
     */
    public View contentView;

    public StatusChangeDialog(Context context, View view){
        super(context);
        init(context, view);
    }

    public static Builder builder(){
        return new Builder();
    }

    public final void init(Context context, View view){
        this.contentView = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentView != null){
            setContentView(contentView);
        }
    }

    public StatusChangeDialog(Context context, int theme, View view) {
        super(context, theme);
        init(context, view);
    }

    public static class Builder{

        public interface StatusChangeClickListener{
            void onConfirm();
        }

        public String title;
        public boolean touchOutDismiss = false;
        public StatusChangeClickListener listener;
        public StatusChangeDialog dialog;

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss){
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        /**
         * Dismiss comes before the callback, and the listener is optional.
         */
        private void onConfirmClick(View v){
            dialog.dismiss();
            if(listener != null)
                listener.onConfirm();
        }

        public Builder setStatusChangeClickListener(StatusChangeClickListener l){
            this.listener = l;
            return this;
        }

        /**
         * Cancel has no callback; closing the dialog is all it does.
         */
        private void onCancelClick(View v){
            dialog.dismiss();
        }

        public StatusChangeDialog build(Context context){
            // A null or empty title is replaced by the resource and written back to the field, so
            // a reused Builder keeps that fallback text.
            if(TextUtils.isEmpty(title)){
                title = context.getString(R.string.status_change_title);
            }
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_status_change, null);
            ((TextView)view.findViewById(R.id.tv_alert_title)).setText(title);
            // Uses the progress-dialog theme; outside-touch closing is off unless enabled.
            dialog = new StatusChangeDialog(context, R.style.Theme_Near_CustomProgressDialog, view);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);

            view.findViewById(R.id.dialog_tv_sure).setOnClickListener(this::onConfirmClick);
            view.findViewById(R.id.dialog_cancel).setOnClickListener(this::onCancelClick);

            return dialog;
        }

        /**
         * Null before build; each build replaces it.
         */
        public StatusChangeDialog getDialog(){
            return dialog;
        }
    }
}

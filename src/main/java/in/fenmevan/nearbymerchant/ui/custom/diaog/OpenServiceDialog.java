/*
 * Confirm/cancel dialog made of a Dialog subclass that keeps a prebuilt content view and installs
 * it in onCreate, plus a Builder that prepares that view. The Builder inflates the layout, fills
 * the title, content and both button labels, creates the dialog, and keeps it so its click
 * handlers can dismiss it before calling the listener. Texts left null or empty keep whatever the
 * layout already shows.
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

/**
 * 开通营业厅状态确认Dialog
 * 调用示例：
 * OpenServiceDialog.Builder builder = null;
 * builder = OpenServiceDialog.builder();
 * Dialog dialog =  builder.setClickListener(new OpenServiceDialog.Builder.OpenServiceDialogClickListener() {
 *             @Override
 *             public void onConfirm() {
 *
 *             }
 *
 *             @Override
 *             public void onCancel() {
 *
 *             }
 *         }).setTitle("test").setContent("test").setTouchOutDismiss(true).build(context);
 * dialog.show();
 *
 */
public class OpenServiceDialog extends Dialog {

    /**
     * Set by both constructors and installed in onCreate; when null, this class puts no content
     * into the dialog.
     */
    public View contentView;

    public OpenServiceDialog(Context context, View view){
        super(context);
        init(context, view);
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Being final, no subclass can override it, so the constructor call never runs subclass code
     * on a half-built object.
     */
    public final void init(Context context, View view){
        this.contentView = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached on creation rather than in the constructor, so it appears when the
        // dialog is first created, normally on the first show.
        if (contentView != null){
            setContentView(contentView);
        }
    }

    public OpenServiceDialog(Context context, int theme, View view) {
        super(context, theme);
        init(context, view);
    }

    public static class Builder{

        public interface OpenServiceDialogClickListener {
            void onConfirm();
            void onCancel();
        }
        public String title;
        public String content;
        public String okText;
        public String cancelText;
        public OpenServiceDialogClickListener listener;
        /**
         * False by default, so a tap outside does not close the dialog unless the caller enables
         * it.
         */
        public boolean touchOutDismiss = false;
        public OpenServiceDialog dialog;

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }
        public Builder setContent(String content){
            this.content = content;
            return this;
        }
        public Builder setOkText(String okText){
            this.okText = okText;
            return this;
        }
        public Builder setCancelText(String cancelText){
            this.cancelText = cancelText;
            return this;
        }

        public Builder setClickListener(OpenServiceDialogClickListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss){
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        /**
         * Dismisses first and then notifies, so the listener runs while the dialog is already
         * closing; the dismiss also happens when no listener is set.
         */
        private void onConfirmClick(View view){
            dialog.dismiss();
            if(listener != null)
                listener.onConfirm();
        }

        /**
         * Same order as confirm: close first, then the optional onCancel callback.
         */
        private void onCancelClick(View view){
            dialog.dismiss();
            if(listener != null)
                listener.onCancel();
        }

        /**
         * Each call inflates a fresh view and overwrites the stored dialog; handlers from an
         * earlier build read the field, so they dismiss the latest dialog.
         */
        public OpenServiceDialog build(Context context){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_open_service, null);
            TextView tvTitle = view.findViewById(R.id.tv_alert_title);
            TextView tvContent = view.findViewById(R.id.tv_alert_content);

            if(!TextUtils.isEmpty(title))
                tvTitle.setText(title);
            if(!TextUtils.isEmpty(content))
                tvContent.setText(content);

            // The view is only handed over here; it becomes the content in onCreate, and the texts
            // and listeners set before and after this line are already on the view by then.
            dialog = new OpenServiceDialog(context, R.style.publish_dialog, view);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);

            TextView tvConfirm = view.findViewById(R.id.dialog_tv_confirm);
            if(!TextUtils.isEmpty(okText))
                tvConfirm.setText(okText);
            tvConfirm.setOnClickListener(this::onConfirmClick);

            TextView tvCancel = view.findViewById(R.id.dialog_tv_cancel);
            if(!TextUtils.isEmpty(cancelText))
                tvCancel.setText(cancelText);
            tvCancel.setOnClickListener(this::onCancelClick);


            return dialog;
        }

        /**
         * Returns null until build has run.
         */
        public OpenServiceDialog getDialog(){
            return dialog;
        }

    }
}

/*
 * Builds and shows a centered update prompt. The Builder collects a title, message lines, button
 * labels and visibility, a version string and an optional file path. build(context) fills empty
 * values from string resources, inflates and populates the layout, and wraps that view in an
 * UpdateDialog, which attaches it as content when created. Button taps go back through the
 * Builder, which dismisses its stored dialog and then calls the optional listener. The handlers
 * read the Builder's dialog field at click time, so they act on whichever dialog that Builder
 * built most recently.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class UpdateDialog extends Dialog {

    /**
     * View attached in onCreate; when null, the dialog is created with no content of its own.
     */
    public View contentView;

    public UpdateDialog(Context context, View contentView) {
        super(context);
        setView(context,contentView);
    }

    public UpdateDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        setView(context,contentView);
    }

    /**
     * Only stores the view, and the context argument is not read. The view is applied once in
     * onCreate, so changing it after the dialog has been created does not change what is shown.
     */
    public final void setView(Context context ,View contentView){
        this.contentView=contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog constructed with a null view shows nothing custom.
        if(contentView!=null){
            setContentView(contentView);
        }
    }

    public static Builder builder(){
        return new Builder();
    }

    public static class Builder{

        /**
         * Set by build and read by both click handlers and getDialog; null until build runs.
         */
        public UpdateDialog dialog;
        public String title;
        public String[] messages;
        /**
         * Passed to setCanceledOnTouchOutside, so by default taps outside the dialog do not close
         * it.
         */
        public boolean touchOutDismiss = false;
        /**
         * An empty string here, or in the cancel label, means build substitutes the resource
         * default.
         */
        public String confirmBtnText = "";
        public String cancelBtnText = "";
        public UpdateBtnClickListener listener;
        /**
         * Holds only View.VISIBLE or View.GONE, as set by the boolean setters below.
         */
        public int confirmBtnVisible = View.VISIBLE;
        public int cancelBtnVisible = View.VISIBLE;
        /**
         * When empty, build hides the file row; otherwise the row shows this text.
         */
        public String newVersionApk = "";
        public String updateDesc = "";

        /**
         * Shown exactly as given, with no resource default.
         */
        public String version = "";

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss){
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setConfirmBtnText(String confirmBtnText){
            this.confirmBtnText = confirmBtnText;
            return this;
        }

        public Builder setCancelBtnText(String cancelBtnText){
            this.cancelBtnText = cancelBtnText;
            return this;
        }

        public Builder setMessages(String[] messages){
            this.messages = messages;
            return this;
        }

        public Builder setUpdateBtnClickListener(UpdateBtnClickListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setConfirmBtnVisible(boolean visible){
            // False maps to GONE rather than INVISIBLE, so a hidden button also gives up its space
            // in the layout.
            this.confirmBtnVisible = (visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setCancelBtnVisible(boolean visible){
            this.cancelBtnVisible = (visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setNewVersionApk(String path){
            newVersionApk = path;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot be used in a call chain.
         */
        public void setUpdateDesc(String desc){
            updateDesc=desc;
        }

        public Builder setVersion(String v) {
            this.version = v;
            return this;
        }

        public UpdateDialog build(Context context){
            // TextUtils.isEmpty treats null and "" alike, so either gets the resource text.
            // Defaults are written back into the Builder's fields, so a later build reuses them.
            if(TextUtils.isEmpty(confirmBtnText)){
                confirmBtnText=context.getString(R.string.btn_update_now);
            }
            if(TextUtils.isEmpty(cancelBtnText)){
                cancelBtnText=context.getString(R.string.btn_no_update);
            }
            if(TextUtils.isEmpty(title)){
                title=context.getString(R.string.update_dialog_title);
            }
            if(TextUtils.isEmpty(updateDesc)){
                updateDesc=context.getString(R.string.update_desc);
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.layout_dialog_update, null);
            ((TextView)dialogView.findViewById(R.id.update_tv_title)).setText(title);
            TextView tv_file = dialogView.findViewById(R.id.update_tv_file);
            ((TextView)dialogView.findViewById(R.id.update_tv_desc)).setText(updateDesc);
            ((TextView)dialogView.findViewById(R.id.update_tv_version)).setText(version);

            // A null or empty path hides the row entirely.
            if(TextUtils.isEmpty(newVersionApk)) {
                tv_file.setVisibility(View.GONE);
            } else {
                tv_file.setVisibility(View.VISIBLE);
                tv_file.setText(newVersionApk);
            }
            LinearLayout msgView = dialogView.findViewById(R.id.ll_msg_view);
            // Each message gets its own inflated row, appended in array order; {"a","b"} adds two
            // rows. A null or empty array adds none.
            if(messages!=null&&messages.length>0){
                for(String msg :messages){
                    View msgItem = inflater.inflate(R.layout.layout_update_msg_item,null);
                    TextView textView = msgItem.findViewById(R.id.tv_msg);
                    textView.setText(msg);
                    msgView.addView(msgItem);
                }
            }

            dialog = new UpdateDialog(context,R.style.Theme_Near_CustomProgressDialog,dialogView);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);

            TextView confirmBtn = dialogView.findViewById(R.id.update_tv_confirm);
            confirmBtn.setText(confirmBtnText);
            // Both buttons route back to Builder methods, which reach the dialog through the
            // dialog field.
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onConfirmClick(view);
                }
            });
            TextView cancelBtn = dialogView.findViewById(R.id.update_tv_cancel);
            cancelBtn.setText(cancelBtnText);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancelClick(view);
                }
            });
            View line = dialogView.findViewById(R.id.line);
            // The divider between the buttons is hidden when either button is hidden, and stays
            // only when both are visible.
            if(confirmBtnVisible==View.GONE||cancelBtnVisible==View.GONE){
                line.setVisibility(View.GONE);
            }
            confirmBtn.setVisibility(confirmBtnVisible);
            cancelBtn.setVisibility(cancelBtnVisible);
            Window win = dialog.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            win.setGravity(Gravity.CENTER);
            // getDimension returns pixels as a float and the cast truncates toward zero: y 0 with
            // a dimension of 40.5 gives -40.
            params.y = (int) (params.y - context.getResources().getDimension(R.dimen.update_dialog_title_over_height));
            return dialog;
        }

        private void onConfirmClick(View view){
            // The dialog is dismissed before the listener runs; with no listener, a tap only
            // closes it.
            dialog.dismiss();
            if(listener!=null){
                listener.onConfirm();
            }
        }

        private void onCancelClick(View view){
            dialog.dismiss();
            if(listener!=null){
                listener.onCancel();
            }
        }

        /**
         * Returns null before build has been called.
         */
        public UpdateDialog getDialog(){
            return dialog;
        }

        public interface UpdateBtnClickListener {
            void onConfirm();
            void onCancel();
        }
    }
}

/*
 * Linear progress dialog. The Builder inflates a message and a ProgressView and creates the Dialog
 * subclass, which installs that view on creation. It also keeps a reference to the ProgressView so
 * later start, stop and setProgress calls reach it. Those calls need build first, since
 * progressView is assigned only there; dismissDialog stops the bar before closing.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;

/**
 * 线性进度条对话框
 * 调用示例：
 *  ProgressLineDialog.Builder builder = null;
 *         builder = ProgressLineDialog.builder();
 *         builder.setMsg("资料上传中");
 *         builder.setTouchOutDismiss(true);
 *         Dialog dialog = builder.build(mActivity);
 *         dialog.show();
 *         builder.start();
 *         builder.dismissDialog();
 */
public class ProgressLineDialog extends Dialog {
    public View contentView;

    public ProgressLineDialog(Context context, View view){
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

    public ProgressLineDialog(Context context, int theme, View view) {
        super(context, theme);
        init(context, view);
    }

    public static class Builder{
        /**
         * The empty default means setText in build never receives the initial null.
         */
        public String msg = "";
        public boolean touchOutDismiss = false;
        public ProgressLineDialog dialog;
        /**
         * Assigned in build; calling start, stop or setProgress before build dereferences null and
         * throws NullPointerException.
         */
        public ProgressView progressView;

        public Builder setMsg(String msg){
            this.msg = msg;
            return this;
        }

        public Builder setTouchOutDismiss(boolean touchOutDismiss){
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public ProgressLineDialog build(Context context){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_line_dialog, null);
            TextView tvLoadMsg = view.findViewById(R.id.tv_loading_msg);
            tvLoadMsg.setText(msg);
            progressView = view.findViewById(R.id.progress_view);

            // Uses the progress-dialog theme; outside-touch closing follows the Builder flag,
            // which is false by default.
            dialog = new ProgressLineDialog(context, R.style.Theme_Near_CustomProgressDialog, view);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);

            return dialog;
        }

        /**
         * Posted to the view's message queue, so when called right after show the animation starts
         * once the view is attached rather than immediately.
         */
        public void start(){
            progressView.post(this::startAnimation);
        }

        public void stop(){
            progressView.stop();
        }

        public void setProgress(float progress){
            progressView.setProgress(progress);
        }

        private void startAnimation(){
            progressView.start();
        }

        /**
         * Stops the bar even if the dialog is not showing, and dismisses only a dialog that exists
         * and is visible, so a second call skips the dismiss.
         */
        public void dismissDialog(){
            stop();
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }

        public ProgressLineDialog getDialog(){
            return dialog;
        }
    }
}

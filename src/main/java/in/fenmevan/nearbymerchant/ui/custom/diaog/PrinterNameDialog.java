/*
 * List dialog that shows a caller-supplied RecyclerView adapter as a vertical list under a title,
 * with one OK button. The Dialog subclass keeps the inflated view and sets it as content in
 * onCreate. The Builder inflates and fills that view, then creates the dialog and keeps it so
 * callers can reach it through getDialog. OK only notifies the listener.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.fenmevan.nearbymerchant.R;

/**
 * 打印机列表对话框
 */
public class PrinterNameDialog extends Dialog {
    public View contentView;

    public PrinterNameDialog(Context context, View view){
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
        // Content is attached on first creation; a null view leaves the dialog empty.
        if (contentView != null){
            setContentView(contentView);
        }
    }

    public PrinterNameDialog(Context context, int theme, View view) {
        super(context, theme);
        init(context, view);
    }

    public static class Builder{
        public String title;
        public boolean touchOutDismiss = false;
        /**
         * Raw adapter type; the Builder never reads its items and only attaches it to the list.
         */
        public RecyclerView.Adapter adapter;

        public PrinterNameDialog dialog;

        public interface PrinterNameDialogListener{
            void onConfirm();
        }

        public PrinterNameDialogListener listener;

        public Builder setTouchOutDismiss(boolean touchOutDismiss) {
            this.touchOutDismiss = touchOutDismiss;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        /**
         * The OK button only notifies the listener and does not dismiss the dialog, so closing it
         * is left to the listener or the caller.
         */
        private void onConfirmClick(View view){
            if(listener != null)
                listener.onConfirm();
        }

        public Builder setListener(PrinterNameDialogListener listener){
            this.listener = listener;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter){
            this.adapter = adapter;
            return this;
        }

        public PrinterNameDialog build(Context context){
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_printer, null);
            TextView tvTitle = view.findViewById(R.id.dialog_title);

            if(!TextUtils.isEmpty(title))
                tvTitle.setText(title);

            RecyclerView recyclerView = view.findViewById(R.id.recycler_printer_name);
            // A vertical LinearLayoutManager is set even without an adapter, which leaves the list
            // empty in that case.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            if(adapter != null)
                recyclerView.setAdapter(adapter);

            view.findViewById(R.id.tv_ok).setOnClickListener(this::onConfirmClick);

            // The dialog is created after the view is fully wired, and the view becomes its
            // content in onCreate.
            dialog = new PrinterNameDialog(context, R.style.publish_dialog, view);
            dialog.setCanceledOnTouchOutside(touchOutDismiss);

            return dialog;


        }

        /**
         * Null until build is called; each build replaces it.
         */
        public PrinterNameDialog getDialog(){
            return dialog;
        }

    }
}

/*
 * Dialog whose content comes from the progress-dialog layout. It exposes its message TextView so
 * callers can change the loading text.
 */
package com.cyrabex.essential.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrabex.essential.R;

public class CustomProgressDialog extends Dialog {
    public TextView msgTextView;

    public CustomProgressDialog(Context context) {
        super(context);
        init(context);
    }

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Null until onCreate has run, which happens when the dialog is first created for display.
     */
    public TextView getMsgTextView() {
        return msgTextView;
    }

    public final void init(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_progress_dialog);
        // Looked up right after setContentView, because the view only exists once the layout is
        // inflated.
        msgTextView = findViewById(R.id.tv_loading_msg);
    }
}

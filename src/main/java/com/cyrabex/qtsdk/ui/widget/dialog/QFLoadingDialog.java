/*
 * Builds a loading dialog from its Builder: build() attaches the builder to a new instance,
 * onCreate copies it into dialogBuilder, and onCreateDialog inflates qf_dialog_loading, shows the
 * builder's content in its tv_loading_tip text view and wraps that view in a Dialog styled
 * Base_Dialog_Loading. With no builder or a null content, the superclass dialog is used.
 */
package com.cyrabex.qtsdk.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;

public class QFLoadingDialog extends QFBaseDialog<QFLoadingDialog.Builder> {
    private QFLoadingDialog.Builder dialogBuilder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogBuilder = getBuilder();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialogBuilder == null || dialogBuilder.getContent() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.qf_dialog_loading, null, false);
        QFBaseTextView qfBaseTextView = view.findViewById(R.id.tv_loading_tip);
        qfBaseTextView.setText(dialogBuilder.getContent());

        Dialog dialog = new Dialog(getContext(), R.style.Base_Dialog_Loading);
        dialog.setContentView(view);
        dialog.setOnCancelListener(dialogBuilder.getOnCancelListener());
        dialog.setOnDismissListener(dialogBuilder.getOnDismissListener());
        // Unlike QFAlertDialog, the flag is applied through setCanceledOnTouchOutside, so
        // back-press cancellation keeps the Dialog default.
        dialog.setCanceledOnTouchOutside(dialogBuilder.getCancelOnTouchOutside());
        return dialog;
    }

    public static class Builder extends QFBaseDialog.Builder<QFLoadingDialog.Builder, QFLoadingDialog> {
        @Override
        public QFLoadingDialog build() {
            QFLoadingDialog qfLoadingDialog = new QFLoadingDialog();
            qfLoadingDialog.setBuilder(this);
            return qfLoadingDialog;
        }
    }
}

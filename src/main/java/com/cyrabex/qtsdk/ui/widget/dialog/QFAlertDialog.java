/*
 * Turns the settings held by its Builder into an AppCompat AlertDialog. build() stores the builder
 * on a new instance, onCreate reads it back through getBuilder into dialogBuilder, and
 * onCreateDialog then applies title, message, cancelability, listeners and up to two buttons.
 * Button clicks reach the builder's OnDialogButtonClickListener with this QFAlertDialog instead of
 * the platform dialog. With no builder or a null content, the superclass dialog is returned.
 */
package com.cyrabex.qtsdk.ui.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.cyrabex.qtsdk.core.util.StringUtils2;

public class QFAlertDialog extends QFBaseDialog<QFAlertDialog.Builder> {
    private Builder dialogBuilder;

    /**
     * dialogInterface and which are ignored; a null listener means the click only closes the
     * dialog.
     */
    private void handlePositiveClick(OnDialogButtonClickListener onDialogButtonClickListener, DialogInterface dialogInterface, int which) {
        if (onDialogButtonClickListener != null) {
            onDialogButtonClickListener.onPositive(this);
        }
    }

    private void handleNegativeClick(OnDialogButtonClickListener onDialogButtonClickListener, DialogInterface dialogInterface, int which) {
        if (onDialogButtonClickListener != null) {
            onDialogButtonClickListener.onNegative(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogBuilder = getBuilder();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only null is tested, so an empty content string still gets the custom dialog.
        if (dialogBuilder == null || dialogBuilder.getContent() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(dialogBuilder.getTitle())
                .setMessage(dialogBuilder.getContent())
                .setCancelable(dialogBuilder.getCancelOnTouchOutside())
                .setOnCancelListener(dialogBuilder.getOnCancelListener())
                .setOnDismissListener(dialogBuilder.getOnDismissListener());

        String posBtnText = dialogBuilder.getPositiveBtnText();
        String negBtnText = dialogBuilder.getNegativeBtnText();
        final OnDialogButtonClickListener onDialogButtonClickListener = dialogBuilder.getOnDialogButtonClickListener();

        // Each button is added only when its text is non-empty, so a builder with neither text
        // gives a dialog without buttons.
        if (!StringUtils2.isEmpty(posBtnText)) {
            builder.setPositiveButton(posBtnText, (dialog, which) -> handlePositiveClick(onDialogButtonClickListener, dialog, which));
        }

        if (!StringUtils2.isEmpty(negBtnText)) {
            builder.setNegativeButton(negBtnText, (dialog, which) -> handleNegativeClick(onDialogButtonClickListener, dialog, which));
        }

        return builder.create();
    }

    public static class Builder extends QFBaseDialog.Builder<Builder, QFAlertDialog> {
        @Override
        public QFAlertDialog build() {
            QFAlertDialog qfAlertDialog = new QFAlertDialog();
            qfAlertDialog.setBuilder(this);
            return qfAlertDialog;
        }
    }
}

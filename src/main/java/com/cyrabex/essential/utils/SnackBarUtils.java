package com.cyrabex.essential.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarUtils {

    public static void showShortSnackBar(View view, String msg) {
        if (view == null || msg == null) {
            return;
        }
        try {
            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
        } catch (IllegalArgumentException e) {
            // no parent that can hold a snackbar: fall back to a toast
            ToastUtil.showShort(view.getContext(), msg);
        }
    }
}

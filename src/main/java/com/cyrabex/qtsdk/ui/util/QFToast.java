/*
 * Shows short toasts, either with the text as given or with all of it in bold.
 */
package com.cyrabex.qtsdk.ui.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.Toast;

/**
 * Short messages of the SDK: plain, or styled (bold).
 */
public class QFToast {

    public static void showPlain(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showStyled(Context context, String text) {
        // Null text becomes an empty string, so the toast shows nothing.
        SpannableString styled = new SpannableString(text == null ? "" : text);
        // The span covers 0 to the full length with no flags, so every character is bold.
        styled.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, styled.length(), 0);
        Toast.makeText(context, styled, Toast.LENGTH_SHORT).show();
    }
}

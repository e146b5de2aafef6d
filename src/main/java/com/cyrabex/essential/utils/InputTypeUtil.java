/*
 * Static helpers that hide or show the soft keyboard for a given view and put plain text on the
 * system clipboard; the keyboard methods do nothing when the context or view is null.
 */
package com.cyrabex.essential.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputTypeUtil {

    public static void closeSoftKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding needs only the window token, so any view in the same window works; a view
            // that is not attached has a null token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openSoftKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The keyboard is shown for a focused view, so focus is requested first; SHOW_IMPLICIT
        // marks the request as not coming straight from the user, so the system may decline it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void saveClipBoard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The label "text" only describes the clip; the content is what gets pasted.
            cm.setPrimaryClip(ClipData.newPlainText("text", content));
        }
    }
}

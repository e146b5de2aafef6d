/*
 * Keeps a price EditText to at most two decimal places and tidies leading zeros. setPricePoint
 * attaches a TextWatcher whose onTextChanged passes the current text to isDoubleDecimal.
 * isDoubleDecimal rewrites the field through setText, which fires the watcher again for the new
 * text.
 */
package com.cyrabex.essential.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cyrabex.essential.exception.NearLogger;

public class TextEditUtil {
    /**
     * 限制小数点位数
     * @param s
     * @param v
     */
    public static void isDoubleDecimal(final CharSequence s, final EditText v){
        // Example "12.345": 6 - 1 - 2 = 3 > 2, so the text is cut to subSequence(0, 5) = "12.34".
        if (s.toString().contains(".")
                && s.length() - 1 - s.toString().indexOf(".") > 2) {
            CharSequence truncated = s.subSequence(0, s.toString().indexOf(".") + 3);
            v.setText(truncated);
            v.setSelection(truncated.length());
        }

        // A bare "." becomes "0." with the caret after it.
        if (s.toString().trim().equals(".")) {
            v.setText("0"+s);
            v.setSelection(2);
        }
        // A leading zero not followed by a dot is kept alone, so "05" becomes "0" while "0.5"
        // stays.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                v.setText(s.subSequence(0, 1));
                v.setSelection(1);
                return;
            }
        }
    }

    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Index errors from the rewrites are logged so typing does not crash the app.
                    isDoubleDecimal(s, editText);
                } catch (IndexOutOfBoundsException e) {
                    NearLogger.log(e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}

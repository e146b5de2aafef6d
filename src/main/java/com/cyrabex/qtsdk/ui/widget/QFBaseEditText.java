/*
 * AppCompatEditText subclass whose shorter constructors chain to the three-argument one, passing
 * null attrs when none are given and the platform editTextStyle attribute as default style.
 */
package com.cyrabex.qtsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class QFBaseEditText extends AppCompatEditText {
    public QFBaseEditText(Context context) {
        this(context, null);
    }

    public QFBaseEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public QFBaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

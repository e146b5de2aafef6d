/*
 * AppCompatTextView subclass whose shorter constructors chain to the three-argument one, passing
 * null attrs when none are given and the platform textViewStyle attribute as default style.
 */
package com.cyrabex.qtsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class QFBaseTextView extends AppCompatTextView {
    public QFBaseTextView(Context context) {
        this(context, null);
    }

    public QFBaseTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public QFBaseTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

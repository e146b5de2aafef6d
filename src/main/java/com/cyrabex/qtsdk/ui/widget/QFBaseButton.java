/*
 * AppCompatButton subclass whose one- and two-argument constructors chain to the three-argument
 * one, passing null attrs when none are given and the buttonStyle theme attribute as default
 * style.
 */
package com.cyrabex.qtsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrabex.qtsdk.R;

public class QFBaseButton extends AppCompatButton {
    public QFBaseButton(Context context) {
        this(context, null);
    }

    public QFBaseButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public QFBaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * AppCompatImageView subclass whose shorter constructors chain to the three-argument one; unlike
 * the other base widgets it passes 0 as defStyleAttr, so no theme default style attribute is
 * looked up.
 */
package com.cyrabex.qtsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class QFBaseImageView extends AppCompatImageView {
    public QFBaseImageView(Context context) {
        this(context, null);
    }

    public QFBaseImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QFBaseImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

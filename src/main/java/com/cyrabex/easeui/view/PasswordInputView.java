/*
 * Draws the PIN field by hand in onDraw without calling the EditText's own drawing, so the typed
 * characters never appear. It draws a grey frame around the whole view and one dark dot per
 * character entered.
 */
package com.cyrabex.easeui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The PIN field of the password keypad: a framed box whose digits show as dots.
 */
public class PasswordInputView extends EditText {
    /**
     * In dp: onDraw multiplies it by the screen density, and setBorderWidth invalidates so that
     * the new width shows at once.
     */
    public float borderWidth = 1f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth * density);
        paint.setColor(0xFF999999);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        int n = getText() == null ? 0 : getText().length();
        for (int i = 0; i < n; i++) {
            // Dots sit one view height apart along the middle line: in a 40 px tall view, dot i is
            // centred at x = 40 × (i + 0.5), that is 20, 60, 100.
            canvas.drawCircle(getHeight() * (i + 0.5f), getHeight() / 2f, 4 * density, paint);
        }
    }
}

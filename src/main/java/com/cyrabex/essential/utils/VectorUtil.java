/*
 * Loads a drawable resource, tints its own copy of it and shows the result in the image view.
 */
package com.cyrabex.essential.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class VectorUtil {

    /**
     * Shows the drawable in the image view tinted with color.
     */
    public static void setSVGColor(ImageView imageView, int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), drawableRes);
        if (drawable == null) {
            return;
        }
        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same resource; wrap lets the tint work on older Android versions.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        imageView.setImageDrawable(drawable);
    }
}

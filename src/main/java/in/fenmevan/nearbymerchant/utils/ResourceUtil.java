package in.fenmevan.nearbymerchant.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

/**
 * 读取颜色、图片资源（不区分系统版本）
 */
public class ResourceUtil {

    public static int getColor(Resources resources, int colorId) {
        return ResourcesCompat.getColor(resources, colorId, null);
    }

    public static Drawable getDrawable(Resources resources, int drawableId) {
        return ResourcesCompat.getDrawable(resources, drawableId, null);
    }

    public static void setViewDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}

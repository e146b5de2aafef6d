/*
 * Static UI helpers: toasts, dp/sp/px conversions and view sizing against a 480x800 design. init
 * stores the screen size and derives mainScale, which XW, XH and setViewSize multiply design
 * values by, so init has to run first or the scale stays 1. Conversions round to nearest by adding
 * 0.5 before truncating to int.
 */
package com.cyrabex.easeui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

public class UITools {
    public static int SCREEN_WIDTH = 480;
    public static int SCREEN_HEIGHT = 800;
    public static float mainScale = 1f;

    public static final void ShowErrorCustomToast(Context context, String toast) {
        showCustomToast(context, null, toast);

    }

    public static final void ShowHttpErrorCustomToast(Context context, String toast) {
        showCustomToast(context, null, toast);
    }

    public static final void ShowLogicErrorCustomToast(Context context, String toast) {
        showCustomToast(context, null, toast);
    }

    public static final void ShowSuccessCustomToast(Context context, String toast) {
        showCustomToast(context, null, toast);
    }

    public static int XH(int height) {
        return (int) (mainScale * height + 0.5f);
    }

    public static int XW(int width) {
        return (int) (mainScale * width + 0.5f);
    }

    /**
     * The drawable argument is not used; a null or empty message shows nothing, otherwise a short
     * toast appears.
     */
    public static final void showCustomToast(Context context, Drawable drawable, String toast) {
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        Toast toastView = Toast.makeText(context, toast, Toast.LENGTH_SHORT);
        toastView.show();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 初始化屏幕相关参数 宽，高，缩放比例
     */
    public static void init(int width, int height) {
        SCREEN_WIDTH = width;
        SCREEN_HEIGHT = height;
        // Takes the smaller of height/800 and width/480 so a design fits both axes; for 1080x1920
        // that is min(2.4, 2.25) = 2.25, making XW(100) = 225.
        float scaleX = (float) SCREEN_HEIGHT / 800f;
        float scaleY = (float) SCREEN_WIDTH / 480f;
        mainScale = Math.min(scaleX, scaleY);
    }

    /**
     * 判断Context所在的Activity 是否正在结束
     */
    public static boolean isContextFinish(Context ctx) {
        // Only an Activity can be finishing; any other Context, such as an application context,
        // counts as not finishing.
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            return activity.isFinishing();
        }
        return false;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, unlike the density used by the dp
        // conversions.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static void setViewMargins(View v, int mLeft, int mTop, int mRight, int mBottom) {


        // Requires the view's params to be LinearLayout.LayoutParams, meaning the view sits in a
        // LinearLayout; other params make this cast throw ClassCastException.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) v.getLayoutParams(); //取控件当前的布局参数
        if (mParams == null)
            return;


        mParams.setMargins(mLeft, mTop, mRight, mBottom);
    }

    /**
     * 传入的 height, width 是根据在800*480的 view 上的数据
     */
    public static void setViewSize(View v, int width, int height) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative flag values, so they pass through unscaled;
        // only real sizes are multiplied by mainScale.
        if (width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = XW(width);

        }
        if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = XH(height);
        }
        // A view without params gets new ViewGroup.LayoutParams; a failure there is rethrown as a
        // RuntimeException carrying neither message nor cause.
        if (null == params) {
            try {
                v.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            } catch (Exception e) {
                throw new RuntimeException();
            }

        } else {
            params.width = width;
            params.height = height;

        }
    }

    /**
     * 显示短时 Toast，Activity 正在结束时不显示
     */
    public static final void showToast(Context context, String msg) {
        // Unlike showCustomToast, this does not skip empty messages; it only skips when the
        // context is a finishing Activity.
        if (UITools.isContextFinish(context)) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}

/*
 * Declares the common operations a screen exposes to callers, such as starting or finishing
 * activities, loading dialogs, soft keyboard control, fragment changes, toasts, permission
 * requests, dialogs, error and empty state toggles, and the title. getAttachActivity gives direct
 * access to the hosting QFBaseActivity when an operation isn't covered here. Permission results
 * arrive later through the nested RequestPermissionCallback and carry the request code passed in.
 */
package com.cyrabex.qtsdk.ui.mvp.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.cyrabex.qtsdk.ui.QFBaseActivity;
import com.cyrabex.qtsdk.ui.QFBaseFragment;
import com.cyrabex.qtsdk.ui.widget.dialog.QFBaseDialog;

/**
 * 项目中所有View的基类 , 用于提供公共的方法
 */

@SuppressWarnings("unused")
public interface QFBaseView {

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void startExternalActivity(Intent intent);

    void startExternalActivityForResult(Intent intent, int requestCode);

    /**
     * 结束View所绑定的Activity
     */
    void finishActivity();

    void finishActivityWithResult(int resultCode, Intent data);

    /**
     * @param onCancelListener 弹窗被取消时的回调
     */
    void showLoading(String loadingTips, DialogInterface.OnCancelListener onCancelListener);

    /**
     * The shorter overloads leave out the tip text or the cancel callback, and the interface does
     * not define what an implementation uses in their place.
     */
    void showLoading(String loadingTips);

    void showLoading();

    void hideLoading();

    void openSoftKeyboard(View view);

    void hideSoftKeyboard(View view);

    /**
     * 获取依附的 QFBaseActivity
     *
     * @return QFBaseActivity
     */
    QFBaseActivity<?> getAttachActivity();

    /**
     * 添加Fragment
     *
     * @param fragment         {@link QFBaseFragment}
     */
    void addFragment(QFBaseFragment fragment);

    /**
     * 替换Fragment
     */
    void changeFragment(QFBaseFragment fragment);


    void showToast(String msg);

    /**
     * @param msg        显示内容
     * @param longToast: 是否用长吐司
     */
    void showToast(String msg, boolean longToast);

    void showCommonErrorTip(String service);

    /**
     * 申请权限
     *
     * @param requestCode               权限对应请求码
     * @param permission                权限数组
     * @param requestPermissionCallback 对方法给出的回调
     */
    void requestPermission(int requestCode, String[] permission, RequestPermissionCallback requestPermissionCallback);

    void showDialog(QFBaseDialog dialog);


    /**
     * The flag toggles the error state, while content and iconResId, when given, set its text and
     * drawable resource.
     */
    void setErrorViewVisible(boolean showError, String content, int iconResId);

    void setErrorViewVisible(boolean showError, String content);

    void setErrorViewVisible(boolean show);

    void setEmptyViewVisible(boolean show);

    void setEmptyViewVisible(boolean showEmpty, String content);

    void setEmptyViewVisible(boolean showEmpty, String content, int iconResId);

    void setTitle(String titleStr);

    /**
     * Both methods receive the requestCode given to requestPermission, so one callback can route
     * the results of different requests.
     */
    interface RequestPermissionCallback {
        void onPermissionGranted(int requestCode);

        void onPermissionDeny(int requestCode);
    }
}

/*
 * Base for the app's activities: it wraps the base context for language and theme, resets font
 * scale, logs a screen_view analytics event, registers with AppManager, and offers loading, error,
 * progress and dialog helpers that fragment presenters reach through Interaction. The first
 * fragment comes from onCreateFragment and is installed once: on API 21 and up after the enter
 * animation ends, below that from a runnable posted via the decor view. Permission requests keep
 * one callback, answered in onRequestPermissionsResult. Keep-screen-on is set in onResume from a
 * preference and cleared in onPause.
 */
package in.fenmevan.nearbymerchant.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyrabex.essential.manager.LanguageManager;
import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.ui.NearActivity;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.ToastUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SingleChoiceListDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.di.components.ApplicationComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.PermissionUtil;
import in.fenmevan.nearbymerchant.view.Interaction;

import java.util.List;

import timber.log.Timber;

/**
 * @description: 作为activity的基类
 */

public abstract class BaseActivity extends NearActivity implements FragmentManager.OnBackStackChangedListener,
        Interaction {

    public static final int RESULT_FINISH = 13;

    public Dialog loadingDialog;

    private Handler mainHandler;

    public View errorView;

    public View progressView;

    public TextView tvError;

    /**
     * Set true at the end of onDestroy; the pre-Lollipop init runnable checks it so no fragment is
     * installed into a destroyed activity.
     */
    private boolean mDestroy = false;

    /**
     * Only one callback is held; a later requestPermission replaces it, and it is never cleared,
     * so it answers every later permission result.
     */
    private Interaction.RequestPermissionCallback mPmCallback;

    public String username = "";

    public String password = "";

    /**
     * Makes onEnterAnimationComplete create the fragment at most once even if the callback fires
     * again.
     */
    private boolean isInitializedFragment = false;

    /**
     * When true, dispatchTouchEvent closes the soft keyboard on each press; changed through
     * setTouchCloseInput.
     */
    private boolean touchCloseInput = false;

    /**
     * 首次加载Fragment
     */
    private Runnable InitFragmentRunnable = () -> {
        // Only pre-Lollipop devices initialise here; API 21 and up call initFragment from
        // onEnterAnimationComplete instead, so initFragment is never reached from both paths.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            BaseFragment fragment = onCreateFragment();
            // A null fragment means the subclass installs nothing.
            if (!mDestroy && null != fragment) {
                Timber.v("decor view post init fragment...");
                BaseActivity.this.initFragment(fragment);
            }
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        Context context = LanguageManager.attachBaseContext(newBase);
        final Configuration originalConfiguration = newBase.getResources().getConfiguration();
        // Any override configuration passed in later is first overwritten with newBase's own
        // configuration, so the values applied are newBase's, not the ones supplied.
        super.attachBaseContext(new ContextThemeWrapper(context, R.style.NearTheme) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(originalConfiguration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        });
    }

    public void dismissSoftKeyBoard(Context context, View view) {
        InputTypeUtil.closeSoftKeyBoard(context, view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers, so each gesture closes the keyboard once; the event is still
        // dispatched normally afterwards.
        if(touchCloseInput && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if(v != null) dismissSoftKeyBoard(this, v);
        }
        return super.dispatchTouchEvent(ev);
    }

    public ActivityModule getActivityModule() {
        // A new module is built on every call; nothing is cached.
        return new ActivityModule(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return ((MerchantApplication) getApplication()).getApplicationComponent();
    }

    public View getErrorView() {
        return errorView;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();

        // Runs on each getResources call: any font scale other than 1 is replaced by pushing a
        // fresh default Configuration into the resources, so the system font size setting does not
        // enlarge text.
        if (resources.getConfiguration().fontScale != 1) {
            Timber.d("set to default configuration");//非默认值
            try {
                Configuration configuration = new Configuration();
                configuration.setToDefaults();//设置默认
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            } catch (Exception e) {
                // On failure the stack trace is printed and the resources are returned as they
                // are.
                e.printStackTrace();
            }
        }
        return resources;
    }

    private void cancelKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void recordEvent() {
        Bundle bundle = new Bundle();
        String className = getClass().getSimpleName();
        // The screen_view event and its screen_name/screen_class params (constants from later
        // analytics releases than the served 17.4.0).
        bundle.putString("screen_name", className);
        bundle.putString("screen_class", className);
        // Logged once per activity instance from onCreate, with the simple class name as both the
        // screen name and the screen class.
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
    }

    private void setKeepScreenOn() {
        // Defaults to true, so screens stay lit unless the preference was saved as false.
        boolean boSet = SpManager.getInstance(BaseActivity.this).getBoolean("boolean_screen_stay_lit", true);
        if(boSet) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void hideLoading() {
        try {
            // Only a showing dialog is dismissed; an IllegalArgumentException from dismiss, as
            // when its window is already gone, is printed and swallowed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } 
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onBackStackChanged() {
        int count = supportFragmentManager.getBackStackEntryCount();
        List<Fragment> fragmentList = supportFragmentManager.getFragments();
        // The back-stack entry count is used as the index of the top fragment in getFragments; for
        // example 2 entries and 3 fragments give index 2, the third fragment. When the count
        // reaches the list size there is no such fragment and nothing is reported.
        if (fragmentList == null || count >= fragmentList.size()) {
            return;
        }
        Fragment topFragment = fragmentList.get(count);
        if (topFragment instanceof BaseFragment<?>) {
            onBackStackChanged((BaseFragment) topFragment);
        }
    }

    /**
     * 当BackStack变化时调用
     */
    public void onBackStackChanged(BaseFragment fragment) {
        setSelectedFragment(fragment);
        // Lets the new top fragment set up the inherited appBar.
        fragment.onInitAppBar(appBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置FragmentManager的back stack changed callback
        supportFragmentManager.addOnBackStackChangedListener(this);
        // Each lookup is null when the current content view lacks that id; setErrorPageVisible
        // allows for that.
        errorView = findViewById(R.id.common_v_error);
        tvError = (TextView) findViewById(R.id.common_tv_error);
        progressView = findViewById(R.id.common_v_progress);
        AppManager.getAppManager().addActivity(BaseActivity.this);
        getApplicationComponent().inject(BaseActivity.this);
        mainHandler = new Handler();
        View decorView = getWindow().getDecorView();
        // The lambda runs from the decor view's queue and then posts again to the main handler, so
        // fragment setup waits until onCreate and the lifecycle steps right after it have
        // returned.
        decorView.post(() -> BaseActivity.this.mainHandler.post(InitFragmentRunnable));

        recordEvent();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy while the window still exists; mDestroy
        // is set afterwards and still stops a pending init runnable.
        hideLoading();
        super.onDestroy();
        this.mDestroy = true;
        // Removes the entry added in onCreate.
        AppManager.getAppManager().popActivity(BaseActivity.this);
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        if (!isInitializedFragment) {
            isInitializedFragment = true;
            BaseFragment fragment = onCreateFragment();
            if (null != fragment) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Timber.v("onEnterAnimationComplete then init fragment");
                    BaseActivity.this.initFragment(fragment);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with setKeepScreenOn in onResume, so the flag is held only while the activity is
        // in front.
        cancelKeepScreenOn();
        NearStatistic.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults, which Android delivers when the request is interrupted, calls
        // neither callback; onPermissionGranted needs every permission granted.
        if (grantResults.length > 0 && null != mPmCallback) {
            if (PermissionUtil.hasAllPermissionGranted(grantResults)) {
                mPmCallback.onPermissionGranted(requestCode);
            } else {
                mPmCallback.onPermissionDeny(requestCode);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        setKeepScreenOn();
        NearStatistic.onResume(this);
    }

    @Override
    public void requestPermission(int requestCode, String[] permissions, Interaction.RequestPermissionCallback mPmCallback) {
        // With no permissions or no callback this only logs: no request is made and the previous
        // callback stays.
        if (permissions == null || permissions.length == 0 || mPmCallback == null) {
            Timber.e("the param 'permissions' or 'callback' must not be null.");
            return;
        }
        this.mPmCallback = mPmCallback;
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    public void setErrorPageVisible(boolean visible) {
        if (errorView != null) {
            if (visible) {
                errorView.setVisibility(View.VISIBLE);
            } else {
                errorView.setVisibility(View.GONE);
            }
        }
    }

    public void setTouchCloseInput(boolean b) {
        touchCloseInput = b;
    }

    public void showLoading(String msg) {
        // Nothing is shown while finishing; a dialog already showing is closed first so
        // loadingDialog refers to the newest one, which outside taps cannot close.
        if (getContext() == null || isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = NearDialogFactory.getLoadingDialogBuilder().setMsg(msg).setTouchOutDismiss(false).build(getContext());
        loadingDialog.show();
    }

    @Override
    public void showNormalDialog(String title, String msgContent, String btnContent, String cancelBtnContent, DoubleBtnConfirmDialog.DoubleBtnClickListener listener) {
        DialogFactory.getDoubleBtnDialogBuilder()
                .setTitle(title)
                .setMsg(msgContent)
                .setConfirmBtnText(btnContent)
                .setCancelBtnText(cancelBtnContent)
                .setDoubleBtnClickListener(listener).build(getContext())
                .show();
    }

    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        // Showing progress also hides the error page.
        setErrorPageVisible(false);
    }

    @Override
    public void showSingleBtnDialog(String title, String msgContent, String btnContent, SingleBtnConfirmDialog.Builder.OnConfirmClickListener onConfirmClickListener) {
        // The wrapper lambda lets a null listener be passed; tapping outside does not close this
        // dialog.
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle(title)
                .setMsg(msgContent)
                .setConfirmBtnText(btnContent)
                .setConfirmClickListener(() -> {
                    if (onConfirmClickListener != null) {
                        onConfirmClickListener.onConfirm();
                    }
                })
                .setTouchOutDismiss(false)
                .build(getContext())
                .show();
    }

    @Override
    public void showSingleChoiceListDialog(String title,
                                           List<String> list,
                                           String confirmTxt,
                                           String cancelTxt,
                                           final SingleChoiceListDialog.SingleChoiceListBtnClickListener callback) {
        // A null callback is allowed: both button handlers check it before forwarding the cancel
        // or the chosen index.
        DialogFactory.getSingleChoiceListDialogBuilder().setTitle(title)
                .setCancel(cancelTxt)
                .setConfirm(confirmTxt)
                .setCanceledOnTouchOutsize(false)
                .setDataList(list)
                .setSingleChoiceListBtnClickListener(new SingleChoiceListDialog.SingleChoiceListBtnClickListener() {
                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }

                    @Override
                    public void onConfirm(int index) {
                        if (callback != null) {
                            callback.onConfirm(index);
                        }
                    }
                })
                .build(BaseActivity.this)
                .show();

    }

    public void showToast(String msg) {
        ToastUtil.showShort(getContext(), msg);
    }

    /**
     * 如果默认错误界面需要特殊显示文案，这里需要改写 （设计如此）
     */
    public void setErrorPageVisible(boolean visible, String errorMsg) {
        // The text is set even when the page is being hidden.
        setErrorPageVisible(visible);
        tvError.setText(errorMsg);
    }

    public abstract BaseFragment onCreateFragment();


    @Override
    public void showNormalDialog(String dateStr, DoubleBtnConfirmDialog.DoubleBtnClickListener onDoubleBtnClickListener) {
        // Passes empty strings for title and both button texts; what the dialog then shows is up
        // to DialogFactory's builder.
        showNormalDialog("",dateStr,"","",onDoubleBtnClickListener);
    }

    @Override
    public void showNormalDialog(String titleStr, String contentString, int contentGravity, String confirmBtnTxt, String cancelBtnTxt, DoubleBtnConfirmDialog.DoubleBtnClickListener onDoubleBtnClickListener) {
        // Like the four-string showNormalDialog, but also sets the gravity of the message text.
        DialogFactory.getDoubleBtnDialogBuilder()
                .setTitle(titleStr)
                .setMsg(contentString)
                .setGravity(contentGravity)
                .setConfirmBtnText(confirmBtnTxt)
                .setCancelBtnText(cancelBtnTxt)
                .setDoubleBtnClickListener(onDoubleBtnClickListener).build(getContext())
                .show();


    }

    public void showLoading() {
        showLoading(getString(R.string.loading_please_wait));
    }

    public Context getContext() {
        // The activity itself; the dialog and toast helpers build with it.
        return this;
    }

}

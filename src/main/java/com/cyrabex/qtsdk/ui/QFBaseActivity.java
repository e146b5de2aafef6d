/*
 * Provides a base activity that pairs a presenter with a shared shell layout holding a toolbar, a
 * content frame, and empty and error panels. onCreate creates the presenter, installs the shell
 * and looks up its views. Subclasses then call setContentView, which puts their layout inside the
 * content frame, binds it with ButterKnife and calls the abstract initView(Toolbar). Lifecycle,
 * back, activity-result and panel-click events go to the presenter, and back presses fall through
 * to the innermost visible fragment. It also implements the view contract's helpers for
 * navigation, fragments, permissions, toasts, dialogs and loading.
 */
package com.cyrabex.qtsdk.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.common.util.Logger2;
import com.cyrabex.qtsdk.common.util.StringUtils2;
import com.cyrabex.qtsdk.ui.util.QFKeyboardUtils;
import com.cyrabex.qtsdk.ui.util.QFToast;
import com.cyrabex.qtsdk.ui.mvp.presenter.QFBasePresenter;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;
import com.cyrabex.qtsdk.ui.widget.dialog.QFBaseDialog;
import com.cyrabex.qtsdk.ui.widget.dialog.QFLoadingDialog;

import java.util.List;

/**
 * P is the presenter type that createPresenter returns; the activity also serves as that
 * presenter's QFBaseView.
 */
public abstract class QFBaseActivity<P extends QFBasePresenter<?>> extends
        AppCompatActivity implements QFBaseView {

    /**
     * Null when createPresenter returns null; the forwarding calls in this class check for that
     * before using it.
     */
    public P mPresenter;
    public Toolbar toolbar;

    /**
     * Taken from the runtime subclass, so lifecycle log lines name the concrete screen rather than
     * this base class.
     */
    private final String CLASS_NAME = this.getClass().getSimpleName();

    private FrameLayout flContent;
    private ConstraintLayout clEmpty, clError;
    private TextView tvEmpty, tvError;
    private ImageView ivEmpty, ivError;

    private Unbinder unbinder;

    private QFLoadingDialog QFLoadingDialog;
    private RequestPermissionCallback mPmCallback;
    /**
     * Makes sure the presenter gets onEnterAnimEnd at most once per instance: from onPostCreate
     * below Lollipop, or from onEnterAnimationComplete on Lollipop and later.
     */
    private boolean mHasRunEnterAnim = false;

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug("---onCreate()---(%s)", CLASS_NAME);

        // The presenter is created before the shell layout exists, so createPresenter runs before
        // any view has been looked up.
        mPresenter = createPresenter();
        // The superclass method is called directly because this class's own setContentView adds
        // into flContent, which is still null at this point.
        super.setContentView(R.layout.qf_activity_base);

        initView();
    }

    /**
     * May return null; the activity then runs without a presenter, and activity results go to the
     * active fragment instead.
     */
    public abstract P createPresenter();

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Logger2.debug("---onPostCreate()---(%s)", CLASS_NAME);

        // Runs after the subclass's onCreate has finished. The presenter gets the launch intent's
        // extras, which are null when the intent carried none.
        if (mPresenter != null)
            mPresenter.onCreate(getIntent().getExtras());

        // onEnterAnimationComplete was added in API 21, so older devices signal the end of the
        // enter animation here instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP &&
                mPresenter != null && !mHasRunEnterAnim) {
            mHasRunEnterAnim = true;
            mPresenter.onEnterAnimEnd();
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onEnterAnimationComplete();
            Logger2.debug("---onEnterAnimationComplete()---(%s)", CLASS_NAME);

            // The flag blocks a second delivery if the platform calls this method more than once.
            if (mPresenter != null && !mHasRunEnterAnim) {
                mHasRunEnterAnim = true;
                mPresenter.onEnterAnimEnd();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.debug("---onStart()---(%s)", CLASS_NAME);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger2.debug("---onRestart()---(%s)", CLASS_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug("---onResume()---(%s)", CLASS_NAME);
        if (mPresenter != null)
            mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.debug("---onPause()---(%s)", CLASS_NAME);
        if (mPresenter != null)
            mPresenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.debug("---onStop()---(%s)", CLASS_NAME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.debug("---onDestroy()---(%s)", CLASS_NAME);
        if (mPresenter != null)
            mPresenter.onDestroy();

        // The binder is set only by setContentView, so it stays null for a screen that never set
        // content.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.debug("---onSaveInstanceState()---(%s)", CLASS_NAME);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState,
                                       PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        Logger2.debug("---onRestoreInstanceState()---(%s)", CLASS_NAME);
    }

    @Override
    public void onBackPressed() {
        // The presenter can handle the press first. Next, the deepest active QFBaseFragment can
        // handle it. Default back handling runs only if neither of them does.
        if (mPresenter != null && mPresenter.onClickBack())
            return;

        QFBaseFragment fragment = getActiveFragment(getSupportFragmentManager());
        if (fragment == null || !fragment.handleBackPressed())
            super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With a presenter, results go only to it; only without one does the active fragment
        // receive them here.
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        } else {
            Fragment fragment = getActiveFragment(getSupportFragmentManager());
            if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty results array fires neither callback. The stored callback is kept afterwards
        // and receives later results.
        if (grantResults.length > 0 && mPmCallback != null) {
            if (hasAllPermissionGranted(grantResults)) {
                mPmCallback.onPermissionGranted(requestCode);
            } else {
                mPmCallback.onPermissionDeny(requestCode);
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns true only when each entry equals PERMISSION_GRANTED; for example {GRANTED, DENIED}
     * gives false, and null or an empty array also gives false.
     */
    private boolean hasAllPermissionGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0)
            return false;

        boolean isAllGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
            }
        }

        return isAllGranted;
    }

    private QFBaseFragment getActiveFragment(FragmentManager fm) {
        return getActiveFragment(fm, null);
    }

    /**
     * Scans getFragments() from the end and takes the first QFBaseFragment that is resumed, not
     * hidden and user-visible. It then recurses into that fragment's child manager, passing the
     * fragment as the fallback. Example: the activity hosts A, whose child manager holds a resumed
     * B; the result is B, or A if B is hidden. def is returned when nothing qualifies at a level.
     */
    private QFBaseFragment getActiveFragment(FragmentManager fm, QFBaseFragment def) {
        if (fm == null) {
            Logger2.error("getActiveFragment(): fragment manager is null.");
            return null;
        }

        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; --i) {
            Fragment fragment = fragments.get(i);
            if ((fragment instanceof QFBaseFragment) && fragment.isResumed() &&
                    !fragment.isHidden() && fragment.getUserVisibleHint()) {
                return getActiveFragment(fragment.getChildFragmentManager(),
                        (QFBaseFragment) fragment);
            }
        }

        return def;
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with no parent means the root's layout_ attributes are not applied; addView
        // then gives it the content frame's default layout params.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            Logger2.error("setContentView(): the view is null.");
            return;
        }

        // Earlier content is removed first, so each call leaves exactly one subclass view in the
        // frame.
        flContent.removeAllViews();
        if (params == null) {
            flContent.addView(view);
        } else {
            flContent.addView(view, params);
        }

        unbinder = ButterKnife.bind(this, view);
        // The subclass hook runs after binding, so fields bound by ButterKnife are already filled
        // in when it runs.
        initView(toolbar);
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent == null) {
            Logger2.error("startActivity(): intent is null.");
            return;
        }

        try {
            // Setting the package on the caller's intent object limits resolution to this
            // application's own components; a missing target is logged rather than thrown.
            intent.setPackage(getPackageName());
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.debug(e, "open intent(%s) fail.", intent.toString());
        }
    }

    /**
     * Like startActivity, but the intent's package is left as given, so components of other apps
     * can handle it.
     */
    @Override
    public void startExternalActivity(Intent intent) {
        if (intent == null) {
            Logger2.error("startActivity(): intent is null.");
            return;
        }

        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.debug(e, "open intent(%s) fail.", intent.toString());
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (intent == null) {
            Logger2.error("startActivityForResult(): intent is null.");
            return;
        }

        // Pins the package as startActivity does; an ActivityNotFoundException is not caught here.
        intent.setPackage(getPackageName());
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startExternalActivityForResult(Intent intent, int requestCode) {
        // The package is left as given, so a component outside the app can return the result.
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finishActivityWithResult(int resultCode, Intent data) {
        // The result is set before finishing, so the calling screen receives it.
        setResult(resultCode, data);
        finishActivity();
    }

    @Override
    public QFBaseActivity<?> getAttachActivity() {
        return this;
    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    @Override
    public void setTitle(String title) {
        // A title that StringUtils2 reports as empty leaves the current toolbar title in place.
        if (StringUtils2.isEmpty(title))
            return;

        if (toolbar != null)
            toolbar.setTitle(title);
    }

    @Override
    public void showCommonErrorTip(String error) {
        if (error == null) {
            Logger2.error("showCommonErrorTip(): error is null.");
            return;
        }

        if (toolbar == null) {
            Logger2.error("showCommonErrorTip(): toolbar is null.");
            return;
        }

        // The snackbar is anchored to the content frame; nothing is shown if the message is null
        // or the toolbar is missing.
        Snackbar.make(flContent, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void addFragment(QFBaseFragment fragment) {
        // An empty Bundle makes sure fragment code can read its arguments without a null check.
        if (fragment.getArguments()==null) {
            fragment.setArguments(new Bundle());
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment's class name is its tag. commitAllowingStateLoss lets the call run even
        // after onSaveInstanceState, but the transaction is lost if state is restored later.
        transaction.add(R.id.fl_content, fragment, fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void changeFragment(QFBaseFragment fragment) {
        if (fragment.getArguments()==null) {
            fragment.setArguments(new Bundle());
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes the fragments currently in fl_content before adding this one, under the
        // same class-name tag.
        transaction.replace(R.id.fl_content, fragment, fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        // The empty panel's default uses the placeholder string and qf_ic_empty.
        setEmptyViewVisible(visible, getString(R.string.qf_empty_tip_placeholder));
    }

    @Override
    public void setEmptyViewVisible(boolean visible, String emptyTip) {
        setEmptyViewVisible(visible, emptyTip, R.drawable.qf_ic_empty);
    }

    @Override
    public void setEmptyViewVisible(boolean visible, String emptyTip,
                                    @DrawableRes int icon) {
        if (clEmpty == null)
            return;

        clEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A null tip keeps the previous text, while the icon is reset on each call, showing or
        // hiding.
        if (tvEmpty != null && emptyTip != null)
            tvEmpty.setText(emptyTip);
        if (ivEmpty != null)
            ivEmpty.setImageResource(icon);

        if (visible) {
            // The click listener is attached only when the panel is shown; hiding it leaves the
            // listener in place on the gone panel.
            clEmpty.setOnClickListener(this::handleEmptyViewClick);
        }
    }

    @Override
    public void setErrorViewVisible(boolean visible) {
        setErrorViewVisible(visible, getString(R.string.qf_error_tip_placeholder));
    }

    @Override
    public void setErrorViewVisible(boolean visible, String errorTip) {
        setErrorViewVisible(visible, errorTip, R.drawable.qf_ic_error);
    }

    @Override
    public void setErrorViewVisible(boolean visible, String errorTip,
                                    @DrawableRes int icon) {
        if (clError == null)
            return;

        clError.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Same rules as the empty panel: a null tip keeps the old text, the icon is always reset,
        // and a click on the visible panel goes to onClickErrorView.
        if (tvError != null && errorTip != null)
            tvError.setText(errorTip);
        if (ivError != null)
            ivError.setImageResource(icon);

        if (visible) {
            clError.setOnClickListener(this::handleErrorViewClick);
        }
    }

    @Override
    public void showToast(String tip) {
        showToast(tip, true);
    }

    @Override
    public void showToast(String tip, boolean span) {
        // span chooses QFToast.showStyled when true and showPlain otherwise; both use the
        // application context.
        if (span) {
            QFToast.showStyled(getApplicationContext(), tip);
        } else {
            QFToast.showPlain(getApplicationContext(), tip);
        }
    }

    @Override
    public void showLoading() {
        showLoading(getString(R.string.qf_loading));
    }

    @Override
    public void showLoading(String msg) {
        showLoading(msg, null);
    }

    @Override
    public void showLoading(String msg,
                            DialogInterface.OnCancelListener listener) {
        // Any dialog already shown is dismissed first, so the activity tracks at most one loading
        // dialog, shown under the tag "loading".
        hideLoading();
        QFLoadingDialog = new QFLoadingDialog.Builder()
                .setContent(msg)
                .setOnCancelListener(listener)
                .build();
        QFLoadingDialog.show(getSupportFragmentManager(), "loading");
    }

    @Override
    public void hideLoading() {
        if (QFLoadingDialog != null) {
            // Dismissing with state loss allowed lets this run after state is saved. Clearing the
            // reference makes repeat calls do nothing.
            QFLoadingDialog.dismissAllowingStateLoss();
            QFLoadingDialog = null;
        }
    }

    private void initView() {
        // These views come from qf_activity_base; the toolbar is dereferenced at once, so that
        // layout must contain app_bar.
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setLogo(null);
        toolbar.setNavigationIcon(R.drawable.qf_ic_back);
        // The navigation button goes through handleBackClick, not onBackPressed, so the fragment
        // fallback does not apply to it.
        toolbar.setNavigationOnClickListener(this::handleBackClick);

        flContent = (FrameLayout) findViewById(R.id.fl_content);

        clEmpty = (ConstraintLayout) findViewById(R.id.cl_empty);
        clError = (ConstraintLayout) findViewById(R.id.cl_error);

        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ivEmpty = (ImageView) findViewById(R.id.iv_empty);
        tvError = (TextView) findViewById(R.id.tv_error);
        ivError = (ImageView) findViewById(R.id.iv_error);
    }

    /**
     * Toolbar back: when a presenter exists, onClickBack runs first. The screen finishes unless
     * the presenter consumes it.
     */
    private void handleBackClick(View view) {
        if (mPresenter == null || !mPresenter.onClickBack()) {
            finishActivity();
        }
    }

    private void handleEmptyViewClick(View view) {
        if (mPresenter != null)
            mPresenter.onClickEmptyView();
    }

    private void handleErrorViewClick(View view) {
        if (mPresenter != null)
            mPresenter.onClickErrorView();
    }

    @Override
    public void requestPermission(int requestCode, String[] permissions,
                                  RequestPermissionCallback callback) {
        // Bad input is only logged, and no callback fires for it.
        if (permissions == null || permissions.length == 0
                || callback == null) {
            Logger2.error("the param 'permissions' or 'callback' must not be null.");
            return;
        }

        // Only one callback is held at a time. A second request made before the first result
        // arrives replaces it, so both results reach the newer callback.
        mPmCallback = callback;
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * 初始化布局控件
     */
    public abstract void initView(Toolbar toolbar);

    @Override
    public void showDialog(QFBaseDialog baseDialog) {
        if (baseDialog == null) {
            Logger2.error("showDialog(): baseDialog is null.");
            return;
        }

        // The dialog's current tag is reused as its fragment tag.
        baseDialog.show(getSupportFragmentManager(), baseDialog.getTag());
    }

    @Override
    public void hideSoftKeyboard(View v) {
        // Both keyboard helpers pass the application context along with the target view.
        QFKeyboardUtils.hideSoftKeyboard(getApplicationContext(), v);
    }

    @Override
    public void openSoftKeyboard(View v) {
        QFKeyboardUtils.openSoftKeyboard(getApplicationContext(), v);
    }

}

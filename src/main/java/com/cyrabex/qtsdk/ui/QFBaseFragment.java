/*
 * Ties a Fragment's lifecycle to an MVP presenter and sends every QFBaseView action to the host
 * activity. onCreateView sets the page up in a fixed order: presenter, then the subclass's content
 * view, then view binding, then initView, and last the presenter's onCreate. Because of this
 * order, initView sees bound views and the presenter starts after them. Resume, pause, destroy and
 * activity results are passed on to the presenter whenever one exists. Two flags, set by
 * onCreateAnimation, onResume and handleAnimationEnd, make sure the end of the enter transition
 * reaches the presenter at most once, whether or not an animation runs.
 */
package com.cyrabex.qtsdk.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cyrabex.qtsdk.ui.mvp.presenter.QFBasePresenter;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;
import com.cyrabex.qtsdk.ui.widget.dialog.QFBaseDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page shown inside a QFBaseActivity: builds its presenter and content view, binds the views,
 * hands the activity's toolbar to initView, then gives the presenter the arguments. When the enter
 * animation ends (or at once when there is none) the presenter's onEnterAnimEnd runs. View actions
 * go to the host activity.
 */
public abstract class QFBaseFragment<P extends QFBasePresenter> extends Fragment implements QFBaseView {

    /**
     * Set in onCreateView from createPresenter and may be null; each method that forwards to the
     * presenter checks for that.
     */
    public P mPresenter;
    /**
     * Kept so onDestroyView can release the view bindings made in onCreateView.
     */
    private Unbinder unbinder;
    /**
     * Set once the enter end has been handled, so handleAnimationEnd passes it to the presenter at
     * most once, even if both the animation path and the onResume fallback reach it.
     */
    private boolean mEnterDone;
    /**
     * Set when an enter animation was created, which tells the onResume fallback to leave the
     * enter report alone; nothing here resets it.
     */
    private boolean mEnterAnimPending;

    /**
     * Simple name of the runtime class: a subclass named LoginFragment gives "LoginFragment".
     */
    public static String getClassName(QFBaseFragment fragment) {
        return fragment.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Built before the content view, so createContentView and initView already see mPresenter
        // set.
        mPresenter = createPresenter();
        View view = createContentView(inflater, container, savedInstanceState);
        // Binding needs the inflated view, so it follows createContentView; initView below can
        // then use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // getAttachActivity casts the host, so this fragment must sit in a QFBaseActivity or a
        // ClassCastException is thrown here.
        initView(getAttachActivity().getToolBar());
        if (mPresenter != null) {
            // A fragment created without arguments gives the presenter an empty Bundle, never
            // null.
            mPresenter.onCreate(getArguments() == null ? new Bundle() : getArguments());
        }
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // No animation resource: Fragment's default is used and no listener is attached, so
        // mEnterAnimPending stays false and the check posted from onResume reports the enter end
        // instead.
        if (nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), nextAnim);
        if (enter) {
            // Only an enter animation sets the flag, so an exit animation never holds back the
            // onResume fallback.
            mEnterAnimPending = true;
        }
        animation.setAnimationListener(new FragmentAnimationListener(this, enter));
        return animation;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
        // Fallback for pages with no enter animation. The check is posted to run later on the main
        // thread, which gives onCreateAnimation a chance to set mEnterAnimPending first.
        // mEnterDone keeps later resumes from reporting again.
        if (!mEnterDone && getView() != null) {
            getView().post(() -> {
                if (!mEnterAnimPending) {
                    handleAnimationEnd(true, null);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Drops the ButterKnife bindings once the view is gone; if the view is rebuilt,
            // onCreateView binds again.
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The QFBasePresenter base clears its request disposables in onDestroy, so requests
            // still running are dropped here.
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * For an enter end, mEnterDone lets this pass through only once; an exit end passes through
     * every time. The onResume fallback calls it with a null animation.
     */
    void handleAnimationEnd(boolean isEnter, Animation animation) {
        if (isEnter) {
            if (mEnterDone) {
                return;
            }
            mEnterDone = true;
        }
        onEnterAnimation(isEnter, animation);
    }

    /**
     * An override that skips super also skips the presenter's onEnterAnimEnd. nextAnim is null
     * when no animation ran.
     */
    @CallSuper
    public void onEnterAnimation(boolean openEnter, @Nullable Animation nextAnim) {
        if (openEnter && mPresenter != null) {
            mPresenter.onEnterAnimEnd();
        }
    }

    /** True when this page handled the back key. */
    public boolean handleBackPressed() {
        // Returns false when there is no presenter, meaning the back key was not handled here.
        return mPresenter != null && mPresenter.onClickBack();
    }

    /**
     * The returned root view is bound by ButterKnife and returned from onCreateView.
     */
    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                           @Nullable Bundle savedInstanceState);

    /**
     * May return null for a page that has no presenter; every forwarding call then does nothing.
     */
    public abstract P createPresenter();

    /**
     * Receives the host activity's toolbar after view binding and before the presenter's onCreate.
     */
    public abstract void initView(Toolbar toolbar);

    @Override
    public QFBaseActivity<?> getAttachActivity() {
        // Every delegate below goes through this cast, so they all need the fragment to be
        // attached to a QFBaseActivity.
        return (QFBaseActivity<?>) getActivity();
    }

    /**
     * From here down, each QFBaseView action is passed unchanged to the host activity's method of
     * the same name.
     */
    @Override
    public void startExternalActivity(Intent intent) {
        getAttachActivity().startExternalActivity(intent);
    }

    @Override
    public void startExternalActivityForResult(Intent intent, int requestCode) {
        getAttachActivity().startExternalActivityForResult(intent, requestCode);
    }

    @Override
    public void finishActivity() {
        getAttachActivity().finishActivity();
    }

    @Override
    public void finishActivityWithResult(int resultCode, Intent data) {
        getAttachActivity().finishActivityWithResult(resultCode, data);
    }

    @Override
    public void showLoading(String loadingTips, DialogInterface.OnCancelListener onCancelListener) {
        getAttachActivity().showLoading(loadingTips, onCancelListener);
    }

    @Override
    public void showLoading(String loadingTips) {
        getAttachActivity().showLoading(loadingTips);
    }

    @Override
    public void showLoading() {
        getAttachActivity().showLoading();
    }

    @Override
    public void hideLoading() {
        getAttachActivity().hideLoading();
    }

    @Override
    public void openSoftKeyboard(View view) {
        getAttachActivity().openSoftKeyboard(view);
    }

    @Override
    public void hideSoftKeyboard(View view) {
        getAttachActivity().hideSoftKeyboard(view);
    }

    @Override
    public void addFragment(QFBaseFragment fragment) {
        getAttachActivity().addFragment(fragment);
    }

    @Override
    public void changeFragment(QFBaseFragment fragment) {
        getAttachActivity().changeFragment(fragment);
    }

    @Override
    public void showToast(String msg) {
        getAttachActivity().showToast(msg);
    }

    @Override
    public void showToast(String msg, boolean longToast) {
        getAttachActivity().showToast(msg, longToast);
    }

    @Override
    public void showCommonErrorTip(String error) {
        getAttachActivity().showCommonErrorTip(error);
    }

    @Override
    public void requestPermission(int requestCode, String[] permission,
                                  RequestPermissionCallback callback) {
        getAttachActivity().requestPermission(requestCode, permission, callback);
    }

    @Override
    public void showDialog(QFBaseDialog dialog) {
        getAttachActivity().showDialog(dialog);
    }

    @Override
    public void setErrorViewVisible(boolean showError, String content, int iconResId) {
        getAttachActivity().setErrorViewVisible(showError, content, iconResId);
    }

    @Override
    public void setErrorViewVisible(boolean showError, String content) {
        getAttachActivity().setErrorViewVisible(showError, content);
    }

    @Override
    public void setErrorViewVisible(boolean show) {
        getAttachActivity().setErrorViewVisible(show);
    }

    @Override
    public void setEmptyViewVisible(boolean show) {
        getAttachActivity().setEmptyViewVisible(show);
    }

    @Override
    public void setEmptyViewVisible(boolean showEmpty, String content) {
        getAttachActivity().setEmptyViewVisible(showEmpty, content);
    }

    @Override
    public void setEmptyViewVisible(boolean showEmpty, String content, int iconResId) {
        getAttachActivity().setEmptyViewVisible(showEmpty, content, iconResId);
    }

    @Override
    public void setTitle(String titleStr) {
        getAttachActivity().setTitle(titleStr);
    }
}

/*
 * Base for the app's fragments that ties a presenter to the fragment lifecycle: onActivityCreated
 * hands the host activity to the presenter when it is an Interaction, onResume and onPause forward
 * to resume and pause, and onDestroyView destroys the presenter and hides loading UI. It keeps the
 * attached context itself, so getContext is null outside attach and detach, finds the layout's
 * shared error, empty and progress views, and shows a lazily built LoadToast. Error-view clicks go
 * to the overridable clickErrorView, or to the presenter first when the parent's default error
 * view is used.
 */
package in.fenmevan.nearbymerchant.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.ui.NearFragment;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.view.BaseLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.widget.LoadToast;

import timber.log.Timber;

/**
 * @description: Fragment基类
 */

public abstract class BaseFragment<T extends BasePresenter> extends NearFragment<T> implements BaseLogicView, View.OnClickListener {


    /**
     * 用于显示Activity的Context
     */
    public Context attachedContext;

    public View errorView;

    public TextView tvError;

    /**
     * Created on the first showLoadToast and reused; onDestroyView hides it but keeps the
     * instance.
     */
    public LoadToast loadToast;

    public View progressView;

    /** The dialog the last showLoading(msg) opened, for a screen that listens on it. */
    public Dialog loadingDialog;

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        // Copies the host's dialog only when the host is a BaseActivity; otherwise the field keeps
        // its earlier value.
        if (getActivity() instanceof BaseActivity) {
            loadingDialog = ((BaseActivity) getActivity()).loadingDialog;
        }
    }



    /**
     * Returns the context stored in onAttach, which is cleared on detach.
     */
    @Override
    public Context getContext() {
        // Null before onAttach and after onDetach; showLoadToast and sendLocalBroadcast check for
        // that.
        return attachedContext;
    }

    // 默认errorView里的点击事件
    private void onDefaultErrorViewClick(View view) {

        // The presenter gets first say; if it returns false, clickErrorView runs, which unless
        // overridden asks the presenter again.
        if (!((BasePresenter) presenter).clickErrorView()) {
            clickErrorView();
        }
    }

    // 负责捕获事件...
    private void onErrorViewClick(View view) {
        this.clickErrorView();
    }
    /**
     * 如果自定义errorView的事件, 则重写这个函数处理
     */
    public void clickErrorView() {
        ((BasePresenter) presenter).clickErrorView();
    }

    @Override
    public void loadToastFail() {
        if (loadToast != null ) {
            loadToast.error();
        }
    }

    @Override
    public void loadToastSuccess() {
        if (loadToast != null ) {
            loadToast.success();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.v("fragment-onActivityCreated");
        // A host that is not an Interaction leaves the presenter without one; BaseActivity
        // implements it.
        if (null != presenter && getActivity() instanceof Interaction) {
            ((BasePresenter) presenter).setInteraction((Interaction) getActivity());
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
        Timber.v("fragment-onAttach");
    }

    /**
     * Add an animation to fragment on push
     */

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        Timber.d("onCreateAnimation: transit:%d, enter:%s, nextAnim:%d", transit, enter, nextAnim);
        // Zero means no custom animation was set, so the parent decides; otherwise the loaded
        // animation reports start and end to the hooks, with the enter flag passed as their
        // fragmentPop argument.
        if (nextAnim != 0) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), nextAnim);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    BaseFragment.this.onFragmentAnimationStart(animation, enter);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    BaseFragment.this.onFragmentAnimationEnd(animation, enter);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            return animation;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Timber.v("fragment-onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        Timber.v("fragment-onDestroyView");
        // Order on teardown: toast hidden and its slide stopped, then super, then the presenter
        // destroyed, and the loading dialog hidden last.
        if (loadToast != null) {
            loadToast.hide();
            loadToast.cancelSlideAnimation();
        }
        super.onDestroyView();
        if (null != presenter) {
            ((BasePresenter) presenter).destroy();
        }
        this.hideLoading();
    }

    @Override
    public void onDetach() {
        Timber.v("fragment-onDetach");
        super.onDetach();
        // Cleared so getContext stops returning the context of the activity just left.
        this.attachedContext = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Timber.d("onHiddenChanged() called with: hidden = [" + hidden + "]");
        super.onHiddenChanged(hidden);
    }

    /**
     * when fragment onAnimationEnd, this function will be called
     *
     * @param animation   animation of fragment
     */
    public void onFragmentAnimationEnd(@Nullable Animation animation, boolean fragmentPop) {
    }

    /**
     * when fragment onAnimationStart, this function will be called
     *
     * @param animation   animation of fragment
     */
    public void onFragmentAnimationStart(@Nullable Animation animation, boolean fragmentPop) {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != presenter) {
            ((BasePresenter) presenter).pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            ((BasePresenter) presenter).resume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.v("fragment-onSaveInstanceState");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.v("fragment-onStart");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorView = view.findViewById(R.id.common_v_error);
        tvError = (TextView) view.findViewById(R.id.common_tv_error);
        progressView = view.findViewById(R.id.common_v_progress);
        // Setting a listener makes the root clickable, so taps on its empty areas are consumed
        // here, where onClick does nothing, instead of reaching views behind the fragment.
        view.setOnClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Timber.v("fragment-onViewStateRestored");

        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        setErrorPageVisible(visible, null);
    }

    @Override
    public void showLoadToast(String msg) {
        if (getContext() == null) {
            return;
        }
        // Built once with a white background, orange progress and text, and shifted 50dp down.
        if (loadToast == null) {
            (loadToast = new LoadToast(getContext()))
                    .setBackgroundColor(getResources().getColor(R.color.palette_white))
                    .setProgressColor(getResources().getColor(R.color.palette_orange))
                    .setTextColor(getResources().getColor(R.color.palette_orange));
            loadToast.setTranslationY(ScreenUtil.dip2px(getContext().getApplicationContext(), 50));
        }
        // Each call stops any running slide and hides the toast before showing the new text, so
        // repeated calls restart it rather than stack.
        loadToast.cancelSlideAnimation();
        loadToast.hide();
        loadToast.setText(msg);
        loadToast.show();
    }

    /**
     * 覆盖原有的错误界面
     *
     * @param errorMessage 这个参数如果有的话，会直接设置错误页面的提示文案。
     */
    @Override
    public void setErrorPageVisible(boolean visible, String errorMessage) {
        if (null != errorView) {
            // A null or empty message keeps the previous text; the click listener is set again on
            // every call.
            if (!TextUtils.isEmpty(errorMessage) && tvError != null) {
                tvError.setText(errorMessage);
            }
            errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
            errorView.setOnClickListener(this::onErrorViewClick);
        }else
            {
            // With no common error view in the layout, the parent's default error view is used and
            // its clicks reach the presenter first.
            super.setErrorPageVisible(visible, errorMessage);
            defaultErrorView.setOnClickListener(this::onDefaultErrorViewClick);

        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showError(String msg) {
        // Errors appear only as a toast; the error page is left unchanged.
        showToast(msg);
    }

    @Override
    public void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmptyPageVisible(boolean visible) {
        setEmptyPageVisible(visible, null);
    }

    /**
     * Shows the layout's common empty view, if it has one, with the message when one is given.
     */
    @Override
    public void setEmptyPageVisible(boolean visible, String message) {
        // Looked up on every call; with no view yet or no common_v_empty in the layout, nothing
        // happens.
        View root = getView();
        View emptyView = root == null ? null : root.findViewById(R.id.common_v_empty);
        if (emptyView == null) {
            return;
        }
        TextView tvEmpty = root.findViewById(R.id.common_tv_empty);
        // A null or empty message keeps whatever text the layout already shows.
        if (tvEmpty != null && !TextUtils.isEmpty(message)) {
            tvEmpty.setText(message);
        }
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideSoftKeyBoard() {
        // The activity's focused view is preferred, else the fragment's root view.
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        InputTypeUtil.closeSoftKeyBoard(getContext(), focus != null ? focus : getView());
    }

    @Override
    public void showSoftKeyBoard() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        InputTypeUtil.openSoftKeyBoard(getContext(), focus != null ? focus : getView());
    }

    @Override
    public void sendLocalBroadcast(String action) {
        // Nothing is sent while the fragment is detached.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(action));
        }
    }
}

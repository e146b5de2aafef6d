package com.cyrabex.essential.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrabex.essential.R;
import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.widget.AppBar;

/**
 * Base fragment: holds its presenter and the host's {@link AppBar}, and reaches the host
 * {@link NearActivity} for loading, toasts and navigation.
 */
public abstract class NearFragment<T> extends Fragment {

    public T presenter;

    public AppBar appBar;

    /**
     * The error page shown by setErrorPageVisible when the layout has none of its own.
     */
    public View defaultErrorView;

    private NearActivity nearActivity() {
        return getActivity() instanceof NearActivity ? (NearActivity) getActivity() : null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NearActivity activity = nearActivity();
        // top-level fragments set up the host's bar; nested ones leave it alone
        if (activity != null && getParentFragment() == null && !isHidden()) {
            onInitAppBar(appBar = activity.getAppBar());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the error page belongs to the view being torn down; a new view gets its own
        defaultErrorView = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        NearActivity activity = nearActivity();
        // a top-level fragment shown again (e.g. a tab) takes the bar back
        if (!hidden && activity != null && getParentFragment() == null && getView() != null) {
            onInitAppBar(appBar = activity.getAppBar());
        }
    }

    /**
     * Sets up the host's bar for this fragment. The default shows the bar with the title and
     * nothing on the right; subclasses call this first, then add their own.
     */
    public void onInitAppBar(AppBar appBar) {
        this.appBar = appBar;
        if (appBar != null) {
            // a web page (fragment_near_web's v_title) or a layout with its own AppBar brings its own
            // title bar: the host's stays hidden
            setHasAppBar(!(this instanceof NearWebFragment)
                    && !(getView() != null && getView().findViewById(R.id.appbar) instanceof AppBar));
            appBar.setShowRight(false);
        }
    }

    public T getPresenter() {
        return presenter;
    }

    /**
     * The Dagger component of the host, which implements {@link HasComponent}.
     */
    @SuppressWarnings("unchecked")
    public <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    public AppBar getAppBar() {
        return appBar;
    }

    public void setHasAppBar(boolean hasAppBar) {
        NearActivity activity = nearActivity();
        if (activity != null) {
            activity.setHasAppBar(hasAppBar);
        }
    }

    /**
     * Back was pressed while this fragment was shown; true when it was handled here.
     */
    public boolean onFragmentBackPressed() {
        return false;
    }

    public void showLoading() {
        NearActivity activity = nearActivity();
        if (activity != null) {
            activity.showLoading();
        }
    }

    public void showLoading(String msg) {
        NearActivity activity = nearActivity();
        if (activity != null) {
            activity.showLoading(msg);
        }
    }

    public void hideLoading() {
        NearActivity activity = nearActivity();
        if (activity != null) {
            activity.hideLoading();
        }
    }

    public void showToast(String msg) {
        NearActivity activity = nearActivity();
        if (activity != null) {
            activity.showToast(msg);
        }
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shows or hides the default error page over this fragment's view, with errorMessage when one
     * is given.
     */
    public void setErrorPageVisible(boolean visible, String errorMessage) {
        if (defaultErrorView == null) {
            TextView tv = new TextView(getContext() != null ? getContext() : requireActivity());
            tv.setId(R.id.essential_default_error);
            tv.setGravity(Gravity.CENTER);
            tv.setText(R.string.essential_load_error_retry);
            tv.setBackgroundColor(0xFFFFFFFF);
            defaultErrorView = tv;
            View root = getView();
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).addView(tv, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (errorMessage != null && !errorMessage.isEmpty()) {
            ((TextView) defaultErrorView).setText(errorMessage);
        }
        defaultErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

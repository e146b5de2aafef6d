/*
 * Base for fragments that hide a "next" view while the soft keyboard is open and show it again
 * when the keyboard closes. The keyboard helper is created in onActivityCreated, which runs before
 * onStart. Its global layout listener is added in onStart and removed in onStop, so keyboard
 * callbacks arrive only while the fragment is started. Subclasses supply the view through
 * getNextView and may return null to leave visibility alone.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.utils.AndroidSoftKeyboardHelper;

public abstract class BaseSoftKeyBoardFragment<T extends BasePresenter> extends BaseFragment<T> implements AndroidSoftKeyboardHelper
    .SoftKeyboardChangeListener {

    public AndroidSoftKeyboardHelper keyboardHelper;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        keyboardHelper = new AndroidSoftKeyboardHelper(getActivity());
        keyboardHelper.setSoftKeyboardChangeListener(this);

    }

    @Override
    public void onKeyboardClose() {
        if( null != getNextView() )
            getNextView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardOpen() {
        if( null != getNextView() )
            getNextView().setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        keyboardHelper.addOnGlobalLayoutListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        keyboardHelper.removeOnGlobalLayoutListener();
    }

    /**
     * 获取下一步须要控制显示/隐藏的View
     * @return 需要控制的View
     */
    public abstract View getNextView();
}

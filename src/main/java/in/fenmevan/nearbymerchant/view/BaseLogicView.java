package in.fenmevan.nearbymerchant.view;

import android.content.Context;

/**
 * What every presenter may ask of its screen: messages, loading states, the error and empty
 * pages and the soft keyboard. BaseFragment implements all of it.
 */
public interface BaseLogicView {

    Context getContext();

    void showToast(String msg);

    void showError(String msg);

    void showLoading();

    void showLoading(String msg);

    void hideLoading();

    void showProgress();

    void hideProgress();

    void showLoadToast(String msg);

    void loadToastSuccess();

    void loadToastFail();

    void setErrorPageVisible(boolean visible);

    void setErrorPageVisible(boolean visible, String errorMessage);

    void setEmptyPageVisible(boolean visible);

    void setEmptyPageVisible(boolean visible, String message);

    void hideSoftKeyBoard();

    void showSoftKeyBoard();

    /**
     * Sends a broadcast with this action inside the app.
     */
    void sendLocalBroadcast(String action);
}

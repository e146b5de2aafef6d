package in.fenmevan.nearbymerchant.postrade.callback;

import in.fenmevan.nearbymerchant.postrade.data.CardInfo;

/**
 * Steps and outcome of a card read.
 */
public interface onReadCardCallback {
    void bindServiceResult(int code, String message);

    void nextStep(int step, String message);

    void getMagCardInfo(CardInfo cardInfo);

    void geICCardInfo(CardInfo cardInfo);

    void onError(int errorCode, String message);

    void onTimeout();
}

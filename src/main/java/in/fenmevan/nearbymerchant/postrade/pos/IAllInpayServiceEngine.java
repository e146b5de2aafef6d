package in.fenmevan.nearbymerchant.postrade.pos;

import android.content.Context;

import in.fenmevan.nearbymerchant.postrade.callback.onReadCardCallback;

/**
 * Card read through the terminal's device service (EMV kernel and pinpad).
 */
public interface IAllInpayServiceEngine {
    void init(Context context, onReadCardCallback callback);

    void bindAllInPayService();

    void unbindAllInPayService();

    void setTimeOut(int timeOut);

    void checkCard(String money);
}

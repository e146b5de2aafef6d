/*
 * Declares card-check error and timeout callbacks plus loading and toast calls; getCurrentActivity
 * is the only member that returns a value, giving the caller an Activity.
 */
package in.fenmevan.nearbymerchant.trade.view;

import android.app.Activity;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface SwipeCardTradeView extends BaseLogicView {

    void checkCardError(int errorCode, String msg);

    void checkCardTimeOut();

    void showDataLoading(String hint);

    void hideDataLoading();

    void dataError(String errMsg);

    void showToastInfo(String msg);

    Activity getCurrentActivity();
}

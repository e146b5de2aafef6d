/*
 * Declares loading, toast, success and failure callbacks for a trade result screen; both outcomes
 * receive the trade number they concern.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface AllinPayTradeResultView extends BaseLogicView {

    void onHideLoading();

    void onShowLoading(String loadingText);

    void onShowFailureView(String tradeNum);

    void onShowSuccessView(String tradeNum);

    void onShowToast(String toastText);
}

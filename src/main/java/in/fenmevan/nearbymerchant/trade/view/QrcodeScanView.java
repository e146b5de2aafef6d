/*
 * Declares the two redeem outcomes a scan screen reports, with no detail passed.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface QrcodeScanView extends BaseLogicView {

	void redeemSuc();

	void redeemFail();
}

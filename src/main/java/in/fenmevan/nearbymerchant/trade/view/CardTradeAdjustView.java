/*
 * Adds nothing to BaseUiLogicView, giving that screen a type of its own.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface CardTradeAdjustView extends BaseUiLogicView {

}

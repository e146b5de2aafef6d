/*
 * Adds nothing to BaseLogicView, giving that screen a type of its own.
 */
package in.fenmevan.nearbymerchant.trade.view;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface TradeFilterResultView extends BaseLogicView {

}

/*
 * Shift summary contract that sets the pay type name, the account and a PrintTradeSumModel of
 * statistics.
 */
package in.fenmevan.nearbymerchant.view.operator;

import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModel;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

public interface ShiftClassView extends BaseLogicView {
    void setPayTypeName(String payTypeName);

    void setAccount(String account);

    void setStatData(PrintTradeSumModel data);
}

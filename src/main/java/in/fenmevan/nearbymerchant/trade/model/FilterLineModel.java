/*
 * Supplies fixed values to the shared view-holder model contract: for every instance, type()
 * returns 7 and originPos() returns 0.
 */
package in.fenmevan.nearbymerchant.trade.model;

import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;

/**
 * 输出一条分割线，用于交易筛选列表。
 */
public class FilterLineModel extends BaseViewHolderModel {
    @Override
    public int originPos() {
        return 0;
    }

    @Override
    public int type() {
        return 7;
    }
}

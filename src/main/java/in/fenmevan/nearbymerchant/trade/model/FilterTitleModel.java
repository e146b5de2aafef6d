/*
 * Holds the text of one title row in the trade filter list, and reports view type 2 and origin
 * position 0 to the adapter.
 */
package in.fenmevan.nearbymerchant.trade.model;

import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;

/**
 * 交易筛选列表中一组的标题。
 */
public class FilterTitleModel extends BaseViewHolderModel {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int originPos() {
        // Every title row reports position 0, whatever its place in the list.
        return 0;
    }

    @Override
    public int type() {
        // View type 2 of FilterViewHolderFactory: a title row.
        return 2;
    }
}

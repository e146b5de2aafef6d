/*
 * Extends TradeBaseModel with list-display data: a header id, a string id, a month label, tag
 * views and a TradeGroupModel. It is plain storage with getters and setters and no logic.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.widget.TextView;

import java.util.List;

/**
 * Represents a trade list model
 * 表示交易列表中的数据模型
 */
public class TradeListModel extends TradeBaseModel {

    public long getHeaderId() {
        return headerId;
    }

    private long headerId;

    public String getId() {
        return id;
    }

    private String id;

    public String getMonth() {
        return month;
    }

    private String month;

    public List<TextView> getTagViews() {
        return tagViews;
    }

    /**
     * These are Android TextView objects, not tag strings.
     */
    private List<TextView> tagViews;

    public TradeGroupModel getTradeGroupModel() {
        return tradeGroupModel;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTagViews(List<TextView> tagViews) {
        this.tagViews = tagViews;
    }

    public void setTradeGroupModel(TradeGroupModel tradeGroupModel) {
        this.tradeGroupModel = tradeGroupModel;
    }

    /**
     * Stored by reference, so any models given the same TradeGroupModel see the same counters and
     * display values.
     */
    private TradeGroupModel tradeGroupModel;
}

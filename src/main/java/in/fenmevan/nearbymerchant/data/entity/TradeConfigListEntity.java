/*
 * Wraps a list of TradeConfigEntity; the list is stored and returned by reference and is null
 * until set.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class TradeConfigListEntity {

    private List<TradeConfigEntity> tradeConfigs;

    public List<TradeConfigEntity> getTradeConfigs() {
        return tradeConfigs;
    }

    public void setTradeConfigs(List<TradeConfigEntity> tradeConfigs) {
        this.tradeConfigs = tradeConfigs;
    }
}

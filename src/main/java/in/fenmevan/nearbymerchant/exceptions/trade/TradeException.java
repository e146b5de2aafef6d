/*
 * Unchecked exception that carries a TradeBaseModel for the catcher to read. Its message is always
 * the empty string.
 */
package in.fenmevan.nearbymerchant.exceptions.trade;

import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;

public class TradeException extends RuntimeException {

    public TradeBaseModel tradeModel;

    public TradeException(TradeBaseModel model) {
        super("");
        tradeModel = model;
    }

    public TradeBaseModel getTradeModel() {
        return tradeModel;
    }
}

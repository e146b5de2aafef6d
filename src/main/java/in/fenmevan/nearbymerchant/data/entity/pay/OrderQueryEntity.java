/*
 * Holds an order query result as a table: head gives the column titles, and each inner list in
 * body is one row, read by position against head.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

/**
 * 订单查询结果：交易表（表头与各行）
 */
public class OrderQueryEntity {
    private TradeInfoEntity tradeinfo;

    public TradeInfoEntity getTradeinfo() {
        return tradeinfo;
    }

    public static class TradeInfoEntity {
        private List<String> head;
        private List<List<String>> body;

        public List<String> getHead() {
            return head;
        }

        public List<List<String>> getBody() {
            return body;
        }
    }
}

/*
 * Carries only the customer id of a trade, as a string.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 交易的会员附加信息（/mchnt/member/txmore）
 */
public class TradeMoreEntity {
    private String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }
}

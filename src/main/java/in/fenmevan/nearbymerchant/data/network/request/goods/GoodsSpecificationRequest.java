/*
 * Holds one goods specification with its two prices and its availability, all as strings.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

/**
 * 商品规格，金额单位为分
 */
public class GoodsSpecificationRequest {
    public String id;
    public String spec;
    public String origamt;
    public String txamt;
    public String available;
}

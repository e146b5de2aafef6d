package in.fenmevan.nearbymerchant.push.entity;

/**
 * The "msg" of a pushed order: the receipt body to print and the order's data.
 */
public class PrintOrderEntity {
    public String body;
    public String order_data;
}

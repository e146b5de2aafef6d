/*
 * Plain row object for the ORDER_PUSH_DB_ENTITY table. OrderPushDbEntityDao builds new objects
 * through the six-argument constructor and refills existing ones through the setters, in field
 * order.
 */
package in.fenmevan.nearbymerchant.data.database;

/**
 * 推送的外卖/点餐订单，记录是否已打印、是否已回执
 */
public class OrderPushDbEntity {

    /**
     * This is the primary key and the caller supplies it: the table declares it NOT NULL and the
     * DAO never generates one, so an insert without an id fails.
     */
    private String id;
    private String order;
    private String order_data;
    private boolean printed;
    private long time_stamp;
    private boolean is_receipt;

    public OrderPushDbEntity() {
    }

    /**
     * Leaves order_data null and is_receipt false, so a row saved from this object has no order
     * data and counts as not receipted.
     */
    public OrderPushDbEntity(String id, String order, boolean printed, long time_stamp) {
        this.id = id;
        this.order = order;
        this.printed = printed;
        this.time_stamp = time_stamp;
    }

    public OrderPushDbEntity(String id, String order, String order_data, boolean printed, long time_stamp, boolean is_receipt) {
        this.id = id;
        this.order = order;
        this.order_data = order_data;
        this.printed = printed;
        this.time_stamp = time_stamp;
        this.is_receipt = is_receipt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrder_data() {
        return order_data;
    }

    public void setOrder_data(String order_data) {
        this.order_data = order_data;
    }

    public boolean getPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public boolean getIs_receipt() {
        return is_receipt;
    }

    public void setIs_receipt(boolean is_receipt) {
        this.is_receipt = is_receipt;
    }
}

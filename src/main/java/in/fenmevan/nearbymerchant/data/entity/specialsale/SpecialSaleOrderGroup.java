/*
 * Groups special-sale orders under one date with a total count and a total amount. All of these
 * are stored as strings next to the SpecialSaleOrder list.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

public class SpecialSaleOrderGroup {

    /**
     * The totals are set separately from the orders, so total_count need not match orders.size(),
     * and nothing recomputes total_amount from the order prices.
     */
    private String total_count;
    private String total_amount;
    private String date;
    private List<SpecialSaleOrder> orders;

    public String getDate() {
        return date;
    }

    public List<SpecialSaleOrder> getOrders() {
        return orders;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrders(List<SpecialSaleOrder> orders) {
        this.orders = orders;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    @Override
    public String toString() {
        // Prints orders through List.toString, which calls SpecialSaleOrder.toString for each
        // entry, e.g. orders=[SpecialSaleOrder{...}], or orders=null when unset.
        return "SpecialSaleOrderGroup{" +
                "total_count='" + total_count + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", date='" + date + '\'' +
                ", orders=" + orders +
                '}';
    }
}

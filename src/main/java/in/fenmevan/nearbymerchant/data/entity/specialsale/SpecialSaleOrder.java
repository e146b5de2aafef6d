/*
 * Holds one special-sale order as strings: order id, title, telephone, price, redeem code, and the
 * ship data and time. Its only behaviour is its accessors and a toString that lists every field.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

public class SpecialSaleOrder {

    /**
     * Uses camelCase while the other fields use snake_case; each accessor follows its own field's
     * spelling.
     */
    private String orderId;
    private String title;
    private String tel;
    /**
     * Kept as a String, so it is shown exactly as given and must be parsed before it can be
     * summed.
     */
    private String price;
    private String redeem_code;
    private String ship_data;
    /**
     * Held separately from ship_data; the class does not combine or parse the two.
     */
    private String ship_time;

    public String getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public String getRedeem_code() {
        return redeem_code;
    }

    public String getShip_data() {
        return ship_data;
    }

    public String getShip_time() {
        return ship_time;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRedeem_code(String redeem_code) {
        this.redeem_code = redeem_code;
    }

    public void setShip_data(String ship_data) {
        this.ship_data = ship_data;
    }

    public void setShip_time(String ship_time) {
        this.ship_time = ship_time;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Quotes each of the seven fields, so a missing value prints as 'null'. The output
        // includes the tel and redeem_code values.
        return "SpecialSaleOrder{" +
                "orderId='" + orderId + '\'' +
                ", title='" + title + '\'' +
                ", tel='" + tel + '\'' +
                ", price='" + price + '\'' +
                ", redeem_code='" + redeem_code + '\'' +
                ", ship_data='" + ship_data + '\'' +
                ", ship_time='" + ship_time + '\'' +
                '}';
    }
}

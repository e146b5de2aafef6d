/*
 * Describes one special sale as a tree. The outer object wraps a single SaleItem, which holds the
 * activity id, title, description, prices, quantity, sale and redeem time windows, a server time
 * and a state. The SaleItem also links to a SaleInfo, holding the buyer count and buyer list, and
 * to the Shop that runs the sale; each Buyer carries an avatar and a user id. Every class only
 * stores values, so a missing branch shows up as a null SaleItem, SaleInfo, Shop or buyers list
 * that callers must check before going deeper.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

public class SpecialSaleEntity {

    /**
     * Null until set, so getSale_item().getShop() throws NullPointerException on an instance where
     * it was never filled.
     */
    private SaleItem sale_item;

    public SaleItem getSale_item() {
        return sale_item;
    }

    public void setSale_item(SaleItem sale_item) {
        this.sale_item = sale_item;
    }

    public static class SaleItem {

        private String activity_id;
        private String describe;
        private String end_time;
        private String head_image;
        /**
         * Both prices are Strings, so arithmetic or comparison needs parsing first, e.g. new
         * BigDecimal(price). That parse throws on a null or non-numeric string.
         */
        private String origin_price;
        private String price;
        /**
         * An int with a default of 0; nothing here ties it to the buyer count in sale_info.
         */
        private int quantity;
        private String redeem_end_time;
        private String redeem_start_time;
        private SaleInfo sale_info;
        /**
         * A time string kept alongside start_time, end_time and the redeem times. This class
         * neither parses nor compares any of them.
         */
        private String server_time;
        private Shop shop;
        private String start_time;
        /**
         * An integer code with a default of 0; this class gives no meaning to its values.
         */
        private int state;
        private String title;

        public String getActivity_id() {
            return activity_id;
        }

        public String getDescribe() {
            return describe;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getRedeem_end_time() {
            return redeem_end_time;
        }

        public String getRedeem_start_time() {
            return redeem_start_time;
        }

        public SaleInfo getSale_info() {
            return sale_info;
        }

        public String getServer_time() {
            return server_time;
        }

        public Shop getShop() {
            return shop;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRedeem_end_time(String redeem_end_time) {
            this.redeem_end_time = redeem_end_time;
        }

        public void setRedeem_start_time(String redeem_start_time) {
            this.redeem_start_time = redeem_start_time;
        }

        public void setSale_info(SaleInfo sale_info) {
            this.sale_info = sale_info;
        }

        public void setServer_time(String server_time) {
            this.server_time = server_time;
        }

        public void setShop(Shop shop) {
            this.shop = shop;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * buyer_count and buyers are set independently, so buyer_count need not equal buyers.size().
     */
    public static class SaleInfo {

        private int buyer_count;
        /**
         * Null until set. The getter returns this same list, so changes a caller makes to it are
         * seen here.
         */
        private List<Buyer> buyers;

        public int getBuyer_count() {
            return buyer_count;
        }

        public List<Buyer> getBuyers() {
            return buyers;
        }

        public void setBuyer_count(int buyer_count) {
            this.buyer_count = buyer_count;
        }

        public void setBuyers(List<Buyer> buyers) {
            this.buyers = buyers;
        }
    }

    /**
     * Shop has its own head_image and title, separate from the SaleItem fields of the same names;
     * setting one does not change the other.
     */
    public static class Shop {

        private String address;
        /**
         * Stored as a plain string with no format check.
         */
        private String contact_shop;
        private String head_image;
        private String shop_id;
        private String title;

        public String getAddress() {
            return address;
        }

        public String getContact_shop() {
            return contact_shop;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getTitle() {
            return title;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setContact_shop(String contact_shop) {
            this.contact_shop = contact_shop;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * Stores only an avatar and a user id for each buyer.
     */
    public static class Buyer {
        private String avatar;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

    }
}

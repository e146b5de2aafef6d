/*
 * Carries one special sale's details in a form that can be written to an Android Parcel, for
 * example to pass it between components. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. couldClose is transient and is not parcelled, so a copy rebuilt
 * through CREATOR always has it false. SpecialSaleModelMapper.mapper fills the sale fields from a
 * server entity and the shop name, address and image from the cached user.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description: 特价套餐对象
 */
public class SpecialSaleModel implements Parcelable {

    public String id;
    public String goods_title;
    public String act_desc;
    public String goods_image;
    /**
     * Prices are kept as the strings the mapper receives, with no numeric parsing.
     */
    public String origin_price;
    public String discount_price;
    public int quantity;
    /**
     * All time fields are stored as the raw strings taken from the source item.
     */
    public String start_time;
    public String end_time;
    public String redeem_start_time;
    public String redeem_end_time;
    public String server_time;
    public int status;

    /**
     * Copied from the buyer count of the sale info, not from the length of buyerAvatars.
     */
    public int buyCount;
    /**
     * One avatar string per buyer, in the order the buyers arrive; it may hold null entries if a
     * buyer has no avatar.
     */
    public List<String> buyerAvatars;

    /**
     * The mapper sets this to true only when the source item's state is 1. Because it is not
     * written to the Parcel, it resets to false after a round trip through CREATOR.
     */
    public transient boolean couldClose;

    public String shopName;
    public String shopAddress;
    public String shopImageUrl;
    public String shopPhone;

    public SpecialSaleModel() {
    }

    /**
     * Reads must mirror writeToParcel field for field. Adding, removing or reordering a field on
     * only one side shifts every later read and corrupts the rebuilt object. createStringArrayList
     * returns null when a null list was written.
     */
    public SpecialSaleModel(Parcel in) {
        id = in.readString();
        goods_title = in.readString();
        act_desc = in.readString();
        goods_image = in.readString();
        origin_price = in.readString();
        discount_price = in.readString();
        quantity = in.readInt();
        start_time = in.readString();
        end_time = in.readString();
        redeem_start_time = in.readString();
        redeem_end_time = in.readString();
        server_time = in.readString();
        status = in.readInt();
        buyCount = in.readInt();
        buyerAvatars = in.createStringArrayList();
        shopName = in.readString();
        shopAddress = in.readString();
        shopImageUrl = in.readString();
        shopPhone = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild instances and typed arrays.
     */
    public static final Creator<SpecialSaleModel> CREATOR = new Creator<SpecialSaleModel>() {
        @Override
        public SpecialSaleModel createFromParcel(Parcel in) {
            return new SpecialSaleModel(in);
        }

        @Override
        public SpecialSaleModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable expects.
            return new SpecialSaleModel[size];
        }
    };

    public void setCouldClose(boolean couldClose) {
        this.couldClose = couldClose;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public List<String> getBuyerAvatars() {
        return buyerAvatars;
    }

    public void setBuyerAvatars(List<String> buyerAvatars) {
        this.buyerAvatars = buyerAvatars;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getAct_desc() {
        return act_desc;
    }

    public void setAct_desc(String act_desc) {
        this.act_desc = act_desc;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRedeem_start_time() {
        return redeem_start_time;
    }

    public void setRedeem_start_time(String redeem_start_time) {
        this.redeem_start_time = redeem_start_time;
    }

    public String getRedeem_end_time() {
        return redeem_end_time;
    }

    public void setRedeem_end_time(String redeem_end_time) {
        this.redeem_end_time = redeem_end_time;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public boolean isCouldClose() {
        return couldClose;
    }

    /**
     * Includes couldClose even though it is not parcelled, so logs from before and after a Parcel
     * round trip can differ on that field.
     */
    @Override
    public String toString() {
        return "SpecialSaleModel{" +
                "id='" + id + '\'' +
                ", goods_title='" + goods_title + '\'' +
                ", act_desc='" + act_desc + '\'' +
                ", goods_image='" + goods_image + '\'' +
                ", origin_price='" + origin_price + '\'' +
                ", discount_price='" + discount_price + '\'' +
                ", quantity=" + quantity +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", redeem_start_time='" + redeem_start_time + '\'' +
                ", redeem_end_time='" + redeem_end_time + '\'' +
                ", server_time='" + server_time + '\'' +
                ", status=" + status +
                ", buyCount=" + buyCount +
                ", buyerAvatars=" + buyerAvatars +
                ", shopName='" + shopName + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", shopImageUrl='" + shopImageUrl + '\'' +
                ", shopPhone='" + shopPhone + '\'' +
                ", couldClose=" + couldClose +
                '}';
    }

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here defines the Parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goods_title);
        dest.writeString(act_desc);
        dest.writeString(goods_image);
        dest.writeString(origin_price);
        dest.writeString(discount_price);
        dest.writeInt(quantity);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(redeem_start_time);
        dest.writeString(redeem_end_time);
        dest.writeString(server_time);
        dest.writeInt(status);
        dest.writeInt(buyCount);
        // writeStringList also handles a null list, which the reader turns back into null.
        dest.writeStringList(buyerAvatars);
        dest.writeString(shopName);
        dest.writeString(shopAddress);
        dest.writeString(shopImageUrl);
        dest.writeString(shopPhone);
    }
}

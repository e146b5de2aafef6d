/*
 * Holds the chosen shop for the trade filter, with an optional operator uid and name and the label
 * shown in the UI. It is a list item of view type 3 at originPos 0. It can travel through a
 * Parcel: writeToParcel and the Parcel constructor handle its five strings in one fixed order, and
 * the two must stay matched.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;

public class FilterShopModel extends BaseViewHolderModel implements Parcelable{
    private String shopId;
    private String shopName;
    private String opName;
    private String opUid;
    private String shopUiShow;

    @Override
    public int originPos() {
        return 0;
    }

    @Override
    public int type() {
        return 3;
    }

    public String getOpName() {
        return opName;
    }

    public String getOpUid() {
        return opUid;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopUiShow() {
        return shopUiShow;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public void setOpUid(String opUid) {
        this.opUid = opUid;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopUiShow(String shopUiShow) {
        this.shopUiShow = shopUiShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is shopId, shopName, opUid, opName, shopUiShow. opUid comes before opName here, unlike
     * the field declarations, and the Parcel constructor reads in this same order. A new field
     * must be added at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.opUid);
        dest.writeString(this.opName);
        dest.writeString(this.shopUiShow);
    }

    public FilterShopModel() {
    }

    /**
     * Each readString must line up with a write in writeToParcel; a mismatch shifts values into
     * the wrong fields without any error.
     */
    public FilterShopModel(Parcel in) {
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.opUid = in.readString();
        this.opName = in.readString();
        this.shopUiShow = in.readString();
    }

    /**
     * Lets Android rebuild this model from a Parcel, and newArray gives typed arrays of the given
     * size.
     */
    public static final Parcelable.Creator<FilterShopModel> CREATOR = new Parcelable.Creator<FilterShopModel>() {
        @Override
        public FilterShopModel createFromParcel(Parcel source) {
            return new FilterShopModel(source);
        }

        @Override
        public FilterShopModel[] newArray(int size) {
            return new FilterShopModel[size];
        }
    };
}

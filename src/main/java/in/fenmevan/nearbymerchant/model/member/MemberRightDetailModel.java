/*
 * Holds the shop's member right for the detail screen and passes it between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor handle the six fields in the same fixed
 * order. The boolean status travels as a single byte, and shopLogo travels as a nested Parcelable
 * Uri.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The member right (privilege) of the shop, as the right detail screen shows it. status true
 * means the right is in force.
 */
public class MemberRightDetailModel implements Parcelable {
    private String id;
    private String rightContent;
    private String promotionUrl;
    private boolean status;
    private Uri shopLogo;
    private String shopName;

    public MemberRightDetailModel() {
    }

    /**
     * The reads must follow the write order exactly, or values land in the wrong fields.
     */
    protected MemberRightDetailModel(Parcel in) {
        id = in.readString();
        rightContent = in.readString();
        promotionUrl = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written for status.
        status = in.readByte() != 0;
        // Uri's class loader is passed so the nested Parcelable can be rebuilt; a null logo
        // written earlier reads back as null.
        shopLogo = in.readParcelable(Uri.class.getClassLoader());
        shopName = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Uri getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(Uri shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(rightContent);
        dest.writeString(promotionUrl);
        // Parcel has no boolean writer used here, so status is stored as 1 or 0.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeParcelable(shopLogo, flags);
        dest.writeString(shopName);
    }

    /**
     * Android looks the creator up by this exact public static field name, CREATOR.
     */
    public static final Creator<MemberRightDetailModel> CREATOR = new Creator<MemberRightDetailModel>() {
        @Override
        public MemberRightDetailModel createFromParcel(Parcel in) {
            return new MemberRightDetailModel(in);
        }

        @Override
        public MemberRightDetailModel[] newArray(int size) {
            return new MemberRightDetailModel[size];
        }
    };
}

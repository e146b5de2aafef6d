/*
 * Holds the settings for a scan-to-pay page: title, tip text, optional guide image URI, and the
 * busicd and businm codes used to create and cancel the order. AcquirePayModelMapper fills it from
 * a config scan section. It travels inside AcquirePayModel through a Parcel, so writeToParcel and
 * the Parcel constructor must handle these seven fields in the same order.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class AcquireScanModel implements Parcelable {

    private String pageTitle;

    private String tipStr;

    /**
     * Null when the config's guide_img is empty.
     */
    private Uri guideImageResId;

    /**
     * The first pair is used when creating the order and the cancel pair when cancelling it; the
     * mapper copies all four straight from the scan section.
     */
    private String createOrderBusicd;
    private String createOrderBusinm;
    private String cancelOrderBusicd;
    private String cancelOrderBusinm;

    public AcquireScanModel() {
    }

    public String getCancelOrderBusicd() {
        return cancelOrderBusicd;
    }

    public void setCancelOrderBusicd(String cancelOrderBusicd) {
        this.cancelOrderBusicd = cancelOrderBusicd;
    }

    public String getCancelOrderBusinm() {
        return cancelOrderBusinm;
    }

    public void setCancelOrderBusinm(String cancelOrderBusinm) {
        this.cancelOrderBusinm = cancelOrderBusinm;
    }

    public String getCreateOrderBusicd() {
        return createOrderBusicd;
    }

    public void setCreateOrderBusicd(String createOrderBusicd) {
        this.createOrderBusicd = createOrderBusicd;
    }

    public String getCreateOrderBusinm() {
        return createOrderBusinm;
    }

    public void setCreateOrderBusinm(String createOrderBusinm) {
        this.createOrderBusinm = createOrderBusinm;
    }

    public Uri getGuideImageResId() {
        return guideImageResId;
    }

    public void setGuideImageResId(Uri guideImageResId) {
        this.guideImageResId = guideImageResId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getTipStr() {
        return tipStr;
    }

    public void setTipStr(String tipStr) {
        this.tipStr = tipStr;
    }

    @Override
    public String toString() {
        return "AcquireScanModel{" +
                "pageTitle='" + pageTitle + '\'' +
                ", tipStr='" + tipStr + '\'' +
                ", guideImageResId=" + guideImageResId +
                ", createOrderBusicd='" + createOrderBusicd + '\'' +
                ", createOrderBusinm='" + createOrderBusinm + '\'' +
                ", cancelOrderBusicd='" + cancelOrderBusicd + '\'' +
                ", cancelOrderBusinm='" + cancelOrderBusinm + '\'' +
                '}';
    }

    /**
     * Zero means the parcel holds no special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is two strings, a Uri, then four strings. Any reordering needs the same
     * change in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageTitle);
        dest.writeString(this.tipStr);
        dest.writeParcelable(this.guideImageResId, flags);
        dest.writeString(this.createOrderBusicd);
        dest.writeString(this.createOrderBusinm);
        dest.writeString(this.cancelOrderBusicd);
        dest.writeString(this.cancelOrderBusinm);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    public AcquireScanModel(Parcel in) {
        this.pageTitle = in.readString();
        this.tipStr = in.readString();
        this.guideImageResId = in.readParcelable(Uri.class.getClassLoader());
        this.createOrderBusicd = in.readString();
        this.createOrderBusinm = in.readString();
        this.cancelOrderBusicd = in.readString();
        this.cancelOrderBusinm = in.readString();
    }

    /**
     * The Parcelable framework looks up this field by name to rebuild instances.
     */
    public static final Parcelable.Creator<AcquireScanModel> CREATOR = new Parcelable.Creator<AcquireScanModel>() {
        @Override
        public AcquireScanModel createFromParcel(Parcel source) {
            return new AcquireScanModel(source);
        }

        @Override
        public AcquireScanModel[] newArray(int size) {
            return new AcquireScanModel[size];
        }
    };
}

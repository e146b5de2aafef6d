/*
 * Carries the settings for one QR-code payment page: title, tip text, optional guide image and
 * center icon URIs, busicd and businm codes for creating and cancelling the order, bank icon URLs,
 * and how the code is drawn (color, countdown, corner bitmap, locator and point styles).
 * AcquirePayModelMapper fills it from a config qrcode section and sets the drawing defaults. It
 * travels inside AcquirePayModel through a Parcel. writeToParcel and the Parcel constructor must
 * stay in step, and enums go through as ordinals, with -1 standing for null.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.utils.CustomQRCode;

import java.util.List;

public class AcquireQrcodeModel implements Parcelable {

    private String pageTitle;

    /**
     * Holds the config's guide text string itself.
     */
    private String tipResId;

    /**
     * Optional URIs; null when the config left the icon or the guide image empty.
     */
    private Uri qrcodeIconResId;

    private Uri guideImageResId;

    private String createOrderBusicd;
    private String createOrderBusinm;
    private String cancelOrderBusicd;
    private String cancelOrderBusinm;

    private List<String> bankIcons; // img_urls

    private int qrCodeColor; // 二维码颜色

    /**
     * Zero unless set; the mapper sets 120 only for payme.
     */
    private int countDownTime; // 二维码刷新时间

    /**
     * Set by the mapper only for payme and null otherwise; it is written into the parcel along
     * with the rest of the model.
     */
    private Bitmap rightBottomImg; // 加在二维码右下角图片

    private CustomQRCode.LocationPointDrawStyle locationPointDrawStyle; // 二维码框样式

    private CustomQRCode.PointDrawStyle pointDrawStyle; // 二维码内点样式

    public AcquireQrcodeModel() {
    }

    public List<String> getBankIcons() {
        return bankIcons;
    }

    public void setBankIcons(List<String> bankIcons) {
        this.bankIcons = bankIcons;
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

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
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

    public CustomQRCode.LocationPointDrawStyle getLocationPointDrawStyle() {
        return locationPointDrawStyle;
    }

    public void setLocationPointDrawStyle(CustomQRCode.LocationPointDrawStyle locationPointDrawStyle) {
        this.locationPointDrawStyle = locationPointDrawStyle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public CustomQRCode.PointDrawStyle getPointDrawStyle() {
        return pointDrawStyle;
    }

    public void setPointDrawStyle(CustomQRCode.PointDrawStyle pointDrawStyle) {
        this.pointDrawStyle = pointDrawStyle;
    }

    public int getQrCodeColor() {
        return qrCodeColor;
    }

    public void setQrCodeColor(int qrCodeColor) {
        this.qrCodeColor = qrCodeColor;
    }

    public Uri getQrcodeIconResId() {
        return qrcodeIconResId;
    }

    public void setQrcodeIconResId(Uri qrcodeIconResId) {
        this.qrcodeIconResId = qrcodeIconResId;
    }

    public Bitmap getRightBottomImg() {
        return rightBottomImg;
    }

    public void setRightBottomImg(Bitmap rightBottomImg) {
        this.rightBottomImg = rightBottomImg;
    }

    public String getTipResId() {
        return tipResId;
    }

    public void setTipResId(String tipResId) {
        this.tipResId = tipResId;
    }

    @Override
    public String toString() {
        return "AcquireQrcodeModel{" +
                "pageTitle='" + pageTitle + '\'' +
                ", tipResId='" + tipResId + '\'' +
                ", qrcodeIconResId=" + qrcodeIconResId +
                ", guideImageResId=" + guideImageResId +
                ", createOrderBusicd='" + createOrderBusicd + '\'' +
                ", createOrderBusinm='" + createOrderBusinm + '\'' +
                ", cancelOrderBusicd='" + cancelOrderBusicd + '\'' +
                ", cancelOrderBusinm='" + cancelOrderBusinm + '\'' +
                ", bankIcons=" + bankIcons +
                '}';
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageTitle);
        dest.writeString(this.tipResId);
        dest.writeParcelable(this.qrcodeIconResId, flags);
        dest.writeParcelable(this.guideImageResId, flags);
        dest.writeString(this.createOrderBusicd);
        dest.writeString(this.createOrderBusinm);
        dest.writeString(this.cancelOrderBusicd);
        dest.writeString(this.cancelOrderBusinm);
        dest.writeInt(this.qrCodeColor);
        dest.writeInt(this.countDownTime);
        dest.writeParcelable(this.rightBottomImg, flags);
        // -1 marks a null style; a real ordinal is always 0 or more.
        dest.writeInt(this.locationPointDrawStyle == null ? -1 : this.locationPointDrawStyle.ordinal());
        dest.writeInt(this.pointDrawStyle == null ? -1 : this.pointDrawStyle.ordinal());
        dest.writeStringList(this.bankIcons);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    public AcquireQrcodeModel(Parcel in) {
        this.pageTitle = in.readString();
        this.tipResId = in.readString();
        this.qrcodeIconResId = in.readParcelable(Uri.class.getClassLoader());
        this.guideImageResId = in.readParcelable(Uri.class.getClassLoader());
        this.createOrderBusicd = in.readString();
        this.createOrderBusinm = in.readString();
        this.cancelOrderBusicd = in.readString();
        this.cancelOrderBusinm = in.readString();
        this.qrCodeColor = in.readInt();
        this.countDownTime = in.readInt();
        this.rightBottomImg = in.readParcelable(Bitmap.class.getClassLoader());
        int tmpLocationPointDrawStyle = in.readInt();
        // The stored ordinal indexes the enum's values(). Reordering CustomQRCode constants
        // between writing and reading changes what a value decodes to, and an ordinal outside the
        // array throws ArrayIndexOutOfBoundsException.
        this.locationPointDrawStyle = tmpLocationPointDrawStyle == -1 ? null : CustomQRCode.LocationPointDrawStyle.values()[tmpLocationPointDrawStyle];
        int tmpPointDrawStyle = in.readInt();
        this.pointDrawStyle = tmpPointDrawStyle == -1 ? null : CustomQRCode.PointDrawStyle.values()[tmpPointDrawStyle];
        // createStringArrayList returns null when a null list was written, so bankIcons can still
        // be null after a round trip.
        this.bankIcons = in.createStringArrayList();
    }

    /**
     * The Parcelable framework looks up this field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<AcquireQrcodeModel> CREATOR = new Parcelable.Creator<AcquireQrcodeModel>() {
        @Override
        public AcquireQrcodeModel createFromParcel(Parcel source) {
            return new AcquireQrcodeModel(source);
        }

        @Override
        public AcquireQrcodeModel[] newArray(int size) {
            return new AcquireQrcodeModel[size];
        }
    };
}

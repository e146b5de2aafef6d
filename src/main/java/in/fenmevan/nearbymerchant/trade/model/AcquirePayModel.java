/*
 * Holds everything one payment button on the trade page needs: its id and type, its label, text
 * and background colors for the enabled and disabled look, icon URIs, the optional scan and
 * QR-code sub-models, and the print flag and busicd copied from config. AcquirePayModelMapper
 * builds instances from the server config. The class implements Parcelable so a model can travel
 * through a Parcel, and writeToParcel and the Parcel constructor mirror each other field by field.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.trade.common.TradePayType;

public class AcquirePayModel implements Parcelable {

    /**
     * Assigned by the mapper from IdiUtils.generateViewId, not taken from the server config.
     */
    private int payId;//按键id

    @TradePayType.TradePayTypeDef
    private String payType;//支付类型

    private String payText;//按键上的字

    /**
     * The mapper stores a color value here, not a resource id: Color.parseColor of the config's
     * font color, or a palette color when parsing fails. The Gray field below is the
     * disabled-state counterpart and is filled the same way.
     */
    private int payTextColorResId;//按键颜色
    private int payTextColorGrayResId;//按键颜色

    /**
     * Left null when the config's icon string is empty; writeParcelable and readParcelable carry a
     * null through unchanged.
     */
    private Uri payIconNormal;
    private Uri payIconGray;

    private int bgColorNormalResId; // 正常情况下，按钮的背景颜色
    private int bgColorGrayResId; // disable的情况下，按钮的背景颜色

    /**
     * Null when the config entry has no scan section, and likewise qrcodeModel below when there is
     * no qrcode section, so callers must check before use.
     */
    private AcquireScanModel scanModel;

    private AcquireQrcodeModel qrcodeModel;

    private int disable_home_pname; // 控制打印不打印首页名称

    private String busicd;

    public int getBgColorGrayResId() {
        return bgColorGrayResId;
    }

    public int getBgColorNormalResId() {
        return bgColorNormalResId;
    }

    public String getBusicd() {
        return busicd;
    }

    public int getDisable_home_pname() {
        return disable_home_pname;
    }

    public AcquirePayModel() {
    }

    public Uri getPayIconGray() {
        return payIconGray;
    }

    public Uri getPayIconNormal() {
        return payIconNormal;
    }

    public int getPayId() {
        return payId;
    }

    public String getPayText() {
        return payText;
    }

    public int getPayTextColorGrayResId() {
        return payTextColorGrayResId;
    }

    public int getPayTextColorResId() {
        return payTextColorResId;
    }

    public String getPayType() {
        return payType;
    }

    public AcquireQrcodeModel getQrcodeModel() {
        return qrcodeModel;
    }

    public AcquireScanModel getScanModel() {
        return scanModel;
    }

    public void setBgColorGrayResId(int bgColorGrayResId) {
        this.bgColorGrayResId = bgColorGrayResId;
    }

    public void setBgColorNormalResId(int bgColorNormalResId) {
        this.bgColorNormalResId = bgColorNormalResId;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setDisable_home_pname(int disable_home_pname) {
        this.disable_home_pname = disable_home_pname;
    }

    public void setPayIconGray(Uri payIconGray) {
        this.payIconGray = payIconGray;
    }

    public void setPayIconNormal(Uri payIconNormal) {
        this.payIconNormal = payIconNormal;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public void setPayText(String payText) {
        this.payText = payText;
    }

    public void setPayTextColorGrayResId(int payTextColorGrayResId) {
        this.payTextColorGrayResId = payTextColorGrayResId;
    }

    public void setPayTextColorResId(int payTextColorResId) {
        this.payTextColorResId = payTextColorResId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setQrcodeModel(AcquireQrcodeModel qrcodeModel) {
        this.qrcodeModel = qrcodeModel;
    }

    public void setScanModel(AcquireScanModel scanModel) {
        this.scanModel = scanModel;
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the parcel layout. The Parcel constructor must read the same fields
     * in the same order and with the same types, or every later field comes from the wrong bytes;
     * for example, swapping payType and payText here alone would swap the type and the label on
     * the reading side.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.payId);
        dest.writeString(this.payType);
        dest.writeString(this.payText);
        dest.writeInt(this.payTextColorResId);
        dest.writeInt(this.payTextColorGrayResId);
        dest.writeParcelable(this.payIconNormal, flags);
        dest.writeParcelable(this.payIconGray, flags);
        dest.writeInt(this.bgColorNormalResId);
        dest.writeInt(this.bgColorGrayResId);
        dest.writeParcelable(this.scanModel, flags);
        dest.writeParcelable(this.qrcodeModel, flags);
        dest.writeInt(this.disable_home_pname);
        dest.writeString(this.busicd);
    }

    /**
     * Mirrors writeToParcel step by step. The Uris and nested models are read with their own class
     * loaders so the Parcel can instantiate them.
     */
    public AcquirePayModel(Parcel in) {
        this.payId = in.readInt();
        this.payType = in.readString();
        this.payText = in.readString();
        this.payTextColorResId = in.readInt();
        this.payTextColorGrayResId = in.readInt();
        this.payIconNormal = in.readParcelable(Uri.class.getClassLoader());
        this.payIconGray = in.readParcelable(Uri.class.getClassLoader());
        this.bgColorNormalResId = in.readInt();
        this.bgColorGrayResId = in.readInt();
        this.scanModel = in.readParcelable(AcquireScanModel.class.getClassLoader());
        this.qrcodeModel = in.readParcelable(AcquireQrcodeModel.class.getClassLoader());
        this.disable_home_pname = in.readInt();
        this.busicd = in.readString();
    }

    /**
     * The Parcelable framework looks up this static CREATOR field by name to rebuild instances and
     * to allocate typed arrays.
     */
    public static final Parcelable.Creator<AcquirePayModel> CREATOR = new Parcelable.Creator<AcquirePayModel>() {
        @Override
        public AcquirePayModel createFromParcel(Parcel source) {
            return new AcquirePayModel(source);
        }

        @Override
        public AcquirePayModel[] newArray(int size) {
            return new AcquirePayModel[size];
        }
    };
}

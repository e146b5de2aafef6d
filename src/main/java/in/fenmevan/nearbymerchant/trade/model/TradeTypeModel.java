/*
 * Holds one payment or trade method for display in a list: a name, code, type and icon string,
 * plus a selection flag and the row's original position that the adapter base class reads through
 * originPos(). The class is Parcelable: writeToParcel writes the four strings in the order name,
 * code, type, icon, and the private Parcel constructor reads them back in that same order.
 * isSelected and originPos are not written, so a copy rebuilt from a Parcel starts unselected at
 * position 0.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;

public class TradeTypeModel extends BaseViewHolderModel implements Parcelable{


    private String tradeName;
    private String tradeCode;
    private String tradeType;
    /**
     * 交易方式对应的 icon 图标
     */
    private String tradeIcon;
    private boolean isSelected;
    private int originPos;

    public TradeTypeModel(){
    }

    /**
     * Reads must match writeToParcel's order exactly; adding a parcelled field means adding it at
     * the same place in both methods, or every later string lands in the wrong field.
     */
    private TradeTypeModel(Parcel source){
        tradeName = source.readString();
        tradeCode = source.readString();
        tradeType = source.readString();
        tradeIcon = source.readString();
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public String getTradeIcon() {
        return tradeIcon;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeName() {
        return tradeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public int originPos() {
        return originPos;
    }

    @Override
    public int type() {
        // Returns 4 for every instance, whatever the field values.
        return 4;
    }

    public void setOriginPos(int originPos) {
        this.originPos = originPos;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public void setTradeIcon(String tradeIcon) {
        this.tradeIcon = tradeIcon;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setTradeTypeName(String tradeName) {
        this.tradeName = tradeName;
    }

    @Override
    public String toString() {
        // Only the name and code are printed; type, icon, selection and position are left out.
        return "TradeTypeModel{" +
                "tradeName='" + tradeName + '\'' +
                ", tradeCode='" + tradeCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeName);
        dest.writeString(tradeCode);
        dest.writeString(tradeType);
        dest.writeString(tradeIcon);
    }

    /**
     * Android finds this creator by the field name CREATOR when unparcelling, so the name and the
     * public static final modifiers must stay as they are.
     */
    public static final Parcelable.Creator<TradeTypeModel> CREATOR = new Parcelable.Creator<TradeTypeModel>() {

        @Override
        public TradeTypeModel createFromParcel(Parcel source) {
            return new TradeTypeModel(source);
        }

        @Override
        public TradeTypeModel[] newArray(int size) {
            return new TradeTypeModel[size];
        }
    };
}

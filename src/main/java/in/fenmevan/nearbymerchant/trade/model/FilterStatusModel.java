/*
 * One selectable trade status in the filter list, view type 6. It carries a display name, a type
 * string and a selection flag. originPos is set by FilterModelMapper to the status's place in its
 * section. isSelected starts false and changes only through setSelected.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;

/**
 * <pre>
 * Des    : 筛选交易状态
 * </pre>
 */
public class FilterStatusModel extends BaseViewHolderModel implements Parcelable {

    private String statusName;
    /**
     * One or more type strings joined by commas, as FilterModelMapper sets them.
     */
    private String statusType;
    private boolean isSelected;
    private int originPos;

    @Override
    public int originPos() {
        return originPos;
    }

    @Override
    public int type() {
        return 6;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusType() {
        return statusType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setOriginPos(int originPos) {
        this.originPos = originPos;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the name and then the type; the private constructor reads them back in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.statusName);
        dest.writeString(this.statusType);

    }

    public FilterStatusModel() {
    }

    /**
     * Private, so Parcel copies are made only through CREATOR.
     */
    private FilterStatusModel(Parcel in) {
        this.statusName = in.readString();
        this.statusType = in.readString();
    }

    /**
     * Used by Android to rebuild the model from a Parcel, and to make typed arrays of the given
     * size.
     */
    public static final Parcelable.Creator<FilterStatusModel> CREATOR = new Parcelable.Creator<FilterStatusModel>() {
        @Override
        public FilterStatusModel createFromParcel(Parcel source) {
            return new FilterStatusModel(source);
        }

        @Override
        public FilterStatusModel[] newArray(int size) {
            return new FilterStatusModel[size];
        }
    };
}

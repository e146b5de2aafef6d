/*
 * Holds a chosen time range for the trade filter: the label shown to the user, start and end
 * times, the trade month and requestType. getTimeModel in FilterModelMapper fills it from a day or
 * a month. It is a list item of view type 1 at originPos 0. All five values go through a Parcel in
 * a fixed order, and the Parcel constructor reads them back in that same order.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;

public class FilterTimeModel extends BaseViewHolderModel implements Parcelable{
    private String timeUiShow;
    /**
     * Start and end are kept as the strings the range helper returned; this class does no parsing
     * or checking of them.
     */
    private String startTime;
    private String endTime;
    private String tradeMonth;
    private int requestType; //1 代表月 2 代表天

    @Override
    public int originPos() {
        return 0;
    }

    @Override
    public int type() {
        return 1;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getRequestType() {
        return requestType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTimeUiShow() {
        return timeUiShow;
    }

    public String getTradeMonth() {
        return tradeMonth;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeUiShow(String timeUiShow) {
        this.timeUiShow = timeUiShow;
    }

    public void setTradeMonth(String tradeMonth) {
        this.tradeMonth = tradeMonth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is timeUiShow, startTime, endTime, tradeMonth, then the int requestType. The Parcel
     * constructor must read the same sequence, with readInt last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timeUiShow);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.tradeMonth);
        dest.writeInt(this.requestType);
    }

    public FilterTimeModel() {
    }

    /**
     * Used by CREATOR; each read matches one write in writeToParcel, in order.
     */
    public FilterTimeModel(Parcel in) {
        this.timeUiShow = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.tradeMonth = in.readString();
        this.requestType = in.readInt();
    }

    public static final Parcelable.Creator<FilterTimeModel> CREATOR = new Parcelable.Creator<FilterTimeModel>() {
        @Override
        public FilterTimeModel createFromParcel(Parcel source) {
            return new FilterTimeModel(source);
        }

        @Override
        public FilterTimeModel[] newArray(int size) {
            return new FilterTimeModel[size];
        }
    };
}

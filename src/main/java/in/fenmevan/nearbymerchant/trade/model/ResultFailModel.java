/*
 * Parcelable holder for the four texts of a failure screen (page title, error title, error message
 * and back text), set through setters and read through getters.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultFailModel implements Parcelable {
    private String pageTitle;
    private String errorTitle;
    private String errorMsg;
    private String backText;

    public ResultFailModel() {
    }

    public String getBackText() {
        return backText;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setBackText(String backText) {
        this.backText = backText;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageTitle);
        dest.writeString(this.errorTitle);
        dest.writeString(this.errorMsg);
        dest.writeString(this.backText);
    }

    public ResultFailModel(Parcel in) {
        this.pageTitle = in.readString();
        this.errorTitle = in.readString();
        this.errorMsg = in.readString();
        this.backText = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ResultFailModel> CREATOR = new Parcelable.Creator<ResultFailModel>() {
        @Override
        public ResultFailModel createFromParcel(Parcel source) {
            return new ResultFailModel(source);
        }

        @Override
        public ResultFailModel[] newArray(int size) {
            return new ResultFailModel[size];
        }
    };
}

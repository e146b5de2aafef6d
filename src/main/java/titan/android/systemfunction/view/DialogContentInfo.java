/*
 * Pairs a text view id with the text it should show and passes them through a Parcel as two
 * strings, textViewId first and then content. writeToParcel, CREATOR and readFromParcel must keep
 * that order.
 */
package titan.android.systemfunction.view;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogContentInfo implements Parcelable {

    public String textViewId;
    public String content;

    public DialogContentInfo() {}


    /**
     * Fills an existing instance in place, unlike CREATOR, which allocates a new one.
     */
    public void readFromParcel(Parcel data) {
        textViewId = data.readString();
        content = data.readString();
    }

    public static final Creator<DialogContentInfo> CREATOR = new Creator<DialogContentInfo>() {
        @Override
        public DialogContentInfo createFromParcel(Parcel in) {
            DialogContentInfo info = new DialogContentInfo();
            info.textViewId = in.readString();
            info.content = in.readString();
            return info;
        }

        @Override
        public DialogContentInfo[] newArray(int size) {
            return new DialogContentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(textViewId);
        dest.writeString(content);
    }
}

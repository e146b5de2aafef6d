/*
 * Holds one dialog button's id and text and moves them through a Parcel as two strings.
 * writeToParcel, CREATOR and readFromParcel must all use the same order, id then text, or the
 * values swap on the other side.
 */
package titan.android.systemfunction.view;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogButtonInfo implements Parcelable {

    public String buttonId;
    public String buttonText;

    public DialogButtonInfo() {}

    public void readFromParcel(Parcel data) {
        buttonId = data.readString();
        buttonText = data.readString();
    }

    /**
     * Builds a new instance, reading the strings in the order writeToParcel wrote them.
     */
    public static final Creator<DialogButtonInfo> CREATOR = new Creator<DialogButtonInfo>() {
        @Override
        public DialogButtonInfo createFromParcel(Parcel in) {
            DialogButtonInfo info = new DialogButtonInfo();
            info.buttonId = in.readString();
            info.buttonText = in.readString();
            return info;
        }

        @Override
        public DialogButtonInfo[] newArray(int size) {
            return new DialogButtonInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buttonId);
        dest.writeString(buttonText);
    }
}

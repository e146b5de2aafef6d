/*
 * Carries language and country codes, a display label and an extra info string as a Parcelable.
 * All three paths (writeToParcel, readFromParcel and CREATOR) use the same four-field order.
 */
package titan.android.systemfunction.setting;

import android.os.Parcel;
import android.os.Parcelable;

/*****************************************************************
 * 此类是用于表示语言相关信息
 ******************************************************************/
public class LanguageInfo implements Parcelable {
    public String languageCode;
    
    public String countryCode;

    public String label;

    public String info;

    /**
     * Overwrites all four fields of this object in place, in the order writeToParcel writes them.
     */
    public void readFromParcel(Parcel source) {
        languageCode = source.readString();
        countryCode = source.readString();
        label = source.readString();
        info = source.readString();
    }

    @Override
    public void writeToParcel(Parcel target, int flags) {
        target.writeString(languageCode);
        target.writeString(countryCode);
        target.writeString(label);
        target.writeString(info);
    }

    public static final Parcelable.Creator<LanguageInfo> CREATOR = new Parcelable.Creator<LanguageInfo>() {
        @Override
        public LanguageInfo createFromParcel(Parcel source) {
            // Fills a new instance in the same sequence as readFromParcel, so both readers agree
            // with the writer.
            LanguageInfo languageInfo = new LanguageInfo();
            languageInfo.languageCode = source.readString();
            languageInfo.countryCode = source.readString();
            languageInfo.label = source.readString();
            languageInfo.info = source.readString();
            return languageInfo;
        }

        @Override
        public LanguageInfo[] newArray(int size) {
            return new LanguageInfo[size];
        }
    };

    /**
     * 0 means the parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}

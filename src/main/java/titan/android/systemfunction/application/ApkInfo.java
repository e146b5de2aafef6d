/*
 * Carries an APK's package name, signature and MD5 across a Binder boundary as three strings.
 * CREATOR builds an empty instance and fills it through readFromParcel.
 */
package titan.android.systemfunction.application;

import android.os.Parcel;
import android.os.Parcelable;

public class ApkInfo implements Parcelable{
	public String packageName;
	public String signature;
	public String md5;
	/**
	 * Reads the strings in the same order writeToParcel writes them. Swapping any two would put
	 * each value into the wrong field.
	 */
	public void readFromParcel(Parcel in){
        packageName = in.readString();
        signature = in.readString();
        md5 = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(signature);
        dest.writeString(md5);
    }
    public static final Parcelable.Creator<ApkInfo> CREATOR = new Creator<ApkInfo>() {
        @Override
        public ApkInfo createFromParcel(Parcel source) {
        	ApkInfo apkInfo = new ApkInfo();
            apkInfo.readFromParcel(source);
            return apkInfo;
        }
        @Override
        public ApkInfo[] newArray(int size) {
            return new ApkInfo[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries an app's signing details across a Binder boundary: root CA id and owner, CA id, signer,
 * and a list of extended permissions. It writes them as four strings followed by a string list.
 * CREATOR creates an instance with an empty list and fills it through readFromParcel, which must
 * mirror the order of writeToParcel.
 */
package titan.android.systemfunction.application;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AppSignInfo implements Parcelable{
	public String rootCAId;
	public String rootCAOwer;
	public String CAId;
	public String signer;
	/**
	 * Starts non-null because readStringList fills this existing list instead of creating one.
	 */
	public List<String> extendPermissions = new ArrayList<String>();
	public void readFromParcel(Parcel in){
        rootCAId = in.readString();
        rootCAOwer = in.readString();
        CAId = in.readString();
        signer = in.readString();
        // The list comes last because writeToParcel writes it after the four strings.
        in.readStringList(extendPermissions);
    }

    public void writeToParcel(Parcel dest, int flags) {
    	dest.writeString(rootCAId);
        dest.writeString(rootCAOwer);
        dest.writeString(CAId);
        dest.writeString(signer);
        dest.writeStringList(extendPermissions);
    }
    public static final Parcelable.Creator<AppSignInfo> CREATOR = new Creator<AppSignInfo>() {
        @Override
        public AppSignInfo createFromParcel(Parcel source) {
        	AppSignInfo appSignInfo = new AppSignInfo();
        	appSignInfo.readFromParcel(source);
            return appSignInfo;
        }
        @Override
        public AppSignInfo[] newArray(int size) {
            return new AppSignInfo[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}

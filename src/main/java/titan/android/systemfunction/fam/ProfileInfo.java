/*
 * Carries a profile's id, name, version and an existence flag for the getProfileInfo Binder call.
 * The three strings and then one int are written and read in the same order. The boolean travels
 * as an int because it is written with writeInt.
 */
package titan.android.systemfunction.fam;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile정보 클래스
 * 이 클래스는 FAM서비스의 Profile 정보를 얻어 오기 위한 클래스이다.
 */

public class ProfileInfo implements Parcelable {
    /**
     * Profile Id
     */
    public String id;

    /**
     * Profile Name
     */
    public String name;

    /**
     * Profile Ver
     */
    public String ver;

    /**
     * Profile 존재 여부
     */
    public boolean exist;

    public ProfileInfo() {}

    public void readFromParcel(Parcel in)
    {

        id = in.readString();
        name = in.readString();
        ver = in.readString();
        // Only the value 1 maps to true. writeToParcel writes 1 or 0, so a true flag round-trips
        // as 1, and any other value read here becomes false.
        exist = (in.readInt() == 1)?true:false;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {

        out.writeString(id);
        out.writeString(name);
        out.writeString(ver);
        out.writeInt(exist?1:0);
    }

    /**
     * Duplicates readFromParcel's field order and its 1-means-true rule without calling it, so
     * both must change together with writeToParcel.
     */
    public static final Parcelable.Creator<ProfileInfo> CREATOR = new Parcelable.Creator<ProfileInfo>()
    {
        public ProfileInfo createFromParcel(Parcel in)
        {
            ProfileInfo info = new ProfileInfo();
            info.id = in.readString();
            info.name = in.readString();
            info.ver = in.readString();
            info.exist = (in.readInt() == 1)?true:false;
            return info;
        }

        public ProfileInfo[] newArray(int size)
        {
            return new ProfileInfo[size];
        }
    };
}

/*
 * Carries one certificate entry across a Binder call as five strings. writeToParcel,
 * readFromParcel and CREATOR.createFromParcel must all use the same field order: type, certId,
 * certVer, groupId, groupInId. IFamModule's getAuthCerts reply rebuilds a list of these through
 * CREATOR.
 */
package titan.android.systemfunction.fam;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthCertInfo implements Parcelable
{
    public String type;             // 인증서 표시 구분

    public String certId;           // 인증서 ID

    public String certVer;          // 인증서 Ver

    public String groupId;          // 그룹 구분자

    public String groupInId;        // 그룹 내 인증서 구분자

    public AuthCertInfo() {}

    /**
     * Refills an existing object in place. It reads the strings in the order writeToParcel writes
     * them, so reordering one side without the other shifts every value into the wrong field.
     */
    public void readFromParcel(Parcel in)
    {
        type = in.readString();
        certId = in.readString();
        certVer = in.readString();
        groupId = in.readString();
        groupInId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(type);
        out.writeString(certId);
        out.writeString(certVer);
        out.writeString(groupId);
        out.writeString(groupInId);
    }

    /**
     * Builds new instances when the getAuthCerts proxy reads its typed list. It repeats
     * readFromParcel's order instead of calling it, so both must be changed together with
     * writeToParcel.
     */
    public static final Parcelable.Creator<AuthCertInfo> CREATOR = new Parcelable.Creator<AuthCertInfo>()
    {
        public AuthCertInfo createFromParcel(Parcel in)
        {
            AuthCertInfo info = new AuthCertInfo();
            info.type = in.readString();
            info.certId = in.readString();
            info.certVer = in.readString();
            info.groupId = in.readString();
            info.groupInId = in.readString();
            return info;
        }

        public AuthCertInfo[] newArray(int size)
        {
            return new AuthCertInfo[size];
        }
    };
}

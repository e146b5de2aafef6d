/*
 * Holds the owner certificate's id, version and hash as strings for the getOwnerCertInfo Binder
 * call. The service side writes an instance with writeToParcel, and the caller's proxy refills a
 * passed-in object through readFromParcel.
 */
package titan.android.systemfunction.fam;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 인증서 정보 클래스
 * 이 클래스는 FAM서비스의 getOwnerCertInfo 메소드를 통해 데이터를 얻어 오기 위한 클래스이다.
 */
public class CertInfo implements Parcelable
{
    /** 인증서 정보 */
    public String certId;
    public String certVer;
    public String certHash;

    public CertInfo() {}

    public void readFromParcel(Parcel in)
    {
        certId = in.readString();
        certVer = in.readString();
        certHash = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(certId);
        out.writeString(certVer);
        out.writeString(certHash);
    }

    /**
     * Reads the same three-string order as readFromParcel without calling it, so a change to the
     * field order must be made in writeToParcel, readFromParcel and here.
     */
    public static final Parcelable.Creator<CertInfo> CREATOR = new Parcelable.Creator<CertInfo>()
    {
        public CertInfo createFromParcel(Parcel in)
        {
            CertInfo info = new CertInfo();
            info.certId = in.readString();
            info.certVer = in.readString();
            info.certHash = in.readString();
            return info;
        }

        public CertInfo[] newArray(int size)
        {
            return new CertInfo[size];
        }
    };
}

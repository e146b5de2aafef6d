/*
 * Carries six raw byte arrays for the getESSPInfo Binder call. The service side fills an instance
 * and writes it with writeToParcel, and the caller's proxy refills its own object through
 * readFromParcel. The arrays carry no names in the parcel, so the read order must match the write
 * order field by field.
 */
package titan.android.systemfunction.fam;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ESSP정보 클래스
 * 이 클래스는 FAM서비스의 getESSPInfo 메소드를 통해 데이터를 얻어 오기 위한 클래스이다.
 */

public class ESSPInfo implements Parcelable {
    public byte[] FMV;
    public byte[] esspName;
    public byte[] EOID;
    public byte[] ICID;
    public byte[] APID;
    public byte[] esspFC;


    public ESSPInfo() {}

    /**
     * createByteArray allocates a fresh array per field and replaces whatever array the object
     * held before, so references the caller kept to the old arrays are not updated.
     */
    public void readFromParcel(Parcel in)
    {
        FMV = in.createByteArray();
        esspName = in.createByteArray();
        EOID = in.createByteArray();
        ICID = in.createByteArray();
        APID = in.createByteArray();
        esspFC = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeByteArray(FMV);
        out.writeByteArray(esspName);
        out.writeByteArray(EOID);
        out.writeByteArray(ICID);
        out.writeByteArray(APID);
        out.writeByteArray(esspFC);
    }

    public static final Parcelable.Creator<ESSPInfo> CREATOR = new Parcelable.Creator<ESSPInfo>()
    {
        // Delegates to readFromParcel, so this class keeps its read order in one place, unlike
        // AuthCertInfo, CertInfo and ProfileInfo.
        public ESSPInfo createFromParcel(Parcel in)
        {
            ESSPInfo info = new ESSPInfo();
            info.readFromParcel(in);
            return info;
        }

        public ESSPInfo[] newArray(int size)
        {
            return new ESSPInfo[size];
        }
    };
}

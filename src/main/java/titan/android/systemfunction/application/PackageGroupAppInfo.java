/*
 * Holds three byte arrays and moves them through a Parcel. CREATOR makes an empty instance and
 * fills it with readFromParcel, which must read asid, apid and accessRights in the order
 * writeToParcel writes them.
 */
package titan.android.systemfunction.application;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageGroupAppInfo
  implements Parcelable
{
  public static final Parcelable.Creator<PackageGroupAppInfo> CREATOR = new Parcelable.Creator<PackageGroupAppInfo>()
  {
    public PackageGroupAppInfo createFromParcel(Parcel source)
    {
      PackageGroupAppInfo info = new PackageGroupAppInfo();
      info.readFromParcel(source);
      return info;
    }
    
    public PackageGroupAppInfo[] newArray(int size)
    {
      return new PackageGroupAppInfo[size];
    }
  };
  public byte[] accessRights;
  public byte[] apid;
  public byte[] asid;
  
  public int describeContents()
  {
    return 0;
  }
  
  public void readFromParcel(Parcel parcel)
  {
    // createByteArray gives null for an array written as null, so any field may be null after
    // unmarshalling.
    asid = parcel.createByteArray();
    apid = parcel.createByteArray();
    accessRights = parcel.createByteArray();
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeByteArray(asid);
    parcel.writeByteArray(apid);
    parcel.writeByteArray(accessRights);
  }
}

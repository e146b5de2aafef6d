/*
 * Moves two int fields through a Parcel. CREATOR makes a blank instance and calls readFromParcel,
 * which reads signFileType and then famType, matching writeToParcel. A Parcel holds no field
 * names, so reordering one side alone would swap the two values.
 */
package titan.android.systemfunction.application;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageSignedTypeInfo
  implements Parcelable
{
  public static final Parcelable.Creator<PackageSignedTypeInfo> CREATOR = new Parcelable.Creator<PackageSignedTypeInfo>()
  {
    public PackageSignedTypeInfo createFromParcel(Parcel source)
    {
      PackageSignedTypeInfo info = new PackageSignedTypeInfo();
      info.readFromParcel(source);
      return info;
    }
    
    public PackageSignedTypeInfo[] newArray(int size)
    {
      return new PackageSignedTypeInfo[size];
    }
  };
  public int famType;
  public int signFileType;
  
  public int describeContents()
  {
    return 0;
  }
  
  public void readFromParcel(Parcel parcel)
  {
    signFileType = parcel.readInt();
    famType = parcel.readInt();
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(signFileType);
    parcel.writeInt(famType);
  }
}

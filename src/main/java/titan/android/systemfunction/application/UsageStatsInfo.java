/*
 * Holds usage figures for one package and moves them through a Parcel. CREATOR.createFromParcel
 * reads the fields itself rather than calling readFromParcel. Both readers must therefore follow
 * writeToParcel's order: packageName, the four longs, then the two ints.
 */
package titan.android.systemfunction.application;

import android.os.Parcel;
import android.os.Parcelable;

public class UsageStatsInfo
  implements Parcelable
{
  public static final Parcelable.Creator<UsageStatsInfo> CREATOR = new Parcelable.Creator<UsageStatsInfo>()
  {
    public UsageStatsInfo createFromParcel(Parcel source)
    {
      UsageStatsInfo info = new UsageStatsInfo();
      info.packageName = source.readString();
      // The values arrive as untagged longs, so swapping beginTimeStamp and endTimeStamp here but
      // not in writeToParcel would silently exchange them.
      info.beginTimeStamp = source.readLong();
      info.endTimeStamp = source.readLong();
      info.lastTimeUsed = source.readLong();
      info.totalTimeInForeground = source.readLong();
      info.launchCount = source.readInt();
      info.lastEvent = source.readInt();
      return info;
    }
    
    public UsageStatsInfo[] newArray(int size)
    {
      return new UsageStatsInfo[size];
    }
  };
  public long beginTimeStamp;
  public long endTimeStamp;
  public int lastEvent;
  public long lastTimeUsed;
  public int launchCount;
  public String packageName;
  public long totalTimeInForeground;
  
  public int describeContents()
  {
    return 0;
  }
  
  public void readFromParcel(Parcel parcel)
  {
    packageName = parcel.readString();
    beginTimeStamp = parcel.readLong();
    endTimeStamp = parcel.readLong();
    lastTimeUsed = parcel.readLong();
    totalTimeInForeground = parcel.readLong();
    launchCount = parcel.readInt();
    lastEvent = parcel.readInt();
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A null packageName survives the round trip, because readString returns null for a string
    // written as null.
    parcel.writeString(packageName);
    parcel.writeLong(beginTimeStamp);
    parcel.writeLong(endTimeStamp);
    parcel.writeLong(lastTimeUsed);
    parcel.writeLong(totalTimeInForeground);
    parcel.writeInt(launchCount);
    parcel.writeInt(lastEvent);
  }
}

/*
 * Describes one quick setting tile as a Parcelable: a title string followed by a state int. The
 * stub sends lists of these with writeTypedList, and the proxy rebuilds them through CREATOR, so
 * writeToParcel and createFromParcel must keep the same order.
 */
package titan.android.systemfunction.statusbar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 状态栏底部快捷设置按钮信息
 * <p></p><br>
 */
public class QuickSettingTileInfo implements Parcelable {
    public String title;
    public int state;
    
    /**
     * Refills an existing object in the same order that CREATOR uses for new ones.
     */
    public void readFromParcel(Parcel source) {
        title = source.readString();
        state = source.readInt();
    }
    
    public void writeToParcel(Parcel target, int flags) {
        target.writeString(title);
        target.writeInt(state);
    }

    public static final Creator<QuickSettingTileInfo> CREATOR = new Creator<QuickSettingTileInfo>() {
    
        @Override
        public QuickSettingTileInfo[] newArray(int size) {
            return new QuickSettingTileInfo[size];
        }
    
        @Override
        public QuickSettingTileInfo createFromParcel(Parcel source) {
            // Builds a fresh tile per list item, reading title before state as writeToParcel
            // writes them.
            QuickSettingTileInfo info = new QuickSettingTileInfo();
            info.title = source.readString();
            info.state = source.readInt();
            return info;
        }
    };
    
    /**
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Records the last update to the status-bar panel setting: who set it and the state int. The stub
 * writes it with writeToParcel after a marker of 1, and the proxy reads it in place with
 * readFromParcel, so both must keep lastSetter before state.
 */
package titan.android.systemfunction.statusbar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下拉状态栏设置状态的最近更新记录
 * <p></p><br>
 */
public class PanelSettingRecord implements Parcelable {
    public String lastSetter;
    public int state;
    
    /**
     * Refills an existing record; the proxy relies on this to update the object the caller passed
     * in.
     */
    public void readFromParcel(Parcel source) {
        lastSetter = source.readString();
        state = source.readInt();
    }
    
    /**
     * The flags argument, including the return-value flag the stub passes, has no effect on what
     * is written.
     */
    public void writeToParcel(Parcel target, int flags) {
        target.writeString(lastSetter);
        target.writeInt(state);
    }

    public static final Creator<PanelSettingRecord> CREATOR = new Creator<PanelSettingRecord>() {
        
        @Override
        public PanelSettingRecord[] newArray(int size) {
            return new PanelSettingRecord[size];
        }
        
        @Override
        public PanelSettingRecord createFromParcel(Parcel source) {
            // Builds a new record in the same order that readFromParcel uses.
            PanelSettingRecord record = new PanelSettingRecord();
            record.lastSetter = source.readString();
            record.state = source.readInt();
            return record;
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

/*
 * Holds Bluetooth HID QoS settings as six immutable ints and carries them across Binder as a
 * Parcelable. writeToParcel writes the ints in field order, and the creator reads them back in
 * that order straight into the constructor.
 */
package titan.android.systemfunction.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ap层的数据实体，qos设置的实体类
 */
public class BluetoothHidDeviceAppQosSettingsWrapper implements Parcelable {

    public static final Parcelable.Creator<BluetoothHidDeviceAppQosSettingsWrapper> CREATOR = new Parcelable.Creator<BluetoothHidDeviceAppQosSettingsWrapper>() {
        public BluetoothHidDeviceAppQosSettingsWrapper createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the reads follow writeToParcel's order.
            return new BluetoothHidDeviceAppQosSettingsWrapper(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        public BluetoothHidDeviceAppQosSettingsWrapper[] newArray(int i) {
            return new BluetoothHidDeviceAppQosSettingsWrapper[i];
        }
    };
    /**
     * The fields are final, so an instance is built in one step by the constructor; this is why
     * the creator passes every value to it directly.
     */
    public final int serviceType;
    public final int tokenRate;
    public final int tokenBucketSize;
    public final int peakBandwidth;
    public final int latency;
    public final int delayVariation;

    public BluetoothHidDeviceAppQosSettingsWrapper(int serviceType, int tokenRate, int tokenBucketSize, int peakBandwidth, int latency, int delayVariation) {
        this.serviceType = serviceType;
        this.tokenRate = tokenRate;
        this.tokenBucketSize = tokenBucketSize;
        this.peakBandwidth = peakBandwidth;
        this.latency = latency;
        this.delayVariation = delayVariation;
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The creator reads the six ints back in this order, so reordering these writes would shift
     * every field.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.serviceType);
        parcel.writeInt(this.tokenRate);
        parcel.writeInt(this.tokenBucketSize);
        parcel.writeInt(this.peakBandwidth);
        parcel.writeInt(this.latency);
        parcel.writeInt(this.delayVariation);
    }
}

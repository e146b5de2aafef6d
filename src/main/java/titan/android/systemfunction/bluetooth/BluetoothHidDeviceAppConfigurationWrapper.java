/*
 * Identifies an app configuration by one 64-bit token, which is its whole identity: equality,
 * hashing and parcelling all use that value alone, so an instance read back from a Parcel equals
 * the one that was written.
 */
package titan.android.systemfunction.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Random;

public final class BluetoothHidDeviceAppConfigurationWrapper implements Parcelable {

    public static final Parcelable.Creator<BluetoothHidDeviceAppConfigurationWrapper> CREATOR = new Parcelable.Creator<BluetoothHidDeviceAppConfigurationWrapper>() {
        public BluetoothHidDeviceAppConfigurationWrapper createFromParcel(Parcel parcel) {
            return new BluetoothHidDeviceAppConfigurationWrapper(parcel.readLong());
        }

        public BluetoothHidDeviceAppConfigurationWrapper[] newArray(int i) {
            return new BluetoothHidDeviceAppConfigurationWrapper[i];
        }
    };
    public final long token;

    public BluetoothHidDeviceAppConfigurationWrapper() {
        // Each instance made this way gets a fresh pseudo-random token, so two such instances are
        // equal only if their tokens happen to coincide.
        this.token = new Random().nextLong();
    }

    public boolean equals(Object obj) {
        if ((obj instanceof BluetoothHidDeviceAppConfigurationWrapper) && this.token == ((BluetoothHidDeviceAppConfigurationWrapper) obj).token) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the 64-bit token into an int by XORing its high and low halves; for example, token
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        return (int) (this.token ^ (this.token >>> 32));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.token);
    }

    public BluetoothHidDeviceAppConfigurationWrapper(long token) {
        this.token = token;
    }
}

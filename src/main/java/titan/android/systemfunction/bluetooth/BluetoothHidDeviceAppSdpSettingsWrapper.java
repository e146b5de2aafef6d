/*
 * Holds the SDP settings of a HID device app (name, description, provider, a subclass byte and
 * descriptor bytes) as a Parcelable value that can be passed between processes. writeToParcel and
 * CREATOR must use the same field order: the three strings, then the byte, then the array, because
 * the Parcel stores no field names. Equality and hashing both cover all five fields, with the
 * descriptor bytes compared by content rather than by array identity.
 */
package titan.android.systemfunction.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

/**
 * ap层的数据实体，sdp设置的实体类
 */
public class BluetoothHidDeviceAppSdpSettingsWrapper implements Parcelable {

    public static final Parcelable.Creator<BluetoothHidDeviceAppSdpSettingsWrapper> CREATOR = new Parcelable.Creator<BluetoothHidDeviceAppSdpSettingsWrapper>() {
        public BluetoothHidDeviceAppSdpSettingsWrapper createFromParcel(Parcel parcel) {
            // Reads must follow the order used by writeToParcel: name, description, provider,
            // subclass, then descriptors.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            return new BluetoothHidDeviceAppSdpSettingsWrapper(readString, readString2, parcel.readString(), parcel.readByte(), parcel.createByteArray());
        }

        public BluetoothHidDeviceAppSdpSettingsWrapper[] newArray(int i) {
            return new BluetoothHidDeviceAppSdpSettingsWrapper[i];
        }
    };
    public final String description;
    public final byte[] descriptors;
    public final String name;
    public final String provider;
    public final byte subclass;

    public BluetoothHidDeviceAppSdpSettingsWrapper(String name, String descripiton, String provider, byte subclass, byte[] descriptors) {
        this.name = name;
        this.description = descripiton;
        this.provider = provider;
        this.subclass = subclass;
        // Copies the array so later changes to the caller's array do not alter this object;
        // descriptors must not be null, since calling clone on null throws NullPointerException.
        this.descriptors = descriptors.clone();
    }

    public boolean equals(Object obj) {
        if (obj instanceof BluetoothHidDeviceAppSdpSettingsWrapper) {
            BluetoothHidDeviceAppSdpSettingsWrapper bluetoothHidDeviceAppSdpSettingsWrapper = (BluetoothHidDeviceAppSdpSettingsWrapper) obj;
            // Objects.equals treats two null strings as equal, so any of name, description or
            // provider may be null on both sides.
            return Objects.equals(this.name, bluetoothHidDeviceAppSdpSettingsWrapper.name)
                    && Objects.equals(this.description, bluetoothHidDeviceAppSdpSettingsWrapper.description)
                    && Objects.equals(this.provider, bluetoothHidDeviceAppSdpSettingsWrapper.provider)
                    && this.subclass == bluetoothHidDeviceAppSdpSettingsWrapper.subclass
                    && Arrays.equals(this.descriptors, bluetoothHidDeviceAppSdpSettingsWrapper.descriptors);
        }
        return false;
    }

    public int hashCode() {
        // Hashes the four scalar fields together, then adds a content hash of descriptors, which
        // keeps hashCode consistent with equals. Two instances with equal bytes held in separate
        // arrays therefore hash alike.
        return Objects.hash(this.name, this.description, this.provider, this.subclass) * 31 + Arrays.hashCode(this.descriptors);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.provider);
        parcel.writeByte(this.subclass);
        parcel.writeByteArray(this.descriptors);
    }
}

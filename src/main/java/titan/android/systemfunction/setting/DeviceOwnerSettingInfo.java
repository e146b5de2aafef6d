/*
 * Holds the three strings of a device-owner binding (package name, admin component, signature
 * hash) as a Parcelable, so they can cross a Binder call. writeToParcel and the Parcel constructor
 * handle the fields in one fixed order, which both must keep.
 */
package titan.android.systemfunction.setting;

import android.os.Parcel;
import android.os.Parcelable;

/*****************************************************************
 * dpm中设备绑定相关设置配置信息类
 ******************************************************************/
public class DeviceOwnerSettingInfo implements Parcelable{
    public String packageName;              //需要绑定设备的包名
    /**
     * Admin component is kept as a plain string rather than a ComponentName object.
     */
    public String adminComponent;
    public String signatureSHA256;          //签名信息

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Joins the fields in declaration order with commas, and a null field appears as the text
        // "null". For example, packageName "pkg", a null adminComponent and signature "sig" give
        // "pkg,null,sig".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.packageName).append(",");
        stringBuilder.append(this.adminComponent).append(",");
        stringBuilder.append(this.signatureSHA256);
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(adminComponent);
        dest.writeString(signatureSHA256);
    }

    public DeviceOwnerSettingInfo() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: package, admin component,
     * signature. Changing only one of the two orders would shift every value into the wrong field.
     */
    public DeviceOwnerSettingInfo(Parcel in) {
        packageName = in.readString();
        adminComponent = in.readString();
        signatureSHA256 = in.readString();
    }

    /**
     * The Parcelable framework uses this to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<DeviceOwnerSettingInfo> CREATOR = new Parcelable.Creator<DeviceOwnerSettingInfo>() {
        @Override
        public DeviceOwnerSettingInfo createFromParcel(Parcel in) {
            return new DeviceOwnerSettingInfo(in);
        }

        @Override
        public DeviceOwnerSettingInfo[] newArray(int size) {
            return new DeviceOwnerSettingInfo[size];
        }
    };
}

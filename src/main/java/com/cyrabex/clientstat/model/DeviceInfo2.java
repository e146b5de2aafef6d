/*
 * Holds one snapshot of app and device identifiers, read from DeviceUtils and Build when built
 * from a Context, plus location, user id and time diff that StatProxy sets afterwards from its
 * config. It is Parcelable: writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must be
 * changed together.
 */
package com.cyrabex.clientstat.model;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyrabex.clientstat.utils.DeviceUtils;

/**
 * 设备信息
 * 
 */
public class DeviceInfo2 implements Parcelable {

	public String	appId;
	public String	appName;
	public String	appVer;
	public String	device;
	public String	imei;
	/**
	 * Not filled by the Context constructor; stays null until setLnglat, which StatProxy calls
	 * with the config's "x,y" string.
	 */
	public String	lnglat;
    /**
     * Defaults to 0 until setTimeDiff is called.
     */
    public int     timeDiff;
	public String	mac;
	public String	netEnv;
	public String	operator;
	public String	os;
	public String	osVer;
	public String	udid;
	public String	userId;

	public String getAppId() {
		return appId;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppVer() {
		return appVer;
	}

	public String getDevice() {
		return device;
	}

	public String getImei() {
		return imei;
	}

	public String getLnglat() {
		return lnglat;
	}

    public int getTimeDiff() {
        return timeDiff;
    }

	public String getMac() {
		return mac;
	}

	public String getNetEnv() {
		return netEnv;
	}

	public String getOperator() {
		return operator;
	}

	public String getOs() {
		return os;
	}

	public String getOsVer() {
		return osVer;
	}

	public String getUdid() {
		return udid;
	}

	public String getUserId() {
		return userId;
	}

	public void setLnglat(String lnglat) {
		this.lnglat = lnglat;
	}

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Each call queries DeviceUtils again; every Event builds one of these, so the lookups run
	 * once per event.
	 */
	public DeviceInfo2(Context context) {
		appId = DeviceUtils.getAppId(context);
		netEnv = DeviceUtils.getNetEnv(context);
		appName = DeviceUtils.getAppName(context);
		appVer = DeviceUtils.getAppVer(context);
		operator = DeviceUtils.getOperator(context);
		udid = DeviceUtils.getUdid(context);
		mac = DeviceUtils.getMac(context);
		imei = DeviceUtils.getImei(context);
		device = Build.MODEL;
		osVer = Build.VERSION.RELEASE;
		// Fixed, unlike osVer and device, which come from Build.
		os = "Android";
	}
	
	public DeviceInfo2(Parcel in) {
		appId = in.readString();
		appName = in.readString();
		appVer = in.readString();
		device = in.readString();
		imei = in.readString();
		lnglat = in.readString();
		mac = in.readString();
		netEnv = in.readString();
		operator = in.readString();
		os = in.readString();
		osVer = in.readString();
		udid = in.readString();
		userId = in.readString();
        // timeDiff comes last here because writeToParcel writes it last; reading fields out of
        // order would shift every later value.
        timeDiff = in.readInt();
	}

	/**
	 * Android finds this field by the name CREATOR to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<DeviceInfo2>	CREATOR	= new Parcelable.Creator<DeviceInfo2>() {
																	public DeviceInfo2 createFromParcel(Parcel in) {
																		return new DeviceInfo2(
																				in);
																	}

																	public DeviceInfo2[] newArray(
																			int size) {
																		return new DeviceInfo2[size];
																	}
																};

	@Override
	public int describeContents() {
		// Zero because no field carries a file descriptor.
		return 0;
	}

	@Override
	public String toString() {

		// Keys are snake case, and null fields print as null.
		return new StringBuilder()

		.append("Device{app_id='")
				.append(appId)
				.append("', app_name='")
				.append(appName)
				.append("', app_ver='")
				.append(appVer)
				.append("', device='")
				.append(device)
				.append("', imei='")
				.append(imei)
				.append("', lnglat='")
				.append(lnglat)
				.append("', mac='")
				.append(mac)
				.append("', net_env='")
				.append(netEnv)
				.append("', operator='")
				.append(operator)
				.append("', os='")
				.append(os)
				.append("', os_ver='")
				.append(osVer)
				.append("', udid='")
				.append(udid)
				.append("', user_id='")
				.append(userId)
                .append("', time_diff='")
                .append(timeDiff)
				.append("'}")

		.toString();
	}

	/**
	 * Write order must mirror the Parcel constructor; a new field goes into both at the same
	 * position.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(appId);
		out.writeString(appName);
		out.writeString(appVer);
		out.writeString(device);
		out.writeString(imei);
		out.writeString(lnglat);
		out.writeString(mac);
		out.writeString(netEnv);
		out.writeString(operator);
		out.writeString(os);
		out.writeString(osVer);
		out.writeString(udid);
		out.writeString(userId);
        out.writeInt(timeDiff);
	}
}

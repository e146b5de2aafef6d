/*
 * Holds app update details copied from AppInitEntity.AndroidUpdate, and can be written to and read
 * from an Android Parcel so it can travel between components. clone() copies the six fields
 * through the setters. writeToParcel() and the Parcel constructor move the same fields in one
 * fixed order.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;

/**
 * Des: Update Info bean
 */
public class UpdateInfoModel implements Parcelable {
	/** package md5 */
	public String packageMd5;

	/** last version */
	public String lastVersion;

	/** update desc */
	public String updateDesc;

	/** package size */
	public String packageSize;

	/** update status */
	public int updateStatus;

	/** package url */
	public String packageUrl;

	/**
	 * Leaves every field at its default, with null strings and status 0, until clone() or the
	 * setters fill it in.
	 */
	public UpdateInfoModel() {
	}

	/**
	 * A static copy from the update entity, unrelated to Object.clone(). A null argument throws
	 * NullPointerException at the first getter.
	 */
	public static UpdateInfoModel clone(AppInitEntity.AndroidUpdate updateEntity) {
		UpdateInfoModel infoModel = new UpdateInfoModel();
		infoModel.setPackage_md5(updateEntity.getPackage_md5());
		infoModel.setLast_version(updateEntity.getLast_version());
		infoModel.setUpdate_desc(updateEntity.getUpdate_desc());
		infoModel.setPackage_size(updateEntity.getPackage_size());
		infoModel.setUpdate_status(updateEntity.getUpdate_status());
		infoModel.setPackage_url(updateEntity.getPackage_url());
		return infoModel;
	}

	public String getLast_version() {
		return lastVersion;
	}

	public String getPackage_md5() {
		return packageMd5;
	}

	public String getPackage_size() {
		return packageSize;
	}

	public String getPackage_url() {
		return packageUrl;
	}

	public String getUpdate_desc() {
		return updateDesc;
	}

	public int getUpdate_status() {
		return updateStatus;
	}

	public void setLast_version(String lastVersion) {
		this.lastVersion = lastVersion;
	}

	public void setPackage_md5(String packageMd5) {
		this.packageMd5 = packageMd5;
	}

	public void setPackage_size(String packageSize) {
		this.packageSize = packageSize;
	}

	public void setPackage_url(String packageUrl) {
		this.packageUrl = packageUrl;
	}

	public void setUpdate_desc(String updateDesc) {
		this.updateDesc = updateDesc;
	}

	public void setUpdate_status(int updateStatus) {
		this.updateStatus = updateStatus;
	}

	@Override
	public String toString() {
		return "UpdateInfo{" +
				"package_md5='" + packageMd5 + '\'' +
				", last_version='" + lastVersion + '\'' +
				", update_desc='" + updateDesc + '\'' +
				", package_size='" + packageSize + '\'' +
				", update_status=" + updateStatus +
				", package_url='" + packageUrl + '\'' +
				'}';
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is md5, version, description, size, status, url. The Parcel constructor must
		// read in exactly this order, or values land in the wrong fields.
		dest.writeString(this.packageMd5);
		dest.writeString(this.lastVersion);
		dest.writeString(this.updateDesc);
		dest.writeString(this.packageSize);
		dest.writeInt(this.updateStatus);
		dest.writeString(this.packageUrl);
	}

	/**
	 * Mirrors writeToParcel() one field at a time; readString() gives back null wherever a null
	 * was written.
	 */
	public UpdateInfoModel(Parcel in) {
		this.packageMd5 = in.readString();
		this.lastVersion = in.readString();
		this.updateDesc = in.readString();
		this.packageSize = in.readString();
		this.updateStatus = in.readInt();
		this.packageUrl = in.readString();
	}

	/**
	 * Android requires this static field, named CREATOR, to rebuild instances from a Parcel;
	 * newArray() only allocates an empty array of the given size.
	 */
	public static final Parcelable.Creator<UpdateInfoModel> CREATOR = new Parcelable.Creator<UpdateInfoModel>() {
		@Override
		public UpdateInfoModel createFromParcel(Parcel source) {
			return new UpdateInfoModel(source);
		}

		@Override
		public UpdateInfoModel[] newArray(int size) {
			return new UpdateInfoModel[size];
		}
	};
}

/*
 * Describes one payment channel (name, two busicd values, description and optional UI config) as a
 * Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, and the nested UIConfig is written and
 * read as its own Parcelable inside that stream. equals and hashCode cover all five fields,
 * null-safely.
 */
package com.cyrabex.qtsdk.domain.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URL;

public class PayChannel implements Parcelable {

	private String name;
	private String busicdQrcode;
	private String busicdScan;
	private String desc;
	private UIConfig uiConfig;

	public PayChannel() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them (name, busicdQrcode,
	 * busicdScan, desc, uiConfig); adding or moving a field on only one side would shift every
	 * later read.
	 */
	public PayChannel(Parcel in) {
		name = in.readString();
		busicdQrcode = in.readString();
		busicdScan = in.readString();
		desc = in.readString();
		// The UIConfig class loader is passed so the nested Parcelable can be found when
		// unparcelling; a null uiConfig written by writeParcelable comes back as null.
		uiConfig = in.readParcelable(UIConfig.class.getClassLoader());
	}

	public static final Creator<PayChannel> CREATOR = new Creator<PayChannel>() {
		@Override
		public PayChannel createFromParcel(Parcel in) {
			return new PayChannel(in);
		}

		@Override
		public PayChannel[] newArray(int size) {
			return new PayChannel[size];
		}
	};

	public String getBusicdQrcode() {
		return busicdQrcode;
	}

	public String getBusicdScan() {
		return busicdScan;
	}

	public String getDesc() {
		return desc;
	}

	public String getName() {
		return name;
	}

	public void setBusicdQrcode(String busicdQrcode) {
		this.busicdQrcode = busicdQrcode;
	}

	public void setBusicdScan(String busicdScan) {
		this.busicdScan = busicdScan;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public UIConfig getUiConfig() {
		return uiConfig;
	}

	public void setUiConfig(UIConfig uiConfig) {
		this.uiConfig = uiConfig;
	}

	@Override public boolean equals(Object o) {
		if (this == o) return true;
		// Compares exact classes rather than using instanceof, so a subclass instance never equals
		// a plain PayChannel.
		if (o == null || PayChannel.class != o.getClass()) return false;

		PayChannel that = (PayChannel) o;

		if (name != null ? !name.equals(that.name) : that.name != null) return false;
		if (busicdQrcode != null ? !busicdQrcode.equals(that.busicdQrcode)
			: that.busicdQrcode != null) {
			return false;
		}
		if (busicdScan != null ? !busicdScan.equals(that.busicdScan)
			: that.busicdScan != null) {
			return false;
		}
		if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
		return !(uiConfig != null ? !uiConfig.equals(that.uiConfig) : that.uiConfig != null);
	}

	@Override public int hashCode() {
		// Folds the five fields with the usual 31 multiplier, with null counting as 0; for
		// example, name "a" (hash 97) with every other field null gives 97 * 31^4 = 89581537.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (busicdQrcode != null ? busicdQrcode.hashCode() : 0);
		result = 31 * result + (busicdScan != null ? busicdScan.hashCode() : 0);
		result = 31 * result + (desc != null ? desc.hashCode() : 0);
		result = 31 * result + (uiConfig != null ? uiConfig.hashCode() : 0);
		return result;
	}

	@Override public String toString() {
		return "PayChannel{" +
			"name='" + name + '\'' +
			", busicdQrcode='" + busicdQrcode + '\'' +
			", busicdScan='" + busicdScan + '\'' +
			", desc='" + desc + '\'' +
			", uiConfig='" + uiConfig + '\'' +
			'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(busicdQrcode);
		dest.writeString(busicdScan);
		dest.writeString(desc);
		dest.writeParcelable(uiConfig, flags);
	}

	public static class UIConfig implements Parcelable {
		private URL icon;
		private String scanGuide;
		private String qrcodeGuide;

		/**
		 * icon is fixed at construction because there is no setter for it, while the two guide
		 * texts stay null until set.
		 */
		public UIConfig(URL icon) {
			this.icon = icon;
		}

		public UIConfig(Parcel in) {
			// URL is Serializable, so the icon travels through writeSerializable and is cast back
			// here; the read order icon, scanGuide, qrcodeGuide mirrors writeToParcel.
			icon = (URL) in.readSerializable();
			scanGuide = in.readString();
			qrcodeGuide = in.readString();
		}

		public static final Creator<UIConfig> CREATOR = new Creator<UIConfig>() {
			@Override
			public UIConfig createFromParcel(Parcel in) {
				return new UIConfig(in);
			}

			@Override
			public UIConfig[] newArray(int size) {
				return new UIConfig[size];
			}
		};

		public URL getIcon() {
			return icon;
		}

		public String getQrcodeGuide() {
			return qrcodeGuide;
		}

		public String getScanGuide() {
			return scanGuide;
		}

		public void setQrcodeGuide(String qrcodeGuide) {
			this.qrcodeGuide = qrcodeGuide;
		}

		public void setScanGuide(String scanGuide) {
			this.scanGuide = scanGuide;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeSerializable(icon);
			dest.writeString(scanGuide);
			dest.writeString(qrcodeGuide);
		}

		@Override public String toString() {
			return "UIConfig{" +
				"icon=" + icon +
				", scanGuide='" + scanGuide + '\'' +
				", qrcodeGuide='" + qrcodeGuide + '\'' +
				'}';
		}
	}
}

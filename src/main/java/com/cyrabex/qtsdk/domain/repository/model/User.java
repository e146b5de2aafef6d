/*
 * Holds a shop's name, currency sign and code, ratio and list of PayChannel options, and carries
 * them between Android components as a Parcelable. The Parcel constructor and writeToParcel handle
 * the five fields in the same order, with the channel list stored as a typed list of PayChannel
 * parcels.
 */
package com.cyrabex.qtsdk.domain.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class User implements Parcelable {

	private String shopName;
	private String currencySign;
	private String currencyCode;
	/**
	 * Defaults to 0 when constructed empty; nothing here restricts its range.
	 */
	private int ratio = 0;
	private List<PayChannel> payChannelList;

	public User() {

	}

	public User(Parcel in) {
		shopName = in.readString();
		currencySign = in.readString();
		currencyCode = in.readString();
		ratio = in.readInt();
		// Rebuilds each element with PayChannel.CREATOR, matching writeTypedList; a list written
		// as null reads back as null rather than empty.
		payChannelList = in.createTypedArrayList(PayChannel.CREATOR);
	}

	public static final Creator<User> CREATOR = new Creator<User>() {
		@Override
		public User createFromParcel(Parcel in) {
			return new User(in);
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getCurrencySign() {
		return currencySign;
	}

	public List<PayChannel> getPayChannelList() {
		return payChannelList;
	}

	public int getRatio() {
		return ratio;
	}

	public String getShopName() {
		return shopName;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setCurrencySign(String currencySign) {
		this.currencySign = currencySign;
	}

	/**
	 * Stores the given list reference as is, so later changes to that list show through
	 * getPayChannelList.
	 */
	public void setPayChannelList(List<PayChannel> payChannelList) {
		this.payChannelList = payChannelList;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	@Override public String toString() {
		return "User{" +
			", shopName='" + shopName + '\'' +
			", currencySign='" + currencySign + '\'' +
			", currencyCode='" + currencyCode + '\'' +
			", ratio=" + ratio +
			", payChannelList=" + payChannelList +
			'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(shopName);
		dest.writeString(currencySign);
		dest.writeString(currencyCode);
		dest.writeInt(ratio);
		dest.writeTypedList(payChannelList);
	}
}

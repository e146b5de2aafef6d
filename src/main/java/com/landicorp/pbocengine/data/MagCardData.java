/*
 * Holds a card's magnetic-stripe values as strings: the expiry date, PAN, service code and the
 * three raw tracks. The setters return this, so several values can be set in one chained
 * expression.
 */
package com.landicorp.pbocengine.data;

import com.landicorp.pbocengine.util.ClazzHelper;

public class MagCardData extends IData{
	private String expireDate;
	private String pan;
	private String serviceCode;
	private String track1;
	private String track2;
	private String track3;
	
	/**
	 * The new object goes through ClazzHelper.setDefaultValue before any setter can run, so each
	 * later setter overwrites whatever that helper assigned.
	 */
	public MagCardData() {
		ClazzHelper.setDefaultValue(this);
	}
	
	public String getExpireDate() {
		return expireDate;
	}

	public String getPAN() {
		return pan;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public String getTrack1() {
		return track1;
	}

	public String getTrack2() {
		return track2;
	}

	public String getTrack3() {
		return track3;
	}

	public MagCardData setExpireDate(String expireDate) {
		this.expireDate = expireDate;
		return this;
	}

	public MagCardData setPAN(String pan) {
		this.pan = pan;
		return this;
	}

	public MagCardData setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
		return this;
	}

	public MagCardData setTrack1(String track1) {
		this.track1 = track1;
		return this;
	}

	public MagCardData setTrack2(String track2) {
		this.track2 = track2;
		return this;
	}

	public MagCardData setTrack3(String track3) {
		this.track3 = track3;
		return this;
	}

	
	
}

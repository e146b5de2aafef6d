/*
 * Holds the terminal settings stored for one application identifier: the AID and its matching
 * mode, the terminal action codes, floor and contactless limits, terminal capabilities and
 * electronic-cash settings, mostly as raw byte arrays. It is serializable, so lists of it can be
 * written to a file and read back. It is cloneable, so a caller can get a separate object to
 * change. Every accessor stores or returns the array itself, with no copying or checks, so writing
 * into a returned array changes this parameter.
 */
package com.landicorp.pbocengine.parameter;

import java.io.Serializable;

public class AidParameter implements Cloneable, Serializable {
	/**
	 * Fixed so that objects serialized earlier can still be read; changing it makes those stored
	 * objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private byte[] aid; // AID 应用标识符
	/**
	 * AidParameterManager.find treats 0x00 as whole-AID matching and 0x01 as prefix matching, so
	 * an entry with any other value is never returned by that search.
	 */
	private byte partSelect; // Partial AID 应用标识符部分匹配方式
	private byte[] appVerNo; // 应用版本号
	private byte[] tac_Denial; // 终端行为代码-拒绝
	private byte[] tac_Online; // 终端行为代码-联机
	private byte[] tac_Default; // 终端行为代码-缺省值
	private byte[] floorLmt; // 终端最低限额
	private byte[] lmt; // 终端非接触脱机最低限额
	private byte[] tmCapAd; // 终端附加能力（按接触方式）
	private byte[] tmCap; // 终端能力（按接触方式）
	private byte tmType; // 终端类型
	private byte[] ddol; // 缺省DDOL
	private byte[] ecLimt; // 电子现金交易限额
	private byte[] rfLimt; // 终端非接触交易限额
	private byte[] rfCVMLimt; // 终端非接触交易CVM限额
	private byte[] rfFloorLmt; // 非接最低限额
	private byte[] ecMidList; // 电子现金终端交易限额
	private int ecMidMum; // 电子现金终端交易限额条数
	private byte ecflag; // 是否支持电子现金
	private byte[] percent; // 最低限额目标百分比
	private byte[] maxPercent; // 最低限额目标最大百分比

	public byte[] getAID() {
		return aid;
	}

	public byte[] getAppVerNo() {
		return appVerNo;
	}

	public byte[] getDDOL() {
		return ddol;
	}

	public byte[] getEcLimt() {
		return ecLimt;
	}

	public byte[] getEcMidList() {
		return ecMidList;
	}

	public int getEcMidMum() {
		return ecMidMum;
	}

	public byte getEcflag() {
		return ecflag;
	}

	public byte[] getFloorLmt() {
		return floorLmt;
	}

	public byte[] getLmt() {
		return lmt;
	}

	public byte[] getMaxPercent() {
		return maxPercent;
	}

	public byte getPartSelect() {
		return partSelect;
	}

	public byte[] getPercent() {
		return percent;
	}

	public byte[] getRfCVMLimt() {
		return rfCVMLimt;
	}

	public byte[] getRfFloorLmt() {
		return rfFloorLmt;
	}

	public byte[] getRfLimt() {
		return rfLimt;
	}

	public byte[] getTACDefault() {
		return tac_Default;
	}

	public byte[] getTACDenial() {
		return tac_Denial;
	}

	public byte[] getTACOnline() {
		return tac_Online;
	}

	public byte[] getTmCap() {
		return tmCap;
	}

	public byte[] getTmCapAd() {
		return tmCapAd;
	}

	public byte getTmType() {
		return tmType;
	}

	public void setAID(byte[] value) {
		aid = value;
	}

	public void setAppVerNo(byte[] value) {
		appVerNo = value;
	}

	public void setDDOL(byte[] value) {
		ddol = value;
	}

	public void setEcLimt(byte[] value) {
		ecLimt = value;
	}

	public void setEcMidList(byte[] value) {
		ecMidList = value;
	}

	public void setEcMidMum(int value) {
		ecMidMum = value;
	}

	public void setEcflag(byte value) {
		ecflag = value;
	}

	public void setFloorLmt(byte[] value) {
		floorLmt = value;
	}

	public void setLmt(byte[] value) {
		lmt = value;
	}

	public void setMaxPercent(byte[] value) {
		maxPercent = value;
	}

	public void setPartSelect(byte value) {
		partSelect = value;
	}

	public void setPercent(byte[] value) {
		percent = value;
	}

	public void setRfCVMLimt(byte[] value) {
		rfCVMLimt = value;
	}

	public void setRfFloorLmt(byte[] value) {
		rfFloorLmt = value;
	}

	public void setRfLimt(byte[] value) {
		rfLimt = value;
	}

	public void setTACDefault(byte[] value) {
		tac_Default = value;
	}

	public void setTACDenial(byte[] value) {
		tac_Denial = value;
	}

	public void setTACOnline(byte[] value) {
		tac_Online = value;
	}

	public void setTmCap(byte[] value) {
		tmCap = value;
	}

	public void setTmCapAd(byte[] value) {
		tmCapAd = value;
	}

	public void setTmType(byte value) {
		tmType = value;
	}
	
	/**
	 * Object.clone copies the fields one by one, so the clone gets its own single-byte and int
	 * fields but shares every byte array with the original; to keep the two apart, replace an
	 * array through a setter rather than editing it in place.
	 */
	@Override
	public AidParameter clone() {
		// The class implements Cloneable, so super.clone is not expected to throw; the catch only
		// prints the trace and returns null.
		try {
			return (AidParameter) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}
}

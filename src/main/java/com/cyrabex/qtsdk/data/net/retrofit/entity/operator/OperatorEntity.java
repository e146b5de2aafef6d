/*
 * Holds one operator's status, mobile, opuid, QR-code URL, creation time and name as a mutable
 * bean: each field has a getter and a setter that read or replace it directly, and toString prints
 * all six.
 */
package com.cyrabex.qtsdk.data.net.retrofit.entity.operator;

public class OperatorEntity {
	private String status;
	/**
	 * The mobile number of the operator
	 */
	private String mobile;
	/**
	 * The id of operator
	 */
	private int opuid;

	/**
	 * create_time is kept as a raw string; nothing here parses it or checks its format.
	 */
	private String qrcode_url;

	private String create_time;

	private String opname;

	public String getCreate_time() {
		return create_time;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOpname() {
		return opname;
	}

	/**
	 * opuid is a primitive int, so an entity whose id was never set reports 0 rather than null.
	 */
	public int getOpuid() {
		return opuid;
	}

	public String getQrcode_url() {
		return qrcode_url;
	}

	public String getStatus() {
		return status;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOpname(String opname) {
		this.opname = opname;
	}

	public void setOpuid(int opuid) {
		this.opuid = opuid;
	}

	public void setQrcode_url(String qrcode_url) {
		this.qrcode_url = qrcode_url;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "OperatorEntity{" +
			"status=" + status +
			", mobile='" + mobile + '\'' +
			", opuid=" + opuid +
			", qrcode_url='" + qrcode_url + '\'' +
			", create_time='" + create_time + '\'' +
			", opname='" + opname + '\'' +
			'}';
	}
}

/*
 * Read-only view of one trade result, layered on ResponseWrapper: it has getters but no setters,
 * and two kinds of getter derive their values rather than returning a field. The original serial
 * is chosen between two possible fields, and token and ticket come from a nested PayParams object.
 * toString prints the resolved serial, then appends the parent's own text.
 */
package com.cyrabex.qtsdk.data.net.retrofit.entity.trade;

import com.cyrabex.qtsdk.common.util.StringUtils2;
import com.cyrabex.qtsdk.data.net.retrofit.entity.ResponseWrapper;

public class TradeEntity extends ResponseWrapper {
	private String syssn;
	private String sysdtm;
	private String paydtm;
	private String txdtm;
	private String txamt;
	private String out_trade_no;
	private String txcurrcd;
	private String udid;
	private String pay_type;
	private String order_type;
	private int cancel;
	private String errmsg;
	private String qrcode;

	private String origssn;

	private PayParams pay_params;

	private String orig_syssn;

	public int getCancel() {
		return cancel;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public String getOrder_type() {
		return order_type;
	}

	/**
	 * Prefers orig_syssn; when StringUtils2.isEmpty reports it empty, origssn is returned instead,
	 * and that may itself be null.
	 */
	public String getOrig_syssn() {
		if (!StringUtils2.isEmpty(orig_syssn)) {
			return orig_syssn;
		} else {
			return origssn;
		}
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public String getPay_type() {
		return pay_type;
	}

	public String getPaydtm() {
		return paydtm;
	}

	public String getQrcode() {
		return qrcode;
	}

	public String getSysdtm() {
		return sysdtm;
	}

	public String getSyssn() {
		return syssn;
	}

	/**
	 * Yields "" only when pay_params is absent; if pay_params exists but its ticket is null, null
	 * comes back, so callers that need a non-null value still have to check.
	 */
	public String getTicket() {
		return pay_params == null ? "" : pay_params.ticket;
	}

	public String getToken() {
		return pay_params == null ? "" : pay_params.token;
	}

	public String getTxamt() {
		return txamt;
	}

	public String getTxcurrcd() {
		return txcurrcd;
	}

	public String getTxdtm() {
		return txdtm;
	}

	public String getUdid() {
		return udid;
	}

	@Override
	public String toString() {
		return "TradeEntity{"
			+ "syssn='" + syssn + '\''
			+ ", sysdtm='" + sysdtm + '\''
			+ ", paydtm='" + paydtm + '\''
			+ ", txdtm='" + txdtm + '\''
			+ ", txamt='" + txamt + '\''
			+ ", out_trade_no='" + out_trade_no + '\''
			+ ", txcurrcd='" + txcurrcd + '\''
			+ ", udid='" + udid + '\''
			+ ", pay_type='" + pay_type + '\''
			+ ", order_type='" + order_type + '\''
			+ ", cancel=" + cancel
			+ ", errmsg='" + errmsg + '\''
			+ ", qrcode='" + qrcode + '\''
			+ ", orig_syssn='" + getOrig_syssn() + '\''
			+ "} " + super.toString();
	}

	public static class PayParams {
		private String token;
		private String ticket;

		private PayParams() {
		}
	}
}

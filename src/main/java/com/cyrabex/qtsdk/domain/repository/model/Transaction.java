/*
 * Models one payment or refund transaction on the domain side and lets it cross Android component
 * boundaries as a Parcelable. Status is an int from TransactionStatus and type is a string from
 * TransactionType; a new transaction starts as UNKNOWN and "payment". The predicates success,
 * waitingForTrade, haveRefund and partialRefund read only the status field. PayChannel and
 * OctopusInfo travel nested inside the same parcel, so their own read and write orders must match
 * too.
 */
package com.cyrabex.qtsdk.domain.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Transaction implements Parcelable {

	private String id;
	private String outTradeNo;
	/**
	 * amount is a bare long with no range check; setAmount accepts any value, including negatives.
	 */
	private long amount;
	private String currencyCode;
	private String busicd;
	private String orderTime;
	private String time;
	/**
	 * Defaults to 0, which is TransactionStatus.UNKNOWN, so success() is false until a real status
	 * is set.
	 */
	@TransactionStatus.TransactionStatusDef private int status = 0;
	/**
	 * Defaults to the same text as TransactionType.PAYMENT.
	 */
	@TransactionType.TransactionTypeDef private String type = "payment";
	private String originId;
	private PayChannel payChannel;
	private String failReason;
	private OctopusInfo octopusInfo;

	/**
	 * Only the id is given; every other field keeps its default (null, 0, UNKNOWN or "payment")
	 * until a setter runs.
	 */
	public Transaction(String id) {
		this.id = id;
	}

	/**
	 * Reads thirteen values in exactly the order writeToParcel writes them; the two nested
	 * Parcelables use their own class loaders so they can be rebuilt when unparcelling.
	 */
	public Transaction(Parcel in) {
		id = in.readString();
		outTradeNo = in.readString();
		amount = in.readLong();
		currencyCode = in.readString();
		busicd = in.readString();
		orderTime = in.readString();
		time = in.readString();
		status = in.readInt();
		type = in.readString();
		originId = in.readString();
		payChannel = in.readParcelable(PayChannel.class.getClassLoader());
		failReason = in.readString();
		octopusInfo = in.readParcelable(OctopusInfo.class.getClassLoader());
	}

	public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
		@Override
		public Transaction createFromParcel(Parcel in) {
			return new Transaction(in);
		}

		@Override
		public Transaction[] newArray(int size) {
			return new Transaction[size];
		}
	};

	public long getAmount() {
		return amount;
	}

	public String getBusicd() {
		return busicd;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getFailReason() {
		return failReason;
	}

	public String getId() {
		return id;
	}

	public OctopusInfo getOctopusInfo() {
		return octopusInfo;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getOriginId() {
		return originId;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public PayChannel getPayChannel() {
		return payChannel;
	}

	@TransactionStatus.TransactionStatusDef public int getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	@TransactionType.TransactionTypeDef public String getType() {
		return type;
	}

	/**
	 * True for REFUND (3) and PARTIAL_REFUND (4); CANCEL (2) does not count as a refund here.
	 */
	public boolean haveRefund() {
		return status == TransactionStatus.REFUND || partialRefund();
	}

	public boolean partialRefund() {
		return status == TransactionStatus.PARTIAL_REFUND;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public void setBusicd(String busicd) {
		this.busicd = busicd;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public void setOctopusInfo(OctopusInfo octopusInfo) {
		this.octopusInfo = octopusInfo;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setOriginId(String originId) {
		this.originId = originId;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public void setPayChannel(PayChannel payChannel) {
		this.payChannel = payChannel;
	}

	/**
	 * No check limits the int to the TransactionStatus constants, because the annotation is
	 * source-only.
	 */
	public void setStatus(@TransactionStatus.TransactionStatusDef int status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(@TransactionType.TransactionTypeDef String type) {
		this.type = type;
	}

	/**
	 * Everything except UNKNOWN, FAILED and WAITING_FOR_PAY counts as success, so CANCEL (2),
	 * REFUND (3) and PARTIAL_REFUND (4) all return true, as does any unlisted int such as 7.
	 */
	public boolean success() {
		return status != TransactionStatus.UNKNOWN && status != TransactionStatus.FAILED
			&& status != TransactionStatus.WAITING_FOR_PAY;
	}

	public boolean waitingForTrade() {
		return TransactionStatus.WAITING_FOR_PAY == status;
	}

	@Override public String toString() {
		return "Transaction{" +
			"id='" + id + '\'' +
			", outTradeNo='" + outTradeNo + '\'' +
			", amount=" + amount +
			", currencyCode='" + currencyCode + '\'' +
			", busicd='" + busicd + '\'' +
			", orderTime='" + orderTime + '\'' +
			", time='" + time + '\'' +
			", status=" + status +
			", type='" + type + '\'' +
			", originId='" + originId + '\'' +
			", payChannel=" + payChannel +
			", failReason='" + failReason + '\'' +
			", octopusInfo=" + octopusInfo +
			'}';
	}

	/**
	 * Compares the two primitives first, then the ten reference fields with null-safe checks;
	 * octopusInfo is not part of the comparison.
	 */
	@Override public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Uses getClass, so a subclass never equals a plain Transaction.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Transaction that = (Transaction) o;

		if (amount != that.amount) {
			return false;
		}
		if (status != that.status) {
			return false;
		}
		if (id != null ? !id.equals(that.id) : that.id != null) {
			return false;
		}
		if (outTradeNo != null ? !outTradeNo.equals(that.outTradeNo)
			: that.outTradeNo != null) {
			return false;
		}
		if (currencyCode != null ? !currencyCode.equals(that.currencyCode)
			: that.currencyCode != null) {
			return false;
		}
		if (busicd != null ? !busicd.equals(that.busicd) : that.busicd != null) {
			return false;
		}
		if (orderTime != null ? !orderTime.equals(that.orderTime) : that.orderTime != null) {
			return false;
		}
		if (time != null ? !time.equals(that.time) : that.time != null) {
			return false;
		}
		if (type != null ? !type.equals(that.type) : that.type != null) {
			return false;
		}
		if (originId != null ? !originId.equals(that.originId) : that.originId != null) {
			return false;
		}
		if (payChannel != null ? !payChannel.equals(that.payChannel) : that.payChannel != null) {
			return false;
		}
		return !(failReason != null ? !failReason.equals(that.failReason)
			: that.failReason != null);
	}

	/**
	 * Hashes the same fields that equals compares, so equal transactions always hash alike; null
	 * fields add 0.
	 */
	@Override public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (outTradeNo != null ? outTradeNo.hashCode() : 0);
		// Folds the 64-bit amount into an int by XOR of its two halves; for amount 1L << 32 this
		// gives 0x100000001, truncated to 1.
		result = 31 * result + (int) (amount ^ (amount >>> 32));
		result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
		result = 31 * result + (busicd != null ? busicd.hashCode() : 0);
		result = 31 * result + (orderTime != null ? orderTime.hashCode() : 0);
		result = 31 * result + (time != null ? time.hashCode() : 0);
		result = 31 * result + status;
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (originId != null ? originId.hashCode() : 0);
		result = 31 * result + (payChannel != null ? payChannel.hashCode() : 0);
		result = 31 * result + (failReason != null ? failReason.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes in the order the Parcel constructor reads; writeParcelable stores null nested objects
	 * so that they read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(outTradeNo);
		dest.writeLong(amount);
		dest.writeString(currencyCode);
		dest.writeString(busicd);
		dest.writeString(orderTime);
		dest.writeString(time);
		dest.writeInt(status);
		dest.writeString(type);
		dest.writeString(originId);
		dest.writeParcelable(payChannel, flags);
		dest.writeString(failReason);
		dest.writeParcelable(octopusInfo, flags);
	}

	/**
	 * Holds the two type strings; the marker annotation has SOURCE retention, so it is gone after
	 * compilation and puts no runtime limit on setType.
	 */
	public static class TransactionType {
		public static final String PAYMENT = "payment";
		public static final String REFUND = "refund";

		@Retention(RetentionPolicy.SOURCE)
		public @interface TransactionTypeDef {

		}
	}

	/**
	 * Status codes: FAILED is -1 and WAITING_FOR_PAY is 5, so the values are not a contiguous
	 * range starting at 0.
	 */
	public static class TransactionStatus {
		public static final int UNKNOWN = 0;
		public static final int NORMAL = 1;
		public static final int CANCEL = 2;
		public static final int REFUND = 3;
		public static final int PARTIAL_REFUND = 4;
		public static final int FAILED = -1;
		public static final int WAITING_FOR_PAY = 5;

		@Retention(RetentionPolicy.SOURCE)
		public @interface TransactionStatusDef {

		}
	}

	/**
	 * Carries a card number and a remaining value; it writes cardNo before remainingValue, and its
	 * Parcel constructor reads them in that same order.
	 */
	public static class OctopusInfo implements Parcelable {
		private long remainingValue;
		private String cardNo;

		public OctopusInfo() {
		}

		public OctopusInfo(Parcel in) {
			cardNo = in.readString();
			remainingValue = in.readLong();
		}

		public static final Creator<OctopusInfo> CREATOR = new Creator<OctopusInfo>() {
			@Override
			public OctopusInfo createFromParcel(Parcel in) {
				return new OctopusInfo(in);
			}

			@Override
			public OctopusInfo[] newArray(int size) {
				return new OctopusInfo[size];
			}
		};

		public String getCardNo() {
			return cardNo;
		}

		public long getRemainingValue() {
			return remainingValue;
		}

		public void setCardNo(String cardNo) {
			this.cardNo = cardNo;
		}

		public void setRemainingValue(long remainingValue) {
			this.remainingValue = remainingValue;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(cardNo);
			dest.writeLong(remainingValue);
		}

		@Override
		public String toString() {
			return "OctopusInfo{" +
				"cardNo='" + cardNo + '\'' +
				", remainingValue=" + remainingValue +
				'}';
		}
	}
}

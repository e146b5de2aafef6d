/*
 * Holds the result of a card-swipe trade as a bean of string fields, a nested data record and a
 * coordinate list, and moves it between Android components through a Parcel. writeToParcel writes
 * every field in a fixed order. The Parcel constructor, reached through CREATOR, passes the Parcel
 * to readFromParcel, which reads the same fields back in that same order. The nested data class
 * follows the same pattern for its own fields. A Parcel carries no field names, so these matching
 * orders are the only link between each value and its field, and any added or reordered field must
 * change both methods together.
 */
package in.fenmevan.nearbymerchant.data.entity.allinpay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Desc：通联刷卡结果实体
 */

public class AllinPayCardTradeResponseEntity implements Parcelable {

	private String   syssn;//通联返回的系统流水号
	private String   sysdtm;//系统时间
	private String   customer_id;//客户id
	private String   paydtm;//支付时间
	private String   txdtm;//交易时间
	private String   udid;//设备终端编号
	private String   txcurrcd;//交易币种
	private String   userid;
	private String   mchntnm;//商户名称
	private String   txamt;//交易金额
	private String   busicd;//交易类型
	private String   resperr;
	private String   respmsg;//返回消息 交易响应码对应的消息
	private String   respcd;//返回状态码
	private String   usercd;//商户号
	private String   clisn;//商户流水号
	/**
	 * Nested trade detail, parcelled as a whole object inside this one; a null value is written as
	 * null and read back as null.
	 */
	private data data;//返回的具体的数据
	private String   chnlsn;//上级流水号
	private String   cardcd;//卡标识码（DE32）
	private String   orgin_syssn;
	private String out_trade_no;
	private String   busitp;
	private String   cardtype;//卡类型
	private String   opuser;//操作员号
	public  String cardscheme;//卡组织
	/**
	 * Coordinates are kept as strings, so values pass through unparsed; getLnglatString joins them
	 * into one string.
	 */
	private List<String> lnglat;//经度,纬度

	public String getBusicd() {
		return busicd;
	}

	public String getBusitp() {
		return busitp;
	}

	public String getCardcd() {
		return cardcd;
	}

	public String getCardscheme() {
		return cardscheme;
	}

	public String getCardtype() {
		return cardtype;
	}

	public String getChnlsn() {
		return chnlsn;
	}

	public String getClisn() {
		return clisn;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public AllinPayCardTradeResponseEntity.data getData() {
		return data;
	}

	public List<String> getLnglat() {
		return lnglat;
	}
	/**
	 * Builds the result by putting a comma before every element, so it starts with a comma: for
	 * ["120.1", "30.2"] it returns ",120.1,30.2". A null or empty list gives the empty string, and
	 * a null element is appended as the text null.
	 */
	public String getLnglatString(){
		String lnglatString = "";
		if (lnglat==null)return lnglatString;
		if (lnglat.size()==0) return "";
		for (String s : lnglat) {
			lnglatString+=","+s;
		}
		return lnglatString;
	}
	public String getMchntnm() {
		return mchntnm;
	}

	public String getOpuser() {
		return opuser;
	}

	public String getOrgin_syssn() {
		return orgin_syssn;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public String getPaydtm() {
		return paydtm;
	}

	public String getRespcd() {
		return respcd;
	}

	public String getResperr() {
		return resperr;
	}

	public String getRespmsg() {
		return respmsg;
	}

	public String getSysdtm() {
		return sysdtm;
	}

	public String getSyssn() {
		return syssn;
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

	public String getUsercd() {
		return usercd;
	}

	public String getUserid() {
		return userid;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; a mismatch shifts every later
	 * value into the wrong field without any error. The Parcel constructor calls it, and calling
	 * it on an existing instance overwrites all of its fields.
	 */
	public void readFromParcel(Parcel dest){
		syssn = dest.readString();
		sysdtm = dest.readString();
		customer_id = dest.readString();
		paydtm = dest.readString();
		txdtm = dest.readString();
		udid = dest.readString();
		txcurrcd = dest.readString();
		userid = dest.readString();
		mchntnm = dest.readString();
		txamt = dest.readString();
		busicd = dest.readString();
		resperr = dest.readString();
		respmsg = dest.readString();
		respcd = dest.readString();
		usercd = dest.readString();
		clisn = dest.readString();
		// The class loader lets the Parcel resolve the class name that writeParcelable stored and
		// reach data.CREATOR.
		data = dest.readParcelable(data.class.getClassLoader());
		chnlsn = dest.readString();
		cardcd = dest.readString();
		orgin_syssn = dest.readString();
		out_trade_no = dest.readString();
		busitp = dest.readString();
		cardtype = dest.readString();
		opuser = dest.readString();
		cardscheme = dest.readString();
		// Creates a new ArrayList; a list written as null reads back as null, and an empty list
		// reads back empty.
		lnglat = dest.createStringArrayList();
	}

	public void setBusicd(String busicd) {
		this.busicd = busicd;
	}

	public void setBusitp(String busitp) {
		this.busitp = busitp;
	}

	public void setCardcd(String cardcd) {
		this.cardcd = cardcd;
	}

	public void setCardscheme(String cardscheme) {
		this.cardscheme = cardscheme;
	}

	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}

	public void setChnlsn(String chnlsn) {
		this.chnlsn = chnlsn;
	}

	public void setClisn(String clisn) {
		this.clisn = clisn;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setData(AllinPayCardTradeResponseEntity.data data) {
		this.data = data;
	}

	public void setLnglat(List<String> lnglat) {
		this.lnglat = lnglat;
	}

	public void setMchntnm(String mchntnm) {
		this.mchntnm = mchntnm;
	}

	public void setOpuser(String opuser) {
		this.opuser = opuser;
	}

	public void setOrgin_syssn(String orgin_syssn) {
		this.orgin_syssn = orgin_syssn;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public void setPaydtm(String paydtm) {
		this.paydtm = paydtm;
	}

	public void setRespcd(String respcd) {
		this.respcd = respcd;
	}

	public void setResperr(String resperr) {
		this.resperr = resperr;
	}

	public void setRespmsg(String respmsg) {
		this.respmsg = respmsg;
	}

	public void setSysdtm(String sysdtm) {
		this.sysdtm = sysdtm;
	}

	public void setSyssn(String syssn) {
		this.syssn = syssn;
	}

	public void setTxamt(String txamt) {
		this.txamt = txamt;
	}

	public void setTxcurrcd(String txcurrcd) {
		this.txcurrcd = txcurrcd;
	}

	public void setTxdtm(String txdtm) {
		this.txdtm = txdtm;
	}

	public void setUdid(String udid) {
		this.udid = udid;
	}

	public void setUsercd(String usercd) {
		this.usercd = usercd;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
	public int describeContents() {
		// Zero means the parcelled contents hold no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(syssn);
		dest.writeString(sysdtm);
		dest.writeString(customer_id);
		dest.writeString(paydtm);
		dest.writeString(txdtm);
		dest.writeString(udid);
		dest.writeString(txcurrcd);
		dest.writeString(userid);
		dest.writeString(mchntnm);
		dest.writeString(txamt);
		dest.writeString(busicd);
		dest.writeString(resperr);
		dest.writeString(respmsg);
		dest.writeString(respcd);
		dest.writeString(usercd);
		dest.writeString(clisn);
		// Forwards the caller's flags to the nested record, and stores its class name ahead of its
		// fields for the read side.
		dest.writeParcelable(data, flags);
		dest.writeString(chnlsn);
		dest.writeString(cardcd);
		dest.writeString(orgin_syssn);
		dest.writeString(out_trade_no);
		dest.writeString(busitp);
		dest.writeString(cardtype);
		dest.writeString(opuser);
		dest.writeString(cardscheme);
		// Written last, to match the final createStringArrayList read.
		dest.writeStringList(lnglat);
	}

	/**
	 * Android finds this static field by its exact name to rebuild instances from a Parcel;
	 * createFromParcel delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<AllinPayCardTradeResponseEntity> CREATOR = new Parcelable.Creator<AllinPayCardTradeResponseEntity>() {
		@Override
		public AllinPayCardTradeResponseEntity createFromParcel(Parcel source) {
			return new AllinPayCardTradeResponseEntity(source);
		}

		@Override
		public AllinPayCardTradeResponseEntity[] newArray(int size) {
			// Returns an array of the given size filled with nulls, used when a Parcel holds an
			// array of these entities.
			return new AllinPayCardTradeResponseEntity[size];
		}
	};

	/**
	 * Lets callers build the entity field by field through the setters.
	 */
	public AllinPayCardTradeResponseEntity(){
	}

	/**
	 * Used by CREATOR; the field order itself is kept only in readFromParcel.
	 */
	public AllinPayCardTradeResponseEntity(Parcel dest){
		readFromParcel(dest);
	}

	/**
	 * Trade detail record. Its fields are public and also have getters and setters, so both routes
	 * change the same value. Its txamt is an int while the outer txamt is a String, and no code
	 * here links the two.
	 */
	public static class data implements Parcelable{
		public String sysdtm;
		public String shopname;
		public String udid;
		public String cardno;
		public String batchno;
		public String userid;
		/**
		 * A primitive, so it defaults to 0 rather than null when never set, and it travels through
		 * the Parcel as an int.
		 */
		public int txamt;
		public String refno;
		public String syssn;
		public String cardscheme;
		public String chnlsn;
		public String storeno;
		public String termno;

		public String getBatchno() {
			return batchno;
		}

		public String getCardno() {
			return cardno;
		}

		public String getCardscheme() {
			return cardscheme;
		}

		public String getChnlsn() {
			return chnlsn;
		}

		public String getRefno() {
			return refno;
		}

		public String getShopname() {
			return shopname;
		}

		public String getStoreno() {
			return storeno;
		}

		public String getSysdtm() {
			return sysdtm;
		}

		public String getSyssn() {
			return syssn;
		}

		public String getTermno() {
			return termno;
		}

		public int getTxamt() {
			return txamt;
		}

		public String getUdid() {
			return udid;
		}

		public String getUserid() {
			return userid;
		}

		/**
		 * Mirrors writeToParcel below field for field, reading txamt with readInt at the same
		 * seventh position where writeInt stored it.
		 */
		public void readFromParcel(Parcel source){
			sysdtm = source.readString();
			shopname = source.readString();
			udid = source.readString();
			cardno = source.readString();
			batchno = source.readString();
			userid = source.readString();
			txamt = source.readInt();
			refno = source.readString();
			syssn = source.readString();
			cardscheme = source.readString();
			chnlsn = source.readString();
			storeno = source.readString();
			termno = source.readString();
		}

		public void setBatchno(String batchno) {
			this.batchno = batchno;
		}

		public void setCardno(String cardno) {
			this.cardno = cardno;
		}

		public void setCardscheme(String cardscheme) {
			this.cardscheme = cardscheme;
		}

		public void setChnlsn(String chnlsn) {
			this.chnlsn = chnlsn;
		}

		public void setRefno(String refno) {
			this.refno = refno;
		}

		public void setShopname(String shopname) {
			this.shopname = shopname;
		}

		public void setStoreno(String storeno) {
			this.storeno = storeno;
		}

		public void setSysdtm(String sysdtm) {
			this.sysdtm = sysdtm;
		}

		public void setSyssn(String syssn) {
			this.syssn = syssn;
		}

		public void setTermno(String termno) {
			this.termno = termno;
		}

		public void setTxamt(int txamt) {
			this.txamt = txamt;
		}

		public void setUdid(String udid) {
			this.udid = udid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(sysdtm);
			dest.writeString(shopname);
			dest.writeString(udid);
			dest.writeString(cardno);
			dest.writeString(batchno);
			dest.writeString(userid);
			// Must stay in seventh place to match readFromParcel; an int here and a string read
			// there would corrupt the rest of the record.
			dest.writeInt(txamt);
			dest.writeString(refno);
			dest.writeString(syssn);
			dest.writeString(cardscheme);
			dest.writeString(chnlsn);
			dest.writeString(storeno);
			dest.writeString(termno);
		}

		/**
		 * The outer readFromParcel reaches this field through the class loader; each record is
		 * rebuilt through the Parcel constructor.
		 */
		public static final Parcelable.Creator<data> CREATOR = new Parcelable.Creator<data>() {
			@Override
			public data createFromParcel(Parcel source) {
				return new data(source);
			}

			@Override
			public data[] newArray(int size) {
				return new data[size];
			}
		};

		public data(){
		}

		/**
		 * Delegates to readFromParcel so that the field order is kept in one place.
		 */
		public data(Parcel source){
			readFromParcel(source);
		}
	}
}

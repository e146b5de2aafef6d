package in.fenmevan.nearbymerchant.data.database;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(createInDb = false)
public class AllinPayTradeRecordEntity implements Parcelable {
    @Id(autoincrement = true)
    private Long id;
    private String syssn;
    private String sysdtm;
    private String customer_id;
    private String paydtm;
    private String txdtm;
    private String udid;
    private String txcurrcd;
    private String userid;
    private String mchntnm;
    private String lnglat;
    private String txamt;
    private String busicd;
    private String resperr;
    private String respmsg;
    private String respcd;
    private String usercd;
    private String clisn;
    private String chnlsn;
    private String cardcd;
    private String shopname;
    private String cardno;
    private String batchno;
    private String refno;
    private String cardscheme;
    private String storeno;
    private String termno;

    @Generated(hash = 1710951563)
    public AllinPayTradeRecordEntity(Long id, String syssn, String sysdtm,
                                     String customer_id, String paydtm, String txdtm, String udid,
                                     String txcurrcd, String userid, String mchntnm, String lnglat,
                                     String txamt, String busicd, String resperr, String respmsg,
                                     String respcd, String usercd, String clisn, String chnlsn,
                                     String cardcd, String shopname, String cardno, String batchno,
                                     String refno, String cardscheme, String storeno, String termno) {
        this.id = id;
        this.syssn = syssn;
        this.sysdtm = sysdtm;
        this.customer_id = customer_id;
        this.paydtm = paydtm;
        this.txdtm = txdtm;
        this.udid = udid;
        this.txcurrcd = txcurrcd;
        this.userid = userid;
        this.mchntnm = mchntnm;
        this.lnglat = lnglat;
        this.txamt = txamt;
        this.busicd = busicd;
        this.resperr = resperr;
        this.respmsg = respmsg;
        this.respcd = respcd;
        this.usercd = usercd;
        this.clisn = clisn;
        this.chnlsn = chnlsn;
        this.cardcd = cardcd;
        this.shopname = shopname;
        this.cardno = cardno;
        this.batchno = batchno;
        this.refno = refno;
        this.cardscheme = cardscheme;
        this.storeno = storeno;
        this.termno = termno;
    }

    public String getBatchno() {
        return this.batchno;
    }

    public String getBusicd() {
        return this.busicd;
    }

    public String getCardcd() {
        return this.cardcd;
    }

    public String getCardno() {
        return this.cardno;
    }

    public String getCardscheme() {
        return this.cardscheme;
    }

    public String getChnlsn() {
        return this.chnlsn;
    }

    public String getClisn() {
        return this.clisn;
    }

    public String getCustomer_id() {
        return this.customer_id;
    }

    public Long getId() {
        return this.id;
    }

    public String getLnglat() {
        return this.lnglat;
    }

    public String getMchntnm() {
        return this.mchntnm;
    }

    public String getPaydtm() {
        return this.paydtm;
    }

    public String getRefno() {
        return this.refno;
    }

    public String getRespcd() {
        return this.respcd;
    }

    public String getResperr() {
        return this.resperr;
    }

    public String getRespmsg() {
        return this.respmsg;
    }

    public String getShopname() {
        return this.shopname;
    }

    public String getStoreno() {
        return this.storeno;
    }

    public String getSysdtm() {
        return this.sysdtm;
    }

    public String getSyssn() {
        return this.syssn;
    }

    public String getTermno() {
        return this.termno;
    }

    public String getTxamt() {
        return this.txamt;
    }

    public String getTxcurrcd() {
        return this.txcurrcd;
    }

    public String getTxdtm() {
        return this.txdtm;
    }

    public String getUdid() {
        return this.udid;
    }

    public String getUsercd() {
        return this.usercd;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public void setBusicd(String busicd) {
        this.busicd = busicd;
    }

    public void setCardcd(String cardcd) {
        this.cardcd = cardcd;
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

    public void setClisn(String clisn) {
        this.clisn = clisn;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLnglat(String lnglat) {
        this.lnglat = lnglat;
    }

    public void setMchntnm(String mchntnm) {
        this.mchntnm = mchntnm;
    }

    public void setPaydtm(String paydtm) {
        this.paydtm = paydtm;
    }

    public void setRefno(String refno) {
        this.refno = refno;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.syssn);
        dest.writeString(this.sysdtm);
        dest.writeString(this.customer_id);
        dest.writeString(this.paydtm);
        dest.writeString(this.txdtm);
        dest.writeString(this.udid);
        dest.writeString(this.txcurrcd);
        dest.writeString(this.userid);
        dest.writeString(this.mchntnm);
        dest.writeString(this.lnglat);
        dest.writeString(this.txamt);
        dest.writeString(this.busicd);
        dest.writeString(this.resperr);
        dest.writeString(this.respmsg);
        dest.writeString(this.respcd);
        dest.writeString(this.usercd);
        dest.writeString(this.clisn);
        dest.writeString(this.chnlsn);
        dest.writeString(this.cardcd);
        dest.writeString(this.shopname);
        dest.writeString(this.cardno);
        dest.writeString(this.batchno);
        dest.writeString(this.refno);
        dest.writeString(this.cardscheme);
        dest.writeString(this.storeno);
        dest.writeString(this.termno);
    }

    public AllinPayTradeRecordEntity() {
    }

    public AllinPayTradeRecordEntity(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.syssn = in.readString();
        this.sysdtm = in.readString();
        this.customer_id = in.readString();
        this.paydtm = in.readString();
        this.txdtm = in.readString();
        this.udid = in.readString();
        this.txcurrcd = in.readString();
        this.userid = in.readString();
        this.mchntnm = in.readString();
        this.lnglat = in.readString();
        this.txamt = in.readString();
        this.busicd = in.readString();
        this.resperr = in.readString();
        this.respmsg = in.readString();
        this.respcd = in.readString();
        this.usercd = in.readString();
        this.clisn = in.readString();
        this.chnlsn = in.readString();
        this.cardcd = in.readString();
        this.shopname = in.readString();
        this.cardno = in.readString();
        this.batchno = in.readString();
        this.refno = in.readString();
        this.cardscheme = in.readString();
        this.storeno = in.readString();
        this.termno = in.readString();
    }

    public static final Parcelable.Creator<AllinPayTradeRecordEntity> CREATOR = new Parcelable.Creator<AllinPayTradeRecordEntity>() {
        @Override
        public AllinPayTradeRecordEntity createFromParcel(Parcel source) {
            return new AllinPayTradeRecordEntity(source);
        }

        @Override
        public AllinPayTradeRecordEntity[] newArray(int size) {
            return new AllinPayTradeRecordEntity[size];
        }
    };
}

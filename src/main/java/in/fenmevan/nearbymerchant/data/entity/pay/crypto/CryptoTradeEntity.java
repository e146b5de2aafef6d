/*
 * Carries the detail of a single crypto trade read from JSON. No field is annotated, so every
 * field name, underscores included, must equal its JSON key. Amounts and quantities stay strings,
 * while status, allow_apply, confirm_nums and cancel are ints that default to 0 when absent. Only
 * origssn and tradetp have setters; all other values are read-only once decoded.
 */
package in.fenmevan.nearbymerchant.data.entity.pay.crypto;

public class CryptoTradeEntity {
  /**
   * Static, so Gson neither reads nor writes it; it is a fixed busicd value, not part of the
   * decoded data.
   */
  public static final String REFUND_BUSICD = "802103";
  private String respcd;
  private String msg;
  private String syssn;
  private int status;
  /**
   * Exposed through getRefundAction rather than a getter named after the field; renaming the field
   * would stop the key "allow_apply" from filling it.
   */
  private int allow_apply;
  private String busicd;
  private String userid;
  private String sysdtm;
  /**
   * prepay_amt and txamt are strings here, unlike the long amounts in TradeListEntity.TradeItem,
   * so arithmetic on them needs parsing first.
   */
  private String prepay_amt;
  private String txamt;
  private String txcurrcd;
  private String order_quantity;
  private String actual_quantity;
  private String chain_order_no; // 区块链TXID
  /**
   * An int count of confirmations, 0 when the key is missing.
   */
  private int confirm_nums;
  /**
   * A string here, while CryptoCoinEntity holds its coin id as an int, so matching the two needs a
   * conversion.
   */
  private String crypto_currency;// 加密货币ID
  private int cancel;
  private String nickname;
  private String opuser;
  private String note;
  private String origssn; // 原交易流水号
  private String tradetp;
  private String refund_busicd; // 退款产品码
  private String refund_src; // 退款来源 端产品码

  public String getActual_quantity() {
    return actual_quantity;
  }

  public String getBusicd() {
    return busicd;
  }

  public int getCancel() {
    return cancel;
  }

  public String getChain_order_no() {
    return chain_order_no;
  }

  public int getConfirm_nums() {
    return confirm_nums;
  }

  public String getCrypto_currency() {
    return crypto_currency;
  }

  public String getMsg() {
    return msg;
  }

  public String getNickname() {
    return nickname;
  }

  public String getNote() {
    return note;
  }

  public String getOpuser() {
    return opuser;
  }

  public String getOrder_quantity() {
    return order_quantity;
  }

  public String getOrigssn() {
    return origssn;
  }

  public String getPrepay_amt() {
    return prepay_amt;
  }

  public int getRefundAction() {
    return allow_apply;
  }

  public String getRefund_busicd() {
    return refund_busicd;
  }

  public String getRefund_src() {
    return refund_src;
  }

  public String getRespcd() {
    return respcd;
  }

  public int getStatus() {
    return status;
  }

  public String getSysdtm() {
    return sysdtm;
  }

  public String getSyssn() {
    return syssn;
  }

  public String getTradetp() {
    return tradetp;
  }

  public String getTxamt() {
    return txamt;
  }

  public String getTxcurrcd() {
    return txcurrcd;
  }

  public String getUserid() {
    return userid;
  }

  public void setOrigssn(String origssn) {
    this.origssn = origssn;
  }

  public void setTradetp(String tradetp) {
    this.tradetp = tradetp;
  }

  @Override
  public String toString() {
    return "CryptoTradeEntity{" +
      "respcd='" + respcd + '\'' +
      ", msg='" + msg + '\'' +
      ", syssn='" + syssn + '\'' +
      ", status=" + status +
      ", busicd='" + busicd + '\'' +
      ", userid='" + userid + '\'' +
      ", sysdtm='" + sysdtm + '\'' +
      ", prepay_amt='" + prepay_amt + '\'' +
      ", txamt='" + txamt + '\'' +
      ", txcurrcd='" + txcurrcd + '\'' +
      ", order_quantity='" + order_quantity + '\'' +
      ", actual_quantity='" + actual_quantity + '\'' +
      ", chain_order_no='" + chain_order_no + '\'' +
      ", confirm_nums=" + confirm_nums +
      ", crypto_currency='" + crypto_currency + '\'' +
      ", cancel=" + cancel +
      ", nickname='" + nickname + '\'' +
      ", opuser='" + opuser + '\'' +
      ", note='" + note + '\'' +
      ", origssn='" + origssn + '\'' +
      ", tradetp='" + tradetp + '\'' +
      ", refund_src='" + refund_src + '\'' +
      '}';
  }
}

/*
 * Models one page of trade history decoded from JSON by Gson: a month label, trade rows under
 * "list", and totals rows under "stat" and "trade_stat". @SerializedName ties each field to its
 * key, so a Java field can be renamed without touching the JSON, while editing an annotation value
 * changes which key feeds it. The nested StatItem, Tag and TradeItem types describe the list
 * elements, and each TradeItem carries its own list of Tag. Keys missing from the JSON leave lists
 * and strings null and numbers 0, so a missing list reads as null, not as empty.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TradeListEntity {

  @SerializedName(value = "month")
  private String month;
  /**
   * Both totals lists use the same StatItem shape; "stat" fills this one and "trade_stat" fills
   * tradeStatItems.
   */
  @SerializedName(value = "stat")
  private List<StatItem> statItems;

  @SerializedName(value = "list")
  private List<TradeItem> tradeItems;

  @SerializedName(value = "trade_stat")
  private List<StatItem> tradeStatItems;

  /**
   * The public no-arg constructor lets Gson create the object; every field then stays null or 0
   * until its key is read.
   */
  public TradeListEntity() {
  }

  public String getMonth() {
    return month;
  }

  public List<StatItem> getStatItems() {
    return statItems;
  }

  public List<TradeItem> getTradeItems() {
    return tradeItems;
  }

  public List<StatItem> getTradeStatItems() {
    return tradeStatItems;
  }

  /**
   * Only statItems and tradeItems have setters; month and tradeStatItems can be filled only by
   * deserialization.
   */
  public void setStatItems(List<StatItem> statItems) {
    this.statItems = statItems;
  }

  public void setTradeItems(List<TradeItem> tradeItems) {
    this.tradeItems = tradeItems;
  }

  /**
   * Each list prints through List.toString, which calls the toString of every element.
   */
  @Override
  public String toString() {
    return "TradeListEntity{" +
      "tradeItems=" + tradeItems +
      ", statItems=" + statItems +
      ", month=" + month +
      '}';
  }

  /**
   * Static, so Gson can create a StatItem without an enclosing TradeListEntity instance.
   */
  public static class StatItem {
    /**
     * No annotation, so this field is read from the key "date", the field name itself.
     */
    private String date;
    /**
     * Counts and amounts are int, so a JSON number outside int range, such as 3000000000 against
     * the limit 2147483647, makes decoding fail rather than wrap.
     */
    @SerializedName(value = "total_num")
    private int totalNum;
    @SerializedName(value = "total_amt")
    private int totalAmt;
    @SerializedName(value = "order_amt")
    private int orderAmt;
    /**
     * Each row has its own month besides the one on the enclosing entity; it has a getter but no
     * setter.
     */
    @SerializedName(value = "month")
    private String month;

    public StatItem() {
    }

    public String getDate() {
      return date;
    }

    public String getMonth() {
      return month;
    }

    public int getOrderAmt() {
      return orderAmt;
    }

    public int getTotalAmt() {
      return totalAmt;
    }

    public int getTotalNum() {
      return totalNum;
    }

    public void setDate(String date) {
      this.date = date;
    }

    public void setOrderAmt(int orderAmt) {
      this.orderAmt = orderAmt;
    }

    public void setTotalAmt(int totalAmt) {
      this.totalAmt = totalAmt;
    }

    public void setTotalNum(int totalNum) {
      this.totalNum = totalNum;
    }

    @Override
    public String toString() {
      return "StatItem{" +
        "date='" + date + '\'' +
        ", totalNum=" + totalNum +
        ", totalAmt=" + totalAmt +
        ", orderAmt=" + orderAmt +
        ", month='" + month + '\'' +
        '}';
    }
  }

  public class Tag {
    /**
     * Gson reads the text from either "tag" or "text" and writes it back as "tag"; if a JSON
     * object holds both, the one processed last wins.
     */
    @SerializedName(value = "tag", alternate = "text")
    private String text;
    /**
     * Unannotated, so it is bound to the key "color".
     */
    private String color;

    public String getColor() {
      return color;
    }

    public String getText() {
      return text;
    }

    public void setColor(String color) {
      this.color = color;
    }

    public void setText(String text) {
      this.text = text;
    }

    @Override
    public String toString() {
      return "Tag{" +
        "text='" + text + '\'' +
        ", color='" + color + '\'' +
        '}';
    }
  }

  public class TradeItem {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "respcd")
    private String respCode;
    @SerializedName(value = "busicd")
    private String businessCode;
    @SerializedName(value = "busitp")
    private String businessType;
    @SerializedName(value = "sysdtm")
    private String systemTime;
    @SerializedName(value = "syssn")
    private String syssn;
    @SerializedName(value = "customer_id")
    private String customerId;
    /**
     * The amount under "txamt" is a long number, while "trade_txamt" below is kept as unparsed
     * text.
     */
    @SerializedName(value = "txamt")
    private long txAmt;
    @SerializedName(value = "trade_txamt")
    private String trade_txamt;
    @SerializedName(value = "cancel")
    private int cancel;
    @SerializedName(value = "prepay_amt")
    private long prepayAmt;
    @SerializedName(value = "tags")
    private List<Tag> tags;
    @SerializedName(value = "desc")
    private String description;
    /**
     * The names cross over here: "tradetp" fills tradeStatus, while "status" fills
     * cryptoTradeStatus, and neither field has a setter.
     */
    @SerializedName(value = "tradetp")
    private String tradeStatus;
    @SerializedName(value = "status")
    private int cryptoTradeStatus;

    public TradeItem() {
    }

    public String getBusinessCode() {
      return businessCode;
    }

    public String getBusinessType() {
      return businessType;
    }

    public int getCancel() {
      return cancel;
    }

    public int getCryptoTradeStatus() {
      return cryptoTradeStatus;
    }

    public String getCustomerId() {
      return customerId;
    }

    public String getDescription() {
      return description;
    }

    public String getId() {
      return id;
    }

    public long getPrepayAmt() {
      return prepayAmt;
    }

    public String getRespCode() {
      return respCode;
    }

    public String getSyssn() {
      return syssn;
    }

    public String getSystemTime() {
      return systemTime;
    }

    public List<Tag> getTags() {
      return tags;
    }

    public String getTradeStatus() {
      return tradeStatus;
    }

    public String getTrade_txamt() {
      return trade_txamt;
    }

    public long getTxAmt() {
      return txAmt;
    }

    public void setBusinessCode(String businessCode) {
      this.businessCode = businessCode;
    }

    public void setBusinessType(String businessType) {
      this.businessType = businessType;
    }

    public void setCancel(int cancel) {
      this.cancel = cancel;
    }

    public void setCustomerId(String customerId) {
      this.customerId = customerId;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setPrepayAmt(long prepayAmt) {
      this.prepayAmt = prepayAmt;
    }

    public void setRespCode(String respCode) {
      this.respCode = respCode;
    }

    public void setSyssn(String syssn) {
      this.syssn = syssn;
    }

    public void setSystemTime(String systemTime) {
      this.systemTime = systemTime;
    }

    public void setTags(List<Tag> tags) {
      this.tags = tags;
    }

    public void setTrade_txamt(String trade_txamt) {
      this.trade_txamt = trade_txamt;
    }

    public void setTxAmt(long txAmt) {
      this.txAmt = txAmt;
    }

    /**
     * Builds the text from every field, printing tags through each Tag's own toString.
     */
    @Override
    public String toString() {
      return "TradeItem{" +
        "id='" + id + '\'' +
        ", respCode='" + respCode + '\'' +
        ", businessCode='" + businessCode + '\'' +
        ", businessType='" + businessType + '\'' +
        ", systemTime='" + systemTime + '\'' +
        ", syssn='" + syssn + '\'' +
        ", customerId='" + customerId + '\'' +
        ", txAmt=" + txAmt +
        ", trade_txamt='" + trade_txamt + '\'' +
        ", cancel=" + cancel +
        ", prepayAmt=" + prepayAmt +
        ", tags=" + tags +
        ", description='" + description + '\'' +
        ", tradeStatus='" + tradeStatus + '\'' +
        ", id='" + id + '\'' +
        ", cryptoTradeStatus='" + cryptoTradeStatus + '\'' +
        '}';
    }

    /**
     * Holds only int constants 0 to 8, e.g. SUCCESS is 2 and REFUND_SUCCESS is 8; compile-time
     * constants are allowed even though this inner class is not static, and they are read by class
     * name with no instance needed.
     */
    public class CryptoOrderStatus {
      public static final int UNKOWN = 0;
      public static final int CONFIRMING = 1;
      public static final int SUCCESS = 2;
      public static final int OVERCHARGE = 3;
      public static final int LESSCHARGE = 4;
      public static final int ORDER_CLOSE = 5;
      public static final int FAILED = 6;
      public static final int REFUNDING = 7;
      public static final int REFUND_SUCCESS = 8;
    }
  }
}

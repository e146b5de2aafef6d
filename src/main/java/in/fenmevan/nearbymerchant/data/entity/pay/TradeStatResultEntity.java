/*
 * Models a trade statistics reply decoded by Gson: one overall sum under "stat", per-shop rows
 * under "userids" and per-operator rows under "opuids". All three row types extend StatResult,
 * which holds the shared total_num, total_amt and order_amt values, so each row type adds only its
 * name and id. Missing keys leave stat and the lists null and the numbers at 0.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TradeStatResultEntity {
  /**
   * Unannotated, so it binds to the key "stat".
   */
  private TradeStatResultSum stat;
  @SerializedName(value = "userids")
  private List<ShopStatResultItem> shopStatResultItems;
  @SerializedName(value = "opuids")
  private List<OperatorStatResultItem> operatorStatResultItems;

  public TradeStatResultEntity() {
  }

  public List<OperatorStatResultItem> getOperatorStatResultItems() {
    return operatorStatResultItems;
  }

  public List<ShopStatResultItem> getShopStatResultItems() {
    return shopStatResultItems;
  }

  public TradeStatResultSum getStat() {
    return stat;
  }

  public void setOperatorStatResultItems(List<OperatorStatResultItem> operatorStatResultItems) {
    this.operatorStatResultItems = operatorStatResultItems;
  }

  public void setShopStatResultItems(List<ShopStatResultItem> shopStatResultItems) {
    this.shopStatResultItems = shopStatResultItems;
  }

  public void setStat(TradeStatResultSum stat) {
    this.stat = stat;
  }

  @Override
  public String toString() {
    return "TradeStatResultEntity{" +
      "stat=" + stat +
      ", shopStatResultItems=" + shopStatResultItems +
      ", operatorStatResultItems=" + operatorStatResultItems +
      '}';
  }

  /**
   * Fields are long, unlike the int fields of TradeListEntity.StatItem, so a total such as
   * 3000000000 decodes here although an int cannot hold it.
   */
  public static abstract class StatResult {

    @SerializedName(value = "total_num")
    private long totalNum;
    @SerializedName(value = "total_amt")
    private long totalAmt;
    @SerializedName(value = "order_amt")
    private long orderAmt;

    public StatResult() {
    }

    public long getOrderAmt() {
      return orderAmt;
    }

    public long getTotalAmt() {
      return totalAmt;
    }

    public long getTotalNum() {
      return totalNum;
    }

    public void setOrderAmt(long orderAmt) {
      this.orderAmt = orderAmt;
    }

    public void setTotalAmt(long totalAmt) {
      this.totalAmt = totalAmt;
    }

    public void setTotalNum(long totalNum) {
      this.totalNum = totalNum;
    }
  }

  public class TradeStatResultSum extends StatResult {
    /**
     * Reads super.totalNum and the other private fields directly, which compiles because
     * StatResult and this class are nested in the same top-level class.
     */
    @Override public String toString() {
      return "TradeStatResultSum{" +
        "totalNum=" + super.totalNum +
        ", totalAmt=" + super.totalAmt +
        ", orderAmt=" + super.orderAmt +
        '}';
    }
  }

  public class ShopStatResultItem extends StatResult {

    /**
     * Unannotated, so it is read from the key "name".
     */
    private String name;
    @SerializedName(value = "userid")
    private String userId;

    public ShopStatResultItem() {
    }

    public String getName() {
      return name;
    }

    /**
     * The getter and setter are spelled Userid but work on the field userId, filled from the key
     * "userid".
     */
    public String getUserid() {
      return userId;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setUserid(String userId) {
      this.userId = userId;
    }

    @Override public String toString() {
      return "ShopStatResultItem{" +
        "totalNum=" + super.totalNum +
        ", totalAmt=" + super.totalAmt +
        ", orderAmt=" + super.orderAmt +
        ", name='" + name + '\'' +
        ", userid='" + userId + '\'' +
        '}';
    }
  }

  public class OperatorStatResultItem extends StatResult {

    private String name;
    /**
     * Filled from the key "opuid" inside each element of the "opuids" list.
     */
    @SerializedName(value = "opuid")
    private String opuId;

    public OperatorStatResultItem() {
    }

    public String getName() {
      return name;
    }

    public String getOpuId() {
      return opuId;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setOpuId(String opuId) {
      this.opuId = opuId;
    }

    /**
     * Prints the inherited totals first, then name and opuId.
     */
    @Override public String toString() {
      return "OperatorStatResultItem{" +
        "totalNum=" + super.totalNum +
        ", totalAmt=" + super.totalAmt +
        ", orderAmt=" + super.orderAmt +
        ", name='" + name + '\'' +
        ", opuId='" + opuId + '\'' +
        '}';
    }
  }
}

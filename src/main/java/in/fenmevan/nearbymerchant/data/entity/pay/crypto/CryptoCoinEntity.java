/*
 * Describes one crypto coin decoded by Gson and read only through getters. Several keys map to
 * differently named fields: "memo" fills name, "name" fills shortName, "quick" fills category, and
 * "crypto_currency_id" fills the int id, which is 0 when absent.
 */
package in.fenmevan.nearbymerchant.data.entity.pay.crypto;

import com.google.gson.annotations.SerializedName;

public class CryptoCoinEntity {
  @SerializedName(value = "crypto_currency_id")
  private int id;
  @SerializedName(value = "icon")
  private String iconUrl;
  @SerializedName(value = "memo")
  private String name;
  @SerializedName(value = "name")
  private String shortName;
  @SerializedName(value = "quick")
  private String category;

  public String getCategory() {
    return category;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getShortName() {
    return shortName;
  }

  @Override public String toString() {
    return "CryptoCoin{" +
      "id=" + id +
      ", iconUrl='" + iconUrl + '\'' +
      ", name='" + name + '\'' +
      ", shortName='" + shortName + '\'' +
      ", category='" + category + '\'' +
      '}';
  }
}

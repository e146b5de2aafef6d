/*
 * Groups coins into two lists keyed by field name, "blockchain" and "lightning"; either is null
 * when its key is absent, and neither has a setter.
 */
package in.fenmevan.nearbymerchant.data.entity.pay.crypto;

import java.util.List;

public class CryptoCoinListEntity {
  private List<CryptoCoinEntity> blockchain;
  private List<CryptoCoinEntity> lightning;

  public List<CryptoCoinEntity> getBlockchain() {
    return blockchain;
  }

  public List<CryptoCoinEntity> getLightning() {
    return lightning;
  }

  @Override public String toString() {
    return "CryptoCoinList{" +
      "blockchain=" + blockchain +
      ", lightning=" + lightning +
      '}';
  }
}

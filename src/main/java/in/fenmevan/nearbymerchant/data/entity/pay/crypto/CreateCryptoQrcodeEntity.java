/*
 * Extends the QR-code creation result with a quantity string, which has only a getter.
 */
package in.fenmevan.nearbymerchant.data.entity.pay.crypto;

import in.fenmevan.nearbymerchant.data.entity.pay.CreateQrcodeEntity;

public class CreateCryptoQrcodeEntity extends CreateQrcodeEntity {
  private String quantity;
  public String getQuantity() {
    return quantity;
  }
}

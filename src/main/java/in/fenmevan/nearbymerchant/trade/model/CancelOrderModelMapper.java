/*
 * Copies the response code of a CloseQrcodeEntity into a new CancelOrderModel. The entity must not
 * be null.
 */
package in.fenmevan.nearbymerchant.trade.model;

import in.fenmevan.nearbymerchant.data.entity.pay.CloseQrcodeEntity;

public class CancelOrderModelMapper {
    public static CancelOrderModel transfer(CloseQrcodeEntity entity) {
        CancelOrderModel cancelOrderModel = new CancelOrderModel();
        cancelOrderModel.setRespcd(entity.getRespcd());
        return cancelOrderModel;
    }
}

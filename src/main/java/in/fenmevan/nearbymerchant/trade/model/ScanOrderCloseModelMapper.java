/*
 * Converts a scan-order close response into a ScanOrderCloseModel, carrying over only the entity's
 * syssn as the order id.
 */
package in.fenmevan.nearbymerchant.trade.model;

import in.fenmevan.nearbymerchant.data.entity.pay.CloseScanEntity;

import javax.inject.Inject;

public class ScanOrderCloseModelMapper {

    @Inject
    public ScanOrderCloseModelMapper(){

    }

    public ScanOrderCloseModel transfer(CloseScanEntity entity){
        ScanOrderCloseModel model = new ScanOrderCloseModel();
        model.setOrderId(entity.getSyssn());
        return model;
    }
}

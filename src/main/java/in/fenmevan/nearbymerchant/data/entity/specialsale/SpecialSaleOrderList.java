package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

/**
 * One page of redeemed special sale orders, in blocks of one day each.
 */
public class SpecialSaleOrderList {
    private List<SpecialSaleOrderGroup> blocks;

    public List<SpecialSaleOrderGroup> getBlocks() {
        return blocks;
    }
}

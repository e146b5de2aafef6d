package in.fenmevan.nearbymerchant.data.entity.shopmanager;

import java.util.List;

/**
 * The branch shops of a merchant.
 */
public class ShopList {

    private List<ShopEntity> shops;

    public List<ShopEntity> getShops() {
        return shops;
    }
}

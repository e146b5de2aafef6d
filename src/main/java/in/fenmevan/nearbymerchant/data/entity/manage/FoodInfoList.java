package in.fenmevan.nearbymerchant.data.entity.manage;

import java.util.List;

/**
 * A page of foods: {items: [...]}.
 */
public class FoodInfoList {

    public List<FoodInfo.Info> items;
}

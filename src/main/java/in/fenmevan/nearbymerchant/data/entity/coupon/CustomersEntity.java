package in.fenmevan.nearbymerchant.data.entity.coupon;

import java.util.List;

/**
 * The new customers a coupon activity brought: their count and one page of them.
 */
public class CustomersEntity {
    public int customer_num;
    public List<CustomerEntity> customer_info;
}

/*
 * Sent as a request body, where the order of cates sets the new category order.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

import java.util.List;

/**
 * 商品分类排序，按列表顺序提交分类id
 */
public class GoodsTypeSortRequest {
    public List<String> cates;

    public void setCates(List<String> cates) {
        this.cates = cates;
    }
}

/*
 * Wraps a list of goods ids, each with its own list of specification ids, in public fields; only
 * SpecificationRequest has a constructor that sets its id.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

import java.util.List;

public class GoodsSortRequest {
    public GoodsSortRequest() {
    }

    public List<GoodsSort> goods;

    public static class SpecificationRequest {
        public SpecificationRequest(String id) {
            this.id = id;
        }

        public String id;

    }

    public static class GoodsSort {
        public String id;

        public List<SpecificationRequest> spec_list;
    }
}

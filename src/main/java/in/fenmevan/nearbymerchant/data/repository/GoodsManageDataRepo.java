/*
 * Declares the reactive goods-management operations for a stall: adding, editing, deleting,
 * toggling and reordering goods and goods types, and reading both lists. Every mutation emits a
 * Boolean, while the two reads emit list entities. Ids are passed as strings under snake_case
 * parameter names.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsTypeSortRequest;
import java.util.Arrays;
import rx.Observable;

/**
 * GoodsManageDataRepo
 */
public interface GoodsManageDataRepo {

    Observable<Boolean> addGoodsType(String stall_id, String type_name, String order);

    Observable<Boolean> addNewGoods(GoodsEditRequest goodsEditRequest);

    Observable<Boolean> delGoods(String stall_id, String alias_id);

    Observable<Boolean> goodsAvailable(String alias_id, boolean available);

    Observable<GoodsListEntity> goodsList(String stall_id, String sku_cate);

    Observable<Boolean> goodsTypeAvailable(String alias_id, boolean available);

    Observable<GoodsTypeListEntity> goodsTypeList(String stall_id, boolean all);

    /**
     * Reordering goods types takes a bare String array, while reordering goods takes a
     * GoodsSortRequest.
     */
    Observable<Boolean> resortGoodsTypeList(String[] sequence);

    Observable<Boolean> sortGoodsList(GoodsSortRequest request);

    Observable<Boolean> updateGoods(GoodsEditRequest editRequest);

    /**
     * stall_available is a String here, while goodsAvailable and goodsTypeAvailable take a
     * boolean.
     */
    Observable<Boolean> updateGoodsType(String stall_id, String sku_cate_id, String type_name, String order, String stall_available);
}

/*
 * Declares the Retrofit calls for goods and goods categories under /diancan/mis. Add, update and
 * both sort calls send a request object as the body, serialized by the configured converter. The
 * other write calls send form fields. Write calls with no type argument return a raw
 * ResponseDataWrapper with no typed data.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsTypeSortRequest;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 商品与商品分类管理（SH）
 */
public interface GoodsManageService {

    /**
     * sku_cate narrows the list to one category of the stall.
     */
    @GET("/diancan/mis/goods/list")
    ResponseDataWrapper<GoodsListEntity> goodsList(@Query("stall_id") String stallId,
                                                   @Query("sku_cate") String skuCate);

    @POST("/diancan/mis/goods/add")
    ResponseDataWrapper addNewGoods(@Body GoodsEditRequest request);

    @POST("/diancan/mis/goods/update")
    ResponseDataWrapper updateGoods(@Body GoodsEditRequest request);

    /**
     * Deleting needs both the stall id and the goods alias_id.
     */
    @FormUrlEncoded
    @POST("/diancan/mis/goods/delete")
    ResponseDataWrapper delGoods(@Field("stall_id") String stallId,
                                 @Field("alias_id") String aliasId);

    /**
     * hide_flag is a string, like every id here; setGoodsTypeAvailable uses the same field names
     * for categories.
     */
    @FormUrlEncoded
    @POST("/diancan/mis/goods/available")
    ResponseDataWrapper setGoodsAvailable(@Field("alias_id") String aliasId,
                                          @Field("hide_flag") String hideFlag);

    @POST("/diancan/mis/goods/sort")
    ResponseDataWrapper sortGoodsList(@Body GoodsSortRequest request);

    @GET("/diancan/mis/cate/list")
    ResponseDataWrapper<GoodsTypeListEntity> goodsTypeList(@Query("stall_id") String stallId);

    /**
     * add and update take the same fields in different orders: add sends order before name, update
     * sends name before order. All are Strings, so a swapped argument still compiles.
     */
    @FormUrlEncoded
    @POST("/diancan/mis/cate/add")
    ResponseDataWrapper addGoodsType(@Field("stall_id") String stallId,
                                     @Field("stall_available") String stallAvailable,
                                     @Field("order") String order,
                                     @Field("name") String typeName);

    @FormUrlEncoded
    @POST("/diancan/mis/cate/update")
    ResponseDataWrapper updateGoodsType(@Field("stall_id") String stallId,
                                        @Field("sku_cate_id") String skuCateId,
                                        @Field("name") String typeName,
                                        @Field("order") String order,
                                        @Field("stall_available") String stallAvailable);

    @FormUrlEncoded
    @POST("/diancan/mis/cate/available")
    ResponseDataWrapper setGoodsTypeAvailable(@Field("alias_id") String aliasId,
                                              @Field("hide_flag") String hideFlag);

    /**
     * Posts the whole new category order as the body.
     */
    @POST("/diancan/mis/cate/sort")
    ResponseDataWrapper resortGoodsTypeList(@Body GoodsTypeSortRequest request);
}

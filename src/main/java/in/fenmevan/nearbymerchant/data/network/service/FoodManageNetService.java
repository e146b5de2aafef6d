/*
 * Declares the blocking Retrofit calls that add, delete, update and list dishes under
 * /qmm/wd/app/food. getFoodList takes type as an Integer so that a null value leaves the query
 * parameter out.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfoList;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 菜品管理（WX）
 */
public interface FoodManageNetService {

    /**
     * image goes out as a plain string field, not as a file upload.
     */
    @FormUrlEncoded
    @POST("/qmm/wd/app/food/add")
    ResponseDataWrapper<FoodInfo> addFood(@Field("fname") String fname,
                                          @Field("major_cate") String majorCate,
                                          @Field("fprice") float fprice,
                                          @Field("image") String image);

    @FormUrlEncoded
    @POST("/qmm/wd/app/food/delete")
    ResponseDataWrapper<FoodInfo> deleteFood(@Field("fid") int fid);

    /**
     * update sends fid as a String while delete takes an int, so callers convert to match; fprice
     * is a float sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("/qmm/wd/app/food/update")
    ResponseDataWrapper<FoodInfo> updateFood(@Field("fid") String fid,
                                             @Field("fname") String fname,
                                             @Field("major_cate") String majorCate,
                                             @Field("fprice") float fprice,
                                             @Field("image") String image);

    /** type 为空时列出全部，2 为外卖菜品 */
    @GET("/qmm/wd/app/food/list")
    ResponseDataWrapper<FoodInfoList> getFoodList(@Query("page") int page,
                                                  @Query("pagesize") int pageSize,
                                                  @Query("type") Integer type);
}

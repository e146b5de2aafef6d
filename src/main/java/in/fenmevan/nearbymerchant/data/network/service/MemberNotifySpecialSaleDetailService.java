/*
 * Fetches one special sale by its id query parameter as a blocking Retrofit call; its path lies
 * outside the /mchnt tree that MemberNotifyService uses.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 特卖详情（NS）
 */
public interface MemberNotifySpecialSaleDetailService {

    @GET("/special/v1/detail")
    ResponseDataWrapper<SpecialSaleEntity> specialSaleDetail(@Query("id") String specialSaleId);
}

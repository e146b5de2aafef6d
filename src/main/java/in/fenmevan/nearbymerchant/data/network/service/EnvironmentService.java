/*
 * Declares Retrofit 1 endpoints used around app start and device setup: the main tabs, an init
 * call, server time, the app config, generating and querying a POS key, and a token request. Each
 * method is synchronous and, apart from the token request, returns a ResponseDataWrapper typed
 * with its payload entity.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.MainTabsEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.outsidetrade.GetPosKeyResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.GetPosKeyRequest;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface EnvironmentService {
    @GET("/mchnt/user/v1/tabs")
    ResponseDataWrapper<MainTabsEntity> getTabs();

    /**
     * The Java parameter factory is sent as identity; Retrofit 1 leaves a null query argument out
     * of the URL, so callers can omit userId or mode by passing null.
     */
    @GET("/init")
    ResponseDataWrapper<AppInitEntity> appInit(@Query("identity") String factory,
                                               @Query("version") String version,
                                               @Query("device") String device,
                                               @Query("os_ver") String os_ver,
                                               @Query("user_id") String userId,
                                               @Query("mode") String mode
    );

    @GET("/mchnt/tool/sysdt")
    ResponseDataWrapper<TimeEntity> getServerTime();


    @GET("/mchnt/user/v1/conf")
    ResponseDataWrapper<AppConfigEntity> appConfig(@Query("version") String version,
                                                   @Query("app_name") String app_name);

    /**
     * Generates a key by posting a GetPosKeyRequest body, while queryPosConfig fetches the same
     * entity type through query parameters.
     */
    @POST("/mchnt/app/pos_key/generate")
    ResponseDataWrapper<GetPosKeyResponseEntity> getPosConfig(@Body GetPosKeyRequest getPosKeyRequest);

    @GET("/mchnt/app/pos_key/query")
    ResponseDataWrapper<GetPosKeyResponseEntity> queryPosConfig(@Query("device_id") String deviceId,
                                                                @Query("udid") String udid,
                                                                @Query("phonemodel") String phoneModel);

    @GET("https://m.zbj.com/open/getcode")
    ResponseDataWrapper getZhubajieToken(@Query("accessToken") String qianfangToken,
                                         @Query("qianfangToken") String zhubajieToken);

}

/*
 * Declares push registration calls and a paged message list: pushTokenSet and bindPushClientId
 * post form fields and return an untyped wrapper, while getMessageList reads a MessageListEntity.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface MessageNetService {
    /**
     * The int type is sent as is_logout; being a primitive, it is included in every call.
     */
    @FormUrlEncoded
    @POST("/qmm/wd/app/near/android_token_set")
    ResponseDataWrapper pushTokenSet(@Field("deviceid") String deviceId,
                                     @Field("app_type") String appType,
                                     @Field("is_logout") int type);
    @FormUrlEncoded
    @POST("/qmm/wd/app/near/android_bind")
    ResponseDataWrapper bindPushClientId(@Field("appver") String appver,
                                     @Field("app_type") String appType,
                                     @Field("deviceid") String deviceid,
                                     @Field("clientid") String clientid,
                                     @Field("sdk") String sdk);
    /**
     * Paging takes an offset and a page size, both primitives, so both are always in the query.
     */
    @GET("/qmm/near/msg/msg_list")
    ResponseDataWrapper<MessageListEntity> getMessageList(
            @Query("offset") int offset,
            @Query("pagesize") int pagesize);
}

/*
 * Declares one form-encoded login call that posts user name, password, operator id and app name
 * and reads an EnvEntity from the wrapped response.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.pay.EnvEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface GlobalNetService {
    /**
     * In Retrofit 1, a field passed as null is left out of the form body.
     */
    @FormUrlEncoded
    @POST("/gr/v1/login")
    ResponseDataWrapper<EnvEntity> getEnvConfig(@Field("username") String userName,
                                                @Field("password") String password,
                                                @Field("opuid") String opuid,
                                                @Field("app_name") String app_name);
}

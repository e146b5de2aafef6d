/*
 * Declares the merchant lookup: a GET that sends the token as a query parameter and gets back the
 * merchant and its session key.
 */
package com.cyrabex.qtsdk.data.net.api.service;

import com.cyrabex.qtsdk.data.net.retrofit.entity.ResponseWrapper;
import com.cyrabex.qtsdk.data.net.retrofit.entity.user.UserEntity;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Merchant routes of the trade server.
 */
public interface UserService {

    @GET("/tool/v1/user_info")
    UserInfo userInfo(@Query("token") String token);

    class UserInfo extends ResponseWrapper {
        public UserEntity data;
        /**
         * Session key for signing. loadUser passes it to SignInterceptor only when it is not null.
         */
        public String aes_key;
    }
}

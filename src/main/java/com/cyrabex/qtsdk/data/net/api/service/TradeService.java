/*
 * Declares the trade routes as blocking calls. Payment, refund, close and reversal post their
 * params form-encoded, and query sends them in the URL. Each answer is parsed into a
 * ResponseWrapper subtype, and its respcd has to be checked by the caller, as DataRepository.check
 * does.
 */
package com.cyrabex.qtsdk.data.net.api.service;

import com.cyrabex.qtsdk.data.net.retrofit.entity.ResponseWrapper;
import com.cyrabex.qtsdk.data.net.retrofit.entity.trade.TradeEntity;

import java.util.List;
import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;

/**
 * Trade routes of the trade server.
 */
public interface TradeService {

    @FormUrlEncoded
    @POST("/trade/v1/payment")
    TradeEntity payment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/trade/v1/refund")
    TradeEntity refund(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/trade/v1/close")
    TradeEntity close(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/trade/v1/reversal")
    TradeEntity reversal(@FieldMap Map<String, String> params);

    /**
     * The same map becomes query-string parameters here. Matching trades come back in
     * TradeList.data.
     */
    @GET("/trade/v1/query")
    TradeList query(@QueryMap Map<String, String> params);

    class TradeList extends ResponseWrapper {
        /**
         * May be null when no rows are sent. DataRepository.query treats null as an empty list.
         */
        public List<TradeEntity> data;
    }
}

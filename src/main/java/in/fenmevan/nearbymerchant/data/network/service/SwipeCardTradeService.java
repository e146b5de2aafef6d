/*
 * Declares the bank card calls: payment and refund post a SwipeCardTradeRequest to separate paths
 * and parse the same card trade response entity, while reversal posts a SwipeCardReversalRequest
 * and reads a RefundEntity.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.allinpay.AllinPayCardTradeResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.data.network.request.SwipeCardReversalRequest;
import in.fenmevan.nearbymerchant.data.network.request.SwipeCardTradeRequest;

import retrofit.http.Body;
import retrofit.http.POST;

public interface SwipeCardTradeService {
    @POST("/v1/trade/payment")
    AllinPayCardTradeResponseEntity bankCardTrade(@Body SwipeCardTradeRequest request);

    @POST("/v1/trade/refund")
    AllinPayCardTradeResponseEntity bankCardRefund(@Body SwipeCardTradeRequest request);

    @POST("/v1/trade/reversal")
    RefundEntity bankCardReversal(@Body SwipeCardReversalRequest request);
}

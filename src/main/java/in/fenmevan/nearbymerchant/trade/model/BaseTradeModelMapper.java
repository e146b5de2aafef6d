/*
 * Helpers shared by trade mappers: one shortens an order id, and the others test a response code
 * against the known success and waiting codes.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class BaseTradeModelMapper {

    private static final String TRADE_SUCCESS                   = "0000";
    private static final String TRADE_WAITING_KEY_PASSWD        = "1145";
    private static final String TRADE_WAITING                   = "1143";


    @NonNull
    public static String formatOrderId(String orderId){
        if (!TextUtils.isEmpty(orderId)&&orderId.length()>=4){
            return orderId.substring(orderId.length() - 4, orderId.length());
        }else {
            return "";
        }
    }


    /**
     * This is an exact string match. A null respcd throws NullPointerException here and in the two
     * checks below.
     */
    public boolean isTradeSuccess(String respcd){
        return respcd.equals(TRADE_SUCCESS);
    }

    public boolean isWaitingForKeyPasswd(String respcd){
        return respcd.equals(TRADE_WAITING_KEY_PASSWD);
    }

    public boolean isWaitingForTrade(String respcd){
        return respcd.equals(TRADE_WAITING);
    }

}

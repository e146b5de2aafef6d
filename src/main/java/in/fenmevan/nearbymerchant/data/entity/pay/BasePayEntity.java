/*
 * Lets callers read the code, error and message of any payment gateway reply in the same way.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

/**
 * 支付网关的回应：respcd "0000" 为成功
 */
public interface BasePayEntity {

    String getRespondCode();

    String getRespondError();

    String getRespondMsg();
}

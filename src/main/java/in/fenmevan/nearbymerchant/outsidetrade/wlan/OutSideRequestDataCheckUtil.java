/*
 * Validators for the outside request kinds. Each returns false at the first field that fails and
 * checks that func_type matches its operation: 1001 trade, 1002 cancel, 3001 print receipt, 3002
 * print transaction info, 4001 query, and 5001 cancel last request. Only the amount checks look at
 * the numeric content of a field; the other checks test only whether a field is empty.
 */
package in.fenmevan.nearbymerchant.outsidetrade.wlan;

import android.text.TextUtils;

import in.fenmevan.nearbymerchant.outsidetrade.OutsideRequestDataBean;

import java.math.BigDecimal;

public class OutSideRequestDataCheckUtil {
    public static boolean checkCancelData(OutsideRequestDataBean requestDataBean) {
        // orderid 不能为空
        if (TextUtils.isEmpty(requestDataBean.getOrderId())) {
            return false;
        }
        // refund_amount 不为空时必须大于0
        String refund_amount = requestDataBean.getRefund_amount();
        if (!TextUtils.isEmpty(refund_amount)) {
            try {
                // A value that cannot be parsed, such as "abc", is caught and counts as invalid.
                // "0" and "-1" fail, and "10.5" passes.
                Double doubleAmount = Double.valueOf(Double.parseDouble(refund_amount));
                if (doubleAmount <= 0) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        // func_type 如果不是1002则错误
        if (requestDataBean.getFunc_type() != 1002) {
            return false;
        }
        return true;
    }

    public static boolean checkCancelLastRequestData(OutsideRequestDataBean requestDataBean) {
        // func_type 如果不是5001则错误
        if (requestDataBean.getFunc_type() != 5001) {
            return false;
        }
        return true;
    }

    public static boolean checkPrintReceiptData(OutsideRequestDataBean requestDataBean) {
        // orderid 不能为空
        if (TextUtils.isEmpty(requestDataBean.getOrderId())) {
            return false;
        }
        // func_type 如果不是3001则错误
        if (requestDataBean.getFunc_type() != 3001) {
            return false;
        }
        return true;
    }

    public static boolean checkPrintTransactionInfoData(OutsideRequestDataBean requestDataBean) {
        // func_type 如果不是3002则错误
        if (requestDataBean.getFunc_type() != 3002) {
            return false;
        }
        return true;
    }

    public static boolean checkQueryTransactionData(OutsideRequestDataBean requestDataBean) {
        // orderid和out_trade_no不能同时为空
        String orderId = requestDataBean.getOrderId();
        String out_trade_no = requestDataBean.getOut_trade_no();
        if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(out_trade_no)) {
            return false;
        }

        // func_type 如果不是4001则错误
        if (requestDataBean.getFunc_type() != 4001) {
            return false;
        }
        return true;
    }

    public static boolean checkTradeData(OutsideRequestDataBean requestDataBean) {
        // 交易金额如果小于等于0，则错误
        BigDecimal bigDecimal = new BigDecimal(requestDataBean.getAmt());
        if (bigDecimal.doubleValue() <= 0) {
            return false;
        }
        // 支付方式为空
        if (TextUtils.isEmpty(requestDataBean.getChannel())) {
            return false;
        }
        // func_type 如果不是1001则错误
        if (requestDataBean.getFunc_type() != 1001) {
            return false;
        }
        return true;
    }
}

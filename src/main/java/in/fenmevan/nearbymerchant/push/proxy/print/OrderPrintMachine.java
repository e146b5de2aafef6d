/*
 * Base for order printers: callers set a callback, pass orders to printOrder and call release when
 * done; the callback hears of each printed order, each print failure and each connection failure
 * as a tip.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;

import java.util.List;

/**
 * 订单打印机抽象类
 */

public abstract class OrderPrintMachine {

    public OrderPrintCallback callback = null;

    public void setCallback(OrderPrintCallback callback) {
        this.callback = callback;
    }

    public abstract void printOrder(List<OrderPushDbEntity> entities);
    public abstract void release();

    public interface OrderPrintCallback {
        void onPrintSuc(OrderPushDbEntity entities);
        void onPrintFailed(String msg);
        void onConnectFailed(String tip);
    }
}

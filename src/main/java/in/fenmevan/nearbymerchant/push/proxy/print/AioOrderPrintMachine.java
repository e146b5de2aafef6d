/*
 * Queues pushed orders for the built-in POS printer and prints them one at a time over a single
 * connection. printOrder adds the filtered orders to a blocking queue and, unless a run is already
 * active, connects on a background task. On connect success printHeadOrder prints the head of the
 * queue, removes it only after a successful print, and calls itself until the queue is empty, then
 * disconnects. The isPrinting flag is shared by the calling thread and the printer callbacks and
 * stops a second run from starting. Results go to the inherited callback, and release drops the
 * queue and the printer.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.aio.AioPrinter;
import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import timber.log.Timber;

/**
 * 智能POS机打印实现逻辑
 */
public class AioOrderPrintMachine extends OrderPrintMachine {

    private Context context;
    private AioPrinter printer;
    private LinkedBlockingQueue<OrderPushDbEntity> orderQueue = null;
    /**
     * Volatile so that a value written inside the connect or print callbacks is seen by the thread
     * that calls printOrder.
     */
    private volatile boolean isPrinting;

    public AioOrderPrintMachine(Context context, AioPrinter printer) {
        this.context = context;
        orderQueue = new LinkedBlockingQueue<>();
        this.printer = printer;
    }

    @Override
    public void release() {
        // The null checks make a second release call do nothing.
        if(orderQueue != null) {
            orderQueue.clear();
            orderQueue = null;
        }

        if(printer != null) {
            printer.disConnect();
            printer = null;
        }
    }

    private void sendSdkEvent(String eventCode) {
        Map<String, String> params = new HashMap<>();
        params.put("print_plan", String.valueOf(AutoPrintManager.getPrintPlan()));
        NearStatistic.onSdkEvent(MerchantApplication.getInstance(), eventCode, params);
    }

    /**
     * Under plan 1 every order passes. Under any other plan only orders whose decoded GBK text
     * contains the marker are kept, so an order without the marker is never queued here.
     */
    private List<OrderPushDbEntity> filterAioOrders(List<OrderPushDbEntity> entities) {
        // 纯智能pos机打印方案下不做过滤
        if(PrinterConfigUtils.getPrinterPlan(context) == 1) {
            return entities;
        }

        List<OrderPushDbEntity> orders = new ArrayList<>(0);
        for(OrderPushDbEntity order: entities) {
            // Text that decodes to empty is treated the same as text without the marker and is
            // skipped.
            String orderContent = SecurityUtil.decryptBase64(order.getOrder(), "GBK");
            if(!TextUtils.isEmpty(orderContent)
                    && orderContent.contains("nearmcht:sunmi-printer")) {
                orders.add(order);
            }
        }

        return orders;
    }

    /**
     * 打印队列中的头纸张订单
     */
    private void printHeadOrder(PrinterConnection connection) {
        // Set again here because this method is re-entered for each queued order during one run.
        isPrinting = true;

        // Peek rather than poll: the order stays at the head until it prints, so after a failure
        // it is still queued and the next printOrder call retries it first.
        OrderPushDbEntity peekOrder = orderQueue.peek();
        String printerContent = SecurityUtil.decryptBase64(peekOrder.getOrder(), "GBK");
        Timber.i("aio printer print order is %s", printerContent);

        //去掉内容中的自定义标记
        printerContent = printerContent.replace("nearmcht:sunmi-printer", "");

        // The same connection is reused for every order in a run, so the command buffer is cleared
        // before each order's text is added.
        connection.clearPrintCommand();

        //连接ws成功后打印
        connection.printString(printerContent);
        sendSdkEvent("sm_printer_print");

        //打印并发送打印命令
        connection.startPrint(new Printer.PrintCallBack() {
            @Override
            public void onPrintFail(String errorMsg) {
                Timber.i("aio order print fail, error is %s", errorMsg);
                sendSdkEvent("sm_printer_print_fail");

                // A failure ends the run: the flag is reset and the printer disconnected, but the
                // head order stays in the queue.
                isPrinting = false;

                if(callback != null) {
                    callback.onPrintFailed(errorMsg);
                }

                printer.disConnect();
            }

            @Override
            public void onPrintSuc() {
                Timber.i("aio order print suc, order is %s", peekOrder.getOrder_data());
                sendSdkEvent("sm_printer_print_suc");

                if(callback != null) {
                    callback.onPrintSuc(peekOrder);
                }

                //出站
                orderQueue.poll();

                //继续打印
                if(orderQueue.size() > 0) {
                    // Recursion keeps the same open connection, so a run of several orders
                    // connects only once.
                    printHeadOrder(connection);
                } else {
                    isPrinting = false;

                    printer.disConnect();
                }
            }
        });
    }

    @Override
    public void printOrder(List<OrderPushDbEntity> orders) {
        if (orders != null) {
            // Only new orders are filtered. A null list still lets the code below drain what is
            // already queued, so printOrder(null) retries a head left by a failed print.
            orderQueue.addAll(filterAioOrders(orders));
        }

        if(orderQueue.size() > 0) {
            Timber.i("prepare print aio order, isPrinting = %s", isPrinting);

            // During an active run new orders are only appended; the running loop prints them,
            // because it checks the queue size after each success.
            if (isPrinting) {
                return;
            }

            // Set before the task is submitted, so a second call arriving before the connect
            // attempt returns early at the check above.
            isPrinting = true;
            AsyncTaskExecutors.executeTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        sendSdkEvent("sm_printer_connect");
                        Timber.i("sm_printer_connect");
                        printer.connect(new Printer.ConnectCallBack() {
                            @Override
                            public void onConnectFail() {
                                sendSdkEvent("sm_printer_connect_fail");
                                Timber.e("sm_printer_connect_fail");
                                isPrinting = false;

                                if(callback != null) {
                                    callback.onConnectFailed("cannot connectWs to the aio printer, please check!");
                                }
                            }

                            @Override
                            public void onConnectSuc(PrinterConnection printConnection) {
                                sendSdkEvent("sm_printer_connect_suc");
                                Timber.i("sm_printer_connect_suc");

                                //连接成功后打印
                                printHeadOrder(printConnection);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPrinting = false;
                        if(callback != null) {
                            callback.onConnectFailed("cannot connectWs to the aio printer, please check!");
                        }
                    }
                }
            });
        }
    }
}

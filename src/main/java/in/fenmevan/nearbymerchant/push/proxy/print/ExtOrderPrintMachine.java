/*
 * Drives order printing on an external printer. Incoming orders are filtered into a queue and the
 * scheduler is asked to connect. A successful connection starts an asynchronous chain: it checks
 * printer status, prints the queue head, removes that order only after the printer reports
 * success, and repeats until the queue is empty or a step fails. While a chain runs, isPrinting
 * stops new orders from requesting another connection. Ending the chain schedules a disconnect,
 * and a broadcast reporting a lost connection triggers delayed reconnects while orders wait.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.SecurityUtil;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterStatusCode;
import in.fenmevan.nearbymerchant.print.external.BaseExternalConnection;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;
import in.fenmevan.nearbymerchant.print.external.ExternalPrinter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

/**
 * 外置打印机 打印引擎
 */

public class ExtOrderPrintMachine extends OrderPrintMachine implements Printer.ConnectCallBack {

    public ExternalPrinter printer = null;
    public PrinterConnScheduler scheduler = null;
    /**
     * Set in startPrinting and cleared only in the chain's onFinally; while it is true, printOrder
     * only enqueues.
     */
    public volatile boolean isPrinting;
    public BaseExternalConnection connection;
    /**
     * The head order stays here until its print succeeds, so a failed order is printed first by
     * the next chain. release sets this to null, and printNext checks for that.
     */
    public LinkedBlockingQueue<OrderPushDbEntity> pendingOrders = new LinkedBlockingQueue<>();
    /**
     * Holds the running chain's subscriber; completePrinting takes it so the chain completes at
     * most once.
     */
    private volatile Subscriber printSubscriber;
    public LocalBroadcastManager broadcastManager;
    public StatusReceiver statusReceiver;
    public Context context;

    public ExtOrderPrintMachine(Context context, ExternalPrinter printer) {
        this.printer = printer;
        this.scheduler = PrinterConnScheduler.createInstance(printer);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        this.context = context;
        statusReceiver = new StatusReceiver();
        // The receiver stays registered until release unregisters it.
        broadcastManager.registerReceiver(statusReceiver, new IntentFilter("in.fenmevan.nearbymerchant.ACTION_PRINTER_STATUS_CHANGED"));
    }

    /**
     * With scheduler and queue set to null, a chain still running ends at its next step, and
     * onFinally schedules no disconnect.
     */
    @Override
    public void release() {
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(statusReceiver);
        }

        if (scheduler != null) {
            scheduler.stopReconnect();
            scheduler = null;
        }

        if (pendingOrders != null) {
            pendingOrders.clear();
            pendingOrders = null;
        }

        if (printer != null) {
            printer.disConnect();
            printer = null;
        }
    }

    public final void reportSdkEvent(String eventName) {
        Map<String, String> map = new HashMap<>();
        map.put("print_plan", String.valueOf(AutoPrintManager.getPrintPlan()));
        NearStatistic.onSdkEvent(MerchantApplication.getInstance(), eventName, map);
    }


    /**
     * Drops entities with empty order text and those whose Base64-decoded GBK text starts with the
     * prefix below; the returned list is new, and the input is not changed.
     */
    public final List<OrderPushDbEntity> filterOrders(List<OrderPushDbEntity> entities) {
        List<OrderPushDbEntity> list = new ArrayList<>(0);
        for (OrderPushDbEntity orderPushDbEntity : entities) {
            String encryptOrder = orderPushDbEntity.getOrder();
            if (!TextUtils.isEmpty(encryptOrder)) {
                // 外接打印机订单内容GBK编码处理
                String orderData = SecurityUtil.decryptBase64(encryptOrder, "GBK");
                if (!orderData.startsWith("nearmcht:sunmi-printer")) {
                    Timber.d("外接打印机添加订单内容：%s", orderData);
                    list.add(orderPushDbEntity);
                }
            }
        }

        return list;
    }

    /**
     * Runs once the scheduler has used up its attempts; completePrinting does nothing when no
     * chain is running, so isPrinting stays false and a later printOrder can request a connection
     * again.
     */
    @Override
    public void onConnectFail() {
        Timber.e("connect external printer fail!");
        if (callback != null) {
            callback.onConnectFailed(PrinterStatusCode.transferErrorCode2Tip(context, -1));
        }
        completePrinting();
    }

    /**
     * Keeps the connection and starts a chain only if orders are still queued.
     */
    @Override
    public void onConnectSuc(PrinterConnection conn) {
        Timber.i("connect external printer success!");
        this.connection = (BaseExternalConnection) conn;
        if (pendingOrders.size() > 0) {
            startPrinting((BaseExternalConnection) conn);
        }
    }

    /**
     * Orders queued during a chain are still printed, because printNext re-reads the queue head. A
     * connection is requested only when idle: up to five attempts with no delay between them.
     */
    @Override
    public void printOrder(List<OrderPushDbEntity> entities) {
        if (entities != null) {
            pendingOrders.addAll(filterOrders(entities));
        }

        if (pendingOrders.size() > 0) {
            Timber.i("prepare print ext order, isPrinting = %s", isPrinting);

            if (!isPrinting) {
                scheduler.repeatConnWithLimitCount(this, 5);
            }
        }
    }

    private void printAndComplete(BaseExternalConnection connection, Subscriber subscriber) {
        // Stored so any later step, whatever thread its callback runs on, can end this Observable
        // through completePrinting.
        printSubscriber = subscriber;
        // Completion follows the end of the print chain, so onFinally runs once the queue is
        // done or a print, status check or reconnect has failed.
        checkStatusAndPrint(connection);
    }

    /**
     * Reads and clears the subscriber before completing it, so a repeated call does nothing.
     */
    private void completePrinting() {
        Subscriber subscriber = printSubscriber;
        printSubscriber = null;
        if (subscriber != null) {
            subscriber.onCompleted();
        }
    }

    /**
     * Status 0 prints the next order. Status 6 closes every connection and reconnects once after
     * 1000 ms, then prints on success. Any other status reports a tip for that code and ends the
     * chain.
     */
    public final void checkStatusAndPrint(BaseExternalConnection connection) {
        Timber.d("current thread name is %s when printing order!", Thread.currentThread().getName());
        if (scheduler == null) {
            completePrinting();
            return;
        }
        final int status = connection.queryPrinterStatus();
        Timber.i("query_printer_status_%s", status);
        if (0 != status) {
            if (6 == status) {
                printer.closeAllConnection();
                Timber.i("ext_printer_connect");
                scheduler.repeatConnDelayWithLimitCount(new Printer.ConnectCallBack() {
                    @Override
                    public void onConnectFail() {
                        Timber.i("ext_printer_connect_fail");
                        if (callback != null) {
                            callback.onConnectFailed(PrinterStatusCode.transferErrorCode2Tip(context, status));
                        }
                        completePrinting();
                    }

                    @Override
                    public void onConnectSuc(PrinterConnection conn) {
                        Timber.i("ext_printer_connect_suc");
                        ExtOrderPrintMachine.this.connection = (BaseExternalConnection) conn;
                        printNext(ExtOrderPrintMachine.this.connection);
                    }
                }, 1, 1000);
            } else {
                if (callback != null) {
                    callback.onConnectFailed(PrinterStatusCode.transferErrorCode2Tip(context, status));
                }
                completePrinting();
            }
        } else {
            printNext(connection);
        }
    }

    /**
     * Peeks rather than polls; the queue reference is captured so the callbacks use the same queue
     * even after release sets the field to null.
     */
    public final void printNext(BaseExternalConnection connection) {
        LinkedBlockingQueue<OrderPushDbEntity> queue = pendingOrders;
        OrderPushDbEntity entity = queue == null ? null : queue.peek();
        if (entity == null) {
            completePrinting();
            return;
        }

        // Decoded again because filterOrders keeps the encrypted entity, not its text.
        final String orderText = SecurityUtil.decryptBase64(entity.getOrder(), "GBk");

        reportSdkEvent("gp_printer_print");
        Timber.i("ext_printer_print");
        // Each order starts from an empty command buffer; two newlines feed paper before the cut.
        connection.clearPrintCommand();
        connection.printString(orderText);
        connection.printString("\n\n");
        connection.cutePaper();
        connection.startPrint(new Printer.PrintCallBack() {
            @Override
            public void onPrintSuc() {
                Timber.i("ext print order suc, the print content is %s", orderText);
                reportSdkEvent("gp_printer_print_suc");
                queue.poll();

                if (callback != null) {
                    callback.onPrintSuc(entity);
                }

                // 连续打印时有延迟
                if (queue.size() > 0) {
                    // Waits 150 ms between consecutive orders, then rechecks status before the
                    // next one; an interrupt ends the chain instead.
                    try {
                        Thread.sleep(150);
                        checkStatusAndPrint(connection);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        completePrinting();
                    }
                } else {
                    completePrinting();
                }
            }

            @Override
            public void onPrintFail(String msg) {
                Timber.e("ext print order fail, order is %s", entity.getOrder_data());
                reportSdkEvent("gp_printer_print_fail");
                // The failed order stays at the queue head and the chain ends.
                if (callback != null) {
                    callback.onPrintFailed(msg);
                }
                completePrinting();
            }
        });
    }

    /**
     * The flag is set before the chain is built so that overlapping printOrder calls only enqueue.
     */
    public final void startPrinting(final BaseExternalConnection connection) {
        isPrinting = true;
        Observable.create(subscriber -> printAndComplete(connection, subscriber))
            .compose(ReactiveExecutor.asycTransformer())
            .subscribe(new DefaultSubscriber<Object>(context) {
                @Override
                public void onFinally() {
                    super.onFinally();
                    Timber.d("external printer print completed!");
                    isPrinting = false;
                    PrinterConnScheduler connScheduler = scheduler;
                    if (connScheduler == null) {
                        return;
                    }

                    // Ethernet printers are disconnected at once, others after 3 * 60 * 1000 =
                    // 180000 ms; prepareStartRepeat in the scheduler cancels that pending
                    // disconnect when a new connect begins.
                    if (printer instanceof EthernetPrinter) {
                        connScheduler.disConnectPrinterDelay(connection, 0);
                        return;
                    }

                    connScheduler.disConnectPrinterDelay(connection, 3 * 60 * 1000);
                }
            });
    }

    /**
     * Only status 5, logged as a lost connection, is handled: it drops the stored connection and,
     * if orders wait, asks for up to five reconnects, each posted 5000 ms after the previous one,
     * since increaseDelay is 0. A success lands in onConnectSuc, which restarts the chain.
     */
    public class StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equalsIgnoreCase("in.fenmevan.nearbymerchant.ACTION_PRINTER_STATUS_CHANGED")) {
                int status = intent.getIntExtra("status", -1);
                Timber.i("PrinterStatusChangeReceiver： connect status is %s", status);
                if (status == 5) {
                    Timber.i("PrinterStatusChangeReceiver： CONNECT_LOST");
                    connection = null;
                    if (pendingOrders.size() > 0) {
                        scheduler.repeatConnWithIncreaseDelay(ExtOrderPrintMachine.this, 5000, 0, 5);
                    }
                }
            }
        }
    }
}

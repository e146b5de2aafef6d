/*
 * Keeps one shared manager that builds the print channels for the chosen print plan and passes
 * each batch of orders to all of them. The constructor builds the channels and then reads the
 * orders that are not yet printed from the database, handing them to the channels ten seconds
 * later. Each channel reports back through the callback methods here. A printed order is marked
 * and saved, and then receipts are sent for every order that still lacks one. A failed connection
 * is broadcast as an intent. changePrintPlane releases the current channels and builds new ones.
 * The plan is kept in a static field that the channels read for their statistics events.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.data.database.OrderPushDbEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.iml.PrinterDataRepositoryIml;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.aio.AioPrinter;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.print.external.EthernetPrinter;
import in.fenmevan.nearbymerchant.push.PrinterConfigUtils;
import in.fenmevan.nearbymerchant.push.db.OrderDbManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 订单打印管理器
 */
public class AutoPrintManager implements OrderPrintMachine.OrderPrintCallback {

    private Context context;
    private OrderDbManager orderDbManager;
    private PrinterDataRepository printerDataRepository;
    //双继端口打印机列表
    private List<OrderPrintMachine> printMachines = new ArrayList<>(2);
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static AutoPrintManager mInstance;
    /**
     * Static so that the channels can read it through getPrintPlan without holding a reference to
     * the manager.
     */
    private static int printPlan;// 打印配置

    public AutoPrintManager(Context context, int printPlan) {

        this.context = context;

        orderDbManager = OrderDbManager.getInstance();

        printerDataRepository = new PrinterDataRepositoryIml(context);

        createPrinterMachines(context, printPlan);

        scheduleUnprintedOrders(context);
    }

    public static AutoPrintManager getInstance(Context context, int printPlan) {
        // The plan is overwritten on every call, even when the instance already exists, but the
        // channels are rebuilt only by changePrintPlane. For example, getInstance(ctx, 1) then
        // getInstance(ctx, 3) keeps the pos channel while getPrintPlan returns 3.
        AutoPrintManager.printPlan = printPlan;

        if (mInstance == null) {
            synchronized (AutoPrintManager.class) {
                if(mInstance == null) {
                    mInstance = new AutoPrintManager(context, printPlan);
                }
            }
        }

        return mInstance;
    }

    public static int getPrintPlan() {
        return printPlan;
    }

    /**
     * 打印机切换后，改变打印通道
     */
    public void changePrintPlane(int printPlane) {

        AutoPrintManager.printPlan = printPlane;
        Timber.d("changePrintPlane...");

        // Old channels are released before the list is cleared, so their printers are disconnected
        // and not just dropped.
        releaseMachines(printMachines);

        printMachines.clear();

        createPrinterMachines(context, printPlane);
    }

    /**
     * 根据配置参数，创建需要的打印机通道对象
     * @param printPlan 打印配置
     */
    private void createPrinterMachines(Context context, int printPlan) {
        PrinterManager printerManager = PrinterManager.getInstance();
        OrderPrintMachine machine1;
        OrderPrintMachine machine2;

        // Plan 0 and any value outside 1 to 4 create no channels, so printOrder then does nothing.
        switch (printPlan) {
            //默认打印方案
            case 0:
                Timber.w("please set print plan first!");
                break;
            case 1://纯智能pos机打印
                AioPrinter singleAioPrinter = (AioPrinter) printerManager.createPrinter(context,
                        PrinterCategory.PRINTER_TYPE_AIO);

                machine1 = new AioOrderPrintMachine(context, singleAioPrinter);
                machine1.setCallback(this);
                printMachines.add(machine1);
                break;

            // Both channels get every order. The pos channel keeps only the marked orders, and the
            // external channel applies its own handling.
            case 2://智能pos机和外接式打印机走以太网打印

                AioPrinter ethernetAioPrinter = (AioPrinter) printerManager.createPrinter(context,
                        PrinterCategory.PRINTER_TYPE_AIO);

                EthernetPrinter ethernetPrinter
                        = (EthernetPrinter) printerManager.createPrinter(context,
                        PrinterCategory.PRINTER_TYPE_ETHERNET);
                // The IP is read once, when the channel is built, so a new bound IP takes effect
                // only after changePrintPlane rebuilds the channels.
                ethernetPrinter.setEthernetPrinterIp(PrinterConfigUtils.getBindPrinterIp(context));

                machine1 = new AioOrderPrintMachine(context, ethernetAioPrinter);
                machine1.setCallback(this);

                machine2 = new ExtOrderPrintMachine(context,
                        ethernetPrinter);
                machine2.setCallback(this);

                printMachines.add(machine1);
                printMachines.add(machine2);
                break;

            case 3://纯外接式打印机通过蓝牙打印
                BlueToothPrinter singleBtPrinter = (BlueToothPrinter) printerManager.createPrinter
                        (context, PrinterCategory.PRINTER_TYPE_BT);

                // As with the Ethernet IP, the Bluetooth address is read only when the channel is
                // built.
                singleBtPrinter.setBtPrinterAddress(PrinterConfigUtils.getBluetoothPrinterMac
                        (context));

                machine1 = new ExtOrderPrintMachine(context, singleBtPrinter);
                machine1.setCallback(this);

                printMachines.add(machine1);

                break;

            case 4:// 智能pos机和外接式打印机走蓝牙打印

                AioPrinter aioPrinter = (AioPrinter) printerManager.createPrinter(context,
                        PrinterCategory.PRINTER_TYPE_AIO);

                BlueToothPrinter btPrinter = (BlueToothPrinter) printerManager.createPrinter
                        (context, PrinterCategory.PRINTER_TYPE_BT);
                btPrinter.setBtPrinterAddress(PrinterConfigUtils.getBluetoothPrinterMac(context));

                machine1 = new AioOrderPrintMachine(context, aioPrinter);
                machine1.setCallback(this);

                machine2 = new ExtOrderPrintMachine(context, btPrinter);
                machine2.setCallback(this);

                printMachines.add(machine1);
                printMachines.add(machine2);
                break;
        }
    }

    /**
     * 投递订单，启动打印
     */
    public void printOrder(List<OrderPushDbEntity> orders) {
        // The same list goes to each channel. Under plans 2 and 4 an order accepted by both
        // channels triggers onPrintSuc once per channel.
        for(OrderPrintMachine machine: printMachines) {
            machine.printOrder(orders);
        }
    }

    /**
     * 定时启动，打印订单
     */
    private void printOrderDeferred(final List orders) {
        printOrder(orders);
    }

    /**
     * 管理器释放
     */
    public void destroy() {
        releaseMachines(printMachines);
        // Clearing the singleton means the next getInstance call builds a fresh manager, with new
        // channels and a new check for unprinted orders.
        mInstance = null;
    }

    /**
     * 系统启动，查询没有被打印的订单
     */
    private void scheduleUnprintedOrders(final Context context) {
        // The Handler below is built with no Looper argument, so it is bound to the Looper of the
        // thread running the constructor, and the delayed print runs on that thread.
        List<OrderPushDbEntity> orders = orderDbManager.queryNotPrintedOrder(context);

        // The delay is 10 * 1000 ms, which is 10 seconds.
        if(orders != null && orders.size() > 0) {
            Timber.w("there are %d orders that has not be printed, when push service start!"
                    , orders.size());

            //若未打印的订单存在，delay10秒后，开启下单流程
            new Handler().postDelayed(() -> AutoPrintManager.this.printOrderDeferred(orders), 10 * 1000);
        }
    }

    /**
     * 释放打印通道
     */
    private void releaseMachines(List<OrderPrintMachine> machines) {
        if(machines != null) {
            for(OrderPrintMachine machine: machines) {
                machine.release();
            }
        }
    }

    private void sendPendingReceipts(Context context) {
        // This queries every order without a receipt, not only the one just printed, so receipts
        // that failed before are tried again after each successful print.
        List<OrderPushDbEntity> orders = orderDbManager.queryNotReceiptOrder(context);

        if (orders != null && orders.size() > 0) {
            for(OrderPushDbEntity order: orders) {
                String orderData = order.getOrder_data();
                // An order with no data is skipped but left unreceipted, so it is picked up and
                // logged again on every later pass.
                if(TextUtils.isEmpty(orderData)) {
                    Timber.e("the order data is empty when sending receipt!");
                    continue;
                }

                // retry(3) resubscribes up to three times after an error, which gives up to four
                // attempts in all.
                printerDataRepository.sendOrderPrintReceipt(orderData)
                        .retry(3)
                        .compose(ReactiveExecutor.asycTransformer())
                        .subscribe(new DefaultSubscriber<Boolean>(context) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(Boolean result) {
                                super.onNext(result);
                                // Only a true result marks the receipt as sent; a false result
                                // leaves the order for the next pass.
                                if (result) {
                                    Timber.i("send receipt suc, order is %s", order.getOrder_data());
                                    NearStatistic.onSdkEvent(AutoPrintManager.this.context, "send_order_receipt_suc");
                                    order.setIs_receipt(true);
                                    orderDbManager.updateOrder(context, order);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onConnectFailed(String msg) {
        Timber.e("connectWs failed, the reason is %s", msg);

        Bundle bundle = new Bundle();
        bundle.putString("printer_connection_error_msg", msg);
        Intent intent = new Intent("in.fenmevan.nearbymerchant.ACTION_PRINTER_ERROR");
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    @Override
    public void onPrintFailed(String errorMsg) {

        // Only logged here; the order stays unprinted in the database and is picked up again when
        // a new manager is built.
        Timber.e("print failed, the reason is %s", errorMsg);
    }

    @Override
    public void onPrintSuc(OrderPushDbEntity order) {

        //标记订单已被打印
        order.setPrinted(true);
        // The printed flag is saved before receipts are sent, and the receipt pass then covers
        // this order too.
        orderDbManager.updateOrder(context, order);

        //回执打印状态
        sendPendingReceipts(context);
    }

}

/*
 * Connects an external printer with a bounded number of attempts and optionally growing delays,
 * and schedules delayed disconnects, all timed on one Handler. A repeat request stores its
 * callback and limits in shared fields; each failed attempt bumps the counter and posts the next.
 * The callback hears onConnectFail once the limit is reached, or onConnectSuc on the first
 * success. The reConnecting flag makes new requests be ignored while an attempt is queued or
 * running.
 */
package in.fenmevan.nearbymerchant.push.proxy.print;

import android.os.Handler;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.external.ExternalPrinter;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 打印机连接器
 */

public class PrinterConnScheduler {

    public ExternalPrinter printer;
    public Handler handler;
    public DisconnectTask disconnectTask;
    public int delay;
    public Printer.ConnectCallBack pendingCallback;
    public int maxRepeatCount;
    public int reconnectCount;
    public int increaseDelay;
    public boolean reConnecting = false;
    private final Runnable reconnectTask = this::reconnect;

    public static PrinterConnScheduler createInstance(ExternalPrinter printer) {
        return new PrinterConnScheduler(printer);
    }

    public PrinterConnScheduler(ExternalPrinter printer) {
        this.printer = printer;
        // The no-argument Handler posts to the Looper of the thread that builds the scheduler, so
        // delayed reconnects and disconnects run there.
        this.handler = new Handler();
    }

    public boolean isReConnecting() {
        return reConnecting;
    }

    /**
     * Only the most recent task is held, and that is the one prepareStartRepeat cancels.
     */
    public synchronized void disConnectPrinterDelay(final PrinterConnection conn, int delay) {
        disconnectTask = new DisconnectTask(conn);
        handler.postDelayed(disconnectTask, delay);
    }

    public class DisconnectTask implements Runnable {

        public PrinterConnection conn;

        public DisconnectTask(PrinterConnection conn) {
            this.conn = conn;
        }

        @Override
        public void run() {
            if (conn != null) {
                conn.disConnect();
            }
        }
    }

    /**
     * 重复连接进行异步打印工作
     * @param callBack 异步回调
     * @param repeatCount 重复次数
     */
    public void repeatConnWithLimitCount(Printer.ConnectCallBack callBack, int repeatCount) {
        repeatConnDelayWithLimitCount(callBack, 0, repeatCount);
    }


    public void repeatConnDelayWithLimitCount(Printer.ConnectCallBack callBack, int delay, int repeatCount) {
        repeatConnWithIncreaseDelay(callBack, delay, 0, repeatCount);
    }

    /**
     * Ignored while a connect is queued or in progress. Otherwise all retry state is reset and any
     * pending delayed disconnect is cancelled before the first attempt.
     */
    public synchronized void repeatConnWithIncreaseDelay(Printer.ConnectCallBack callBack, int delay, int increaseDelay, int repeatCount) {
        if (isReConnecting()) {
            Timber.e("the printer is reconnecting, just return!");
            return;
        }

        prepareStartRepeat();
        pendingCallback = callBack;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
        maxRepeatCount = repeatCount;
        repeatPrint(maxRepeatCount);
    }

    /**
     * Leaves reConnecting and any posted reconnect alone; stopReconnect clears those.
     */
    public final void prepareStartRepeat() {
        reconnectCount = 0;
        pendingCallback = null;
        maxRepeatCount = 0;
        delay = 0;
        increaseDelay = 0;
        if (handler != null && disconnectTask != null) {
            handler.removeCallbacks(disconnectTask);
        }
    }

    private void reconnect() {
        connectPrinter(pendingCallback, printer);
    }

    /**
     * An attempt already handed to the printer still reports back; after this reset a failure ends
     * without retry, because the limit is 0 and no callback is held.
     */
    public void stopReconnect() {
        prepareStartRepeat();
        handler.removeCallbacks(reconnectTask);
        reConnecting = false;
    }

    /**
     * Attempt n, counting from 0, waits delay + increaseDelay * n ms: with 5000 and 2000, the
     * third attempt waits 5000 + 2 * 2000 = 9000 ms. A limit of 0 reports failure without trying.
     */
    public final void repeatPrint(int repeatCount) {
        if (!reachedLimitCount(reconnectCount, repeatCount)) {
            Timber.d("start repeat printer connectWs, the repeat count is %d, delay time is %d, increase time is %s", maxRepeatCount, delay, increaseDelay);
            postReconnect(delay, increaseDelay * reconnectCount);
        } else {
            if (pendingCallback != null) {
                pendingCallback.onConnectFail();
            }
        }
    }

    public final boolean reachedLimitCount(int count, int limitCount) {
        return count >= limitCount;
    }

    /**
     * With no wait the attempt runs synchronously on the caller's thread; otherwise the flag is
     * set at once, so requests that arrive before the post fires are ignored.
     */
    public final void postReconnect(int delay, int extraDelay) {
        if (delay == 0 && extraDelay == 0) {
            reconnect();
        } else {
            reConnecting = true;
            handler.postDelayed(reconnectTask, delay + extraDelay);
        }
    }

    public final void reportConnEvent(String eventName) {
        Map<String, String> map = new HashMap<>();
        map.put("print_plan", String.valueOf(AutoPrintManager.getPrintPlan()));
        map.put("gp_printer_reconnect_count", String.valueOf(reconnectCount));
        NearStatistic.onSdkEvent(MerchantApplication.getInstance(), eventName, map);
    }

    /**
     * After a failure the flag stays set while attempts remain, and repeatPrint takes over. On
     * success the passed callback runs before the flag clears, so a repeat request made inside
     * that callback is ignored.
     */
    public final void connectPrinter(Printer.ConnectCallBack callBack, ExternalPrinter printer) {
        reConnecting = true;
        Timber.d("start reconnect printer, the current reconnect count is %d", reconnectCount);
        reportConnEvent("gp_printer_connect");
        printer.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectFail() {
                reportConnEvent("gp_printer_connect_fail");
                reconnectCount++;
                reConnecting = !reachedLimitCount(reconnectCount, maxRepeatCount);
                repeatPrint(maxRepeatCount);
            }

            @Override
            public void onConnectSuc(PrinterConnection conn) {
                reportConnEvent("gp_printer_connect_suc");

                if (callBack != null) {
                    callBack.onConnectSuc(conn);
                }

                reConnecting = false;
            }
        });
    }
}

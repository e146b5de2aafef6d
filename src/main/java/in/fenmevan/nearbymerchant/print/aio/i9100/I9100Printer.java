/*
 * Owns the I9100 PrinterManager. connect reuses the manager when it already reports status 0;
 * otherwise it creates a new one and opens it, treating an open() result of 0 as success. Every
 * success yields a fresh I9100Connection over that same manager. disConnect closes and releases
 * the manager, and isConnected asks the device for its status on each call instead of relying on
 * the reference alone.
 */
package in.fenmevan.nearbymerchant.print.aio.i9100;

import android.content.Context;
import android.device.PrinterManager;

import androidx.annotation.NonNull;

import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;

/**
 * I9100 一体机打印机
 */
public class I9100Printer extends BaseAioPrinter {

    public PrinterManager printerManager;

    public Context context;

    public I9100Printer(Context context) {
        this.context = context;
    }

    @Override
    public void connect(@NonNull Printer.ConnectCallBack callBack) {
        if (isConnected()) {
            //todo 如果外设在后台的情况下再进入可能会导致资源被抢占，导致连接失败？
            callBack.onConnectSuc(new I9100Connection(context, printerManager));
            return;
        }
        printerManager = new PrinterManager();

        if (printerManager.open() == 0) {
            callBack.onConnectSuc(new I9100Connection(context, printerManager));
        } else {
            callBack.onConnectFail();
        }
    }

    @Override
    public void disConnect() {
        if (printerManager != null) {
            printerManager.close();
            printerManager = null;
        }
    }

    @Override
    public boolean isConnected() {
        return printerManager != null && printerManager.getStatus() == 0;
    }
}

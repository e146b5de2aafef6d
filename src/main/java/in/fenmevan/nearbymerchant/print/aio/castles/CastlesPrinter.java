/*
 * Opens the Castles printer by creating a CtPrint and treating a status of 0 as ready, then passes
 * that same instance to a new CastlesConnection. Whether it counts as connected depends only on
 * the CtPrint reference being held; disConnect just drops it and makes no device call.
 */
package in.fenmevan.nearbymerchant.print.aio.castles;

import CTOS.CtPrint;

import android.content.Context;

import androidx.annotation.NonNull;

import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;

import timber.log.Timber;

/**
 * Castles 打印机实现
 */
public class CastlesPrinter extends BaseAioPrinter {

    public CtPrint printer;

    public Context context;

    public CastlesPrinter(Context context) {
        this.context = context;
    }

    @Override
    public void connect(@NonNull Printer.ConnectCallBack callBack) {
        printer = new CtPrint();
        int status = printer.status();
        Timber.i("Ct print status is %s", status);
        if (callBack != null) {
            if (status == 0) {
                callBack.onConnectSuc(new CastlesConnection(context, printer));
            } else {
                callBack.onConnectFail();
            }
        }
    }

    @Override
    public void disConnect() {
        printer = null;
    }

    @Override
    public boolean isConnected() {
        return printer != null;
    }
}

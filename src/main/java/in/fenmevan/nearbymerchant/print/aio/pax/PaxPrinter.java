/*
 * Gets the PAX printer from the NeptuneLite DAL for the given context on every connect and wraps
 * it in a new PaxConnection. Any exception while getting it leads to onConnectFail. Being
 * connected only means a printer reference is held, and disConnect drops it without calling the
 * device.
 */
package in.fenmevan.nearbymerchant.print.aio.pax;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pax.dal.IPrinter;
import com.pax.neptunelite.api.NeptuneLiteUser;

import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;

/**
 * PAX 接口的实现类
 */
public class PaxPrinter extends BaseAioPrinter {

    public IPrinter printer;

    public Context context;

    public PaxPrinter(Context context) {
        this.context = context;
    }

    @Override
    public void connect(@NonNull Printer.ConnectCallBack callBack) {
        try {
            printer = NeptuneLiteUser.getInstance().getDal(context).getPrinter();
            if (callBack != null) {
                callBack.onConnectSuc(new PaxConnection(context, printer));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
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

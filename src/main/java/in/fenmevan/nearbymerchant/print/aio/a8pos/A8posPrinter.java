/*
 * Opens the device printer service. connect logs in to the SDK device service, takes the printer
 * instance, and hands it to the callback inside a new A8posConnection; disConnect logs out and
 * drops the instance. The printer field is the connected state, so isConnected is true from a
 * successful connect until disConnect.
 */
package in.fenmevan.nearbymerchant.print.aio.a8pos;

import android.content.Context;

import androidx.annotation.NonNull;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

import in.fenmevan.nearbymerchant.print.aio.BaseAioPrinter;

import timber.log.Timber;

/**
 * @title: 打印初始化
 * @description: '设备链接和设备初始化'
 */
public class A8posPrinter extends BaseAioPrinter {

    public Context context;
    public Printer printer;

    public A8posPrinter(Context context) {
        this.context = context;
    }

    @Override
    public void connect(@NonNull in.fenmevan.nearbymerchant.print.Printer.ConnectCallBack connectCallBack) {
        try {
            // Any of the four caught exceptions from login or getInstance reports onConnectFail;
            // connect does not check isConnected first, so each call logs in again.
            DeviceService.login(context);

            printer = Printer.getInstance();

            if (connectCallBack != null) {
                connectCallBack.onConnectSuc(new A8posConnection(context, printer));
            }
        } catch (ServiceOccupiedException | ReloginException | UnsupportMultiProcess | RequestException e) {
            e.printStackTrace();
            connectCallBack.onConnectFail();
        }
    }

    @Override
    public void disConnect() {
        if (isConnected()) {
            Timber.d("A8Pos Printer disconnect");
            DeviceService.logout();
            printer = null;
        }
    }

    @Override
    public boolean isConnected() {
        return printer != null;
    }

}

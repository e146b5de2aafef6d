/*
 * Manages a binding to the local QfPrinterService and turns its connection status broadcasts into
 * callbacks and app-local broadcasts. The constructor binds the service and registers
 * statusReceiver; once onServiceConnected stores printerService, openConnection can ask it to open
 * a port. The outcome normally arrives later as an "action.connect.status" broadcast, which
 * statusReceiver routes to the notify methods. These update the connecting flag, call the stored
 * ConnectCallBack and re-broadcast a status through LocalBroadcastManager. A dead service binder
 * triggers a rebind, and disConnect undoes the binding and the registration.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.qfprinter.PrinterService;
import com.cyrabex.qfprinter.command.Common;
import com.cyrabex.qfprinter.io.PortParameters;
import com.cyrabex.qfprinter.service.QfPrinterService;

import in.fenmevan.nearbymerchant.print.Printer;

import timber.log.Timber;

public abstract class BaseExternalPrinter implements ExternalPrinter {
    public PrinterService printerService = null;
    public PrinterServiceConnection serviceConnection = null;
    public Context context = null;
    public LocalBroadcastManager localBroadcastManager;

    /**
     * Set only by notifyConnecting and cleared by the failure and success notifications; while it
     * is true, openConnection does not open another port.
     */
    public volatile boolean connecting = false;
    public Printer.ConnectCallBack connectCallBack = null;

    /**
     * Sent by sendStatusBroadcast with ARG_STATUS 1 from notifyConnecting, 2 from
     * notifyConnectFail, 4 from notifyConnectSuccess and 5 from notifyDisconnected, together with
     * ARG_PRINTER_ID.
     */
    public static final String ACTION_EXTERNAL_PRINTER_STATUS_CHANGED = "in.fenmevan.nearbymerchant.ACTION_PRINTER_STATUS_CHANGED";
    public static final String ARG_STATUS = "status";
    public static final String ARG_PRINTER_ID = "printer_id";

    public BaseExternalPrinter(Context context) {
        this.context = context;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        bindPrinterService(context);
        registerStatusReceiver(context);
    }

    /**
     * 当打印机服务端被杀死时接收通知的接口。
     * */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

        @Override
        public void binderDied() {
            // Unlinks the old binder, then rebinds with the current context; after disConnect that
            // context is null, so bindPrinterService only logs and no rebind happens.
            if (printerService != null) {
                printerService.asBinder().unlinkToDeath(deathRecipient, 0);
            }

            bindPrinterService(context);
        }

    };

    @Override
    public void disConnect() {
        // Teardown happens once, while context is still set. Afterwards context is null, so
        // this instance cannot bind again.
        if (context != null) {
            unbindPrinterService(context);
            unregisterStatusReceiver(context);

            context = null;
            connectCallBack = null;
            localBroadcastManager = null;
        }
    }

    /**
     * 打印机是否已连接。
     * */
    @Override
    public boolean isConnected() {
        // Reports whether the service is bound, not whether a printer port is open.
        if (printerService != null) {
            return true;
        }

        return false;
    }

    public final boolean isValidParameters(PortParameters parameters) {
        if (null == parameters) {
            return false;
        }

        boolean isValid = false;
        int portType = parameters.getPortType();
        // Type 4 needs a non-empty Bluetooth address, 3 a non-empty IP and a non-zero port, 2 a
        // non-empty USB device name; any other type is invalid, so for example type 3 with port 0
        // fails.
        if (portType == 4) {
            isValid = !TextUtils.isEmpty(parameters.getBluetoothAddr());
        } else if (portType == 3) {
            isValid = !parameters.getIpAddr().equals("") && parameters.getPortNumber() != 0;
        } else if (portType == 2) {
            isValid = !parameters.getUsbDeviceName().equals("");
        }

        return isValid;
    }

    public void openConnection(PortParameters parameters, final int id, final Printer.ConnectCallBack connCall) {
        // The callback is stored before any check, so a call made while a connection is in
        // progress replaces the callback that the pending result will reach.
        connectCallBack = connCall;
        if (connecting) {
            Timber.d("There already have a printer connecting, just return!");
            return;
        }

        // Invalid parameters return without calling either callback or broadcasting, unlike the
        // unbound-service case below.
        if (!isValidParameters(parameters)) {
            Timber.e("the printer connect parameter has error, please fix.");
            return;
        }

        if (printerService == null) {
            Timber.e("printer service is not bound yet.");
            notifyConnectFail(id);
            return;
        }

        int result = -1;
        try {
            int portType = parameters.getPortType();

            // The IP path passes both address and port number, while USB and Bluetooth pass their
            // device name or address with port 0.
            if (portType == 3) {
                result= printerService.openPort(id, parameters.getPortType(), parameters.getIpAddr(), parameters.getPortNumber());
            } else if (portType == 2) {
                result = printerService.openPort(id, parameters.getPortType(), parameters.getUsbDeviceName(), 0);
            } else if (portType == 4) {
                result = printerService.openPort(id, parameters.getPortType(), parameters.getBluetoothAddr(), 0);
            }
        } catch (RemoteException re) {
            re.printStackTrace();

            notifyConnectFail(id);
            return;
        }

        Timber.d("create new printer connection result code is %d, result msg is %s", result, Common.ERROR_CODE.values()[result]);

        // An already-open port counts as an immediate success; any other result leaves the outcome
        // to the status broadcast handled by statusReceiver.
        if (result == Common.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal()) {
            Timber.w("the printer connection is ok, just return.");

            notifyConnectSuccess(id);
        }
    }

    /**
     * @param id:打印机端口id，1为网络端口，2为蓝牙端口。
     * */
    public void closePort(int id) {
        try {
            if (printerService != null) {
                printerService.closePort(id);
            }
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    public final void notifyConnecting(int printerId) {
        connecting = true;

        sendStatusBroadcast(1, printerId);
    }

    public final void notifyConnectFail(int printerId) {
        connecting = false;

        if (connectCallBack != null) {
            connectCallBack.onConnectFail();
        }

        sendStatusBroadcast(2, printerId);
    }

    public final void notifyConnectSuccess(int printerId) {
        connecting = false;
        if (connectCallBack != null) {
            // Each success hands the callback a new BaseExternalConnection that shares this
            // service and the reported port id.
            connectCallBack.onConnectSuc(new BaseExternalConnection(context, printerService, printerId));
        }

        sendStatusBroadcast(4, printerId);
    }

    public final void notifyDisconnected(int printerId) {
        sendStatusBroadcast(5, printerId);
    }

    public class PrinterServiceConnection implements ServiceConnection {

        public PrinterServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Timber.d("printer service connected...");

            // Turns the binder into the PrinterService proxy and links deathRecipient so that a
            // dying service process triggers a rebind.
            printerService = PrinterService.Stub.asInterface(service);
            try {
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Timber.d("onServiceDisconnected() called");

            // Clearing the proxy makes isConnected false and makes openConnection report failure
            // until the service reconnects.
            printerService = null;
        }

    }

    @Override
    public void removeConnCallBack() {
        connectCallBack = null;
    }

    public final void bindPrinterService(Context context) {
        if (context == null) {
            Timber.e("can't start QfPrinterService, because the context is null.");
            return;
        }

        Intent service = new Intent();
        service.setClass(context, QfPrinterService.class);

        // Reuses the existing connection object, which unbindPrinterService clears so that a later
        // bind creates a fresh one; BIND_AUTO_CREATE starts the service if it is not running.
        if (serviceConnection == null) {
            serviceConnection = new PrinterServiceConnection();
        }

        context.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public final void unbindPrinterService(Context context) {
        context.unbindService(serviceConnection);
        serviceConnection = null;
    }

    public final void registerStatusReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.connect.status");
        // From Android 13 a dynamically registered receiver takes an export flag; here it is not
        // exported, so other apps cannot deliver this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(statusReceiver, filter);
        }
    }

    public final void unregisterStatusReceiver(Context context) {
        if (context != null) {
            context.unregisterReceiver(statusReceiver);
        }
    }

    public final void sendStatusBroadcast(int status, int printerId) {
        Intent intent = new Intent(ACTION_EXTERNAL_PRINTER_STATUS_CHANGED);
        intent.putExtra(ARG_STATUS, status);
        intent.putExtra(ARG_PRINTER_ID, printerId);

        // Needs localBroadcastManager, which disConnect clears, so status broadcasts go out only
        // while this instance is set up.
        localBroadcastManager.sendBroadcast(intent);
    }

    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!"action.connect.status".equals(action)) {
                return;
            }

            // A missing printer id becomes -1 and a missing status becomes 0, which is only
            // logged.
            int printerId = intent.getIntExtra("printer.id", -1);
            int status = intent.getIntExtra("connect.status", 0);
            Timber.i("printer connect status is " + status);

            // Service status 2 maps to connecting, 6 to failure, 3 to success and 7 to disconnect;
            // 0, 8 and 4 are only logged, and other values are logged as errors.
            switch (status) {
            case 0:
                Timber.d("打印机连接重置！");
                break;

            case 2:
                Timber.d("正在连接打印机");
                notifyConnecting(printerId);
                break;

            case 6:
                Timber.d("连接打印机失败");
                notifyConnectFail(printerId);
                break;

            case 3:
                Timber.d("连接打印机成功！");
                notifyConnectSuccess(printerId);
                break;

            case 7:
                Timber.d("打印机断开连接");
                notifyDisconnected(printerId);
                break;

            case 8:
                Timber.d("关闭端口失败");
                break;

            case 4:
                Timber.d("非佳博打印机");
                break;

            default:
                Timber.e("unknown printer status: %s", status);
                break;
            }
        }

    };
}

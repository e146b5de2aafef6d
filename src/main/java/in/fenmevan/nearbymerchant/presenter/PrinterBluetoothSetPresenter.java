/*
 * The presenter drives a PrinterBluetoothView from user taps and Bluetooth broadcasts.
 * initBluetoothAdapter must run first: it sets the adapter field, registers the receiver and
 * reports the adapter state, and until then the adapter methods return without effect. Both the
 * item-click path and the test print go through the private connect, which reuses one
 * BlueToothPrinter and swaps its address. After a connect from an item click, bindPrinter runs,
 * and its BindSubscriber saves the address and plan and restarts the push service. destroy
 * unregisters the receiver and disconnects the printer.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.BindPrinterResponse;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.manager.AppManager;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;
import in.fenmevan.nearbymerchant.print.Printer;
import in.fenmevan.nearbymerchant.print.PrinterCategory;
import in.fenmevan.nearbymerchant.print.PrinterConnection;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.PrinterStatusCode;
import in.fenmevan.nearbymerchant.print.external.BlueToothPrinter;
import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterBluetoothView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Sets up a Bluetooth receipt printer: turns Bluetooth on or off, lists paired and found printers,
 * connects to the one chosen, binds it to the merchant and saves the Bluetooth print plan (4 on a
 * terminal with its own printer, else 3); prints a test slip on the bound printer.
 */
public class PrinterBluetoothSetPresenter extends BasePresenter {
    /**
     * Set by setView; every view call here, including those from the receiver and the printer
     * callbacks, expects it to be set already.
     */
    public PrinterBluetoothView view;
    public PrinterDataRepository printerDataRepository;
    public Context context;
    public ExecutorTransformer executorTransformer;
    /**
     * Null until initBluetoothAdapter runs, and it stays null on a device without Bluetooth.
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Created in the constructor; destroy sets it to null, and connect creates a new one when it
     * is null.
     */
    public BlueToothPrinter printer;
    /**
     * Counts ACTION_DOWN events on the app bar for clickAppBar; it is reset only when the right
     * view is shown.
     */
    public int clickCount = 0;
    /**
     * Keeps the receiver from being registered twice, and keeps destroy from unregistering a
     * receiver that was never registered.
     */
    public boolean receiverRegistered = false;

    public BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices are skipped because getBonedDevices already lists them, so the
                // new-device list holds only unpaired printers.
                if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    view.addNewDeviceModel(toModel(device));
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                view.discoveryFinish();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // An intent without the state extra is treated as STATE_OFF, so the view shows
                // Bluetooth as off.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                    case BluetoothAdapter.STATE_ON:
                        view.bluetoothTurnOn();
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        view.bluetoothTurnOff();
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        view.bluetoothTurningOn();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        view.bluetoothTurningOff();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Inject
    public PrinterBluetoothSetPresenter(PrinterDataRepository printerDataRepository, Context context,
                                        ExecutorTransformer executorTransformer) {
        this.printerDataRepository = printerDataRepository;
        this.context = context;
        this.executorTransformer = executorTransformer;
        // The printer service binds asynchronously: bound when the screen opens, ready by the first tap.
        printer = (BlueToothPrinter) PrinterManager.getInstance().createPrinter(context, PrinterCategory.PRINTER_TYPE_BT);
    }

    public void setView(PrinterBluetoothView view) {
        this.view = view;
    }

    public void handleBack() {
    }

    public void initBluetoothAdapter() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without Bluetooth hardware the error dialog is shown and no receiver is registered, so
        // destroy has nothing to unregister.
        if (bluetoothAdapter == null) {
            view.showDialog(context.getString(R.string.printer_err));
            return;
        }
        // clickSetPrinterButton calls this again, and this check keeps the receiver registered
        // only once.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(bluetoothReceiver, filter);
            receiverRegistered = true;
        }
        // The receiver reports only later changes, so the view gets the current state here.
        if (bluetoothAdapter.isEnabled()) {
            view.bluetoothTurnOn();
        } else {
            view.bluetoothTurnOff();
        }
    }

    public void toggleBluetoothChanged() {
        if (bluetoothAdapter == null) {
            return;
        }
        if (bluetoothAdapter.isEnabled()) {
            // enable and disable return before the change is done; the view hears of it later
            // through ACTION_STATE_CHANGED in the receiver.
            bluetoothAdapter.disable();
        } else {
            bluetoothAdapter.enable();
        }
    }

    public void getBonedDevices() {
        if (bluetoothAdapter == null) {
            return;
        }
        Set<BluetoothDevice> bonded = bluetoothAdapter.getBondedDevices();
        // A null set and an empty set both show the no-paired-devices model, so
        // addPairedDevicesModel never gets an empty list.
        if (bonded == null || bonded.isEmpty()) {
            view.showNoPairedDevicesModel();
            return;
        }
        List<PrinterBluetoothModel> models = new ArrayList<>();
        for (BluetoothDevice device : bonded) {
            models.add(toModel(device));
        }
        view.addPairedDevicesModel(models);
    }

    public void discoveryDevice() {
        if (bluetoothAdapter == null) {
            return;
        }
        // A scan still running is cancelled, so a second tap starts a new scan. Found devices
        // arrive as ACTION_FOUND and the end of the scan as ACTION_DISCOVERY_FINISHED.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }

    /**
     * Connects to the chosen printer; once connected it is bound to the merchant and its plan saved.
     */
    public void onItemClick(PrinterBluetoothModel model, boolean paired, boolean silent) {
        if (model == null) {
            return;
        }
        // Discovery slows Bluetooth connections, so it is stopped before connecting.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        view.showLoading();
        // Only the temporary address is saved here; the bound address is saved in
        // BindSubscriber.onNext once the bind succeeds.
        SettingConfigUtils.saveTempBluetoothPrinterMac(context, model.getDeviceMac());
        connect(model.getDeviceMac(), new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                // Loading stays on after a connect; BindSubscriber hides it when the bind succeeds
                // or fails.
                model.setConnected(true);
                view.notifyConnectPrinterSuccess(model);
                bindPrinter(model);
            }

            @Override
            public void onConnectFail() {
                view.hideLoading();
                view.showToast(context.getString(R.string.printer) + context.getString(R.string.printer_off_line));
            }
        });
    }

    public final void bindPrinter(PrinterBluetoothModel model) {
        String shopName = UserCache.getInstance(context).getShopName();
        // The response goes to BindSubscriber, which saves the binding on success or shows the
        // error.
        addSubscription(printerDataRepository.bindSunmiAndBtPrinter("", model.getDeviceMac(), shopName)
                .compose(executorTransformer.transformer())
                .subscribe(new BindSubscriber(context, model)));
    }

    public void clickSetPrinterButton() {
        initBluetoothAdapter();
    }

    public void clickReconnectPrinter() {
        // Builds a model from the saved printer address and runs the same connect-then-bind path,
        // so a successful reconnect binds the printer again.
        onItemClick(boundModel(), true, false);
    }

    /**
     * Prints a test slip on the bound printer, after checking it is ready.
     */
    public void clickPrinterTestButton() {
        view.showLoading();
        // Connects to the saved, bound address, not the temporary one written by onItemClick.
        connect(SettingConfigUtils.getBluetoothPrinterMac(context), new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                int status = connection.queryPrinterStatus();
                // Any status other than 0 stops the print, and the code is turned into a tip for
                // the toast.
                if (status != 0) {
                    view.hideLoading();
                    view.showToast(PrinterStatusCode.transferErrorCode2Tip(context, status));
                    return;
                }
                // Queued commands are cleared first, so nothing left over is printed with the test
                // slip.
                connection.clearPrintCommand();
                connection.printString(context.getString(R.string.printer) + " " + boundModel().getDeviceMac());
                connection.printString(context.getString(R.string.print_end_tip));
                connection.feedLine(3);
                connection.startPrint(new Printer.PrintCallBack() {
                    @Override
                    public void onPrintSuc() {
                        view.hideLoading();
                    }

                    @Override
                    public void onPrintFail(String msg) {
                        view.hideLoading();
                        view.showToast(msg);
                    }
                });
            }

            @Override
            public void onConnectFail() {
                view.hideLoading();
                view.showToast(context.getString(R.string.printer) + context.getString(R.string.printer_off_line));
            }
        });
    }

    public void onPushCheckedChanged(boolean isChecked) {
        // The switch is saved before the push service is started or stopped.
        SettingConfigUtils.setBluetoothPrinterPushOpen(context, isChecked);
        if (isChecked) {
            CommonUtils.startPushService(context);
        } else {
            CommonUtils.stopPushService(context);
        }
    }

    public void clickAppBar(MotionEvent event) {
        // After six ACTION_DOWN events the count is 6, and the next event of any kind (usually the
        // sixth tap's ACTION_UP) shows the right view and resets the count to 0.
        if (clickCount == 6) {
            clickCount = 0;
            view.showRightView();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (receiverRegistered) {
            context.unregisterReceiver(bluetoothReceiver);
            receiverRegistered = false;
        }
        if (printer != null) {
            // After this, a later connect call builds a new printer because the field is null.
            printer.disConnect();
            printer = null;
        }
    }

    /**
     * Each call closes every open connection of the printer before it sets the new address, so
     * only one printer connection is open at a time.
     */
    private void connect(String mac, Printer.ConnectCallBack callBack) {
        if (printer == null) {
            printer = (BlueToothPrinter) PrinterManager.getInstance()
                    .createPrinter(context, PrinterCategory.PRINTER_TYPE_BT);
        }
        // Captured in a final local so the callbacks act on this printer even if the field is
        // later set to null or replaced.
        final BlueToothPrinter current = printer;
        current.closeAllConnection();
        current.setBtPrinterAddress(mac);
        current.connect(new Printer.ConnectCallBack() {
            @Override
            public void onConnectSuc(PrinterConnection connection) {
                // The printer's connection callback is removed as soon as it fires, on success or
                // failure, and only then does the caller's callback run.
                current.removeConnCallBack();
                callBack.onConnectSuc(connection);
            }

            @Override
            public void onConnectFail() {
                current.removeConnCallBack();
                callBack.onConnectFail();
            }
        });
    }

    /**
     * The model's name is the generic printer string, not the device's own Bluetooth name.
     */
    private PrinterBluetoothModel boundModel() {
        PrinterBluetoothModel model = new PrinterBluetoothModel();
        model.setDeviceMac(SettingConfigUtils.getBluetoothPrinterMac(context));
        model.setDeviceName(context.getString(R.string.printer));
        return model;
    }

    /**
     * getName can return null for a device whose name is not known yet, so the model's name may be
     * null.
     */
    private static PrinterBluetoothModel toModel(BluetoothDevice device) {
        PrinterBluetoothModel model = new PrinterBluetoothModel();
        model.setDeviceMac(device.getAddress());
        model.setDeviceName(device.getName());
        return model;
    }

    public class BindSubscriber extends DefaultSubscriber<BindPrinterResponse> {
        private final PrinterBluetoothModel model;

        public BindSubscriber(Context context, PrinterBluetoothModel model) {
            super(context);
            this.model = model;
        }

        @Override
        public void onNext(BindPrinterResponse response) {
            super.onNext(response);
            // The steps run in this order: save the address, turn push on, save the plan (4 when
            // isAioPrinter, else 3), then restart the push service with COMMAND_PRINTER_CHANGED so
            // it rebuilds the printers from what was just saved.
            SettingConfigUtils.saveBluetoothPrinterAddress(context, model.getDeviceMac());
            SettingConfigUtils.setBluetoothPrinterPushOpen(context, true);
            SettingConfigUtils.savePrinterPlan(context, PrinterManager.getInstance().isAioPrinter() ? 4 : 3);
            CommonUtils.startPushService(context, Command.COMMAND_PRINTER_CHANGED);
            // Closes the printer choose screen.
            AppManager.getAppManager().finishActivity(PrinterChooseActivity.class);
            view.showToast(context.getString(R.string.bind_printer_success));
            view.showBindSuccessView();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError(e.getMessage());
        }
    }
}

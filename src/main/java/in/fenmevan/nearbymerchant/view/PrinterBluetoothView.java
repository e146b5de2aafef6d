package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;

import java.util.List;

/**
 * The Bluetooth printer set-up screen: the adapter's state, paired and found printers, the bound
 * printer.
 */
public interface PrinterBluetoothView extends BaseUiLogicView {

    void addNewDeviceModel(PrinterBluetoothModel model);

    void addPairedDevicesModel(List<PrinterBluetoothModel> models);

    void showNoPairedDevicesModel();

    void bluetoothTurnOn();

    void bluetoothTurnOff();

    void bluetoothTurningOn();

    void bluetoothTurningOff();

    void notifyConnectPrinterSuccess(PrinterBluetoothModel printerBluetoothModel);

    void discoveryFinish();

    void showGetDeviceIdError();

    void showRightView();

    void showBindSuccessView();

    void showNotBindPrinterView();

    void showDialog(String msg);
}

/*
 * Bluetooth printer that opens port id 2 with port type 4 through the shared service logic.
 * setBtPrinterAddress must be called before connect, because an empty address fails validation and
 * connect then returns without calling back.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cyrabex.qfprinter.io.PortParameters;

import in.fenmevan.nearbymerchant.print.Printer;

public class BlueToothPrinter extends BaseExternalPrinter {
    public PortParameters portParameters = null;

    public BlueToothPrinter(Context context) {
        super(context);

        portParameters = new PortParameters();
        portParameters.setPortType(4);
    }

    @Override
    public void connect(@NonNull Printer.ConnectCallBack observe) {
        openConnection(portParameters, 2, observe);
    }

    @Override
    public void closeAllConnection() {
        closePort(2);
    }

    public void setBtPrinterAddress(String address) {
        portParameters.setBluetoothAddr(address);
    }
}

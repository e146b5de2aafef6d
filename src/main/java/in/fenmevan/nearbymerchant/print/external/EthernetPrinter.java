/*
 * Network printer that opens port id 1 with port type 3 through the shared service logic and keeps
 * its IP and port in portParameters. The address must be set before connect, because an empty IP
 * or a zero port fails validation without a callback.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cyrabex.qfprinter.io.PortParameters;

import in.fenmevan.nearbymerchant.print.Printer;

public class EthernetPrinter extends BaseExternalPrinter {
    public PortParameters portParameters = null;

    public EthernetPrinter(Context context) {
        super(context);

        portParameters = new PortParameters();
        portParameters.setPortType(3);
    }

    @Override
    public void disConnect() {
        super.disConnect();
    }

    @Override
    public void connect(@NonNull Printer.ConnectCallBack observe) {
        openConnection(portParameters, 1, observe);
    }

    @Override
    public void closeAllConnection() {
        closePort(1);
    }

    public void setEthernetPrinterIp(String ip) {
        // Fills in 9100 when only an IP is known.
        setEthernetPrinterParam(ip, 9100);
    }

    public void setEthernetPrinterParam(String ip, int port) {
        portParameters.setIpAddr(ip);
        portParameters.setPortNumber(port);
    }
}

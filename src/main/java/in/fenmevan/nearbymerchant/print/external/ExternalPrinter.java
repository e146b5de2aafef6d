package in.fenmevan.nearbymerchant.print.external;

import in.fenmevan.nearbymerchant.print.Printer;

/**
 * A printer reached through the external printer service (Bluetooth or LAN).
 */
public interface ExternalPrinter extends Printer {

    void closeAllConnection();

    void removeConnCallBack();
}

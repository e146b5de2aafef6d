/*
 * Holds a Bluetooth printer's MAC address and name plus a connected flag that starts false and
 * changes only through setConnected.
 */
package in.fenmevan.nearbymerchant.model;

public class PrinterBluetoothModel {

    private String deviceMac;
    private String deviceName;
    private boolean isConnected;

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}

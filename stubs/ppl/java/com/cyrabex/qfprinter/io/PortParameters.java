/*
 * Stand-in of the external printer SDK's port settings, for print/external: port type 2 USB,
 * 3 Ethernet (IP and port), 4 Bluetooth (address).
 */
package com.cyrabex.qfprinter.io;

public class PortParameters {
    private int portType;
    private String ipAddr = "";
    private int portNumber;
    private String bluetoothAddr = "";
    private String usbDeviceName = "";

    public int getPortType() {
        return portType;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr == null ? "" : ipAddr;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public String getBluetoothAddr() {
        return bluetoothAddr;
    }

    public void setBluetoothAddr(String bluetoothAddr) {
        this.bluetoothAddr = bluetoothAddr;
    }

    public String getUsbDeviceName() {
        return usbDeviceName;
    }
}

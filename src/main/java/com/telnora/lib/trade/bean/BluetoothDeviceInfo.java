package com.telnora.lib.trade.bean;

import java.io.Serializable;

/**
 * A card reader found over Bluetooth: its name and address.
 */
public class BluetoothDeviceInfo implements Serializable {
    public String name;
    public String mac;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}

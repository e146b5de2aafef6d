package com.telnora.lib.trade.offline.listener;

/**
 * Which card reader this device has: 1 the terminal's own, 2 a Bluetooth reader.
 */
public interface DistinguishDeviceListener {
    void deviceType(int type);
}

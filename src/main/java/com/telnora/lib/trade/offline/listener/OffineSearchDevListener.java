package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.BluetoothDeviceInfo;
import java.util.List;

/**
 * Bluetooth card readers found by a search.
 */
public interface OffineSearchDevListener {
    void onDeviceFound(BluetoothDeviceInfo device);
    void onSearchFinished(List<BluetoothDeviceInfo> devices);
}

package com.telnora.lib.trade.offline.task;

import com.landicorp.android.mpos.reader.LandiMPos;
import com.landicorp.mpos.reader.BasicReaderListeners;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.telnora.lib.trade.bean.BluetoothDeviceInfo;
import com.telnora.lib.trade.offline.listener.OffineSearchDevListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches for Bluetooth card readers for searchTime milliseconds and reports each one found, then
 * the whole list.
 */
public class OfflineSearchDeviceTask {

    public void execute(LandiMPos device, final OffineSearchDevListener listener, long searchTime) {
        final List<BluetoothDeviceInfo> found = new ArrayList<>();
        device.startSearchDev(new BasicReaderListeners.SearchDeviceListener() {
            @Override
            public void discoverOneDevice(DeviceInfo info) {
                BluetoothDeviceInfo d = new BluetoothDeviceInfo();
                d.setName(info.getName());
                d.setMac(info.getIdentifier());
                found.add(d);
                listener.onDeviceFound(d);
            }

            @Override
            public void discoverComplete() {
                listener.onSearchFinished(found);
            }
        }, searchTime);
    }
}

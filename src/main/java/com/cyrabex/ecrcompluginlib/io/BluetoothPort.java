/*
 * Port subclass tied to a BluetoothDevice, with fields for the adapter, the device, a data
 * listener and a fixed service UUID.
 */
package com.cyrabex.ecrcompluginlib.io;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public class BluetoothPort extends Port {

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice bluetoothDevice;
    private DataListener dataListener;

    private UUID BT_DEVICE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public BluetoothPort(BluetoothDevice bluetoothDevice) {



    }

    @Override
    public void setDataListener(DataListener listener) {

    }

    @Override
    public void connect() {

    }

    @Override
    public void close() {

    }

    @Override
    public void sendData(byte[] data) {

    }

    @Override
    public int getState() {
        // Reports state 0 whatever the connection.
        return 0;
    }

}

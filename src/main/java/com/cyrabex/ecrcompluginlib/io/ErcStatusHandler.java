/*
 * Receives Messages posted for an ErcDevice and turns each into a call on that device's callbacks.
 * handleMessage picks a branch by msg.what and pulls the payload from the Message bundle under a
 * fixed key for each kind. It then calls one of the four on* methods, which forward the value to
 * the connection callback or the data callback when one is set. The constructor implicitly calls
 * Handler(), so these calls run on the Looper of the thread that built the handler.
 */
package com.cyrabex.ecrcompluginlib.io;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyrabex.ecrcompluginlib.utils.ErcLog;

public class ErcStatusHandler extends Handler {
    
    private static final String TAG = "ErcStatusHandler";
    /**
     * Source of both callbacks; it must not be null, since every on* method dereferences it.
     */
    private ErcDevice mErcDevice = null;

    public ErcStatusHandler(ErcDevice ercDevice) {
        mErcDevice = ercDevice;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        Bundle b = msg.getData();

        // Codes not listed here are ignored. A key missing from the bundle yields null, or 0 for
        // the int, and that value is passed on unchanged.
        switch (msg.what) {
        case ErcDevice.MESSAGE_RECEIVE_DATA:
            onDataReceived(b.getByteArray("msg_data"));
            break;
        case ErcDevice.MESSAGE_DEVICE_ERROR:
            onConnectError(b.getString("error_reason"));
            break;
        case ErcDevice.MESSAGE_DATA_PARSE_ERROR:
            onDataParseError(b.getString("error_reason"));
            break;
        case ErcDevice.MESSAGE_CONNECT_STATE_CHANGED:
            onConnectChanged(b.getInt("connect_state"));
            break;
        }
    }

    /**
     * when the connect state of the device changes, the method would be called.
     * 
     * @param state
     */
    public void onConnectChanged(int state) {

        // The label is only used for the log line. The callback always receives the raw state, so
        // a value outside the four constants logs "unknown status" but is still forwarded.
        String status = "unknown status";
        switch (state) {
        case Port.STATE_NONCONNECT:
            status = "never connect";
            break;
        case Port.STATE_CONNECTING:
            status = "connecting";
            break;
        case Port.STATE_CONNECTED:
            status = "connected";
            break;
        case Port.STATE_DISCONNECT:
            status = "disconnect";
            break;
        }
        ErcLog.i(TAG, "connect status: %s", status);
        if (mErcDevice.getConCallback() != null) {
            mErcDevice.getConCallback().onConnectStateChanged(state);
        }
    }

    /**
     * when connect the device failed, the method would be called.
     * 
     * @param msg
     */
    public void onConnectError(String msg) {

        ErcLog.e(TAG, "connect to device error: %s", msg);
        if (mErcDevice.getConCallback() != null) {
            mErcDevice.getConCallback().onConnectError(msg);
        }
    }

    /**
     * when parse the data failed, the method would be called.
     * 
     * @param msg
     */
    public void onDataParseError(String msg) {

        if (mErcDevice.getDataReceivedCallback() != null) {
            mErcDevice.getDataReceivedCallback().onParseError(msg);
        }
    }

    /**
     * when receive the data, the method would be called.
     * 
     * @param data
     */
    public void onDataReceived(byte[] data) {

        if (mErcDevice.getDataReceivedCallback() != null) {
            mErcDevice.getDataReceivedCallback().onReceived(data);
        }
    }
}

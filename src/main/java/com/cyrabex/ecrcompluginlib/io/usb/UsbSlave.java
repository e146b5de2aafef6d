/*
 * Connects to an Android USB accessory as a Port. connect() starts a ConnectThread, which either
 * asks for permission through a broadcast or opens the accessory and passes its file descriptor to
 * connected(). connected() starts a ConnectedThread that writes an 8-byte serial configuration,
 * sets state 3, then reads up to 1024 bytes at a time into listener.onDataReceived, while sendData
 * writes through the same descriptor. When permission is granted, usbPermissionReceiver calls
 * connect() again, so a new ConnectThread opens the now permitted accessory. close() cancels the
 * reading thread and unregisters the receiver; listener, state and closePort come from Port and
 * are shared by every thread here.
 */
package com.cyrabex.ecrcompluginlib.io.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;

import com.cyrabex.ecrcompluginlib.exception.ErcDeviceException;
import com.cyrabex.ecrcompluginlib.io.Port;
import com.cyrabex.ecrcompluginlib.utils.ErcLog;
import com.cyrabex.ecrcompluginlib.utils.NumberUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UsbSlave extends Port {

    private static final String TAG = "UsbSlave";
    /**
     * Only the latest instances are kept: connect() and connected() replace them, and
     * ConnectedThread.run compares itself with connectedThread to tell whether it has been
     * replaced.
     */
    private ConnectThread connectThread = null;
    private ConnectedThread connectedThread = null;

    /**
     * Action of the broadcast that the permission PendingIntent sends; usbPermissionReceiver is
     * registered with a filter on the same string so the reply reaches it.
     */
    private static final String ACTION_USB_PERMISSION = "com.cyrabex.ecrcompluginlib.PORT_SLAVE_USB_PERMISSION";
    private Context mCxt;
    private UsbAccessory mUsbAccessory;
    /**
     * Guards registration so repeated permission requests register the receiver once, and close()
     * without an earlier request skips unregisterReceiver, which throws IllegalArgumentException
     * for a receiver that was never registered.
     */
    private boolean receiverRegistered = false;

    public UsbSlave(Context cxt, UsbAccessory usbAccessory) {
        mCxt = cxt;
        mUsbAccessory = usbAccessory;
    }

    //接收usb连接权限broadcast receiver
    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Stores the accessory from the reply in the outer field, which the next connect()
                // hands to a new ConnectThread.
                mUsbAccessory = intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                boolean suc = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                ErcLog.i(TAG, "onReceive: UsbDevice '" + mUsbAccessory.toString() + "' grant permission result is " + suc);

                // On a grant, connect() starts over and hasPermission now succeeds, so the
                // accessory gets opened; on a denial the error is reported and close() unregisters
                // this receiver.
                if (suc) {
                    connect();
                } else {
                    if (listener != null) {
                        listener.onDeviceError("permission denied for accessory " + mUsbAccessory);
                    }

                    close();
                }

            }
        }
    };

    /**
     * Synchronized on this UsbSlave, the same lock sendData takes, so a send never runs while
     * connectedThread is being swapped; the earlier reading thread releases its streams before the
     * new one starts.
     */
    private synchronized void connected(ParcelFileDescriptor fd) {
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }

        connectedThread = new ConnectedThread(fd);
        connectedThread.start();
    }

    /**
     * Cancels the reading thread but only drops the reference to ConnectThread; a ConnectThread
     * already running finishes its own run.
     */
    private void stopChildThread() {
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }

        if (connectThread != null) {
            connectThread = null;
        }
    }

    private synchronized void registerPermissionReceiver() {
        if (!receiverRegistered) {
            mCxt.registerReceiver(usbPermissionReceiver, new IntentFilter(ACTION_USB_PERMISSION));
            receiverRegistered = true;
        }
    }

    private synchronized void unregisterPermissionReceiver() {
        if (receiverRegistered) {
            mCxt.unregisterReceiver(usbPermissionReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void close() {
        stopChildThread();
        unregisterPermissionReceiver();
    }

    @Override
    public void connect() throws ErcDeviceException {

        // Ends any earlier connection so a repeated connect() continues from one new
        // ConnectThread.
        stopChildThread();

        closePort = false;
        // State 2 is set before the thread starts; ConnectedThread.run later sets 3 and cancel()
        // sets 4.
        setState(2);
        connectThread = new ConnectThread(mUsbAccessory);
        connectThread.start();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void sendData(byte[] originData) {
        synchronized (this) {
            // Data goes out only in state 3 with a ConnectedThread present; otherwise it is logged
            // and dropped, and the caller gets no error.
            if (getState() == 3) {
                if (connectedThread != null) {
                    boolean result = connectedThread.sendDataImmediately(originData);
                    ErcLog.d(TAG, "sendData(): send '%s' result is %s", NumberUtil.bytesToHexString(originData), result);
                }
            } else {
                ErcLog.e(TAG, "sendOriginData: the usb device does not be connected.");
            }
        }
    }

    /**
     * Holds the opened accessory descriptor and an input and output stream over it: run() reads on
     * this thread, sendDataImmediately writes on the caller's thread, and cancel() closes all
     * three.
     */
    public class ConnectedThread extends Thread {
        private ParcelFileDescriptor mFileDescriptor;
        private FileInputStream mInputStream;
        private FileOutputStream mOutputStream;

        public ConnectedThread(ParcelFileDescriptor fd) {
            mFileDescriptor = fd;
            mInputStream = new FileInputStream(mFileDescriptor.getFileDescriptor());
            mOutputStream = new FileOutputStream(mFileDescriptor.getFileDescriptor());

            setName("usb-connected-thread");
        }

        /**
         * 写入串口参数配置
         *
         * @param out FileOutputStream
         */
        private boolean configPL2303(OutputStream out) {
            //设置串口模式
            byte[] baudBuffer = {(byte) 0x80, 0x25, 0x00, 0x00,        //Baudrate: 9600bps
                    0x08,                //DataBits: 8 data bits
                    0x01,                //StopBit: 1 bit
                    0x00,                //Partity: none
                    0x00};            //FlowControl: none

            // A failed write returns false, and run() then reports the error and closes the port.
            try {
                out.write(baudBuffer);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }

            return false;
        }

        /**
         * Sets the shared closePort so run() leaves its loop, then closes input, output and
         * descriptor in that order; each is nulled even when close fails, so a second cancel()
         * skips it. Ends with state 4.
         */
        public void cancel() {
            closePort = true;

            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    mInputStream = null;
                }
            }

            if (mOutputStream != null) {
                try {
                    mOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    mOutputStream = null;
                }
            }

            if (mFileDescriptor != null) {
                try {
                    mFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    mFileDescriptor = null;
                }
            }

            setState(4);
        }

        @Override
        public void run() {
            super.run();

            // Configuration has to succeed before state 3 is set, so sendData refuses data until
            // then.
            boolean rs = configPL2303(mOutputStream);
            if (!rs) {
                if (listener != null) {
                    listener.onDeviceError("config connection error. ");
                }

                // close() reaches stopChildThread, which cancels this thread as the current
                // connectedThread, and also unregisters the permission receiver.
                close();
                return;
            }

            // cancel() of a replaced thread sets the shared closePort to true, so it is cleared
            // again here before the loop starts.
            closePort = false;
            setState(3);

            // Each read fills at most 1024 bytes; a 5-byte read hands the listener a new 5-byte
            // array, so the listener may keep it while this buffer is reused.
            byte[] buffer = new byte[1024];
            int numRead;
            while (!closePort) {
                try {
                    numRead = mInputStream.read(buffer);
                    ErcLog.d(TAG, "the data size that reading from usb is %s", numRead);

                    // A result of 0 or -1 hands nothing to the listener, and the loop reads again
                    // while closePort is false.
                    if (numRead > 0) {
                        if (listener != null) {
                            byte[] data = new byte[numRead];
                            System.arraycopy(buffer, 0, data, 0, numRead);
                            listener.onDataReceived(data);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A replaced thread only leaves its loop, so the shared flag and state of the
                    // newer connection are not touched.
                    if (connectedThread != this) {
                        break;
                    }
                    cancel();   //如果读取数据过程中出现了异常错误，即刻停止读数据
                }
            }
        }

        /**
         * Returns false for null or empty data and for a failed write, true once the copy is
         * written; the caller's array is copied first and is not written to.
         */
        public boolean sendDataImmediately(byte[] data) {
            if (data != null && data.length > 0) {
                byte[] dataBytes = new byte[data.length];
                System.arraycopy(data, 0, dataBytes, 0, data.length);

                try {
                    mOutputStream.write(dataBytes);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return false;
        }
    }

    /**
     * Runs the permission check and openAccessory off the caller's thread. Its mUsbAccessory
     * shadows the outer field, so clearing it below leaves UsbSlave.mUsbAccessory unchanged.
     */
    public class ConnectThread extends Thread {
        private UsbAccessory mUsbAccessory;

        public ConnectThread(UsbAccessory usbAccessory) {
            mUsbAccessory = usbAccessory;
            setName("usb-connect-thread");
        }

        @Override
        public void run() {
            super.run();

            // A null accessory is reported and the thread ends without changing state, so state
            // stays 2.
            if (mUsbAccessory == null) {
                if (listener != null) {
                    listener.onDeviceError("the instance of UsbAccessory is null.");
                }
                return;
            }

            UsbManager manager = (UsbManager) mCxt.getSystemService(Context.USB_SERVICE);
            if (manager == null) {
                if (listener != null) {
                    listener.onDeviceError("connect to USB_SERVICE failed.");
                }
                return;
            }

            // The receiver is registered before the request so the reply has somewhere to arrive;
            // this thread then ends and the connection continues in usbPermissionReceiver.
            if (!manager.hasPermission(mUsbAccessory)) {
                registerPermissionReceiver();

                UsbAccessory accessory = mUsbAccessory;
                mUsbAccessory = null;
                // Request code 0 with the same Intent and FLAG_UPDATE_CURRENT gives every request
                // from this context the same PendingIntent.
                manager.requestPermission(accessory, PendingIntent.getBroadcast(mCxt, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_UPDATE_CURRENT));
            } else {
                ParcelFileDescriptor fd = manager.openAccessory(mUsbAccessory);
                // openAccessory returns null when the accessory cannot be opened; that is reported
                // and state is left as it is.
                if (fd == null) {
                    if (listener != null) {
                        listener.onDeviceError("open accessory(" + mUsbAccessory.toString() + ") failure.");

                    }
                    return;
                }
                connected(fd);
            }
        }
    }

}

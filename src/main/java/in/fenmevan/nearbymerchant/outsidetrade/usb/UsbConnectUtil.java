/*
 * Opens the USB accessory link in slave mode, and does so only once while a connection is marked.
 * Under one lock it returns early if a marker already exists, gets the UsbManager, and takes the
 * first attached accessory. It then sets the AES key and encryption flag on ErcDevice, installs a
 * MsgDataReceiver if no callback is set yet, and registers the log interface before opening the
 * link. clearConnectDevices removes the marker so that a later connectUsb call can connect again.
 */
package in.fenmevan.nearbymerchant.outsidetrade.usb;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;

import com.cyrabex.ecrcompluginlib.io.ErcDevice;
import com.cyrabex.ecrcompluginlib.utils.ErcLog;

import in.fenmevan.nearbymerchant.outsidetrade.DataHandler;
import in.fenmevan.nearbymerchant.outsidetrade.OutSideTradeConfig;
import in.fenmevan.nearbymerchant.trade.openapi.io.ErcLogImpl;

import java.util.ArrayList;

import timber.log.Timber;

public class UsbConnectUtil {

    private static Object lock = new Object();

    /**
     * Holds a single marker once a connection attempt has been made. When empty, connectUsb may
     * try again.
     */
    private static ArrayList<Integer> usbConnectDevices = new ArrayList<>();

    public static void clearConnectDevices(){
        usbConnectDevices.clear();
    }

    public static void connectUsb(Context context) {
        if (context == null) {
            return;
        }

        synchronized(lock) {
            if (usbConnectDevices.size() > 0) {
                return;
            }

            UsbManager usbManager = ((UsbManager) context.getSystemService(Context.USB_SERVICE));
            if (usbManager == null) {
                Timber.d("get USB Service failed.");
                return;
            }

            UsbAccessory[] usbAccessories = usbManager.getAccessoryList();
            if(usbAccessories == null || usbAccessories.length <= 0) {
                Timber.i("no usb accessory connected.");
                return;
            }

            // Library调用，初始化Device
            ErcDevice ercDevice = ErcDevice.getInstance(context);
            ercDevice.setAesKey(OutSideTradeConfig.OUTSIDETRADE_AES_KEY);
            ercDevice.setIsEncrypt(OutSideTradeConfig.IS_NEED_ENCRYPT);

            // An existing callback is kept, so repeated connects do not replace the receiver or
            // its busy state.
            if (null == ercDevice.getDataReceivedCallback()) {
                ercDevice.setDataReceivedCallback(new MsgDataReceiver(context,DataHandler.getInstance()));
            }
            ErcLog.setErcLogInterface(new ErcLogImpl());
            // 打开AccessorySlave，等待外设连接
            try {
                // The marker is added before openUsbSlave, so an open that throws still leaves it
                // set until clearConnectDevices is called.
                usbConnectDevices.add(1);
                ercDevice.openUsbSlave(usbAccessories[0]);
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e(e, "init usb connection failed.");
            }
        }
    }
}

package in.fenmevan.nearbymerchant.outsidetrade.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

/**
 * USB 状态变化：连上时打开与收银机（USB accessory）的连接，断开时清掉已连接记录，下次连上时重新打开。
 */
public class USBReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"android.hardware.usb.action.USB_STATE".equals(intent.getAction())) {
            return;
        }
        boolean connected = intent.getBooleanExtra("connected", false);
        Timber.d("usb state changed, connected: %s", connected);
        if (connected) {
            UsbConnectUtil.connectUsb(context);
        } else {
            UsbConnectUtil.clearConnectDevices();
        }
    }
}

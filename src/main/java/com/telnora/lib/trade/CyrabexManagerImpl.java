package com.telnora.lib.trade;

import android.app.Activity;
import android.content.Context;

import com.telnora.lib.trade.bean.BluetoothDeviceInfo;
import com.telnora.lib.trade.bean.RefundInfo;
import com.telnora.lib.trade.init.callback.InitCallBack;
import com.telnora.lib.trade.init.callback.QueryTradeResultCallback;
import com.telnora.lib.trade.offline.camera.CameraResultCallback;
import com.telnora.lib.trade.offline.listener.DistinguishDeviceListener;
import com.telnora.lib.trade.offline.listener.GetBalanceListener;
import com.telnora.lib.trade.offline.listener.OffineSearchDevListener;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * What the card trade SDK offers: set-up, the card readers (the terminal's own or a Bluetooth
 * one), payments, refunds and balance queries on them, and result lookups.
 */
public interface CyrabexManagerImpl {
    void init(Context context);

    void sdkConfig(Context context, String userid, String cookie, String OPEN_API, String TRADE_API, List<String> terminalIDs, InitCallBack initCallBack);

    void cancelTrade();

    void disconnectDevice();

    void distinguishDevice(DistinguishDeviceListener listener);

    void queryTradeResult(Context context, String out_trade_no, String date, QueryTradeResultCallback callback);

    void openCamera(Activity context, int type, CameraResultCallback cameraResultCallback);

    void searchBluetoothDevice(Context context, ArrayList<String> terminalIDs, long searchTime, OffineSearchDevListener offineSearchDevListener);

    void stopSearchBluetoothDevice();

    void offlineQueryBalance(Context context, BluetoothDeviceInfo bluetoothDeviceInfo, GetBalanceListener getBalanceListener);

    void offlinePay(Context context, String txamt, BluetoothDeviceInfo bluetoothDeviceInfo, OfflineTradeCallback offlineTradeCallback);

    void offlineRefund(Context context, RefundInfo refundInfo, BluetoothDeviceInfo bluetoothDeviceInfo, OfflineTradeCallback offlineTradeCallback);

    void offlinePay(Context context, String txamt, OfflineTradeCallback offlineTradeCallback);

    void offlineRefund(Context context, RefundInfo refundInfo, OfflineTradeCallback offlineTradeCallback);

    void offlineQueryBalance(Context context, GetBalanceListener getBalanceListener);
}

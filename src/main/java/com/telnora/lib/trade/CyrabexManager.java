/*
 * Process-wide entry point for card trades that sends each request either to an APOS terminal,
 * detected by Build.DEVICE containing "APOS", or to a Bluetooth reader through QPOSService and
 * LandiMPos. State lives in static fields: sdkConfig stores endpoints and credentials in QFUrl and
 * BaseData before running InitTask, init builds the shared DataEngine, and each payment, refund or
 * balance call that passes its checks sets isA8Pos and a fresh tradeInfo before starting its task.
 * Only searchBluetoothDevice fills landiDevice, so the Landi steps of stop, cancel and disconnect
 * run only after a search. Missing arguments go to the callback's onFailure, and the method
 * returns without starting work.
 */
package com.telnora.lib.trade;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dspread.xpos.QPOSService;
import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.mpos.reader.LandiMPos;
import com.landicorp.pbocengine.PBOCFactory;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.DataEngine;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.BluetoothDeviceInfo;
import com.telnora.lib.trade.bean.RefundInfo;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.init.InitTask;
import com.telnora.lib.trade.init.QueryTradeResultTask;
import com.telnora.lib.trade.init.callback.InitCallBack;
import com.telnora.lib.trade.init.callback.QueryTradeResultCallback;
import com.telnora.lib.trade.offline.camera.CameraResultCallback;
import com.telnora.lib.trade.offline.camera.OpenCameraTask;
import com.telnora.lib.trade.offline.listener.DistinguishDeviceListener;
import com.telnora.lib.trade.offline.listener.GetBalanceListener;
import com.telnora.lib.trade.offline.listener.OffineSearchDevListener;
import com.telnora.lib.trade.offline.listener.OfflineTradeCallback;
import com.telnora.lib.trade.offline.task.A8GetBalanceTask;
import com.telnora.lib.trade.offline.task.A8RefundTask;
import com.telnora.lib.trade.offline.task.A8TradeTask;
import com.telnora.lib.trade.offline.task.OfflineGetBanalceTask;
import com.telnora.lib.trade.offline.task.OfflineRefundTask;
import com.telnora.lib.trade.offline.task.OfflineSearchDeviceTask;
import com.telnora.lib.trade.offline.task.OfflineTradeTask;
import com.telnora.lib.trade.utils.T;

import java.util.ArrayList;
import java.util.List;

public class CyrabexManager implements CyrabexManagerImpl{
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * object visible to other threads before they skip the lock.
     */
    public static volatile CyrabexManager instance;
    public static DataEngine dataEngine;
    public static boolean isA8Pos = false;
    public static boolean isNeedIccNotify = false;
    public static String iccdata = "";
    public static LandiMPos landiDevice;
    /**
     * Replaced by each trade, refund or balance call, so a new call discards the previous
     * request's data.
     */
    public static TradeInfo tradeInfo;
    public static String deviceName = "";
    public static String deviceMac = "";

    public static CyrabexManager getInstance() {
        if (instance == null) {
            synchronized (CyrabexManager.class) {
                if (instance == null) {
                    instance = new CyrabexManager();
                }
            }
        }
        return instance;
    }


    @Override
    public void cancelTrade() {
        T.d("CyrabexManager","cancelTrade");
        // The QPOS instance is fetched in Bluetooth mode and reset if present; Landi is cancelled
        // only after a search has created it, and APOS terminals also log out of DeviceService.
        QPOSService pos = QPOSService.getInstance(QPOSService.CommunicationMode.BLUETOOTH_2Mode);
        if(pos!=null){
            pos.resetQPOS();
            pos.resetPosStatus();
        }
        if(landiDevice!=null){
            landiDevice.cancleTrade();
        }
        if(Build.DEVICE.contains("APOS")){
            DeviceService.logout();
        }
    }

    @Override
    public void disconnectDevice() {
        T.d("CyrabexManager","disconnectDevice");
        QPOSService pos = QPOSService.getInstance(QPOSService.CommunicationMode.BLUETOOTH_2Mode);
        if(pos!=null){
            pos.resetQPOS();
            pos.resetPosStatus();
            // Unlike cancelTrade, this also drops the Bluetooth link and closes the Landi device.
            pos.disconnectBT();
        }
        if(landiDevice!=null){
            landiDevice.closeDevice(null);
        }
        if(Build.DEVICE.contains("APOS")){
            DeviceService.logout();
        }
    }

    @Override
    public void distinguishDevice(DistinguishDeviceListener listener) {
        // Reports 1 for APOS terminals and 2 for all others; a null listener throws here.
        if(Build.DEVICE.contains("APOS")){
            T.d("CyrabexManager"," ---------------APOS----------------- ");
            listener.deviceType(1);
        }else{
            T.d("CyrabexManager"," ---------------非APOS----------------- ");
            listener.deviceType(2);
        }
    }

    @Override
    public void init(Context context) {
        // Each call replaces the shared dataEngine; PBOCFactory is initialised only on APOS
        // devices.
        dataEngine = new DataEngine(context);
        if(Build.DEVICE.contains("APOS")){
            T.d("CyrabexManager"," ---------------初始化APOS----------------- ");
            PBOCFactory.init(context);
        }
    }

    /**************************线上******************************/

    @Override
    public void sdkConfig(Context context, String userid, String cookie, String OPEN_API, String TRADE_API, List<String> terminalIDs, final InitCallBack initCallBack) {
        // Only userid, cookie and OPEN_API are checked, so an empty TRADE_API or null terminalIDs
        // still pass; on failure nothing is stored and onFailure gets a null first argument.
        if(TextUtils.isEmpty(userid)|| TextUtils.isEmpty(cookie)||TextUtils.isEmpty(OPEN_API)){
            T.e("CyrabexManager"," ---------------参数不能为空----------------- ");
            initCallBack.onFailure(null,"请正确填写参数");
            return;
        }

        // The globals are set before InitTask runs, and a later sdkConfig call overwrites them.
        QFUrl.OPEN_API = OPEN_API;
        QFUrl.TRADE_API = TRADE_API;
        BaseData.userid = userid;
        BaseData.COOKIE = cookie;
        BaseData.terminalIDs = terminalIDs;
        new InitTask(context).doInit(initCallBack);



    }

    @Override
    public void queryTradeResult(Context context, final String out_trade_no, String date, QueryTradeResultCallback callback) {
        // Arguments go to the task in the order date, then out_trade_no.
        new QueryTradeResultTask(context,callback).execute(date,out_trade_no);
    }

    @Override
    public void openCamera(Activity context, int type, CameraResultCallback cameraResultCallback) {
        new OpenCameraTask(context).open(type,cameraResultCallback);
    }

    public void isShowLog(boolean isShowLog) {
            // Copies the flag into T.isTesting for the whole process.
            T.isTesting = isShowLog;
    }

    //landi

    @Override
    public void searchBluetoothDevice(Context context, ArrayList<String> terminalIDs,long searchTime,OffineSearchDevListener offineSearchDevListener) {
        // Replaces the terminalIDs given to sdkConfig; the landiDevice stored here is the one
        // stopSearchBluetoothDevice, cancelTrade and disconnectDevice use later.
        BaseData.terminalIDs = terminalIDs;
        landiDevice = LandiMPos.getInstance(context);
        new OfflineSearchDeviceTask().execute(landiDevice,offineSearchDevListener,searchTime);
    }

    @Override
    public void stopSearchBluetoothDevice() {
        // Without a prior search there is no device, so the call does nothing.
        if(landiDevice!=null){
            T.i("CyrabexManager","停止搜索");
            landiDevice.stopSearchDev();
        }
    }

    @Override
    public void offlineQueryBalance(Context context,BluetoothDeviceInfo bluetoothDeviceInfo,GetBalanceListener getBalanceListener) {
        // A null device fails at once; a balance query has no amount, so tradeInfo gets an empty
        // txamt.
        if (bluetoothDeviceInfo==null){
            getBalanceListener.onFailure(null,"请设置刷卡器信息");
            return;
        }
        this.isA8Pos = false;
        tradeInfo = new TradeInfo();
        tradeInfo.setTxamt("");
        deviceName = bluetoothDeviceInfo.getName();
        new OfflineGetBanalceTask(context,3,bluetoothDeviceInfo.getName(),bluetoothDeviceInfo.getMac(),getBalanceListener).execute();
    }

    @Override
    public void offlinePay(Context context, String txamt, BluetoothDeviceInfo bluetoothDeviceInfo, OfflineTradeCallback offlineTradeCallback) {
        T.d("CyrabexManager","qpos or landi pay");
        // The amount is checked before the device, so with both missing the callback reports the
        // missing amount; each failure passes null as first and third arguments.
        if(TextUtils.isEmpty(txamt)){
            offlineTradeCallback.onFailure(null,"请传入金额",null);
            return;
        }if (bluetoothDeviceInfo==null){
            offlineTradeCallback.onFailure(null,"请设置刷卡器信息",null);
            return;
        }
        this.isA8Pos = false;
       tradeInfo = new TradeInfo();
        tradeInfo.setTxamt(txamt);
       deviceName = bluetoothDeviceInfo.getName();
        new OfflineTradeTask(context,1,bluetoothDeviceInfo.getName(),bluetoothDeviceInfo.getMac(),offlineTradeCallback).execute();
    }

    @Override
    public void offlineRefund(Context context, RefundInfo refundInfo, BluetoothDeviceInfo bluetoothDeviceInfo, OfflineTradeCallback offlineTradeCallback) {
        // The device is checked before refundInfo; either one missing ends the call through
        // onFailure.
        if (bluetoothDeviceInfo==null){
            offlineTradeCallback.onFailure(null,"请设置刷卡器信息",null);
            return;
        }
        if(refundInfo==null){
            offlineTradeCallback.onFailure(null,"请传入撤销信息",null);
            return;
        }
        this.isA8Pos = false;
        tradeInfo = new TradeInfo();
        tradeInfo.setTxamt(refundInfo.getTxamt());
        // String concatenation turns each original-transaction value into text, whatever its type,
        // before it is stored.
        tradeInfo.setOriginBusicd(""+refundInfo.getOriginBusicd());
        tradeInfo.setOriginClisn(""+refundInfo.getOriginClisn());
        tradeInfo.setOriginSyssn(""+refundInfo.getSyssn());
        tradeInfo.setOriginTxdtm(""+refundInfo.getOrignTxdtm());
        deviceName = bluetoothDeviceInfo.getName();
        new OfflineRefundTask(context,2,bluetoothDeviceInfo.getName(),bluetoothDeviceInfo.getMac(),offlineTradeCallback).execute();
    }
    /**************************apos******************************/
    @Override
    public void offlinePay(Context context, String txamt, OfflineTradeCallback offlineTradeCallback) {
        T.d("CyrabexManager","APOS pay");
        if(TextUtils.isEmpty(txamt)){
            offlineTradeCallback.onFailure(null,"请传入金额",null);
            return;
        }
        // isA8Pos set to true marks the APOS path; no BluetoothDeviceInfo is needed and the amount
        // goes straight to A8TradeTask.
        this.isA8Pos = true;
        tradeInfo = new TradeInfo();
        tradeInfo.setTxdtm(txamt);
        new A8TradeTask(context,txamt,offlineTradeCallback).execute();
    }

    @Override
    public void offlineRefund(Context context, RefundInfo refundInfo, OfflineTradeCallback offlineTradeCallback) {
        if(refundInfo==null){
            offlineTradeCallback.onFailure(null,"请传入撤销信息",null);
            return;
        }
        // Copies the original-transaction data the same way as the Bluetooth refund, but with no
        // device check and with isA8Pos set.
        this.isA8Pos = true;
        tradeInfo = new TradeInfo();
        tradeInfo.setTxamt(refundInfo.getTxamt());
        tradeInfo.setOriginBusicd(""+refundInfo.getOriginBusicd());
        tradeInfo.setOriginClisn(""+refundInfo.getOriginClisn());
        tradeInfo.setOriginSyssn(""+refundInfo.getSyssn());
        tradeInfo.setOriginTxdtm(""+refundInfo.getOrignTxdtm());
        new A8RefundTask(context,offlineTradeCallback).execute();
    }

    @Override
    public void offlineQueryBalance(Context context,  GetBalanceListener getBalanceListener) {
        // No input is checked here; the task receives only the context and listener.
        this.isA8Pos = true;
        tradeInfo = new TradeInfo();
        tradeInfo.setTxdtm("0");
        new A8GetBalanceTask(context,getBalanceListener).execute();
    }

    /**
     * Same checks and storage as the other sdkConfig, plus BaseData.opuid; OPUID itself is not
     * validated.
     */
    public void sdkConfig(Context context, String userid, String cookie, String OPEN_API, String TRADE_API, String OPUID, List<String> terminalIDs, InitCallBack initCallBack) {
        if(TextUtils.isEmpty(userid)|| TextUtils.isEmpty(cookie)||TextUtils.isEmpty(OPEN_API)){
            T.e("CyrabexManager"," ---------------参数不能为空----------------- ");
            initCallBack.onFailure(null,"请正确填写参数");
            return;
        }
        QFUrl.OPEN_API = OPEN_API;
        QFUrl.TRADE_API = TRADE_API;
        BaseData.userid = userid;
        BaseData.COOKIE = cookie;
        BaseData.opuid = OPUID;
        BaseData.terminalIDs = terminalIDs;
        new InitTask(context).doInit(initCallBack);
    }


}

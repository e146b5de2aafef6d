/*
 * Android service that starts the LAN HTTP server on port 9001 and a socket server on port 9002,
 * both bound to the device's Wi-Fi IPv4 address. onCreate registers a receiver for Wi-Fi and
 * connectivity broadcasts and tries to start both servers at once. Each later broadcast starts
 * them again while the network is available, and closes and drops them when it is not. The server
 * fields are reused when already set, and lock guards the close path.
 */
package in.fenmevan.nearbymerchant.outsidetrade.wlan;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrabex.essential.utils.NetUtil;

import in.fenmevan.nearbymerchant.outsidetrade.DataHandler;

import java.io.IOException;

/**
 * 局域网socket服务 ----json串 方式
 */
public class WlanService extends Service {

    private BroadcastReceiver netWorkReceiver;
    private OutSideTradeSocketServer server;
    private WlanHttpServer wlanHttpServer;
    /**
     * Held while closeAllConn closes and nulls both servers.
     */
    private Object lock = new Object();

    private Context mContext;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Clients cannot bind to this service, because onBind returns null.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        initNetBroadCastReceiver();
        initECRServer();

    }

    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    private void initNetBroadCastReceiver(){
        netWorkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each matching broadcast checks the network again; losing it closes both servers,
                // so the next start builds them on the new address.
                if (NetUtil.isNetAvailable(mContext)){
                    initECRServer();
                }else {
                    closeAllConn();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netWorkReceiver, filter);
    }

    private void closeAllConn(){
        synchronized (lock){
            // Nulling the fields after closing makes the next initECRServer create new servers
            // instead of reusing closed ones.
            if (server!=null){
                server.closeConn();
                server = null;
            }
            if (wlanHttpServer!=null){
                wlanHttpServer.closeConn();
                wlanHttpServer = null;
            }
        }
    }

    /**
     *  socket
     * @param address 本机IP地址
     */
    private void initSocketServer(String address){
        // An existing server is reused, so a changed address takes effect only after closeAllConn
        // has cleared it; the handler is set before start on every call.
        if (server == null){
            server = new OutSideTradeSocketServer(address,9002);
        }
        server.setHandler(DataHandler.getInstance());
        server.start(5000);
    }

    /**
     *  http
     * @param address  本机ip
     */
    private void initWlan(String address){
        try {
            if (wlanHttpServer == null){
                wlanHttpServer = new WlanHttpServer(address,9001);
            }
            // WlanHttpServer.start ignores repeated calls until its closeConn has run; an
            // IOException from binding is printed, not rethrown.
            wlanHttpServer.start(5000);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取本机IP地址
     * 流程：
     * 1. 检测wifi 是否开启，如果未开启，直接使用wifi manager 打开，返回当前IP
     * 2. 如果wifi 已开启，则直接返回当前IP
     *
     * @return  本机连接路由器后的IP
     */
    private String getCurrentIp(){
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()){
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return intToIp(wifiInfo.getIpAddress());
    }

    private void initECRServer() {
        if (!NetUtil.isNetAvailable(mContext))
            return;
       String currentIp = getCurrentIp();
        if (TextUtils.isEmpty(currentIp))
            return;
        if (currentIp.equals("0.0.0.0"))
            return;

        initWlan(currentIp);
        initSocketServer(currentIp);
    }

    /**
     * service销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver before closing the servers, so no later broadcast starts them
        // again.
        if (netWorkReceiver!=null){
            mContext.unregisterReceiver(netWorkReceiver);
        }
        if (server != null)
            server.closeConn();
        if (wlanHttpServer != null)
            wlanHttpServer.closeConn();
    }


}

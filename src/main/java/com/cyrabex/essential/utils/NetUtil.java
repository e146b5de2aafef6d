/*
 * Reports connectivity through the active network info and reads the device's local and gateway
 * addresses. The three status methods share activeInfo, so they all describe the same active
 * network and treat a missing service or network as not connected. The address methods return an
 * empty string when nothing is found.
 */
package com.cyrabex.essential.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetUtil {

    /**
     * Null when the connectivity service is unavailable or no network is active.
     */
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnect(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "WIFI", "MOBILE" and so on; "NONE" without a connection.
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeInfo(context);
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /**
     * The first non-loopback IPv4 address of this device, "" when there is none.
     */
    public static String getLocalIp() {
        try {
            // With several interfaces up, the address returned depends on the order the system
            // lists them. Any exception, including a null enumeration passed to Collections.list,
            // leads to "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getGateWayIp(Context context) {
        // The application context is used, so the Wi-Fi service is not bound to an activity's
        // lifetime.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return "";
        }
        DhcpInfo dhcp = wm.getDhcpInfo();
        if (dhcp == null) {
            return "";
        }
        int ip = dhcp.gateway;
        // The gateway int holds the first address byte in its lowest bits, so printing runs from
        // the low byte upward: 0x04030201 gives 1.2.3.4. Because >> can shift the sign bit in, &
        // 0xff is applied to keep a single byte.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}

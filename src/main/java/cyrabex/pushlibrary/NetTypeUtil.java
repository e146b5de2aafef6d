/*
 * Returns a short label for the active network: its type name, followed by the subtype in brackets
 * when there is one, cut to at most 10 characters. It returns "unknow" when the context or
 * connectivity service is missing, when there is no active network, or when any exception occurs.
 */
package cyrabex.pushlibrary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class NetTypeUtil {

    public static String getNetType(Context context) {

        if (context == null) {
            return "unknow";
        }

        String netType = "unknow";

        try {

            ConnectivityManager connectionService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectionService == null) {
                return netType;
            }

            NetworkInfo activeNetwork = connectionService.getActiveNetworkInfo();
            if (activeNetwork != null) {

                netType = activeNetwork.getTypeName();

                String exNetType = activeNetwork.getSubtypeName();

                if (!TextUtils.isEmpty(exNetType)) {

                    netType = netType + "[" + exNetType + "]";
                }

                if (!TextUtils.isEmpty(netType)) {

                    // Example: type "MOBILE" with subtype "LTE" gives "MOBILE[LTE]", which is 11
                    // characters and is cut to "MOBILE[LTE".
                    if (netType.length() > 10) {

                        netType = netType.substring(0, 10);

                    } else {

                        netType = netType.substring(0, netType.length());//标示网络类型
                    }
                }
            }

        } catch (Exception e) {
            return "unknow";
        }
        return netType;
    }

}

package in.fenmevan.nearbymerchant.pay.util;

import in.fenmevan.nearbymerchant.pay.constant.PayConstant;

public class PaySdkUtil {

    /**
     * Keeps the WeChat app id the pay screen registers with.
     */
    public static void init(String wxAppId) {
        PayConstant.APP_ID_WX = wxAppId;
    }
}

/*
 * Maps payment-channel strings to constants. Each constant carries its string, and a static map
 * built from those strings lets from resolve a received value back to a constant.
 */
package in.fenmevan.nearbymerchant.trade.common;

import java.util.HashMap;
import java.util.Map;

public enum BusinessType {

    WEIXIN("weixin"),
    ALIPAY("alipay"),
    UNIONPAY("unionpay"),
    LINEPAY("linepay"),
    AIRPAY("airpay"),
    CARD("card"),
    NETSPAY("netspay"),
    ORIGAMI("origami"),
    ALIPREAUTH("alipreauth"),
    FPS("fps"),
    PAYNOW("paynow"),
    ALCHEMY("alchemy"),
    PAYME("payme"),
    ALLINPAY("allinpay"),
    UNIONPAY_CARD("unionpay_card"),
    AMEX_CARD("amex_card"),
    UNKNOWN("unknown"),;


    public static Map<String, BusinessType> lookupMap = new HashMap<>();

    static {
        for (BusinessType type : BusinessType.values()) {
            lookupMap.put(type.getValue(), type);
        }

    }

    public String value;

    private BusinessType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Any string missing from the map yields UNKNOWN rather than null, including null and a
     * different letter case.
     */
    public static BusinessType from(String value) {
        if (!lookupMap.containsKey(value)) {
            return UNKNOWN;
        }
        return lookupMap.get(value);
    }

}

/*
 * Singleton wrapper over the device's contactless reader. searchCard reports a card in the field
 * as a type string, "TYPEB" for device type 0x05 and "PRO" for any other. activate takes that
 * string, fetches the matching driver and asks the device to activate the card, and halt later
 * uses the stored driver. Failures carry code 4 for search, 5 for activation, 99 for a crashed
 * device service and 100 for a RequestException.
 */
package com.landicorp.pbocengine.reader;

import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.device.RFCardReader;
import com.landicorp.android.eptapi.exception.RequestException;

public class IRFCardReader {
    private static final IRFCardReader sInstance = new IRFCardReader();
    public static IRFCardReader me() {
        return sInstance;
    }

    private RFCardReader rfReader;
    /**
     * Driver from the last activate call, kept so that halt can reach it; null before any
     * activation and after a successful halt.
     */
    private RFDriver rfDriver;

    private IRFCardReader() {
        rfReader = RFCardReader.getInstance();
    }

    public interface OnPassListener {
        void onCardPass(String cardType);
        void onFail(int retCode, String reason);
    }

    public interface OnActivateListener {
        void onCardActivate(RFDriver driver);
        void onFail(int retCode, String reason);
    }

    /**
     * cardType must not be null, because equals is called on it and only RequestException is
     * caught.
     */
    public void activate(String cardType, final OnActivateListener listener) {
        try {
            // TypeB cards are activated through the CPU driver
            if (cardType.equals("TYPEB")) {
                cardType = "CPU";
            }
            // Stored before the activation result is known, so a later halt uses this driver even
            // if activation then fails.
            rfDriver = rfReader.getDriver(cardType);
            rfReader.activate(cardType, new RFCardReader.OnActiveListener() {
                @Override
                public void onCardActivate(RFDriver driver) {
                    listener.onCardActivate(driver);
                }

                @Override
                public void onActivateError(int errcode) {
                    // The device error code is dropped; an activation error and an unsupported
                    // type both report code 5, with different texts.
                    listener.onFail(5, "卡片激活失败");
                }

                @Override
                public void onUnsupport(String type) {
                    listener.onFail(5, "卡片不支持");
                }

                @Override
                public void onCrash() {
                    listener.onFail(99, "设备服务异常");
                }
            });

        } catch (RequestException e) {
            e.printStackTrace();
            listener.onFail(100, "设备服务出错");
        }
    }

    public void halt() {
        if (rfDriver != null) {
            try {
                rfDriver.halt();
                // Cleared only when halt succeeds; after a RequestException the driver is kept, so
                // a later halt tries again.
                rfDriver = null;
            } catch (RequestException e) {
                e.printStackTrace();
            }
        }
    }

    public void searchCard(final OnPassListener listener) {
        if (listener == null) {
            return;
        }
        try {
            rfReader.searchCard(new RFCardReader.OnSearchListener() {
                @Override
                public void onCardPass(int cardType) {
                    String type;
                    // Only 0x05 is told apart here, and the strings produced are exactly the ones
                    // activate expects.
                    switch (cardType) {
                        case 0x05:
                            type = "TYPEB";
                            break;
                        default:
                            type = "PRO";
                            break;
                    }
                    listener.onCardPass(type);
                }

                @Override
                public void onFail(int errcode) {
                    listener.onFail(4, getDescription(errcode));
                }

                @Override
                public void onCrash() {
                    listener.onFail(99, "设备服务异常");
                }
            });
        } catch (RequestException e) {
            e.printStackTrace();
            listener.onFail(100, "设备服务出错");
        }
    }

    public void stopSearch() {
        try {
            rfReader.stopSearch();
        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches off LEDs 0 to 3, one call each.
     */
    public void turnOffLedAll() {
        rfReader.turnOffLed(0);
        rfReader.turnOffLed(1);
        rfReader.turnOffLed(2);
        rfReader.turnOffLed(3);
    }

    /**
     * Maps five device codes to fixed texts; others get the unknown-error text.
     */
    private static String getDescription(int errCode) {
        switch (errCode) {
            case 0xA3:
                return "卡片返回数据不符合规范要求";
            case 0xB3:
                return "Pro卡或者TypeB卡未激活";
            case 0xA4:
                return "感应区内多卡存在";
            case 0xA2:
                return "通信错误";
            case 0xA7:
                return "超时无响应";
        }
        return "未知错误";
    }
}

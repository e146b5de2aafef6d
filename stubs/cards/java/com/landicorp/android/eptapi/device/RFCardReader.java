/* Stand-in of the device API's contactless reader (vendor device API, not served), for the card engine: a search answers when StandInTerminal holds a tapped chip card, which activation then opens. */
package com.landicorp.android.eptapi.device;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.StandInTerminal;
import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.exception.RequestException;

public class RFCardReader {
    private static final RFCardReader INSTANCE = new RFCardReader();
    public boolean searching;
    public final boolean[] leds = new boolean[4];

    public static RFCardReader getInstance() {
        return INSTANCE;
    }

    public interface OnSearchListener {
        void onCardPass(int cardType);

        void onFail(int errcode);

        void onCrash();
    }

    public interface OnActiveListener {
        void onCardActivate(RFDriver driver);

        void onActivateError(int errcode);

        void onUnsupport(String type);

        void onCrash();
    }

    public RFDriver getDriver(String type) {
        return "CPU".equals(type) || "PRO".equals(type) ? new RFCpuCardDriver() : new RFDriver();
    }

    public void searchCard(final OnSearchListener listener) throws RequestException {
        DeviceService.check();
        searching = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked once, when the posted task runs, so a later tap is never reported, and every
            // card passes as type 0x04.
            if (searching && StandInTerminal.chip != null && StandInTerminal.tapped) {
                searching = false;
                listener.onCardPass(0x04);
            }
        });
    }

    public void activate(final String type, final OnActiveListener listener) throws RequestException {
        DeviceService.check();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StandInTerminal.chip == null || !StandInTerminal.tapped) {
                listener.onActivateError(0xA7);
            } else if (!"CPU".equals(type) && !"PRO".equals(type)) {
                listener.onUnsupport(type);
            } else {
                // Nothing is activated here: a new driver is handed back already active.
                listener.onCardActivate(new RFCpuCardDriver());
            }
        });
    }

    public void stopSearch() throws RequestException {
        searching = false;
    }

    public void turnOffLed(int led) {
        leds[led] = false;
    }
}

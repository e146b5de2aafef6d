/* Stand-in of the device API's chip card slot (vendor device API, not served), for the card engine: a search answers when StandInTerminal holds an inserted chip card. */
package com.landicorp.android.eptapi.device;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.StandInTerminal;
import com.landicorp.android.eptapi.card.InsertCpuCardDriver;
import com.landicorp.android.eptapi.exception.RequestException;

public class InsertCardReader {
    private static final InsertCardReader INSTANCE = new InsertCardReader();
    public final InsertCpuCardDriver cpuDriver = new InsertCpuCardDriver();
    public boolean searching;

    public static InsertCardReader getInstance() {
        return INSTANCE;
    }

    public interface OnSearchListener {
        void onCardInsert();

        void onFail(int errcode);

        void onCrash();
    }

    public Object getDriver(String type) {
        return "CPU".equals(type) ? cpuDriver : null;
    }

    public void searchCard(final OnSearchListener listener) throws RequestException {
        DeviceService.check();
        searching = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked once, when the posted task runs, so a card inserted later is never reported;
            // the device's search waits for one.
            if (searching && StandInTerminal.chip != null && !StandInTerminal.tapped) {
                searching = false;
                listener.onCardInsert();
            }
        });
    }

    public void stopSearch() throws RequestException {
        searching = false;
    }
}

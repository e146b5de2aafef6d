/* Stand-in of the device API's contact chip card driver (vendor device API, not served), for the card engine: powers the inserted card of StandInTerminal up and down. */
package com.landicorp.android.eptapi.card;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.StandInTerminal;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.BytesUtil;

public class InsertCpuCardDriver {
    public boolean powered;

    public interface OnPowerupListener {
        void onPowerup(int retCode, byte[] atr);

        void onFail(int code);

        void onCrash();
    }

    public void powerup(final OnPowerupListener listener) throws RequestException {
        DeviceService.check();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StandInTerminal.chip == null || StandInTerminal.tapped) {
                listener.onFail(0x8F);
                return;
            }
            powered = true;
            listener.onPowerup(0, BytesUtil.hexString2Bytes("3B6700000000000000009000"));
        });
    }

    public void powerdown() throws RequestException {
        powered = false;
    }
}

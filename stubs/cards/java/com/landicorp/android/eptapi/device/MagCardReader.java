/*
 * Stand-in of the device API's magnetic stripe reader (vendor device API, not served), for the
 * card engine. A search answers with the tracks of the card StandInTerminal swipes; when none is
 * swiped yet the search waits until one is (StandInTerminal.swipe then calls cardSwiped).
 */
package com.landicorp.android.eptapi.device;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.StandInTerminal;
import com.landicorp.android.eptapi.exception.RequestException;

public class MagCardReader {
    private static final MagCardReader INSTANCE = new MagCardReader();
    public int enabledTracks = 7;
    public boolean lrcCheck = true;
    public OnSearchListener pending;

    public static MagCardReader getInstance() {
        return INSTANCE;
    }

    public interface OnSearchListener {
        void onCardStriped(boolean[] ok, String[] rawData);

        boolean checkValid(int[] trackErrorCode, String[] trackData);

        void onFail(int errcode);

        void onCrash();
    }

    public void enableTrack(int tracks) {
        enabledTracks = tracks;
    }

    public void setLRCCheckEnabled(boolean enabled) {
        lrcCheck = enabled;
    }

    public void searchCard(OnSearchListener listener) throws RequestException {
        DeviceService.check();
        pending = listener;
        if (StandInTerminal.tracks != null) {
            cardSwiped();
        }
    }

    public void stopSearch() throws RequestException {
        pending = null;
    }

    /** Hands the swiped tracks to the waiting search; a track not enabled, or empty, is not read. */
    public void cardSwiped() {
        final OnSearchListener listener = pending;
        final String[] tracks = StandInTerminal.tracks;
        if (listener == null || tracks == null) return;
        pending = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean[] ok = new boolean[3];
            String[] data = new String[3];
            int[] errors = new int[3];
            for (int i = 0; i < 3; i++) {
                ok[i] = (enabledTracks & (1 << i)) != 0 && tracks[i] != null && !tracks[i].isEmpty();
                data[i] = ok[i] ? tracks[i] : "";
                errors[i] = ok[i] ? 0 : 2;
            }
            if (!ok[0] && !ok[1] && !ok[2]) {
                listener.onFail(2);
            } else if (listener.checkValid(errors, data)) {
                listener.onCardStriped(ok, data);
            } else {
                listener.onFail(0xFF01);
            }
        });
    }
}

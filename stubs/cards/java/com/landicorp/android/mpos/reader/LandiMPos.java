/*
 * Stand-in of the Bluetooth card reader (vendor SDK, not served), for the trade SDK's Bluetooth
 * reader path (QFLianDiManager, device search). Readers in range are those a run lists in
 * NEARBY; a contactless trade reads the card of StandInTerminal; the card accepts the host's
 * answer when its response code is "00". Answers come on the main looper.
 */
package com.landicorp.android.mpos.reader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.StandInTerminal;
import com.landicorp.android.mpos.reader.model.PBOCOnlineData;
import com.landicorp.mpos.reader.BasicReaderListeners;
import com.landicorp.mpos.reader.QPayReaderListeners;
import com.landicorp.mpos.reader.model.MPosException;
import com.landicorp.mpos.reader.model.MPosQPBOCStartTradeParameter;
import com.landicorp.robert.comm.api.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class LandiMPos {
    public static final List<DeviceInfo> NEARBY = new ArrayList<>();
    private static LandiMPos instance;
    final Handler main = new Handler(Looper.getMainLooper());
    public DeviceInfo opened;
    public String workKey;
    public boolean searching;
    public MPosQPBOCStartTradeParameter trade;

    public static LandiMPos getInstance(Context context) {
        if (instance == null) instance = new LandiMPos();
        return instance;
    }

    public void startSearchDev(final BasicReaderListeners.SearchDeviceListener listener, long timeout) {
        searching = true;
        main.post(() -> {
            for (DeviceInfo d : NEARBY) if (searching) listener.discoverOneDevice(d);
            searching = false;
            listener.discoverComplete();
        });
    }

    public void stopSearchDev() {
        searching = false;
    }

    public void openDevice(final DeviceInfo device, final BasicReaderListeners.OpenDeviceListener listener) {
        main.post(() -> {
            for (DeviceInfo d : NEARBY) {
                if (d.getIdentifier() != null && d.getIdentifier().equals(device.getIdentifier())) {
                    opened = d;
                    listener.onOpenDeviceSuccess();
                    return;
                }
            }
            listener.onOpenDeviceFailed(new MPosException("reader not in range: " + device.getIdentifier()));
        });
    }

    public void closeDevice(BasicReaderListeners.CloseDeviceListener listener) {
        opened = null;
        if (listener != null) main.post(listener::closeSucc);
    }

    public void cancleTrade() {
        trade = null;
    }

    public void updateWorkKey(final String key, final QPayReaderListeners.QPayUpdateWorkKeyListener listener) {
        main.post(() -> {
            if (opened == null || key == null || key.isEmpty()) {
                listener.onUpdateWorkKeyFailed(new MPosException(opened == null ? "reader not open" : "empty key"));
                return;
            }
            workKey = key;
            listener.onUpdateWorkKeySuccess();
        });
    }

    public void qpbocStartTrade(final MPosQPBOCStartTradeParameter param, final BasicReaderListeners.QpbocStartListener listener) {
        main.post(() -> {
            if (opened == null) {
                listener.onQpbocStartFailed(new MPosException("reader not open"));
            } else if (StandInTerminal.chip == null || !StandInTerminal.tapped) {
                listener.onNoCardDetected();
            } else if (!StandInTerminal.chip.getOrDefault("4F", "").startsWith("A000000333")) {
                listener.onQpbocStartForUnionPayFail();
            } else {
                trade = param;
                listener.onQpbocStartSuccess();
            }
        });
    }

    public void qpbocShowWaitingIndicator() {
    }

    /** The card accepts the host's answer when its response code is "00". */
    public void onlineDataProcess(final PBOCOnlineData data, final PBOCOnlineDataProcessListener listener) {
        main.post(() -> listener.onProccessResult(data.getAuthRespCode() != null
                && new String(data.getAuthRespCode()).equals("00"), data));
    }
}

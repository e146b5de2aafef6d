/*
 * Runs a contactless qPBOC card trade on a Landi mPOS reader reached over Bluetooth. The
 * constructor reads the trade amount from CyrabexManager.tradeInfo, keeps the caller's
 * OffinePOSCallback and device identifier, and binds the static reader through
 * LandiMPos.getInstance. startLiandiTask then opens the device, and doRFCard starts the trade with
 * the stored amount and the current time. Results arrive through reader listener callbacks. Of
 * those outcomes, only a failed device open and a failed trade start are passed to the
 * OffinePOSCallback. The rest are logged, and a successful start also shows the reader's waiting
 * indicator.
 */
package com.telnora.lib.trade.offline;

import android.content.Context;

import com.landicorp.android.mpos.reader.LandiMPos;
import com.landicorp.mpos.reader.BasicReaderListeners;
import com.landicorp.mpos.reader.QPayReaderListeners;
import com.landicorp.mpos.reader.model.MPosException;
import com.landicorp.mpos.reader.model.MPosQPBOCStartTradeParameter;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.bean.QFUpdateTCKInfo;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.offline.listener.OffinePOSCallback;
import com.telnora.lib.trade.utils.T;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QFLianDiManager {


    public OffinePOSCallback callback;
    public String tradeAmount;
    public String deviceIdentifier;
    /**
     * Static, so all instances share one reader. Each constructor call rebinds it, and doRFCard
     * and every listener use whichever reader was bound last.
     */
    public static LandiMPos reader;

    public QFLianDiManager(Context context, int scheme, String deviceIdentifier, OffinePOSCallback callback) {

        // work key update callback; created but not kept
        new NetRequestCallback<QFUpdateTCKInfo>() {
            @Override
            public void onSuccess(QFUpdateTCKInfo argument) {
                T.d("QFLianDiManager","updateTCK ---------->onSuccess ");
                // The digital envelope from the key-update response is handed to the reader as the
                // new work key. Success or failure of that update is only written to the log.
                String data = argument.getDigital_envelope();
                reader.updateWorkKey(data, new QPayReaderListeners.QPayUpdateWorkKeyListener() {
                    @Override
                    public void onUpdateWorkKeySuccess() {
                        T.d("QFLianDiManager","updateTCK ---------->onUpdateWorkKeySuccess ");
                    }

                    @Override
                    public void onUpdateWorkKeyFailed(MPosException posException) {
                        T.e("QFLianDiManager","updateTCK ---------->onFailure :" + posException.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(String respcd, String respMsg) {
                getCallback(QFLianDiManager.this).onFailure(respcd,respMsg,null);
                T.e("QFLianDiManager","updateTCK ---------->onFailure :" +respMsg+"("+respcd+")" );
            }
        };
        T.d("QFLianDiManager", "QFLianDiManager: ");
        // The amount is read once here. Later changes to CyrabexManager.tradeInfo do not affect
        // doRFCard, and tradeInfo must be non-null at construction.
        tradeAmount = CyrabexManager.tradeInfo.getTxamt();
        this.callback = callback;
        this.deviceIdentifier = deviceIdentifier;
        reader = LandiMPos.getInstance(context);

    }

    /**
     * Static accessor for a manager's callback. The anonymous key-update callback in the
     * constructor uses it to report a network failure with the server's code and message and a
     * null result.
     */
    public static OffinePOSCallback getCallback(QFLianDiManager manager) {
        return manager.callback;
    }

    public void startLiandiTask() {
        T.d("QFLianDiManager", "startLiandiTask: ");
        // The caller is told setup has started before the device is opened. A successful open is
        // only logged; a failed open reaches the caller as onFailure.
        callback.startSettingPos();

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setIdentifier(deviceIdentifier);
        deviceInfo.setDevChannel(CommunicationManagerBase.DeviceCommunicationChannel.BLUETOOTH);

        reader.openDevice(deviceInfo,
                new BasicReaderListeners.OpenDeviceListener() {

                    @Override
                    public void onOpenDeviceSuccess() {
                        T.d("QFLianDiManager", "onOpenDeviceSuccess: ");
                    }

                    @Override
                    public void onOpenDeviceFailed(MPosException arg0) {
                        T.d("QFLianDiManager", "onOpenDeviceFailed: ");
                        // An open failure has no response code, so respcd and the ResultInfo are
                        // both null and only the exception message is passed on.
                        callback.onFailure(null, arg0.getMessage(), null);
                    }
                });

    }

    public void doRFCard() {

        T.d("QFLianDiManager", "doRFCard:");

        MPosQPBOCStartTradeParameter param = new MPosQPBOCStartTradeParameter();
        param.setTradeAmount(tradeAmount);
        param.setOtherAmount("000000000000");
        param.setTradeType((byte) 0x00);

        // The formatter uses the device's default time zone. The fourteen-character stamp
        // yyyyMMddHHmmss is split so that characters 2 to 7 give the yyMMdd date, dropping the
        // century, and characters 8 to 13 give the HHmmss time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        String stamp = simpleDateFormat.format(new Date());
        param.setDate(stamp.substring(2, 8));
        param.setTime(stamp.substring(8, 14));
        param.setOnlineFlag((byte) 0x01);

        reader.qpbocStartTrade(param, new BasicReaderListeners.QpbocStartListener() {
            @Override
            public void onQpbocStartSuccess() {

                T.d("QFLianDiManager", "onQpbocStartSuccess: ");
                // Once the reader accepts the trade, it is told to show its waiting indicator.
                // No-card, multiple-card and unsupported-card outcomes come later through the
                // other callbacks of this listener.
                reader.qpbocShowWaitingIndicator();
            }

            @Override
            public void onQpbocStartForUnionPayFail() {
                T.d("QFLianDiManager", "onQpbocStartForUnionPayFail: ");
            }

            // This and the other failure outcomes below, except a failed start, are only logged.
            // The OffinePOSCallback is not notified of them.
            @Override
            public void onNoCardDetected() {
                T.d("QFLianDiManager", "onNoCardDetected: ");
            }

            @Override
            public void onMultipleCardDetected() {
                T.d("QFLianDiManager", "onMultipleCardDetected: ");
            }

            @Override
            public void onCardNotSupported(short i) {
                T.d("QFLianDiManager", "onCardNotSupported: ");
            }

            @Override
            public void onQpbocStartFailed(MPosException posException) {
                T.e("QFLianDiManager", "onQpbocStartFailed: ");
                // Reported the same way as a failed device open: a null code, the exception
                // message and a null ResultInfo.
                QFLianDiManager.this.callback.onFailure(null, posException.getMessage(), null);
            }
        });
    }


}

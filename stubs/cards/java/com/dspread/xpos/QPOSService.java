/*
 * Stand-in of the QPOS Bluetooth card reader's SDK (com.dspread.xpos, a vendor device SDK, not
 * served), for the trade SDK's Bluetooth reader path (QFQposManager). The reader answers from the
 * card a run presents (swipe or insert, with the PIN typed on the reader) and reports each step to
 * its listener on the main looper, as the reader's SDK does.
 */
package com.dspread.xpos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

public class QPOSService {

    public enum CommunicationMode { AUDIO, BLUETOOTH_VER2, BLUETOOTH_2Mode, BLUETOOTH_BLE }

    public enum DoTradeResult { NONE, MCR, ICC, BAD_SWIPE, NO_RESPONSE, NOT_ICC, NO_UPDATE_WORK_KEY, NFC_ONLINE, NFC_OFFLINE, NFC_DECLINED }

    public enum Error { TIMEOUT, MAC_ERROR, CMD_NOT_AVAILABLE, DEVICE_RESET, UNKNOWN, DEVICE_BUSY, INPUT_OUT_OF_RANGE, INPUT_INVALID_FORMAT, INPUT_ZERO_VALUES, INPUT_INVALID, CASHBACK_NOT_SUPPORTED, CRC_ERROR, COMM_ERROR, CMD_TIMEOUT, AMOUNT_OUT_OF_LIMIT }

    public enum Display { TRY_ANOTHER_INTERFACE, PLEASE_WAIT, REMOVE_CARD, CLEAR_DISPLAY_MSG, PROCESSING, PIN_OK, TRANSACTION_TERMINATED, INPUT_PIN_ING, MAG_TO_ICC_TRADE, INPUT_OFFLINE_PIN_ONLY, CARD_REMOVED }

    public enum TransactionResult { APPROVED, TERMINATED, DECLINED, CANCEL, CAPK_FAIL, NOT_ICC, SELECT_APP_FAIL, DEVICE_ERROR, CARD_NOT_SUPPORTED, MISSING_MANDATORY_DATA, CARD_BLOCKED_OR_NO_EMV_APPS, INVALID_ICC_DATA, FALLBACK, NFC_TERMINATED, CARD_REMOVED }

    public enum TransactionType { GOODS, SERVICES, CASH, CASHBACK, INQUIRY, TRANSFER, ADMIN, CASHDEPOSIT, PAYMENT }

    public enum UpdateInformationResult { UPDATE_SUCCESS, UPDATE_FAIL, UPDATE_PACKET_VEFIRY_ERROR, UPDATE_PACKET_LEN_ERROR, UPDATE_LOWPOWER }

    public enum EmvOption { START, START_WITH_FORCE_ONLINE }

    /** The reader's callbacks. */
    public interface QPOSServiceListener {
        void onRequestWaitingUser();
        void onQposInfoResult(Hashtable<String, String> hashtable);
        void onQposIdResult(Hashtable<String, String> hashtable);
        void onGetInputAmountResult(boolean b, String s);
        void onRequestTime();
        void onRequestSetAmount();
        void onRequestSelectEmvApp(ArrayList<String> arrayList);
        void onRequestOnlineProcess(String s);
        void onRequestIsServerConnected();
        void onRequestFinalConfirm();
        void onRequestDisplay(Display display);
        void onReturnGetPinResult(Hashtable<String, String> hashtable);
        void onRequestUpdateWorkKeyResult(UpdateInformationResult updateInformationResult);
        void onError(Error error);
        void onRequestTransactionResult(TransactionResult transactionResult);
        void onRequestTransactionLog(String s);
        void onRequestBatchData(String s);
        void onLcdShowCustomDisplay(boolean b);
        void onRequestQposConnected();
        void onRequestQposDisconnected();
        void onRequestNoQposDetected();
        void onRequestSignatureResult(byte[] bytes);
        void onRequestCalculateMac(String s);
        void onDoTradeResult(DoTradeResult doTradeResult, Hashtable<String, String> hashtable);
        void onUpdatePosFirmwareResult(UpdateInformationResult updateInformationResult);
        void onReadBusinessCardResult(boolean b, String s);
        void onWriteBusinessCardResult(boolean b);
        void onSetParamsResult(boolean b, Hashtable<String, Object> hashtable);
        void onReturnPowerOffIccResult(boolean b);
        void onReturnPowerOnIccResult(boolean b, String s, String s1, int i);
        void onGetCardNoResult(String s);
        void onConfirmAmountResult(boolean b);
        void onRequestSetPin();
        void onReturnApduResult(boolean b, String s, int i);
        void onReturnCustomConfigResult(boolean b, String s);
        void onReturnSetSleepTimeResult(boolean b);
        void onGetPosComm(int i, String s, String s1);
        void onPinKey_TDES_Result(String s);
        void onUpdateMasterKeyResult(boolean b, Hashtable<String, String> hashtable);
        void onEmvICCExceptionData(String s);
        void onReturnDownloadRsaPublicKey(HashMap<String, String> hashMap);
        void onReturnPowerOnNFCResult(boolean b, String s, String s1, int i);
        void onReturnPowerOffNFCResult(boolean b);
        void onReturnNFCApduResult(boolean b, String s, int i);
        void onReturnBatchSendAPDUResult(LinkedHashMap<Integer, String> linkedHashMap);
        void onBluetoothBondFailed();
        void onBluetoothBonded();
        void onReturniccCashBack(Hashtable<String, String> hashtable);
        void onBluetoothBonding();
        void onCbcMacResult(String s);
        void onReturnSetMasterKeyResult(boolean b);
        void onBluetoothBondTimeout();

        default void onReturnReversalData(String tlv) {
        }
    }

    /** The card a run presents to the reader: swiped tracks, or a chip card's ICC data (TLV hex). */
    public static String swipedTrack2;
    public static String iccData;
    public static String iccPan;
    public static String pin = "";
    /** The reader's identity: its id and key serial. */
    public static String posId = "QPOS0000000001";

    private static QPOSService instance;
    public final CommunicationMode mode;
    public Context context;
    public QPOSServiceListener listener;
    public boolean connected;
    public String amount;
    public String desKey;
    public String workKey;
    public boolean issScriptResult;
    final Handler main = new Handler(Looper.getMainLooper());

    QPOSService(CommunicationMode mode) {
        this.mode = mode;
    }

    public static QPOSService getInstance(CommunicationMode mode) {
        if (instance == null) instance = new QPOSService(mode);
        return instance;
    }

    public void setContext(Context context) { this.context = context; }

    public void initListener(QPOSServiceListener listener) { this.listener = listener; }

    public void connectBT(String mac) {
        main.post(() -> {
            if (mac == null || mac.isEmpty()) {
                listener.onRequestNoQposDetected();
                return;
            }
            connected = true;
            listener.onRequestQposConnected();
        });
    }

    public void disconnectBT() {
        if (!connected) return;
        connected = false;
        main.post(() -> listener.onRequestQposDisconnected());
    }

    public boolean isQposPresent() { return connected; }

    public void closeAudio() { }

    public void resetPosStatus() { amount = null; }

    /** Back to idle: any trade on the reader is dropped. */
    public void resetQPOS() {
        amount = null;
        issScriptResult = false;
    }

    public void setDesKey(String key) { desKey = key; }

    public void udpateWorkKey(String digitalEnvelope) {
        workKey = digitalEnvelope;
        main.post(() -> listener.onRequestUpdateWorkKeyResult(digitalEnvelope == null || digitalEnvelope.isEmpty()
                ? UpdateInformationResult.UPDATE_FAIL : UpdateInformationResult.UPDATE_SUCCESS));
    }

    public void getQposId() {
        main.post(() -> {
            Hashtable<String, String> id = new Hashtable<>();
            id.put("posId", posId);
            id.put("psamId", posId.substring(posId.length() - 8));
            listener.onQposIdResult(id);
        });
    }

    public void getCardNo() {
        main.post(() -> listener.onGetCardNoResult(swipedTrack2 != null ? swipedTrack2.split("[=D]")[0] : iccPan));
    }

    /** Starts a trade: the reader asks for the amount and the time, then reads the card. */
    public void doTrade_QF(int command, String serial, String requestData) {
        if (!connected) {
            main.post(() -> listener.onError(Error.DEVICE_RESET));
            return;
        }
        main.post(() -> listener.onRequestSetAmount());
    }

    public void setAmount(String amount, String cashbackAmount, String currencyCode, TransactionType type) {
        this.amount = amount;
        main.post(() -> listener.onRequestTime());
    }

    public void sendTime(String terminalTime) {
        main.post(() -> {
            Hashtable<String, String> data = new Hashtable<>();
            if (swipedTrack2 != null) {
                data.put("formatID", "30");
                data.put("maskedPAN", swipedTrack2.split("[=D]")[0]);
                data.put("encTrack2", swipedTrack2);
                data.put("pinBlock", pin);
                listener.onDoTradeResult(DoTradeResult.MCR, data);
            } else if (iccData != null) {
                listener.onDoTradeResult(DoTradeResult.ICC, data);
            } else {
                listener.onDoTradeResult(DoTradeResult.NONE, data);
            }
        });
    }

    /** Chip card: application choice, then the online request with the card's data. */
    public void doEmvApp(EmvOption option) {
        main.post(() -> {
            ArrayList<String> apps = new ArrayList<>();
            apps.add("CARD");
            listener.onRequestSelectEmvApp(apps);
        });
    }

    public void selectEmvApp(int index) {
        main.post(() -> listener.onRequestSetPin());
    }

    public void sendPin(String entered) {
        main.post(() -> listener.onRequestOnlineProcess(iccData));
    }

    public void isServerConnected(boolean connected) { }

    public void finalConfirm(boolean confirm) { }

    /** The host's answer: 8A 3030 approves, anything else declines; no answer terminates. */
    public void sendOnlineProcessResult(String tlv) {
        main.post(() -> {
            if (tlv == null) {
                listener.onRequestTransactionResult(TransactionResult.TERMINATED);
            } else if (tlv.startsWith("8A023030")) {
                listener.onRequestBatchData(iccData);
                listener.onRequestTransactionResult(TransactionResult.APPROVED);
            } else {
                listener.onRequestTransactionResult(TransactionResult.DECLINED);
            }
        });
    }

    public boolean isIssScriptRes() { return issScriptResult; }
}

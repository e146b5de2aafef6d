/*
 * Drives one card-reading transaction on a payment terminal through a remote EMV kernel and PIN
 * pad, and reports card data or errors to an onReadCardCallback. The caller runs init, then
 * bindAllInPayService, then checkCard with the amount. checkCard bumps the shared trade counter,
 * builds the CA public key list, starts the kernel with emvEventHandler and opens the PIN pad. The
 * kernel then calls back into emvEventHandler, whose methods forward to the do* methods; each
 * answers through respondEvent, respondCard or a card search so the kernel can take its next step.
 * Card data collects in cardInfo and goes to the callback either on a magnetic swipe or, with an
 * ICC data string read back from the kernel's tags, when onEndProcess reports success.
 */
package in.fenmevan.nearbymerchant.postrade.pos;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.cyrabex.essential.utils.BytesFormatUtils;
import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.TextUtils;
import com.brirara.apiservice.aidl.data.StringValue;
import com.brirara.apiservice.aidl.emv.CAPublicKey;
import com.brirara.apiservice.aidl.emv.CVMMethod;
import com.brirara.apiservice.aidl.emv.CandidateAID;
import com.brirara.apiservice.aidl.emv.CardRecord;
import com.brirara.apiservice.aidl.emv.EMVEventHandler;
import com.brirara.apiservice.aidl.emv.FinalData;
import com.brirara.apiservice.aidl.emv.OfflinePinVerifyResult;
import com.brirara.apiservice.aidl.emv.SearchCardListener;
import com.brirara.apiservice.aidl.emv.TransData;
import com.brirara.apiservice.aidl.emv.UEMV;
import com.brirara.apiservice.aidl.pinpad.OfflinePinVerify;
import com.brirara.apiservice.aidl.pinpad.OnPinEntryListener;
import com.brirara.apiservice.aidl.pinpad.PinPublicKey;
import com.brirara.apiservice.aidl.pinpad.PinVerifyResult;
import com.brirara.apiservice.aidl.pinpad.UPinpad;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.SwipeCardConstValue;
import in.fenmevan.nearbymerchant.log.ClientLogUtil;
import in.fenmevan.nearbymerchant.postrade.A8PosHKManger;
import in.fenmevan.nearbymerchant.postrade.builder.CardOption;
import in.fenmevan.nearbymerchant.postrade.builder.EMVOption;
import in.fenmevan.nearbymerchant.postrade.callback.onReadCardCallback;
import in.fenmevan.nearbymerchant.postrade.data.CardInfo;
import in.fenmevan.nearbymerchant.print.aio.a8pos_ovs.DeviceService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The public fields are shared state between the caller and the kernel callbacks: amount,
 * publicKeys, emv and pinpad are only set once checkCard has run, and cardRecord only once
 * onReadRecord has arrived, so no callback path is valid before checkCard.
 */
public class AllinpayServeiceEngineImpl implements IAllInpayServiceEngine {

    /**
     * Key slot passed to startPinEntry when doCardHolderVerify asks for online PIN entry.
     */
    public static final int KEYID_PIN = 10;
    /**
     * Collects card data across callbacks: searchCard sets the type and swipe tracks, doReadRecord
     * the expiry, doSendOut the track 2, and onEndProcess and getTlvData the rest. checkCard does
     * not clear it, so fields from an earlier transaction on the same instance stay until
     * overwritten.
     */
    public CardInfo cardInfo = new CardInfo();
    /**
     * Amount string stored by checkCard; getTlvData parses it as a double, while doFinalSelect and
     * buildOnlineData left-pad it to 12 digits with padAmount for the 9F02 value.
     */
    public String amount;

    /**
     * Search timeout handed to emv.searchCard by both card searches; setTimeOut replaces it only
     * with a positive value.
     */
    public int TIMEOUT = 120;

    public Context context;
    public onReadCardCallback callback;

    /**
     * emvOption is bundled once for startEMV. cardOption is configured in checkCard and reused by
     * searchCard, which turns on RF support on the same object.
     */
    public EMVOption emvOption = EMVOption.create();
    public CardOption cardOption = CardOption.create();
    /**
     * 非接卡设备名称
     */
    public static String RF_DEVICE_NAME = "USERCARD";

    /**
     * Filled in checkCard from the device service; every kernel and PIN pad call below assumes
     * checkCard has already run.
     */
    public UEMV emv;
    public UPinpad pinpad;
    /**
     * One hex TLV string per CA public key, built by initPublicKeys and searched by setPublicKey
     * when the card reports its key index.
     */
    public String[] publicKeys;


    /**
     * Stores the context and callback. This must run before the other methods, because binding,
     * error reporting, currency lookup and the device ID fallback all read them.
     */
    @Override
    public void init(Context context, onReadCardCallback callback) {
        ClientLogUtil.log("AllinpayServeiceEngineImpl  init");

        this.context = context;
        this.callback = callback;
    }


    @Override
    public void bindAllInPayService() {
        ClientLogUtil.log("AllinpayServeiceEngineImpl  bindAllInPayService");

        // Connects through the shared A8PosHKManger. Only the connected callback is handled, and
        // it reports success with an empty message; no failure result is sent from here.
        A8PosHKManger.getInstance(context).connentA8ApiService(new A8PosHKManger.onConnectServiceCallback() {
            @Override
            public void connected() {
                ClientLogUtil.log("AllinpayServeiceEngineImpl  connected");

                callback.bindServiceResult(SwipeCardConstValue.CONNECT_ALLINPFY_SERVICE_SUCCESS, "");
            }
        });
    }

    @Override
    public void unbindAllInPayService() {

    }


    /**
     * A zero or negative timeout is ignored and the previous value kept. The log line prints the
     * value held before any change.
     */
    @Override
    public void setTimeOut(int timeOut) {

        ClientLogUtil.log("AllinpayServeiceEngineImpl  setTimeOut:" + TIMEOUT);

        if (timeOut <= 0) return;
        TIMEOUT = timeOut;
    }

    /**
     * Starts a transaction. The trade counter and the CA key list must be ready before the kernel
     * begins, because doFinalSelect, buildOnlineData and setPublicKey read them from kernel
     * callbacks; amount is stored before startEMV for the same reason. Any exception while getting
     * the device services or starting the kernel is reported as error 3303.
     */
    @Override
    public void checkCard(String money) {
        ClientLogUtil.log("AllinpayServeiceEngineImpl  checkCard");

        //开始交易序列号POS_TRADE_COUNT + 1
        initTradeCount();

        //初始化公钥
        initPublicKeys();

        amount = money;

        // These options are set on the shared cardOption before the kernel starts, so searchCard
        // later sends them along with its own RF flag.
        cardOption.rfDeviceName(RF_DEVICE_NAME);
        cardOption.trackCheckEnabled(false);
        try {

            DeviceService iccardService = A8PosHKManger.getInstance(context).getDeviceService();
            emv = iccardService.getEMV();
            //打开EMV进程调试开关
            emv.switchDebug(2);

            pinpad = iccardService.getPinpad();

            // 检测芯片程序版本
            readKernelVersion();

            // 获取IC库文件的校验和
            readCheckSum();

            // From here the kernel drives the flow through emvEventHandler. That field is
            // initialised at construction, so it already exists at this call.
            emv.startEMV(emvOption.toBundle(), emvEventHandler);

            openPinpad();

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(3303, "device init error");
        }
    }

    /**
     * Last record passed by onReadRecord. doCardHolderVerify reads its PAN for online PIN entry,
     * so it is null until the kernel has reported a record.
     */
    public CardRecord cardRecord;


    /**
     * 输出信息
     */
    public final void outputResult(int iRet) {
        // Receives the return code of each kernel call but only logs a fixed line. The code is not
        // examined, so the flow goes on whatever the kernel returns.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  outputResult");
    }

    public void doInitEMV() throws RemoteException {
        // Kernel initialisation step: registers the supported AIDs first, then writes fixed
        // parameters through setTLV before the kernel moves on.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  doInitEMV");
        manageAID();
        emv.setTLV(3, "DF918101", "03");
        emv.setTLV(2, "DF918101", "03");
        emv.setTLV(4, "DF918101", "03");
        emv.setTLV(4, "DF918155", "01");
    }

    /**
     * 应用选择
     */
    public void doAppSelect(boolean flag, List<CandidateAID> candList) {
        // Answers application selection without prompting by taking the first candidate. The
        // kernel is expected to pass at least one.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  doAppSelect");
        respondAID(candList.get(0).getAID());
    }

    /**
     * 卡检测
     */
    public void doCardChecked(int nCardType) {
        // Logs only; no response is sent to the kernel at this step.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  doCardChecked");
    }

    /**
     * Performs cardholder verification. The listener turns the PIN pad outcome into a one-byte
     * result sent through respondCVMResult: 1 on confirm, 0 on cancel and 2 on error. The switch
     * picks offline entry for method 1 and online entry under KEYID_PIN with the card PAN for
     * method 2. Any other method starts no PIN entry and answers 1 at once.
     */
    public void doCardHolderVerify(CVMMethod cvmMethod) throws RemoteException {
        ClientLogUtil.log("AllinpayServeiceEngineImpl  doCardHolderVerify");

        Bundle bundle = new Bundle();
        // Limits passed to the PIN pad under the key pinLimit; the same bundle serves both offline
        // and online entry.
        byte[] pinLimit = new byte[10];
        pinLimit[0] = 0x00;
        pinLimit[1] = 0x04;
        pinLimit[2] = 0x05;
        pinLimit[3] = 0x06;
        pinLimit[4] = 0x07;
        pinLimit[5] = 0x08;
        pinLimit[6] = 0x09;
        pinLimit[7] = 0x0A;
        pinLimit[8] = 0x0B;
        pinLimit[9] = 0x0C;

        bundle.putByteArray("pinLimit", pinLimit);

        OnPinEntryListener pinEntryListener = new OnPinEntryListener.Stub() {
            @Override
            public void onInput(int i, int i1) {
                ClientLogUtil.log("AllinpayServeiceEngineImpl  doCardHolderVerify onInput");

            }

            // Any confirmation, whether digits were entered or not, answers 1.
            @Override
            public void onConfirm(byte[] pinBlock, boolean isNonePin) {
                ClientLogUtil.log("AllinpayServeiceEngineImpl  doCardHolderVerify onConfirm");

                respondCVMResult((byte) 1);
            }

            @Override
            public void onCancel() {
                ClientLogUtil.log("AllinpayServeiceEngineImpl  doCardHolderVerify onCancel");
                respondCVMResult((byte) 0);
            }

            @Override
            public void onError(int error) {
                ClientLogUtil.log("AllinpayServeiceEngineImpl  doCardHolderVerify onError");
                respondCVMResult((byte) 2);
            }
        };
        switch (cvmMethod.getCVM()) {
            case 1:
                // 脱机密码
                pinpad.startOfflinePinEntry(bundle, pinEntryListener);
                break;

            case 2:
                // 联机密码
                bundle.putByteArray("panBlock", cardRecord.getPan());
                pinpad.startPinEntry(KEYID_PIN, bundle, pinEntryListener);
                break;

            default:
                respondCVMResult((byte) 1);
                break;
        }
    }


    /**
     * Final selection step. It builds one hex TLV string of terminal data for the selected kernel
     * and hands it to setTLVList, then lets the kernel continue. Amount, date, time, currency and
     * trade counter are filled in per call; the other values are fixed. Kernel IDs 0, 2, 3, 4 and
     * 7 each have their own list.
     */
    public void doFinalSelect(FinalData fd) throws RemoteException {
        ClientLogUtil.log("AllinpayServeiceEngineImpl  doFinalSelect");

        StringBuilder sb = new StringBuilder();
        byte id = fd.getKernelID();
        String transAmount = amount;
        // The currency comes from the user cache and is normalised to four digits by
        // formatCurrency. It fills both 9F1A and 5F2A, whose length byte 02 means two bytes, which
        // is four hex digits.
        String currencyCode = formatCurrency(UserCache.getInstance(context).getCurrencyNum());
        // Date as yyMMdd and time as HHmmss give six digits each, which fill the three-byte values
        // announced by 9A03 and 9F2103.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        String transDate = sdf.format(new Date());
        SimpleDateFormat df = new SimpleDateFormat("HHmmss");
        String transTime = df.format(new Date());
        // Twelve digits fill the six-byte 9F02 value; for example, amount 100 becomes
        // 000000000100.
        String strAmount = padAmount(transAmount);
        String hideCard = "";
        String strAMT = "";
        String strAMT1 = "";
        // Each piece is a tag, a one-byte length and a hex value. For example, 9C0100 is tag 9C
        // with length 01 and value 00, and 9F0306 is followed by twelve zero digits.
        switch (id) {
            case 0: {
                strAMT = "9F0206" + strAmount + "9F0306000000000000";
                strAMT1 = "9F3501229F3303E038C89F40056000F0A001";


                sb.append(strAMT);
                sb.append("9A03");
                sb.append(transDate);
                sb.append("9F2103");
                sb.append(transTime);
                // Tag 9F41 carries the counter that checkCard advanced at the start of this
                // transaction.
                sb.append(getTradeCountTag(PosConstant.POS_TRADE_COUNT));
                sb.append(strAMT1);
                sb.append("9F1A02");
                sb.append(currencyCode);
                sb.append("5F2A02");
                sb.append(currencyCode);
                sb.append("9C0100");
                sb.append("DF9181040100");
                sb.append("DF91810C0130");
                sb.append("DF91810E0190");
                sb.append("DF812406000010000000");
                sb.append("DF812306000010000000");
                sb.append("DF812606000010000000");
                sb.append("DF180100");
                break;
            }
            case 3: {
                sb.append("9C0100");
                sb.append("9F3303E038C8");
                sb.append("9F0206" + strAmount);
                sb.append("9A03" + transDate);
                sb.append("9F2103" + transTime);
                sb.append(getTradeCountTag(PosConstant.POS_TRADE_COUNT));
                strAMT1 = "9F350121";
                sb.append(strAMT1);
                sb.append("9F1A02" + currencyCode);
                sb.append("5F2A02" + currencyCode);
                sb.append("9F1B0400003A98"); // 终端最低限额
                sb.append("9F660436004000"); // 终端交易属性
                sb.append("DF06027C00");
                sb.append("DF812406000010000000");
                sb.append("DF812306000010000000");
                sb.append("DF812606000010000000");
                sb.append("DF918165050100000000");
                sb.append("DF040102");
                sb.append("DF810602C000");
                sb.append("DF180100");
                sb.append("DF9181040100");
                break;
            }
            // This list is the one for kernel 3 with two extra fixed tags, 9F27 and a zero 9F03,
            // placed between 9C and 9F33. Everything after 9F33 is identical.
            case 7: {
                hideCard = "9C01009F2701809F03060000000000009F3303E038C8";
                sb.append(hideCard);
                sb.append("9F0206" + strAmount);
                sb.append("9A03" + transDate);
                sb.append("9F2103" + transTime);
                sb.append(getTradeCountTag(PosConstant.POS_TRADE_COUNT));
                strAMT1 = "9F350121";
                sb.append(strAMT1);
                sb.append("9F1A02" + currencyCode);
                sb.append("5F2A02" + currencyCode);
                sb.append("9F1B0400003A98"); // 终端最低限额
                sb.append("9F660436004000"); // 终端交易属性
                sb.append("DF06027C00");
                sb.append("DF812406000010000000");
                sb.append("DF812306000010000000");
                sb.append("DF812606000010000000");
                sb.append("DF918165050100000000");
                sb.append("DF040102");
                sb.append("DF810602C000");
                sb.append("DF180100");
                sb.append("DF9181040100");
                break;
            }
            // Unlike the lists for kernels 0, 3, 4 and 7, this one carries no 9F41 trade counter.
            case 2: {
                strAMT1 = "9F3501219F3303E038C89F40056000F0A001";
                sb.append(strAMT1);
                sb.append("9A03" + transDate);
                sb.append("9F2103" + transTime);
                sb.append("9F0206" + strAmount);
                sb.append("9F1A02" + currencyCode);
                sb.append("5F2A02" + currencyCode);
                sb.append("9C0100");
                sb.append("DF918111050000000000");
                sb.append("DF91811205FFFFFFFFFF");
                sb.append("DF91811005FFFFFFFFFF");
                sb.append("DF9182010102");
                sb.append("DF9182020100");
                sb.append("DF9181150100");
                sb.append("DF9182040100");
                sb.append("DF812306000010000000");
                sb.append("DF812406000010000000");
                sb.append("DF812506000010000000");
                sb.append("DF812606000010000000");
                sb.append("DF9182050160");
                sb.append("DF9182060160");
                sb.append("DF9182070120");
                sb.append("DF180100");
                sb.append("DF9182080120");
                break;
            }
            // Only kernel 4 sends 9F6D, 9F6E and DF8130. Its 9F40 value ends in B001, where
            // kernels 0 and 2 use A001.
            case 4: {
                sb.append("9F3501219C01009F3303E038C8");
                sb.append("9F0206" + strAmount);
                sb.append("9A03" + transDate);
                sb.append("9F2103" + transTime);
                sb.append(getTradeCountTag(PosConstant.POS_TRADE_COUNT));
                sb.append("9F1A02" + currencyCode);
                sb.append("5F2A02" + currencyCode);
                sb.append("DF812406000010000000");
                sb.append("DF812306000010000000");
                sb.append("DF812606000010000000");
                sb.append("9F40056000F0B001");
                sb.append("DF918111050000000000");
                sb.append("DF918112050000000000");
                sb.append("DF918110050000000000");
                sb.append("9F6D01C0");
                sb.append("9F6E04D8E00000");
                sb.append("DF81300100");
                break;
            }

            default:
                // An unknown kernel ID leaves no list, so setTLVList receives null.
                sb = null;
                break;
        }

        String finalSelect = null;
        if (sb != null) {
            finalSelect = sb.toString();
        }

        // The data is written under the kernel's own ID, then respondEvent(null) lets the kernel
        // go on. Both return codes only reach outputResult.
        int result = emv.setTLVList(fd.getKernelID(), finalSelect);

        outputResult(result);
        outputResult(emv.respondEvent(null));

    }

    /**
     * Builds the 9F41 TLV: the tag, length 04, then the counter in upper-case hex left-padded to
     * eight digits. For example, 5 gives 9F410400000005 and 127 gives 9F41040000007F.
     */
    public final String getTradeCountTag(int tradeCount) {
        ClientLogUtil.log("AllinpayServeiceEngineImpl  getTradeCountTag");

        String tradeCountHexStr = Integer.toHexString(tradeCount).toUpperCase();
        String tradeCountTag = "9F4104";
        int i = 8 - tradeCountHexStr.length();
        if (i > 0) {
            for (int j = 0; j < i; j++) {
                tradeCountTag += "0";
            }
        }
        return tradeCountTag + tradeCountHexStr;
    }

    /**
     * Decodes the hex value to bytes, wraps it with TLV.fromData and returns its string form. An
     * empty tag or value, or a null TLV, yields an empty string, which getTlvData tests before
     * appending.
     */
    public final String buildTlv(String tag, String value) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(value)) {
            byte[] v = BytesFormatUtils.toByteArray(value);
            TLV tlv = TLV.fromData(tag, v);
            if (tlv != null) {
                stringBuilder.append(tlv.toString());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Left-pads with zeros to 12 characters; for example, 2500 becomes 000000002500. A string of
     * 12 or more characters is returned unchanged.
     */
    public final String padAmount(String srcStr) {
        ClientLogUtil.log("AllinpayServeiceEngineImpl  getMoney");

        String dstStr = "";
        int i = 12 - srcStr.length();
        while (i > 0) {
            dstStr += "0";
            --i;
        }

        return dstStr + srcStr;
    }

    public void doOnlineProcess(TransData transData) throws RemoteException {
        // Online step: answers the kernel with the fixed response from buildOnlineData. transData
        // is not read.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  doOnlineProcess");

        String ownerInfo = buildOnlineData();

        outputResult(emv.respondEvent(ownerInfo));
    }

    public final String buildOnlineData() {
        // Builds the online response. Two fixed groups under DF918109 and DF91810A come first,
        // then a DF91810B TLV wrapping card-style data in which amount, currency, date and trade
        // counter are current and the other values are fixed. If anything throws, a short fixed
        // response is returned instead of the partly built buffer.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  doOnlineProcess func");

        StringBuffer stringBuffer = new StringBuffer();
        try {
            stringBuffer.append("DF918109");
            stringBuffer.append("01");
            stringBuffer.append("00");
            stringBuffer.append("8A");
            stringBuffer.append("02");
            stringBuffer.append("3030");

            stringBuffer.append("DF91810A");
            stringBuffer.append("01");
            stringBuffer.append("01");
            stringBuffer.append("8A");
            stringBuffer.append("02");
            stringBuffer.append("3030");

            String currencyCode = formatCurrency(UserCache.getInstance(context).getCurrencyNum());
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
            String transDate = sdf.format(new Date());
            SimpleDateFormat df = new SimpleDateFormat("HHmmss");
            String transTime = df.format(new Date());
            // The same padAmount and formatCurrency rules as doFinalSelect apply here, so both
            // steps present the amount and currency identically.
            String ownerTag9F02 = "9F0206" + padAmount(amount);
            String ownerTag9F1a = "9F1A02" + currencyCode;
            String ownerTag5F2a = "5F2A02" + currencyCode;
            String ownerTag99 = "9A03" + transDate;
            String onlineData = "9F3501219C01009F3303E038C8" + ownerTag9F02
                    + "9F03060000000000009F2701809F260820F63D6E515BD2CC9505008004E800" + ownerTag9F1a + ownerTag5F2a
                    + "9F360201C982027C009F34034203009F37045D5F084B" + ownerTag99
                    + "9F1E0835303530343230308408A0000003330101019F09020030" + getTradeCountTag(PosConstant.POS_TRADE_COUNT)
                    + "9F101307010103A0A802010A010000000052856E2C9B";
            TLV tlv = TLV.fromData("DF91810B", BytesUtil.hexString2Bytes(onlineData));
            stringBuffer.append(tlv.toString());

        } catch (Exception e) {
            e.printStackTrace();
            return "DF9181090101";
        }
        return stringBuffer.toString();
    }

    public final void doReadRecord(CardRecord cardRecord) throws RemoteException {
        // Record step: installs the CA public key whose index the card reports, stores the expiry
        // bytes as hex in cardInfo, and only then answers the kernel so it can continue.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  doReadRecord");

        setPublicKey(cardRecord.getPubKIndex());

        String expired_date = BytesUtil.bytes2HexString(cardRecord.getExpiry());
        cardInfo.setExpired_date(expired_date);

        outputResult(emv.respondEvent(null));
    }


    public void doSendOut(int apduID, byte[] apdu) {
        // Handles data the kernel sends out, keyed by ID. 0xA4 halts the kernel, 0xA2 may carry
        // track 2, 0xDB is printed as text, and other IDs are ignored.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  doSendOut");

        switch (apduID) {
            case 0xA4:
                haltEMV();
                break;

            case 0xA2:
                if (apdu.length == 95) {
                }
                String track2;
                // Only a block starting with 0x1F is parsed: byte 2 gives the value length and the
                // value starts at byte 3; that slice is read as a TLV list and tag 57 taken as
                // track 2.
                if (0x1F == apdu[0]) {
                    byte[] subOutDataList = BytesUtil.subBytes(apdu, 3, apdu[2]);

                    TLVList outList = TLVList.fromBinary(subOutDataList);

                    if (null != outList.getTLV("57")) {
                        track2 = BytesUtil.bytes2HexString(outList.getTLV("57").getBytesValue());
                    } else {
                        track2 = "";
                    }

                    // Drops one trailing F, as getTrack2 does, so both sources hand cardInfo a
                    // track 2 with the same ending.
                    if (!TextUtils.isEmpty(track2) && track2.endsWith("F")) {
                        track2 = track2.substring(0, track2.length() - 1);
                    }

                    cardInfo.setTrack2(track2);
                }
                break;
            case 0xDB:

                // 把所有 0x00 替换成空格后输出
                for (int i = apdu.length - 1; i >= 0; i--) {
                    if (apdu[i] == 0) {
                        apdu[i] = ' ';
                    }
                }
                Log.d("DBLOG", new String(apdu));
                break;
            default:
                break;
        }
    }

    public void searchCard(final Runnable onFound) {
        // Searches for an inserted, tapped or swiped card using cardOption with RF enabled and the
        // current TIMEOUT. An insert marks card type 1 and a tap type 2; both then run onFound so
        // the kernel continues. A swipe marks type 0, fills cardInfo from the track bundle,
        // reports it through getMagCardInfo and stops the kernel. A timeout or error is reported
        // and also stops the kernel; an exception from starting the search is only printed.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  searchCard");

        try {
            emv.searchCard(cardOption.supportRFCard(true).toBundle(), TIMEOUT, new SearchCardListener.Stub() {
                @Override
                public void onCardInsert() {
                    cardInfo.setCardType(1);
                    onFound.run();
                }

                @Override
                public void onCardPass(int type) {
                    cardInfo.setCardType(2);
                    onFound.run();

                }

                @Override
                public void onCardSwiped(Bundle track) {
                    cardInfo.setCardType(0);
                    String pan = track.getString("PAN");
                    cardInfo.setPan(pan);
                    String track2 = track.getString("TRACK2");

                    // Changes '=' separators to 'D', the separator getExpiredDateFromTrack2 and
                    // getPanFromTrack2 work with; for example, 6222=2512 becomes 6222D2512.
                    if (!TextUtils.isEmpty(track2) && track2.contains("=")) {
                        track2 = track2.replace("=", "D");
                    }
                    cardInfo.setTrack2(track2);
                    cardInfo.setTrack3(track.getString("TRACK3"));
                    cardInfo.setService_code(track.getString("SERVICE_CODE"));
                    cardInfo.setExpired_date(track.getString("EXPIRED_DATE"));
                    int track_states[] = track.getIntArray("TRACK_STATES");
                    for (int i = 0; i < track_states.length; i++) {
                    }
                    if (callback != null) {
                        callback.getMagCardInfo(cardInfo);
                    }
                    stopEMV();
                }

                @Override
                public void onTimeout() {
                    if (callback != null) {
                        callback.onTimeout();
                    }
                    stopEMV();
                }

                @Override
                public void onError(int error, String message) {
                    if (callback != null) {
                        callback.onError(error, message);
                    }
                    stopEMV();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void searchRFCard(final Runnable onFound) {
        // Contactless-only search built from a fresh option bundle, so the shared cardOption is
        // left as it was. A tap runs onFound without setting the card type in cardInfo. A timeout
        // or error is reported and stops the kernel, while an exception from starting the search
        // is dropped.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  searchRFCard");

        Bundle cardOption = CardOption.create().supportICCard(false).supportMagCard(false).supportRFCard(true).rfDeviceName(RF_DEVICE_NAME).toBundle();
        try {
            emv.searchCard(cardOption, TIMEOUT, new SearchListenerAdapter() {
                @Override
                public void onCardPass(int type) {
                    onFound.run();
                }

                @Override
                public void onError(int error, String message) {
                    if (callback != null) {
                        callback.onError(error, message);
                    }
                    stopEMV();
                }

                @Override
                public void onTimeout() {
                    if (callback != null) {
                        callback.onTimeout();
                    }
                    stopEMV();
                }
            });

        } catch (Exception e) {
        }
    }

    public void respondAID(byte[] aid) {
        // Answers application selection with the chosen AID wrapped as tag 9F06. Failures are
        // swallowed, so the kernel gets no answer if encoding or the call fails.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  respondAID");

        try {
            TLV tlv = TLV.fromData("9F06", aid);
            outputResult(emv.respondEvent(tlv.toString()));
        } catch (Exception e) {
        }
    }

    public void respondCard() {
        // Tells the kernel a card is present once one of the searches has found it. A
        // RemoteException is ignored.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  respondCard");

        try {
            emv.respondCard();
        } catch (RemoteException e) {
        }
    }

    public final void respondCVMResult(byte cvr) {
        // Sends the one-byte verification outcome wrapped in tag DF918108 as the answer to the
        // cardholder-verification event.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  respondCVMResult");

        try {
            TLV tlv = TLV.fromData("DF918108", new byte[]{cvr});
            outputResult(emv.respondEvent(tlv.toString()));
        } catch (Exception e) {
        }
    }


    public final void haltEMV() {
        // Halts the kernel and ignores any exception; doSendOut calls it for ID 0xA4.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  halt");

        try {
            emv.halt();
        } catch (Exception e) {
        }
    }


    public void doWaitCardOthers(int nStatus) throws RemoteException {
        // Handles wait-card statuses other than 0. Statuses 1 and 2 start a contactless search at
        // once. Status 3 halts the kernel and retries the contactless search 1200 ms later on the
        // main thread. Any other status gets no response.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  doWaitCardOthers");

        switch (nStatus) {
            case 1:
            case 2:
                searchRFCard(new Runnable() {
                    @Override
                    public void run() {
                        respondCard();
                    }
                });
                break;
            case 3: {
                // emv.halt is called directly here, so a RemoteException goes up to onWaitCard
                // instead of being ignored as in haltEMV.
                emv.halt();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchRFCard(new Runnable() {
                            @Override
                            public void run() {
                                respondCard();
                            }
                        });
                    }
                }, 1200);
                break;
            }
        }
    }

    /**
     * Bound to the main looper, so the delayed retry in doWaitCardOthers runs on the UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    public final void readKernelVersion() {
        // Queries the kernel version into a local holder. A RemoteException is printed and
        // checkCard carries on.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  getKernelVersion");

        try {
            StringValue sbKernelVersion = new StringValue();
            emv.getKernelVersion(sbKernelVersion);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void readCheckSum() {
        // Queries a checksum into a local holder. A RemoteException is printed and checkCard
        // carries on.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  getCheckSum");

        try {
            StringValue sbCheckSum = new StringValue();
            emv.getCheckSum(162, sbCheckSum);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final String formatCurrency(String currency) {
        // Left-pads a currency code of one to three characters to four digits; for example, 123
        // gives 0123 and 8 gives 0008. An empty value, or one of four or more characters, returns
        // the default 0156.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  formatCurrency");

        String code = "0156";
        if (TextUtils.isEmpty(currency)) {
            return code;
        }
        if (currency.length() == 1) {
            code = "000" + currency;
        }
        if (currency.length() == 2) {
            code = "00" + currency;
        }
        if (currency.length() == 3) {
            code = "0" + currency;
        }

        return code;
    }

    public final void openPinpad() {
        // Opens the PIN pad; checkCard calls it after startEMV. A RemoteException is printed and
        // not rethrown.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  openPinpad");

        try {
            pinpad.open();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void closePinpad() {
        // Closes the PIN pad; within this class only stopEMV calls it.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  stopEMV");

        try {
            pinpad.close();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopEMV() {
        // Ends the transaction on a swipe, timeout, search error or failed offline PIN
        // verification. Stopping the kernel and closing the PIN pad share one try, so if
        // emv.stopEMV throws, the PIN pad is left open.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  stopEMV");

        try {
            emv.stopEMV();

            closePinpad();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Kernel callback object passed to startEMV. Each callback logs and forwards to the matching
     * do* method, except onEndProcess and onWaitCard, which hold their logic inline.
     */
    public EMVEventHandler emvEventHandler = new EMVEventHandler.Stub() {
        @Override
        public void onAppSelect(boolean appSelect, List<CandidateAID> list) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onAppSelect");

            doAppSelect(appSelect, list);
        }

        @Override
        public void onCardChecked(int i) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onCardChecked");

            doCardChecked(i);
        }

        @Override
        public void onCardHolderVerify(CVMMethod cvmMethod) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onCardHolderVerify");

            doCardHolderVerify(cvmMethod);
        }

        @Override
        public void onEndProcess(int status, TransData transData) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onEndProcess");

            switch (status) {
                case 0:
                    String track2 = getTrack2();
                    // For a tapped card, the track 2 and the PAN taken from it replace any earlier
                    // values. For other types they only fill empty fields, so values set earlier
                    // in the flow win. In both branches the expiry is filled only when it is
                    // empty.
                    if (cardInfo.getCardType() == 2) {
                        String pan = getPanFromTrack2(track2);
                        if (TextUtils.isEmpty(cardInfo.getExpired_date())) {
                            String expire = getExpiredDateFromTrack2(track2);
                            cardInfo.setExpired_date(expire);
                        }

                        cardInfo.setTrack2(track2);
                        cardInfo.setPan(pan);

                    } else {
                        if (TextUtils.isEmpty(cardInfo.getTrack2())) {
                            cardInfo.setTrack2(track2);
                        }
                        if (TextUtils.isEmpty(cardInfo.getPan())) {
                            String pan = getPanFromTrack2(track2);
                            cardInfo.setPan(pan);

                        }
                        if (TextUtils.isEmpty(cardInfo.getExpired_date())) {
                            String expire = getExpiredDateFromTrack2(track2);
                            cardInfo.setExpired_date(expire);
                        }
                    }
                    // getTlvData reads the PAN from cardInfo to choose the 9F34 value, so it must
                    // run after the PAN is set above.
                    String icData = getTlvData();
                    cardInfo.setIccdata(icData);

                    if (callback != null) {
                        callback.geICCardInfo(cardInfo);
                    }

                    break;
                case 60940:
                    // Uses the context for the message text, so init must have supplied one.
                    callback.onError(3304, context.getString(R.string.allinpay_amout_exceed_limit));
                    break;

                default:
                    if (status != 60935) {
                        String errorMessage = "read card error " + " " + status;
                        callback.onError(3302, errorMessage);

                    }
                    break;
            }
        }

        @Override
        public void onFinalSelect(FinalData finalData) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onFinalSelect");

            doFinalSelect(finalData);
        }

        @Override
        public void onInitEMV() throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onInitEMV");

            doInitEMV();
        }

        @Override
        public void onObtainData(int i, byte[] bytes) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onObtainData");

        }

        @Override
        public void onOnlineProcess(TransData transData) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onOnlineProcess");

            doOnlineProcess(transData);
        }

        @Override
        public void onReadRecord(CardRecord cardRecord) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onReadRecord");

            AllinpayServeiceEngineImpl.this.cardRecord = cardRecord;
            doReadRecord(cardRecord);
        }

        @Override
        public void onSendOut(int i, byte[] bytes) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onSendOut");

            doSendOut(i, bytes);
        }

        @Override
        public void onVerifyOfflinePin(int flag, byte[] offlinePin, CAPublicKey caPublicKey, OfflinePinVerifyResult offlinePinVerifyResult) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onVerifyOfflinePin");

            try {
                OfflinePinVerify offlinePinVerify = new OfflinePinVerify((byte) flag, 0, (byte) 0, offlinePin);
                PinVerifyResult pinVerifyResult = new PinVerifyResult();
                if (!pinpad.verifyOfflinePin(offlinePinVerify,
                        getPinPublicKey(caPublicKey), pinVerifyResult)) {
                    stopEMV();
                }
                byte aPDURet = pinVerifyResult.getAPDURet();
                offlinePinVerifyResult.setSW(pinVerifyResult.getSW1(), pinVerifyResult.getSW2());
                offlinePinVerifyResult.setResult(aPDURet);
            } catch (Exception e) {
            }
        }

        @Override
        public void onWaitCard(int i) throws RemoteException {
            ClientLogUtil.log("AllinpayServeiceEngineImpl  onWaitCard");

            callback.nextStep(SwipeCardConstValue.SWIPE_CARD_WAIT_CARD, "\u8bf7\u5237\u5361");
            switch (i) {
                case 0: {
                    searchCard(new Runnable() {
                        @Override
                        public void run() {
                            respondCard();
                        }
                    });
                    break;
                }
                default:
                    doWaitCardOthers(i);
                    break;
            }
        }
    };

    public void manageAID() throws RemoteException {
        // Registers each AID in the list with the kernel through manageAID, in list order, passing
        // the same first argument and flag for all of them.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  manageAID");

        String[] aids = {"A000000333010106", "A000000333010103", "A000000333010102", "A000000333010101",
                "A000000003101002", "A00000002501", "A0000000031010", "A0000000032010",
                "A0000000033010", "A0000000041010", "A0000000043060", "A0000000651010",
                "A0000001523010"};
        for (int i = 0; i < aids.length; i++) {
            String aid = aids[i];
            emv.manageAID(1, aid, true);
        }
    }

    /**
     * 功能：初始化公钥.
     */
    public final void initPublicKeys() {
        // Builds the CA public key list as hex TLV strings with buildTlv. setPublicKey reads 9F06
        // as the RID, 9F22 as the index, DF02 as the modulus, DF04 as the exponent, DF03 as the
        // hash and DF05 as the expiry; DF06 and DF07 are stored but not read there. The list is
        // rebuilt on every checkCard.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  initPubkEY");

        String[] capks = {
                buildTlv("9F06", "A000000003") + buildTlv("9F22", "08") + buildTlv("DF05", "20241231") + buildTlv("DF06", "01") +
                        buildTlv("DF07", "01") + buildTlv("DF04", "03") + buildTlv("DF02",
                        "D9FD6ED75D51D0E30664BD157023EAA1FFA871E4DA65672B863D255E81E137A51DE4F72BCC9E44ACE12127F87E263D3AF9DD9CF35CA4A7B01E907000BA85D24954C2FCA3074825DDD4C0C8F186CB020F683E02F2DEAD3969133F06F7845166ACEB57CA0FC2603445469811D293BFEFBAFAB57631B3DD91E796BF850A25012F1AE38F05AA5C4D6D03B1DC2E568612785938BBC9B3CD3A910C1DA55A5A9218ACE0F7A21287752682F15832A678D6E1ED0B") +
                        buildTlv("DF03", "20D213126955DE205ADC2FD2822BD22DE21CF9A8"),
                buildTlv("9F06", "A000000003") + buildTlv("9F22", "09") + buildTlv("DF05", "20261231") + buildTlv("DF06", "01") +
                        buildTlv("DF07", "01") + buildTlv("DF04", "03") + buildTlv("DF02",
                        "9D912248DE0A4E39C1A7DDE3F6D2588992C1A4095AFBD1824D1BA74847F2BC4926D2EFD904B4B54954CD189A54C5D1179654F8F9B0D2AB5F0357EB642FEDA95D3912C6576945FAB897E7062CAA44A4AA06B8FE6E3DBA18AF6AE3738E30429EE9BE03427C9D64F695FA8CAB4BFE376853EA34AD1D76BFCAD15908C077FFE6DC5521ECEF5D278A96E26F57359FFAEDA19434B937F1AD999DC5C41EB11935B44C18100E857F431A4A5A6BB65114F174C2D7B59FDF237D6BB1DD0916E644D709DED56481477C75D95CDD68254615F7740EC07F330AC5D67BCD75BF23D28A140826C026DBDE971A37CD3EF9B8DF644AC385010501EFC6509D7A41") +
                        buildTlv("DF03", "1FF80A40173F52D7D27E0F26A146A1C8CCB29046"),
                buildTlv("9F06", "A000000004") + buildTlv("9F22", "05") + buildTlv("DF05", "20241231") + buildTlv("DF06", "01") +
                        buildTlv("DF07", "01") + buildTlv("DF04", "03") + buildTlv("DF02",
                        "B8048ABC30C90D976336543E3FD7091C8FE4800DF820ED55E7E94813ED00555B573FECA3D84AF6131A651D66CFF4284FB13B635EDD0EE40176D8BF04B7FD1C7BACF9AC7327DFAA8AA72D10DB3B8E70B2DDD811CB4196525EA386ACC33C0D9D4575916469C4E4F53E8E1C912CC618CB22DDE7C3568E90022E6BBA770202E4522A2DD623D180E215BD1D1507FE3DC90CA310D27B3EFCCD8F83DE3052CAD1E48938C68D095AAC91B5F37E28BB49EC7ED597") +
                        buildTlv("DF03", "EBFA0D5D06D8CE702DA3EAE890701D45E274C845"),
                buildTlv("9F06", "A000000004") + buildTlv("9F22", "06") + buildTlv("DF05", "20241231") + buildTlv("DF06", "01") +
                        buildTlv("DF07", "01") + buildTlv("DF04", "03") + buildTlv("DF02",
                        "CB26FC830B43785B2BCE37C81ED334622F9622F4C89AAE641046B2353433883F307FB7C974162DA72F7A4EC75D9D657336865B8D3023D3D645667625C9A07A6B7A137CF0C64198AE38FC238006FB2603F41F4F3BB9DA1347270F2F5D8C606E420958C5F7D50A71DE30142F70DE468889B5E3A08695B938A50FC980393A9CBCE44AD2D64F630BB33AD3F5F5FD495D31F37818C1D94071342E07F1BEC2194F6035BA5DED3936500EB82DFDA6E8AFB655B1EF3D0D7EBF86B66DD9F29F6B1D324FE8B26CE38AB2013DD13F611E7A594D675C4432350EA244CC34F3873CBA06592987A1D7E852ADC22EF5A2EE28132031E48F74037E3B34AB747F") +
                        buildTlv("DF03", "F910A1504D5FFB793D94F3B500765E1ABCAD72D9"),
                buildTlv("9F06", "A000000025") + buildTlv("9F22", "0F") + buildTlv("DF05", "20241231") + buildTlv("DF06", "01") +
                        buildTlv("DF07", "01") + buildTlv("DF04", "03") + buildTlv("DF02",
                        "C8D5AC27A5E1FB89978C7C6479AF993AB3800EB243996FBB2AE26B67B23AC482C4B746005A51AFA7D2D83E894F591A2357B30F85B85627FF15DA12290F70F05766552BA11AD34B7109FA49DE29DCB0109670875A17EA95549E92347B948AA1F045756DE56B707E3863E59A6CBE99C1272EF65FB66CBB4CFF070F36029DD76218B21242645B51CA752AF37E70BE1A84FF31079DC0048E928883EC4FADD497A719385C2BBBEBC5A66AA5E5655D18034EC5") +
                        buildTlv("DF03", "A73472B3AB557493A9BC2179CC8014053B12BAB4"),
                buildTlv("9F06", "A000000025") + buildTlv("9F22", "10") + buildTlv("DF05", "20251231") + buildTlv("DF06", "01") +
                        buildTlv("DF07", "01") + buildTlv("DF04", "03") + buildTlv("DF02",
                        "CF98DFEDB3D3727965EE7797723355E0751C81D2D3DF4D18EBAB9FB9D49F38C8C4A826B99DC9DEA3F01043D4BF22AC3550E2962A59639B1332156422F788B9C16D40135EFD1BA94147750575E636B6EBC618734C91C1D1BF3EDC2A46A43901668E0FFC136774080E888044F6A1E65DC9AAA8928DACBEB0DB55EA3514686C6A732CEF55EE27CF877F110652694A0E3484C855D882AE191674E25C296205BBB599455176FDD7BBC549F27BA5FE35336F7E29E68D783973199436633C67EE5A680F05160ED12D1665EC83D1997F10FD05BBDBF9433E8F797AEE3E9F02A34228ACE927ABE62B8B9281AD08D3DF5C7379685045D7BA5FCDE58637") +
                        buildTlv("DF03", "C729CF2FD262394ABC4CC173506502446AA9B9FD"),
        };


        publicKeys = capks;

    }

    /**
     * 交易计数加一，到 127 后从 1 重新开始
     */
    public final void initTradeCount() {
        // The counter is a static field in PosConstant, so all engine instances share it. It is
        // advanced before the kernel starts, so doFinalSelect and buildOnlineData read the new
        // value; for example, 126 becomes 127, then 127 becomes 1.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  initTradeCount");

        int tradeCount = PosConstant.POS_TRADE_COUNT;
        if (tradeCount == 127) {
            PosConstant.POS_TRADE_COUNT = 1;
        } else {
            PosConstant.POS_TRADE_COUNT = tradeCount + 1;
        }
    }

    /**
     * 功能：设置PublicKey.
     */
    public final void setPublicKey(byte rid) throws RemoteException {
        // Installs the first key in publicKeys whose 9F22 index byte equals the byte the card
        // reports; matching is by that byte alone. Each entry is parsed from its hex string, with
        // DF05 taken as BCD and the other fields as raw bytes. If nothing matches, no key is set.
        // initPublicKeys must have filled publicKeys first.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  setPublicKey");

        for (String publicKey : publicKeys) {
            TLVList tlvList = TLVList.fromBinary(publicKey);
            byte b = tlvList.getTLV("9F22").getByteValue();
            if (b != rid) {
                continue;
            }
            CAPublicKey bundle = new CAPublicKey();
            byte[] rids = tlvList.getTLV("9F06").getBytesValue();
            byte[] expire = tlvList.getTLV("DF05").getBCDValue();
            byte[] mod = tlvList.getTLV("DF02").getBytesValue();
            bundle.setRid(rids);
            bundle.setIndex(b);
            bundle.setExpDate(expire);
            bundle.setMod(mod);
            // DF04 and DF03 are optional; the hash flag is 1 only when DF03 is present.
            if (tlvList.contains("DF04")) {
                byte[] bExp = tlvList.getTLV("DF04").getBytesValue();
                bundle.setExp(bExp);
            }
            if (tlvList.contains("DF03")) {
                byte[] sha1 = tlvList.getTLV("DF03").getBytesValue();
                bundle.setHash(sha1);
                bundle.setHashFlag((byte) 1);
            } else {
                bundle.setHashFlag((byte) 0);
            }
            emv.setCAPubKey(bundle);

            // Stops at the first match, so a later entry with the same index is never installed.
            break;
        }
    }

    public PinPublicKey getPinPublicKey(CAPublicKey caPublicKey) {
        // Copies the CA key fields into the PIN pad's key type for offline PIN checks; a null key
        // gives null.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  getPinPublicKey");

        if (caPublicKey == null) {
            return null;
        }
        PinPublicKey pinPublicKey = new PinPublicKey();
        pinPublicKey.mRid = caPublicKey.getRid();
        pinPublicKey.mExp = caPublicKey.getExp();
        pinPublicKey.mExpiredDate = caPublicKey.getExpDate();
        pinPublicKey.mHash = caPublicKey.getHash();
        pinPublicKey.mHasHash = caPublicKey.getHashFlag();
        pinPublicKey.mIndex = caPublicKey.getIndex();
        pinPublicKey.mMod = caPublicKey.getMod();
        return pinPublicKey;
    }

    public String getTrack2() {
        // Reads tag 57 from the kernel and drops one trailing F. An empty value or any exception
        // yields an empty string.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  getTrack2");

        try {
            String track2 = emv.getTLV("57");
            if (TextUtils.isEmpty(track2)) return "";

            if (track2.endsWith("F")) {
                track2 = track2.substring(0, track2.length() - 1);
            }

            return track2;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getPanFromTrack2(String track2) {
        // Each non-digit character resets pan to the text before it, so the result ends at the
        // last non-digit; for example, 6222D2512 gives 6222. A string with only digits, or an
        // empty one, gives an empty PAN.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  getPanFromTrack2");

        String pan = "";
        if (!TextUtils.isEmpty(track2)) {
            for (int i = 0; i < track2.length(); i++) {
                if (track2.charAt(i) < '0' || track2.charAt(i) > '9') {//过滤非数字字符
                    pan = track2.substring(0, i);
                }
            }
        }
        return pan;
    }

    public final String getExpiredDateFromTrack2(String track2) {
        // Takes the first four characters after the first 'D'; for example, 6222D2512101 gives
        // 2512. Without a 'D', or with fewer than four characters after it, the result is empty.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  getExpired_dateFromTrack2");


        if (TextUtils.isEmpty(track2)) return "";
        String split[] = track2.split("D");
        String value = "";
        if (split.length < 2) return "";
        for (int i = 0; i < split.length; i++) {
            switch (i) {
                case 1: {
                    String tmp = split[i];
                    if (tmp.length() >= 4) {
                        value = tmp.substring(0, 4);
                    }
                }
                break;
                default:
                    break;
            }
        }
        return value;
    }

    /**
     * 卡序列号补齐为三位
     */
    public final String getFormatCardSn(String cardSn) {
        // One or two characters gain leading zeros, so 1 becomes 001 and 12 becomes 012; more than
        // three are cut to the first three. Empty or null input gives an empty string.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  getFormatCardSn");

        String formatted = "";
        if (!TextUtils.isEmpty(cardSn) && cardSn.length() != 0) {
            if (cardSn.length() == 1) {
                formatted = "00" + cardSn;
            }
            if (cardSn.length() == 2) {
                formatted = "0" + cardSn;
            }
            if (cardSn.length() > 3) {
                formatted = cardSn.substring(0, 3);
            }
        }
        return formatted;
    }

    /**
     * 左补零到 16 位
     */
    public final String addNumBeforeTag(String value) {
        // A value of 16 or more characters comes back unchanged, because count is then zero or
        // negative and the loop adds nothing.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  addNumBeforeTag");

        int count = 16 - value.length();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            stringBuilder.append("0");
        }
        return stringBuilder.append(value).toString();
    }

    /**
     * Matches a digits-only PAN whose prefix is 51 to 55 or falls between 2221 and 2720; for
     * example, 5412 followed by digits matches, and 4111 followed by digits does not. Empty or
     * null returns false.
     */
    public static boolean isMasterCard(String pan) {

        if (TextUtils.isEmpty(pan)) return false;
        String masterRegex = "^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[0-1]|2720)[0-9]*$";
        return pan.matches(masterRegex);
    }

    public String getTlvData() {
        // Reads a fixed set of tags from the kernel and rebuilds each non-empty one with buildTlv,
        // appending them in a fixed order to form the ICC data string. Some tags get defaults when
        // they are missing, the 9F1E serial falls back to the device ID, and the card sequence
        // number is also stored in cardInfo. A RemoteException from any read returns an empty
        // string.
        ClientLogUtil.log("AllinpayServeiceEngineImpl  getTlvData");

        String result;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            String amountAuthorised = emv.getTLV("9F02");
            String amountOther = emv.getTLV("9F03");
            String transDate = emv.getTLV("9A");
            String transTime = emv.getTLV("9F21");
            String transSeqCounter = emv.getTLV("9F41");
            String terminalType = emv.getTLV("9F35");
            String addTermCapabilities = emv.getTLV("9F40");
            String termCountryCode = emv.getTLV("9F1A");
            String transCurrencyCode = emv.getTLV("5F2A");
            String transType = emv.getTLV("9C");
            String cvmResults = emv.getTLV("9F34");
            String cryptogram = emv.getTLV("9F26");
            String cryptogramInfo = emv.getTLV("9F27");
            String issuerAppData = emv.getTLV("9F10");
            String unpredictableNum = emv.getTLV("9F37");
            String atc = emv.getTLV("9F36");
            String tvr = emv.getTLV("95");
            String aip = emv.getTLV("82");
            String termCapabilities = emv.getTLV("9F33");
            String dfName = emv.getTLV("84");
            String appVersion = emv.getTLV("9F09");
            String ifdSerial = emv.getTLV("9F1E");
            String cardSN = emv.getTLV("5F34");
            emv.getTLV("DF20");
            String issuerScriptResult = emv.getTLV("DF31");
            emv.getTLV("8E");

            if (!android.text.TextUtils.isEmpty(amountAuthorised)) {
                String tlv = buildTlv("9F02", amountAuthorised);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(amountOther)) {
                String tlv = buildTlv("9F03", amountOther);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            } else {
                // A missing 9F03 is sent as six zero bytes.
                stringBuilder.append("9F0306000000000000");
            }
            if (!TextUtils.isEmpty(transDate)) {
                String tlv = buildTlv("9A", transDate);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(transTime)) {
                String tlv = buildTlv("9F21", transTime);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(transSeqCounter)) {
                String tlv = buildTlv("9F41", transSeqCounter);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(terminalType)) {
                String tlv = buildTlv("9F35", terminalType);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(addTermCapabilities)) {
                String tlv = buildTlv("9F40", addTermCapabilities);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(termCountryCode)) {
                String tlv = buildTlv("9F1A", termCountryCode);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(transCurrencyCode)) {
                String tlv = buildTlv("5F2A", transCurrencyCode);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(transType)) {
                String tlv = buildTlv("9C", transType);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            // The card's 9F34 is used only when it is present and the PAN does not match
            // isMasterCard. Otherwise a fixed value is sent, chosen by the parsed amount: above
            // 100000, for example 150000, gives 9F34035E0300, and 100000 or less gives
            // 9F34031F0000.
            if (!TextUtils.isEmpty(cvmResults) && !isMasterCard(cardInfo.getPan())) {
                String tlv = buildTlv("9F34", cvmResults);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            } else {
                stringBuilder.append(Double.parseDouble(amount) > 100000.0 ? "9F34035E0300" : "9F34031F0000");
            }
            if (!TextUtils.isEmpty(cryptogram)) {
                String tlv = buildTlv("9F26", cryptogram);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(cryptogramInfo)) {
                String tlv = buildTlv("9F27", cryptogramInfo);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            } else {
                // A missing 9F27 falls back to a fixed one-byte value, so the tag is always
                // present in the result.
                stringBuilder.append("9F270180");
            }
            if (!TextUtils.isEmpty(issuerAppData)) {
                String tlv = buildTlv("9F10", issuerAppData);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(unpredictableNum)) {
                String tlv = buildTlv("9F37", unpredictableNum);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(atc)) {
                String tlv = buildTlv("9F36", atc);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(tvr)) {
                String tlv = buildTlv("95", tvr);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(aip)) {
                String tlv = buildTlv("82", aip);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(termCapabilities)) {
                String tlv = buildTlv("9F33", termCapabilities);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(dfName)) {
                String tlv = buildTlv("84", dfName);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(appVersion)) {
                String tlv = buildTlv("9F09", appVersion);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            // 卡片没有返回 9F1E 时用设备号补齐 16 位
            if (TextUtils.isEmpty(ifdSerial)) {
                // A device ID of 16 or more characters is cut to 16. A shorter one is left-padded
                // by addNumBeforeTag; for example, a 12-character ID gains four leading zeros.
                String uniqueDeviceId = DeviceUtil.getUniqueDeviceId(context);
                if (uniqueDeviceId.length() >= 16) {
                    ifdSerial = uniqueDeviceId.substring(0, 16);
                } else {
                    ifdSerial = addNumBeforeTag(uniqueDeviceId);
                }
            }
            if (!TextUtils.isEmpty(ifdSerial)) {
                String tlv = buildTlv("9F1E", ifdSerial);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(cardSN)) {
                String tlv = buildTlv("5F34", cardSN);
                if (!TextUtils.isEmpty(tlv)) {
                    // The raw value goes into the TLV, while cardInfo gets the three-character
                    // form from getFormatCardSn.
                    cardInfo.setCardSN(getFormatCardSn(cardSN));
                    stringBuilder.append(tlv);
                }
            }
            if (!TextUtils.isEmpty(issuerScriptResult)) {
                String tlv = buildTlv("DF31", issuerScriptResult);
                if (!TextUtils.isEmpty(tlv)) {
                    stringBuilder.append(tlv);
                }
            }
            result = stringBuilder.toString();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
}

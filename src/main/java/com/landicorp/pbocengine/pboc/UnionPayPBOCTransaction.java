/*
 * Drives a PBOC/EMV card transaction on an EMVL2 kernel in one of two modes. In the first, start()
 * runs a step chain on a private Looper thread. In the second, startQPBOCSaleInBackground() hands
 * a one-shot QPBOC run to the kernel, which reports back through a listener. The chain in
 * transTemplate runs initTransaction, application selection, amount entry, startApplication,
 * readAppData, offlineDataAuth, restrictions and risk, cardHolderValidate and actionAnalysis. A
 * step either runs its NextOperation or ends the run through notifyError, notifyFinish or
 * notifyAAResult, which abort the thread and post the outcome to the PBOCTransactionHandler on
 * uiHandler. Card facts gathered on the way live in fields and in icTransactionData, and the TLV
 * builders read them back, so setters such as setTransType, setTransAmount and setCardType must
 * run before start.
 */
package com.landicorp.pbocengine.pboc;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.emv.EMVL2;
import com.landicorp.android.eptapi.emv.data.AppInitData;
import com.landicorp.android.eptapi.emv.data.CandidateAppInfo;
import com.landicorp.android.eptapi.emv.data.CardTypeInfo;
import com.landicorp.android.eptapi.emv.data.PublicKeyInfo;
import com.landicorp.android.eptapi.emv.data.StartAppData;
import com.landicorp.android.eptapi.emv.data.TransData;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.android.eptapi.utils.Log;
import com.landicorp.android.eptapi.utils.PausableHandler;
import com.landicorp.android.eptapi.utils.StringUtil;
import com.landicorp.pbocengine.parameter.AidParameter;
import com.landicorp.pbocengine.parameter.AidParameterManager;
import com.landicorp.pbocengine.parameter.BaseParameterManager;
import com.landicorp.pbocengine.parameter.CardBinManager;
import com.landicorp.pbocengine.parameter.PublicKeyParameterManager;
import com.landicorp.pbocengine.util.ByteUtil;
import com.landicorp.pbocengine.util.FieldTypeUtil;
import com.landicorp.pbocengine.util.FilePath;
import com.landicorp.pbocengine.util.TLVData;
import com.landicorp.pbocengine.util.TLVDataList;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UnionPayPBOCTransaction implements PBOCTransaction {

    private static final String TAG = "[UnionPayPBOCTransaction]";
    /**
     * Complete AID compared by isPurelyEC with whole-array equality; a longer or shorter AID that
     * merely starts with these bytes does not match.
     */
    private static final byte[] PURELY_EC_AID = new byte[]{(byte) 0xA0, (byte) 0x00, (byte) 0x00, (byte) 0x03, (byte) 0x33,
            (byte) 0x01, (byte) 1, (byte) 6};


    /**
     * Prefix tested by isUnionPayAid; any AID beginning with these five bytes counts as a UnionPay
     * application for the default selection and the counting helpers.
     */
    public static final byte[] UNIONPAY_AID_HEAD = new byte[]{(byte) 0xA0, (byte) 0x00, (byte) 0x00, (byte) 0x03, (byte) 0x33};

    /**
     * AID removed from every candidate list by filterEPAppInfo using whole-array equality, so an
     * application with exactly this AID is never offered or selected.
     */
    private static final byte[] EP_AID = new byte[]{(byte) 0xD1,
            (byte) 0x56, (byte) 0x00, (byte) 0x00, (byte) 0x01, (byte) 0x45, (byte) 0x44,
            (byte) 0x2F, (byte) 0x45, (byte) 0x50, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * Looper of the work thread. It is set inside the thread's synchronized block and nulled by
     * abort, so a null value while the thread is alive means either not yet prepared or already
     * quit.
     */
    private Looper looper;
    /**
     * Created by the first start() and never replaced; its monitor is the lock shared by start,
     * the thread body and abort for looper and isAbort.
     */
    private Thread workThread;
    /**
     * Set by abort when the thread is alive but has not prepared a Looper yet, so the thread body
     * returns before Looper.prepare and the template never runs.
     */
    private boolean isAbort;

    private PBOCTransactionHandler handler;
    private RFCpuCardDriver cardDriver;
    /**
     * 1-based position of the chosen application in the kernel's unfiltered candidate list, passed
     * to finalSelect and getProcOption; 0 when the candidate is not in that list.
     */
    private int appNo;
    /**
     * 0 selects kernel kind 0 in initTransaction and any other value kind 68; the contactless
     * limit checks and the protocol choice test for the value 1.
     */
    private int cardType;
    private boolean isUseQPBOC;
    private boolean isSupportEC;
    private boolean isSupportPBOCFirst;
    private boolean isECCard;
    private boolean checkBalanceLimitEnabled;
    /**
     * Cleared by notifyError and updated by abort in background mode; while true,
     * startQPBOCSaleInBackground(int) ignores the request.
     */
    private boolean isQPBOCStarted = false;
    private boolean useInnerQPBOC; //是否使用了后台内嵌qpboc交易环节, 如果是, 若qpboc返回需要继续完成交易的信息, 继续由此类完成交易
    private boolean isQPBOCCard; //快速PBOC交易

    private AppInitData appInitData;
    private AidParameter aidParam;
    private CandidateAppInfo candidateAppInfo;
    private Handler threadHandler;
    private int otherAmount;
    private PausableHandler uiHandler;
    private String merchantId;
    private String merchantName;
    private String terminalId;
    private int transAmount;
    private int transType;
    private String transTime;
    /**
     * Derived from the type in setTransType (1 to 5) and steering most branches: category 1 gets
     * the EC purchase and empty-ARC rules, category 2 the script and balance checks, category 3
     * skips amount entry, and category 4 ends early.
     */
    private int transCategory;
    private String procCode;
    private EMVL2 emvLevel2;

    /**
     * Shared store filled by the read steps (card number, EXPIRED_DATE, CARD_SN, TRACK2, DATE,
     * BALANCE and more) and exposed through getTransData; getResultTLV reads DATE and CARD_SN back
     * from it.
     */
    private ICTransactionData icTransactionData;
    /**
     * Tag lists fetched by getARQCTLV with kernel mode 2 and mode 1 respectively and replaced
     * wholesale by assignTagO and assignTagM; one special entry makes the locally built device
     * serial TLV be appended.
     */
    private List<String> tagOList;
    private List<String> tagMList;

    /**
     * TLV text of the issuer script result cached by onlineDataProcess; getAppTLVList appends it
     * when the collected list lacks the tag it checks.
     */
    private String scriptResult;
    /**
     * Hex value of tag 91 from the last online response; getResultTLV sends its first 16 hex
     * characters in place of the AC when TVR flags an ARPC error.
     */
    private String arpcErrTAG91;
    private String pan;
    private String track2;
    private String expiredDate;
    /**
     * Balance as a decimal int parsed from BCD card data, e.g. bytes 00 00 00 01 23 45 give 12345;
     * compared with transAmount on the EC decline paths.
     */
    private int ecBalance;

    /**
     * Per-transaction copy of defaultTmCap, set in startApplication or in the background onFinish,
     * possibly with bit 0x40 of byte 1 cleared; reported by getResultTLV.
     */
    private byte[] currentTmCap;
    private byte[] defaultTmCap = {};
    private byte[] defaultDDOL = {};
    /**
     * Single tag value taken from the last generated ARQC list and re-added by getResultTLV; it
     * keeps its old value when a later list comes out empty.
     */
    private byte[] arqc;
    private boolean hasScriptResult;

    /**
     * When set for type 12, readAppData runs offlineDataAuth before showing the card details.
     */
    private boolean needDDAForSimpleProcess;
    private boolean isECTransaction;
    /**
     * Set by onlineDataProcess when TVR byte 4 has bit 0x10 or 0x20 after the kernel's second
     * stage.
     */
    private boolean isScriptError;
    private boolean isQPBOCForceOnline;


    /**
     * Starts as category 1 with QPBOC forcing off; the default tag-O list asks for 95, 82 and 84
     * among its entries, and the tag-M list starts empty.
     */
    public UnionPayPBOCTransaction() {
        emvLevel2 = EMVL2.getInstance();
        icTransactionData = new ICTransactionData();
        tagOList = new ArrayList<>();
        tagMList = new ArrayList<>();

        uiHandler = new PausableHandler();
        isQPBOCStarted = false;

        isQPBOCForceOnline = false;
        transCategory = 1;
        assignTagO("", "", "", "", "", "95", "", "", "", "", "82", "", "",
                "", "", "", "84", "", "");
    }

    /**
     * 获取选择的AID序号
     */
    public int indexOfCandidateAppList(CandidateAppInfo candidateAppInfo, List<CandidateAppInfo> candidateAppList) {
        // Turns List.indexOf into a 1-based number: for [A, B, C], B gives 2; an absent entry
        // gives 0 because indexOf returns -1.
        return candidateAppList.indexOf(candidateAppInfo) + 1;
    }

    /**
     * 生成联机请求的TLV数据
     */
    @Override
    public String getARQCTLV() {
        BytesBuffer outputBuffer = new BytesBuffer();
        StringBuilder TLVListStr = new StringBuilder();
        int ret;

        // Each list is fetched with one kernel call; a nonzero return abandons the whole result
        // with null, so a partial list is never reported.
        if (!tagOList.isEmpty()) {
            ret = emvLevel2.getVISAEMVTag(tagOList, 2, outputBuffer);
            if (ret != 0) {
                Log.w(TAG, "" + ret);
                return null;
            }
            // The first byte (two hex characters) of the kernel output is dropped, and the rest is
            // appended as ready TLV text.
            TLVListStr.append(outputBuffer.toHexString().substring(2));
            // The device serial TLV is built locally by get9F1E and appended when the list holds
            // its key.
            if (tagOList.contains("")) {
                TLVListStr.append(get9F1E().toString());
            }
        }

        if (!tagMList.isEmpty()) {
            ret = emvLevel2.getVISAEMVTag(tagMList, 1, outputBuffer);
            if (ret != 0) {
                Log.w(TAG, "" + ret);
                return null;
            }
            TLVListStr.append(outputBuffer.toHexString().substring(2));
            if (tagMList.contains("")) {
                TLVListStr.append(get9F1E().toString());
            }
        }

        // Subclass hook that may append more TLVs before the text is fixed and parsed.
        onARQCTLVGenerated(TLVListStr);

        String ret_s = TLVListStr.toString();
        // The generated text is parsed again to keep one tag value in arqc for getResultTLV; an
        // empty list leaves the previous arqc in place.
        if (ret_s != null && !ret_s.isEmpty()) {
            arqc = TLVDataList.fromBinary(ret_s).getTLV("").getBytesValue();
        }

        return ret_s;
    }

    /**
     * The default appends nothing visible and leaves the builder as it was; override it to add
     * tags to the ARQC list.
     */
    public void onARQCTLVGenerated(StringBuilder tlvList) {
        tlvList.append("");
    }

    /**
     * Collects each requested tag from kernel application data and skips empty values. When the
     * kernel has no value for the serial key, the TLV from get9F1E is used instead. A cached
     * scriptResult is appended when the collected list lacks the checked tag. With nothing
     * collected the result is null, even if a script result is cached.
     */
    @Override
    public String getAppTLVList(String[] tags) {
        BytesBuffer outputBuffer = new BytesBuffer();
        TLVDataList tlvList = new TLVDataList();
        for (String tag : tags) {
            if (emvLevel2.getAppData(tag, outputBuffer) == 0) {
                if (outputBuffer.getData().length > 0) {
                    tlvList.addTLV(TLVData.fromData(tag, outputBuffer.getData()));
                }
            } else if (tag.equals("")) {
                tlvList.addTLV(get9F1E());
            }
        }

        if (!tlvList.contains("") && scriptResult != null) {
            return tlvList.size() != 0 ? tlvList.toString() + scriptResult : null;
        }
        return tlvList.size() != 0 ? tlvList.toString() : null;
    }

    @Override
    public RFCpuCardDriver getCardDriver() {
        return cardDriver;
    }

    /**
     * Null until an AID parameter has been chosen. Otherwise the first five AID bytes, as hex, are
     * mapped to an organisation code, and any value not listed gives 000.
     */
    @Override
    public String getCardOrg() {
        if (aidParam == null)
            return null;

        String rid = BytesUtil.bytes2HexString(BytesUtil.subBytes(candidateAppInfo.getAID(), 0, 5));
        if (rid.equals(""))
            return "";
        if (rid.equals(""))
            return "";
        if (rid.equals(""))
            return "";
        if (rid.equals(""))
            return "";
        if (rid.equals(""))
            return "";
        if (rid.equals(""))
            return "";
        if (rid.equals(""))
            return "";
        return "000";
    }

    /**
     * Reads a tag straight from the card through the kernel; any nonzero kernel return gives null
     * rather than an empty array.
     */
    @Override
    public byte[] getDataFromCard(String tag) {
        BytesBuffer outputBuffer = new BytesBuffer();
        if (emvLevel2.getDataFromCard(tag, outputBuffer) == 0) {
            return outputBuffer.getData();
        }
        return null;
    }

    @Override
    public boolean isScriptError() {
        return isScriptError;
    }

    public String getProcCode() {
        return procCode;
    }

    public AppInitData getAppInitData() {
        return appInitData;
    }

    /**
     * Finds the first non-digit character (the separator) and returns the four characters after
     * it: track2 1234D5678901 gives 5678. Returns null when track2 is unset or all digits.
     */
    public String getExpiredDateFromTrack2() {
        if (track2 != null) {
            for (int i = 0; i < track2.length(); i++) {
                if (track2.charAt(i) < '0' ||
                        track2.charAt(i) > '9') {
                    return track2.substring(i + 1, i + 5);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Returns the digits before the first non-digit separator: track2 1234D5678901 gives 1234.
     * Returns null when track2 is unset or has no separator.
     */
    public String getPanFromTrack2() {
        if (track2 != null) {
            for (int i = 0; i < track2.length(); i++) {
                if (track2.charAt(i) < '0' ||
                        track2.charAt(i) > '9') {
                    return track2.substring(0, i);
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Turns kernel result codes 96 to 99 into finishing notifications and returns false for any
     * other code, so the caller can report it. Every handled case ends the run through
     * notifyError, including the online case, which carries the ARQC TLV as info with code 201.
     */
    public boolean handleQPBOCResult(int emvRet) {
        int ret = emvRet;
        boolean handled = false;
        // Type 13 turns 97 into 98, and a QPBOC type 12 run turns 96 or 97 into 98, so those flows
        // always take the online branch below.
        if (getTransType() == 13 && ret == 97) {
            ret = 98;
        }
        if (getTransType() == 12 && isUseQPBOC() && (ret == 96 || ret == 97)) {
            ret = 98;
        }
        switch (ret) {
            case 96: {
                // The balance and card details are read first, so getTransData already holds them
                // when the handler receives 202.
                readECBalance();
                readCardInfoForQPBOC();
                handled = true;
                notifyError(202);
            }
            break;
            case 97: {
                readECBalance();
                notifyError(204);
                handled = true;
            }
            break;
            case 98: {
                // The online branch refreshes the balance; an EC transaction on the purely EC AID
                // is reported as 22 instead, and missing track 2 data or a failed ARQC fetch gives
                // 203.
                readECBalance();

                if (isECTransaction && isPurelyEC()) {
                    notifyError(22);
                    handled = true;
                    break;
                }

                if (!readCardInfoForQPBOC()) {
                    notifyError(203);
                    handled = true;
                    break;
                }

                final String tlvStr = getARQCTLV();
                if (tlvStr == null) {
                    notifyError(203);
                    handled = true;
                    break;
                }

                // A one-byte TLV with value 0x80 is appended to the kernel list; the combined text
                // is stored in icTransactionData and sent as the finish info.
                final String tlvTmp = tlvStr + TLVData.fromData("", new byte[]{(byte) 0x80});

                icTransactionData.put("", tlvTmp);

                // Type 12 reports at once. Other types first run readQPBOCPin, which continues
                // immediately when no PIN is needed and otherwise after the PIN prompt closes.
                if (getTransType() == 12) {
                    notifyError(201, tlvTmp);
                } else {
                    readQPBOCPin(new NextOperation() {
                        @Override
                        public void run() {
                            notifyError(201, tlvTmp);
                        }
                    });
                }
                handled = true;
            }
            break;
            case 99: {
                // Switching to type 7 goes through setTransType, so the category becomes 1 and
                // isECTransaction is cleared before 205 is reported.
                setTransType(7);
                notifyError(205);
                handled = true;
            }
            break;
        }
        return handled;
    }

    /**
     * Runs the kernel's action analysis with 0 for category 1 and 1 otherwise, then reshapes the
     * result code and stores card data. It reports 0, 1, or 2 (with the ARQC list) through
     * notifyAAResult, or ends with an error; code 70 ends with 11 at once.
     */
    public void actionAnalysis(final NextOperation next) {
        TransData transData = new TransData();
        boolean isOnlineConfig = getTransCategory() == 1;

        int result = emvLevel2.actionAnalysis(isOnlineConfig ? 0 : 1, transData);
        if (result == 70) {
            notifyError(11);
            return;
        }

        if (!isOnlineConfig && result == 3)  //非联机配置改为拒绝
            result = 2;

        // A purely EC purchase accepts only result 0. Any other result ends with 22 when the
        // amount exceeds ecBalance and with 21 otherwise, e.g. amount 5000 against balance 3000
        // gives 22.
        if (isPurelyECPurchase() && result != 0) {
            if (getTransAmount() > ecBalance)
                notifyError(22);
            else notifyError(21);
            return;
        }

        // Outside category 2, result 33 ends with 22 and result 34 is handled like 2.
        if (getTransCategory() != 2) {
            if (result == 33) {
                notifyError(22);
                return;
            }
            if (result == 34) {
                result = 2;
            }
        }
        // Transaction data is fetched only after the early exits, so saveTransactionData sees only
        // runs that go on.
        emvLevel2.getTransactionData(transData);

        saveTransactionData(transData);

        BytesBuffer tbuf = new BytesBuffer();
        // For a purely EC purchase this data item is required, and its absence ends the run with
        // 22 or 21 by the same amount-versus-balance rule.
        if (emvLevel2.getAppData("", tbuf) == 0) {
            icTransactionData.put("", tbuf.toHexString());
        } else {
            if (isPurelyECPurchase()) {
                Log.w(TAG, "---------- ec transaction 9f74 not found -----------");
                if (getTransAmount() > ecBalance)
                    notifyError(22);
                else notifyError(21);
                return;
            }
        }
        // These reads only fill icTransactionData (CARD_PRODUCT, ISS_APP_DATA, possibly BALANCE);
        // their failures do not stop the run.
        readCardProduct();
        readIssAppData();

        switch (result) {
            case 0:
                notifyAAResult(0);
                break;
            case 2:
                // Result 2 needs the ARQC list, and a failed kernel fetch ends with 11. The list
                // is generated a second time for the report, which also refreshes arqc.
                if (getARQCTLV() == null) {
                    notifyError(11);
                } else {
                    notifyAAResult(2, getARQCTLV());
                }
                break;
            case 3:
            case 4: {
                // Results 3 and 4 give the kernel onlineResult 4 with an empty script list and
                // then fall through to case 1, so the handler is told 1.
                onlineDataProcess((byte) 4, (byte) 0, "", new StringBuilder());
            }
            case 1: {
                notifyAAResult(1);
            }
            break;
            default:
                notifyError(11);
        }
    }

    /**
     * Replaces the tag-M list. A null entry throws IllegalArgumentException after the list has
     * already been cleared and partly refilled.
     */
    public void assignTagM(String... tags) {
        tagMList.clear();
        for (String tag : tags) {
            if (tag == null) throw new IllegalArgumentException();

            tagMList.add(tag);
        }
    }

    /**
     * Same contract as assignTagM, for the tag-O list; the constructor uses it to set the default
     * list.
     */
    public void assignTagO(String... tags) {
        tagOList.clear();
        for (String tag : tags) {
            if (tag == null) throw new IllegalArgumentException();

            tagOList.add(tag);
        }
    }


    /**
     * Category 4 finishes the run here. Types 5 and 6 skip verification. Types 3 and 4 call the
     * kernel once but continue whatever it returns. All other types go through
     * handleCardHolderValidateResult.
     */
    public void cardHolderValidate(final NextOperation next) {


        if (getTransCategory() == 4) {
            notifyFinish();
            return;
        }


        if (getTransType() == 5
                || getTransType() == 6) {
            next.run();
            return;
        }

        // Kernel option 2 is set to 1 before verification; the 256-byte buffer receives kernel
        // output such as the try count read in the offline PIN case.
        emvLevel2.setKernelOption(2, 1);

        final BytesBuffer outputBuffer = new BytesBuffer();
        outputBuffer.setData(new byte[256]);

        final int ret = emvLevel2.cardHolderValidate(0, 0, outputBuffer);

        if (getTransType() == 4) {
            next.run();
            return;
        }
        if (getTransType() == 3) {
            next.run();
            return;
        }
        handleCardHolderValidateResult(ret, outputBuffer, next);
    }

    /**
     * Walks the kernel's verification steps one at a time. Each user answer goes back to
     * cardHolderValidate with the previous code, and the new code re-enters this method until 0
     * continues the chain or an unknown code ends it with 20. Handler calls go through runOnUi,
     * and answers return through runOnWorkThread, where the other kernel calls run.
     */
    public void handleCardHolderValidateResult(final int ret, final BytesBuffer outputBuffer, final NextOperation next) {
        switch (ret) {
            case 0:
                next.run();
                break;
            case 2:
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // Byte 0 of the kernel output is the try count shown with the offline PIN
                        // prompt.
                        final byte tryCount = outputBuffer.getData()[0];
                        handler.cardHolderValidateOfflinePin(tryCount, new PinConfirmHandler() {
                            @Override
                            public void cancel() {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Cancel answers with flag 0 and a fresh 256-byte buffer;
                                        // confirm answers with flag 1 and the PIN bytes as the
                                        // buffer contents.
                                        outputBuffer.setData(new byte[256]);

                                        int ret1 = emvLevel2.cardHolderValidate(ret, 0, outputBuffer);
                                        handleCardHolderValidateResult(ret1, outputBuffer, next);
                                    }
                                });
                            }

                            @Override
                            public void confirm(final byte[] pin) {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        outputBuffer.setData(pin);

                                        int ret1 = emvLevel2.cardHolderValidate(ret, 1, outputBuffer);
                                        handleCardHolderValidateResult(ret1, outputBuffer, next);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case 1:
                runOnUi(new Runnable() {

                    @Override
                    public void run() {
                        // Online PIN prompt; on confirm the kernel gets flag 1 with a null buffer,
                        // so the entered PIN is not passed to it here.
                        handler.cardHolderValidateOnlinePin(new PinConfirmHandler() {
                            @Override
                            public void cancel() {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        outputBuffer.setData(new byte[256]);
                                        int ret1 = emvLevel2.cardHolderValidate(ret, 0, outputBuffer);
                                        handleCardHolderValidateResult(ret1, outputBuffer, next);
                                    }
                                });
                            }

                            @Override
                            public void confirm(byte[] pin) {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int ret1 = emvLevel2.cardHolderValidate(ret, 1, null);
                                        handleCardHolderValidateResult(ret1, outputBuffer, next);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case 5:
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // Certificate check with three answers mapped to flags 1 (confirm), 0
                        // (cancel) and 2 (no match), each fed back into the kernel.
                        cardHolderValidateCert(outputBuffer, new CertInfoConfirmHandler() {
                            @Override
                            public void confirm() {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int ret1 = emvLevel2.cardHolderValidate(ret, 1, null);
                                        handleCardHolderValidateResult(ret1, outputBuffer, next);
                                    }
                                });
                            }

                            @Override
                            public void cancel() {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        outputBuffer.setData(new byte[256]);
                                        int ret1 = emvLevel2.cardHolderValidate(ret, 0, outputBuffer);
                                        handleCardHolderValidateResult(ret1, outputBuffer, next);
                                    }
                                });
                            }

                            @Override
                            public void notmatch() {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        outputBuffer.setData(new byte[256]);
                                        int ret1 = emvLevel2.cardHolderValidate(ret, 2, outputBuffer);
                                        handleCardHolderValidateResult(ret1, outputBuffer, next);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            default:
                Log.e("Transaciton", "CardHolderValidate Ret=" + ret);
                notifyError(20);
                return;
        }

    }

    /**
     * Byte 0 of the kernel output chooses the first text shown, with values 0 to 4 each having
     * their own case and any other value a default. The bytes taken by subBytes(2, 40) are decoded
     * as GBK for the handler's prompt.
     */
    public void cardHolderValidateCert(BytesBuffer outputBuffer, CertInfoConfirmHandler confirmHandler) {
        String s = outputBuffer.getData()[0] + "";
        switch (s) {
            case "0":
                s = "";
                break;
            case "1":
                s = "";
                break;
            case "2":
                s = "";
                break;
            case "3":
                s = "";
                break;
            case "4":
                s = "";
                break;
            default:
                s = "";
        }
        handler.confirmCertInfo(s, StringUtil.fromGBK(outputBuffer.subBytes(2, 10 + 30).getData()), confirmHandler);
    }

    /**
     * Returns a new list without entries whose AID equals EP_AID; order is kept and the input is
     * untouched, so positions in the two lists can differ.
     */
    public List<CandidateAppInfo> filterEPAppInfo(List<CandidateAppInfo> appInfoList) {
        List<CandidateAppInfo> ret = new ArrayList<>();
        for (CandidateAppInfo appInfo : appInfoList) {
            if (!Arrays.equals(appInfo.getAID(), EP_AID))
                ret.add(appInfo);
        }

        return ret;
    }

    @Override
    public CandidateAppInfo getCandidateAppInfo() {
        return candidateAppInfo;
    }

    /**
     * Fetches the kernel's transaction data and builds the result list from it; null when the
     * kernel call fails.
     */
    @Override
    public String getResultTLV() {
        TransData transData = new TransData();
        int ret = emvLevel2.getTransactionData(transData);
        if (ret != 0)
            return null;

        return getResultTLV(transData);
    }

    @Override
    public String getReversalTLV() {
        return getAppTLVList(getReversalTLVTags());
    }

    /**
     * Tags gathered by getReversalTLV through getAppTLVList; a subclass can return a different
     * set.
     */
    public String[] getReversalTLVTags() {
        return new String[]{"95", "", "", "", ""};
    }

    @Override
    public String getUploadScriptTLV() {
        return getAppTLVList(getUploadScriptTLVTags());
    }

    /**
     * Tags gathered by getUploadScriptTLV through getAppTLVList; a subclass can return a different
     * set.
     */
    public String[] getUploadScriptTLVTags() {
        return new String[]{"", "95", "", "", "", "", "", "82", "", "", ""};
    }

    /**
     * Builds the TLV text reported after online processing from kernel transaction data, card
     * fields, icTransactionData, terminal configuration and a few kernel reads. pan,
     * candidateAppInfo and aidParam must be set, and DATE and CARD_SN must be present in
     * icTransactionData.
     */
    public String getResultTLV(TransData transData) {
        TLVDataList rTLVList = new TLVDataList();

        if (transData.getNumIssSrptRslt() >= 1)
            rTLVList.addTLV(TLVData.fromData("", transData.getIssSrptRslt()));

        // Bit 0x40 of TVR byte 4 selects the ARPC error layout: 8 bytes of the saved tag 91
        // replace the AC, and tag 91 with the AC plus a one-byte 1 flag are added later.
        boolean ARPCErrFlag = ((transData.getTVR()[4] & 0x40) == 0x40);
        if (ARPCErrFlag) {
            rTLVList.addTLV(TLVData.fromData("", BytesUtil.hexString2Bytes(arpcErrTAG91.substring(0, 16))));
        } else {
            rTLVList.addTLV(TLVData.fromData("", transData.getAC()));
        }

        // For QPBOC the CID byte comes from bits 4 and 5 of issuer application data byte 4: 1
        // gives 0x40, 2 gives 0x80, and 0 or 3 give 0x00. A byte of 0x20 shifts to 2 and yields
        // 0x80; the mask also copes with negative bytes.
        if (isUseQPBOC() && transData.getIssAppDt() != null) {
            byte cidTag = 0x00;
            switch (((transData.getIssAppDt()[4]) >> 4) & 0x03) {
                case 0x00:
                    cidTag = 0x00;
                    break;
                case 0x01:
                    cidTag = 0x40;
                    break;
                case 0x02:
                    cidTag = (byte) 0x80;
                    break;
                case 0x03:
                    cidTag = 0x00;
                    break;
            }
            rTLVList.addTLV(TLVData.fromData("", new byte[]{cidTag}));
        } else if (transData.getCIDFlag() != 0) {
            rTLVList.addTLV(TLVData.fromData("", new byte[]{transData.getCID()}));
        }

        rTLVList.addTLV(TLVData.fromData("", transData.getIssAppDt()));
        rTLVList.addTLV(TLVData.fromData("", transData.getUnpreNumber()));
        rTLVList.addTLV(TLVData.fromData("", transData.getATC()));
        //95 tvr
        if (isUseQPBOC()) {
            // QPBOC reports a TVR of five zero bytes rather than the kernel's.
            rTLVList.addTLV(TLVData.fromData("95", new byte[5]));
        } else {
            rTLVList.addTLV(TLVData.fromData("95", transData.getTVR()));
        }
        if (ARPCErrFlag) {
            rTLVList.addTLV(TLVData.fromData("91", transData.getAC()));
            rTLVList.addTLV(TLVData.fromData("", new byte[]{1}));
        }

        rTLVList.addTLV(TLVData.fromData("", BytesUtil.hexString2Bytes(icTransactionData.get("DATE"))));

        rTLVList.addTLV(TLVData.fromData("", BytesUtil.hexString2Bytes(getProcCode())));

        rTLVList.addTLV(TLVData.fromData("", BytesUtil.hexString2Bytes(String.format("", getTransAmount()))));

        rTLVList.addTLV(TLVData.fromData("", BytesUtil.hexString2Bytes("0156")));

        //82
        rTLVList.addTLV(TLVData.fromData("82", transData.getAIP()));

        // An odd-length PAN gets one extra character, so hexString2Bytes receives whole bytes: a
        // 19-digit PAN becomes 20 characters, 10 bytes.
        rTLVList.addTLV(TLVData.fromData("", BytesUtil.hexString2Bytes((pan.length() % 2 == 0) ? pan : (pan + ""))));

        rTLVList.addTLV(TLVData.fromData("", BytesUtil.hexString2Bytes("0156")));

        rTLVList.addTLV(TLVData.fromData("", transData.getCVMR()));

        rTLVList.addTLV(TLVData.fromData("", BytesUtil.hexString2Bytes(String.format("", getOtherAmount()))));

        rTLVList.addTLV(TLVData.fromData("", BytesUtil.hexString2Bytes(icTransactionData.get("CARD_SN"))));

        rTLVList.addTLV(TLVData.fromData("", transData.getTSI()));

        //50 app label
        rTLVList.addTLV(TLVData.fromData("50", candidateAppInfo.getAppLabel()));

        //84 AID
        rTLVList.addTLV(TLVData.fromData("84", candidateAppInfo.getAID()));

        //APN
        rTLVList.addTLV(TLVData.fromData("", candidateAppInfo.getAPN()));


        // Holds the copy made in startApplication or onFinish; before either runs it is still
        // null.
        rTLVList.addTLV(TLVData.fromData("", currentTmCap));

        rTLVList.addTLV(TLVData.fromData("", new byte[]{EmvConfig.getTerminalConfig().getTmType()}));

        rTLVList.addTLV(get9F1E());

        rTLVList.addTLV(TLVData.fromData("", aidParam.getAppVerNo()));


        // 联机qpboc ARC 为全零时改为空
        if (isUseQPBOC() && Arrays.equals(transData.getARC(), new byte[2])) {
            rTLVList.addTLV(TLVData.fromData("", new byte[]{}));
        } else {
            rTLVList.addTLV(TLVData.fromData("", transData.getARC()));
        }

        // One buffer is reused for the next reads, and each read checks the kernel return before
        // its data is used; the first item is sent only for EC transactions.
        BytesBuffer outputBuffer = new BytesBuffer();

        if (emvLevel2.getAppData("", outputBuffer) == 0 && isECTransaction()) {
            rTLVList.addTLV(TLVData.fromData("", outputBuffer.getData()));
        }

        if (emvLevel2.getAppData("", outputBuffer) == 0) {
            rTLVList.addTLV(TLVData.fromData("", outputBuffer.getData()));
        }

        if (arqc != null) {
            rTLVList.addTLV(TLVData.fromData("", arqc));
        }

        // A successful read also overwrites BALANCE with the raw hex, so building the result
        // refreshes the balance returned by getTransData.
        if (emvLevel2.getAppData("", outputBuffer) == 0)
            icTransactionData.put("BALANCE", outputBuffer.toHexString());

        return rTLVList.toString();
    }

    /**
     * Builds the device serial TLV from the kernel's EMV device serial number, padded with '0' to
     * eight characters by FieldTypeUtil.addPadding and encoded with the platform default charset.
     */
    private TLVData get9F1E() {
        StringBuffer snbuf = new StringBuffer();
        emvLevel2.getEMVDeviceSn(snbuf);
        String snStr = snbuf.toString();
        return TLVData.fromData("",
                FieldTypeUtil.addPadding(snStr, true, '0', 8).getBytes());
    }

    public int getSelectAPPNo() {
        return appNo;
    }

    public int getTransAmount() {
        return transAmount;
    }

    @Override
    public int getTransCategory() {
        return transCategory;
    }

    @Override
    public String getTransData(String key) {
        return icTransactionData.get(key);
    }

    @Override
    public boolean hasScriptResult() {
        return hasScriptResult;
    }

    public int getTransType() {
        return transType;
    }

    /**
     * Category 4 or type 12; such runs skip amount entry and stop after the card details are
     * confirmed in readAppData.
     */
    @Override
    public boolean isSimpleProcess() {
        return getTransCategory() == 4
                || getTransType() == 12;
    }

    public boolean isNeedDDA() {
        return needDDAForSimpleProcess;
    }

    @Override
    public PausableHandler getUIHandler() {
        return uiHandler;
    }


    /**
     * Reads the card record, cross-checks the PAN against track 2 and fills icTransactionData.
     * QPBOC then continues at once; other flows ask the handler to confirm card number, sequence
     * number and expiry, and then continue or finish.
     */
    public void readAppData(final NextOperation next) {
        BytesBuffer outputBuffer = new BytesBuffer();
        int ret = emvLevel2.readAppData(outputBuffer);

        // Type 8 with kernel code 113 is treated as QPBOC result 96 rather than a generic failure.
        boolean reject = (getTransType() == 8 && ret == 113);
        if (reject) {
            handleQPBOCResult(96);
            return;
        }

        if (ret != 0) {
            Log.e("Transaciton", "readAppData Ret=" + ret);
            notifyError(11);
            return;
        }

        // 数据依次为: 长度+卡号, 长度+卡序列号, 长度+有效期
        byte[] data = outputBuffer.getData();
        // Worked layout: with data[0] = 8, bytes 1..8 hold the PAN, data[9] the sequence number
        // length (say 1, byte 10), and data[11] the expiry length (say 3, bytes 12..14).
        byte nPanLen = data[0];
        int index = nPanLen + 1;
        byte nCardSnLen = data[index];
        byte nExpiredDateLen = data[index + nCardSnLen + 1];

        String pan1;
        // A zero PAN length leaves pan1 null, and the PAN then comes from track 2 alone.
        if (nPanLen == 0) {
            pan1 = null;
        } else {
            pan1 = outputBuffer.subBytes(1, nPanLen).toHexString();
        }

        if (pan1 != null && pan1.endsWith("")) pan1 = pan1.substring(0, pan1.length() - 1);

        // In EC transactions a PAN listed by CardBinManager ends the run with 24.
        if (isECTransaction && CardBinManager.getInstance().hasCard(pan1)) {
            notifyError(24);
            return;
        }

        final String cardSn = outputBuffer.subBytes(index + 1, nCardSnLen).toHexString();

        final String expiredDate = outputBuffer.subBytes(index + 1 + nCardSnLen + 1, nExpiredDateLen).toHexString();

        icTransactionData.put("", pan1);
        icTransactionData.put("EXPIRED_DATE", expiredDate);
        icTransactionData.put("CARD_SN", cardSn);

        // EC cards outside category 2 must yield a balance here, or the run ends with 11.
        if (isECCard && getTransCategory() != 2) {
            if (!readECBalance()) {
                notifyError(11);
                return;
            }
        }

        // 读取track2数据
        if (!readTrack2()) {
            notifyError(11);
            return;
        }

        if (!readExpiredDate()) {
            notifyError(11);
            return;
        }

        String pan2 = getPanFromTrack2();
        if (pan2 == null) {
            notifyError(11);
            return;
        }

        // When both PANs exist they must match exactly, else 19; the track 2 value is then used
        // only for the check.
        if (pan1 != null) {
            if (!pan2.equals(pan1)) {
                notifyError(19);
                return;
            }
            pan2 = pan1;
        }

        icTransactionData.put("TRACK2", track2);

        pan = pan2;

        // QPBOC skips the confirmation dialog and proceeds.
        if (isUseQPBOC()) {
            next.run();
            return;
        }

        final String cardNumFinal = pan2;
        // The confirmation runs on the UI handler. Its confirm answer ends a simplified run with
        // notifyFinish or resumes the chain on the work thread.
        final NextOperation operation = new NextOperation() {
            @Override
            public void run() {
                handler.confirmCardInfo(cardNumFinal, cardSn, expiredDate, new CardInfoConfirmHandler() {
                    @Override
                    public void confirm() {
                        if (getTransCategory() == 4 ||
                                getTransType() == 12) {
                            notifyFinish();
                        } else {
                            runOnWorkThread(next);
                        }
                    }
                });
            }
        };

        // Type 12 with needDDAForSimpleProcess authenticates offline before showing the details,
        // and a failure there ends the run instead.
        if (getTransType() == 12
                && needDDAForSimpleProcess) {
            offlineDataAuth(new NextOperation() {
                @Override
                public void run() {
                    runOnUi(operation);
                }
            });
            return;
        }

        runOnUi(operation);
    }

    /**
     * Fills card fields after a QPBOC run: sequence number, track 2, then PAN and expiry from
     * track 2, then any missing APN or label. It returns false at the first missing track 2, PAN
     * or expiry, leaving entries stored so far in place.
     */
    public boolean readCardInfoForQPBOC() {

        BytesBuffer outputBuffer = new BytesBuffer();

        if (emvLevel2.getAppData("", outputBuffer) != 0)
            Log.d(TAG, "---- read tag[5F34] error ----");
        // The sequence number is stored even when its read failed, using whatever the buffer then
        // holds.
        icTransactionData.put("CARD_SN", outputBuffer.toHexString());

        if (!readTrack2())
            return false;

        icTransactionData.put("TRACK2", track2);

        String cardNum = getPanFromTrack2();
        // pan is assigned before the null check, so a failed parse leaves pan null.
        pan = cardNum;
        if (cardNum == null)
            return false;

        icTransactionData.put("", cardNum);

        String expiredDate = getExpiredDateFromTrack2();
        this.expiredDate = expiredDate;
        if (expiredDate == null)
            return false;

        icTransactionData.put("EXPIRED_DATE", expiredDate);

        checkCandidateAppInfo();

        icTransactionData.put("APP_LABEL", BytesUtil.bytes2HexString(candidateAppInfo.getAppLabel()));
        icTransactionData.put("", BytesUtil.bytes2HexString(candidateAppInfo.getAPN()));
        return true;
    }

    /**
     * Stores the value under CARD_PRODUCT; false when the kernel has none, leaving any older
     * entry.
     */
    public boolean readCardProduct() {

        BytesBuffer outputBuffer = new BytesBuffer();

        if (emvLevel2.getAppData("", outputBuffer) == 0)
            icTransactionData.put("CARD_PRODUCT", outputBuffer.toHexString());
        else
            return false;

        return true;
    }

    /**
     * Fills an empty APN or application label on candidateAppInfo from kernel data; non-empty
     * values are kept.
     */
    private void checkCandidateAppInfo() {
        BytesBuffer outputBuffer = new BytesBuffer();
        if (candidateAppInfo.getAPN().length == 0) {
            if (emvLevel2.getAppData("", outputBuffer) == 0) {
                candidateAppInfo.setAPN(outputBuffer.getData());
            }
        }

        if (candidateAppInfo.getAppLabel().length == 0) {
            if (emvLevel2.getAppData("", outputBuffer) == 0) {
                candidateAppInfo.setAppLabel(outputBuffer.getData());
            }
        }
    }

    /**
     * Reads the balance in the primary and the second currency. A balance is taken only when both
     * its currency and amount reads succeed. If only the second one is present, it becomes BALANCE
     * and CURRENCY. Returns false when neither currency entry exists in icTransactionData.
     */
    public boolean readDoubleBalance() {
        BytesBuffer balanceBuffer = new BytesBuffer();
        BytesBuffer secBalanceBuffer = new BytesBuffer();
        BytesBuffer currencyCodeBuffer = new BytesBuffer();
        BytesBuffer secCurrencyCodeBuffer = new BytesBuffer();

        int ret;
        int balance = 0;
        int secBalance = 0;
        // 读取可用余额
        ret = emvLevel2.getDataFromCard("", currencyCodeBuffer);
        if (ret == 0) {
            if (emvLevel2.getDataFromCard("", balanceBuffer) == 0) {
                // BCD bytes are read as their hex digits and parsed as decimal: 00 00 00 01 50 00
                // gives 15000; digits above Integer.MAX_VALUE throw NumberFormatException.
                balance = Integer.parseInt(BytesUtil.bytes2HexString(balanceBuffer.getData()));
                icTransactionData.put("CURRENCY", "" + BytesUtil.bytes2HexString(currencyCodeBuffer.getData()));
                icTransactionData.put("BALANCE", "" + balance);
                ecBalance = balance;
            }
        }

        // 读取第二币种余额
        ret = emvLevel2.getDataFromCard("", secCurrencyCodeBuffer);
        if (ret == 0) {
            if (emvLevel2.getDataFromCard("", secBalanceBuffer) == 0) {
                secBalance = Integer.parseInt(BytesUtil.bytes2HexString(secBalanceBuffer.getData()));
                icTransactionData.put("SEC_CURRENCY", "" + BytesUtil.bytes2HexString(secCurrencyCodeBuffer.getData()));
                icTransactionData.put("SEC_BALANCE", "" + secBalance);
            }
        }

        if (icTransactionData.get("CURRENCY") == null &&
                icTransactionData.get("SEC_CURRENCY") == null)
            return false;

        if (icTransactionData.get("CURRENCY") == null) {
            balance = secBalance;
            icTransactionData.put("BALANCE", "" + balance);
            icTransactionData.put("CURRENCY", "" + BytesUtil.bytes2HexString(secCurrencyCodeBuffer.getData()));
            ecBalance = balance;
        }

        return true;
    }

    /**
     * Type 1 first tries readDoubleBalance. Otherwise QPBOC reads the balance from application
     * data, and other flows ask the kernel's getECBalance. The value is kept in ecBalance. BALANCE
     * gets either its decimal text or, for a category 1 non-QPBOC EC transaction, 00 plus ten hex
     * characters of issuer application data.
     */
    public boolean readECBalance() {
        int ret;
        if (getTransType() == 1) {
            if (readDoubleBalance())
                return true;
        }

        BytesBuffer outputBuffer = new BytesBuffer();
        if (isUseQPBOC()) ret = emvLevel2.getAppData("", outputBuffer);
        else ret = emvLevel2.getECBalance(outputBuffer);

        if (ret != 0) {
            Log.d(TAG, "---- read ec balance error ----");
            return false;
        }

        ecBalance = Integer.parseInt(outputBuffer.toHexString());

        if (getTransCategory() == 1 && !isUseQPBOC() && (isECTransaction() == true)) {
            outputBuffer = new BytesBuffer();
            if (emvLevel2.getAppData("", outputBuffer) == 0) {
                String info = outputBuffer.toHexString();
                // Characters 20 to 29 (bytes 10 to 14) are used only when at least 30 exist:
                // 0000012345 there becomes 000000012345.
                if (info.length() >= 30)
                    icTransactionData.put("BALANCE", "00" + info.substring(20, 30));
            }
        } else
            icTransactionData.put("BALANCE", "" + ecBalance);


        return true;
    }

    public boolean readExpiredDate() {

        final BytesBuffer outputBuffer = new BytesBuffer();
        if (emvLevel2.getAppData("", outputBuffer) == 0)
            expiredDate = outputBuffer.toHexString();
        else {
            Log.d(TAG, "---- read expired date error ----");
            return false;
        }

        return true;
    }

    /**
     * Stores issuer application data as hex under ISS_APP_DATA and, when it is long enough,
     * derives BALANCE the same way as readECBalance; false when the kernel has no such data.
     */
    public boolean readIssAppData() {

        final BytesBuffer outputBuffer = new BytesBuffer();
        if (emvLevel2.getAppData("", outputBuffer) == 0) {
            String info = outputBuffer.toHexString();
            icTransactionData.put("ISS_APP_DATA", info);

            if (info.length() >= 30)
                icTransactionData.put("BALANCE", "00" + info.substring(20, 30));

        } else
            return false;

        return true;
    }

    /**
     * Continues at once when the item checked first is absent, meaning no PIN is needed. Otherwise
     * it shows the online PIN prompt and continues on either answer without passing the PIN on.
     * Always returns true.
     */
    public boolean readQPBOCPin(final NextOperation next) {
        final BytesBuffer outputBuffer = new BytesBuffer();
        if (emvLevel2.getAppData("", outputBuffer) != 0) {
            next.run(); //no pin
            return true;
        }

        // Background QPBOC never goes through start(), which is what creates threadHandler, so its
        // continuation runs directly in the callback; the thread mode posts it back to the work
        // thread.
        if (useInnerQPBOC) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    handler.cardHolderValidateOnlinePin(new PinConfirmHandler() {
                        @Override
                        public void cancel() {
                            next.run();
                        }

                        @Override
                        public void confirm(byte[] pin) {
                            next.run();
                        }
                    });
                }
            });
        } else {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    handler.cardHolderValidateOnlinePin(new PinConfirmHandler() {
                        @Override
                        public void cancel() {
                            runOnWorkThread(next);
                        }

                        @Override
                        public void confirm(byte[] pin) {
                            runOnWorkThread(next);
                        }
                    });
                }
            });
        }

        return true;
    }

    /**
     * Keeps track 2 as hex text and removes one trailing character when the suffix test matches;
     * false, with track2 unchanged, when the kernel has no data.
     */
    public boolean readTrack2() {

        BytesBuffer outputBuffer = new BytesBuffer();
        if (emvLevel2.getAppData("", outputBuffer) == 0)
            track2 = outputBuffer.toHexString();
        else {
            Log.d(TAG, "---- read track2 error ----");
            return false;
        }

        if (track2.endsWith("")) {
            track2 = track2.substring(0, track2.length() - 1);
        }

        return true;
    }

    /**
     * A zero amount asks the handler for one unless the category is 3 or the run is simplified;
     * the handler's finish callback resumes on the work thread.
     */
    public void requireAmount(final NextOperation next) {
        if (getTransAmount() == 0) {
            if (getTransCategory() == 3 || isSimpleProcess()) {
                next.run();
            } else {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        handler.requireAmount(new AmountInputHandler() {
                            @Override
                            public void finish() {
                                runOnWorkThread(next);
                            }
                        });
                    }
                });
            }
        } else {
            next.run();
        }
    }

    /**
     * Every PBOCTransactionHandler call in the class is made from a runnable posted here.
     */
    public void runOnUi(Runnable r) {
        uiHandler.post(r);
    }

    public void runOnUi(Runnable r, int delayMills) {
        uiHandler.postDelayed(r, delayMills);
    }

    /**
     * Needs threadHandler, which exists only once start() has prepared the work thread's Looper.
     */
    public void runOnWorkThread(Runnable r) {
        threadHandler.post(r);
    }

    /**
     * Auto-selects when the filtered list holds exactly one AID with the UnionPay prefix, passing
     * its 1-based position in that filtered list; false otherwise, so the caller shows the menu.
     */
    public boolean selectUnionPayAppDefault(List<CandidateAppInfo> candidateAppInfoList, List<CandidateAppInfo> candidateAppInfoListWithoutEP, ApplicationSelectionHandler selectHandler) {
        if (getUnionPayAidCount(candidateAppInfoListWithoutEP) == 1) {  //仅有一个银联aid
            for (CandidateAppInfo cappInfo : candidateAppInfoListWithoutEP) {
                byte[] aid = cappInfo.getAID();
                if (isUnionPayAid(aid)) {
                    selectHandler.select(indexOfCandidateAppList(cappInfo, candidateAppInfoListWithoutEP));
                    return true;
                }
            }
            return false;
        } else
            return false;
    }

    /**
     * An AID shorter than the five-byte head is rejected before subBytes is called.
     */
    public boolean isUnionPayAid(byte[] aid) {
        if (UNIONPAY_AID_HEAD.length > aid.length)
            return false;

        byte[] head = BytesUtil.subBytes(aid, 0, UNIONPAY_AID_HEAD.length);
        return Arrays.equals(head, UNIONPAY_AID_HEAD);
    }

    /**
     * Copies the chosen AID parameters and the merchant and terminal identity into appData. On the
     * contactless path it also sends limit flags to the kernel before initApplicationInfo. Returns
     * 11 with no AID parameter, 23 when a type 7 or 8 contactless amount reaches the RF limit, and
     * otherwise the kernel's code.
     */
    public int initApplication(final AppInitData appData) {
        if (aidParam == null)
            return 11;

        appData.setDDOL(getDDOL(aidParam));

        appData.setAppVersion(aidParam.getAppVerNo());
        appData.setPercent(aidParam.getPercent());
        // Lmt is sent as the decimal text of its int value: an int of 500 becomes the bytes of
        // 500.
        appData.setLmt(gbk((BytesUtil.bytesToInt(aidParam.getLmt()) + "")));
        appData.setMaxPercent(aidParam.getMaxPercent());
        appData.setTACDefault(aidParam.getTACDefault());
        appData.setTACDenial(aidParam.getTACDenial());
        appData.setTACOnline(aidParam.getTACOnline());
        appData.setTDOL(BytesUtil.hexString2Bytes(""));

        appData.setTransactionCategoryCode((byte) 82);
        appData.setRiskManageCheckFlag((byte) 0x02);

        if (getMerchantId() != null) {
            appData.setMerchantID(gbk(getMerchantId()));
        }

        if (getMerchantName() != null) {
            appData.setMerchantNameAndLocation(gbk(getMerchantName()));
        }

        if (getTerminalId() != null) {
            appData.setTerminalID(gbk(getTerminalId()));
        }

        if (getCardType() == 1) {

            // The RF limit is inclusive, so an amount equal to it already fails with 23.
            if ((getTransType() == 7 ||
                    getTransType() == 8)
                    && convertAmount(aidParam.getRfLimt()) <= getTransAmount()) {
                return 23;
            }

            if (!isUseQPBOC()) {
                // CVM is required from the limit upward (<=), while the floor limit counts as
                // exceeded only above it (<). With both limits at 10000 and amount 10000, byte 4
                // gets 0x40 but not 0x80.
                boolean isCVMRequired = convertAmount(aidParam.getRfCVMLimt()) <= getTransAmount();
                boolean isFloorLimitExceeded = convertAmount(aidParam.getRfFloorLmt()) < getTransAmount();
                byte[] data = BytesUtil.hexString2Bytes("");

                if (isCVMRequired)
                    data[4] |= 0x40;
                if (isFloorLimitExceeded)
                    data[4] |= 0x80;

                emvLevel2.setData(data);
            } else {
                // QPBOC types 13 and 12 send fixed data without the limit bits; other QPBOC types
                // get the same bits as the non-QPBOC path.
                if (getTransType() == 13) {
                    byte[] data = BytesUtil.hexString2Bytes("");
                    emvLevel2.setData(data);
                } else if (getTransType() == 12) {
                    byte[] data = BytesUtil.hexString2Bytes("");
                    emvLevel2.setData(data);
                } else {
                    boolean isCVMRequired = convertAmount(aidParam.getRfCVMLimt()) <= getTransAmount();
                    boolean isFloorLimitExceeded = convertAmount(aidParam.getRfFloorLmt()) < getTransAmount();
                    byte[] data = BytesUtil.hexString2Bytes("");

                    if (isCVMRequired)
                        data[4] |= 0x40;
                    if (isFloorLimitExceeded)
                        data[4] |= 0x80;

                    emvLevel2.setData(data);
                }
            }

            // Contactless floor limit bytes are passed as stored, while the contact floor limit is
            // converted from its int to decimal text.
            byte[] rfFloorLmt = aidParam.getRfFloorLmt();
            if (rfFloorLmt != null)
                appData.setFloorLimit(rfFloorLmt);
        } else {
            if (aidParam.getFloorLmt() != null) {
                int limit = BytesUtil.bytesToInt(aidParam.getFloorLmt());
                appData.setFloorLimit(gbk(limit + ""));
            }
        }

        // A nonzero code is logged and returned; startApplication reports 23 as is and turns
        // anything else into 11.
        int ret = emvLevel2.initApplicationInfo(appData);


        if (ret != 0) {
            Log.e("Transaciton", "initApplicationInfo Ret=" + ret);
        }

        return ret;
    }

    /**
     * Encodes with the named charset and returns null if that charset is unsupported.
     */
    private static byte[] gbk(String s) {
        try {
            return s.getBytes("");
        } catch (UnsupportedEncodingException e) {
        }
        return null;
    }

    /**
     * Falls back to defaultDDOL when the parameter has none, so callers always get a non-null
     * array.
     */
    private byte[] getDDOL(AidParameter aidParam) {
        return aidParam.getDDOL() == null ? defaultDDOL : aidParam.getDDOL();
    }

    @Override
    public boolean isUseQPBOC() {
        return isUseQPBOC;
    }

    @Override
    public boolean isUserInnerQPBOC() {
        return useInnerQPBOC;
    }

    /**
     * Logs the kernel log and writes it in GBK to the EMV log path, replacing earlier content
     * because the stream opens without append; sync forces it to storage. I/O errors are printed
     * and swallowed. It runs before many failure returns and inside the notifyError and
     * notifyAAResult runnables.
     */
    public void outputKernLog() {
        String log = emvLevel2.getKernelLog();
        Log.i("L2 kern log", "" + log);
        if (log == null)
            return;

        FileOutputStream os = null;
        try {
            os = new FileOutputStream(FilePath.getEMVLogPath());
            os.write(ByteUtil.toGBK(log));
            os.getFD().sync();
            os.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs processing restrictions, then terminal risk management with false and 0; a nonzero code
     * from either ends the run with 11.
     */
    public void processRestrictAndTerminalRisk(final NextOperation next) {
        final EMVL2.ProcessRestrict processRestrict = new EMVL2.ProcessRestrict();
        int ret = emvLevel2.processRestrict(processRestrict);
        if (ret != 0) {
            notifyError(11);
            return;
        }

        EMVL2.RiskResult riskResult = new EMVL2.RiskResult();
        ret = emvLevel2.terminalRiskManage(false, 0, riskResult);
        if (ret != 0) {
            notifyError(11);
            return;
        }

        next.run();
    }

    /**
     * Loads the card's CA public key, then runs offline data authentication. Code 78 ends with 13,
     * and a non-QPBOC type 12 run accepts only 0. Otherwise codes 96 to 99 go to
     * handleQPBOCResult, and anything else continues the chain.
     */
    public void offlineDataAuth(final NextOperation next) {
        loadCAPKey();
        final int ret = emvLevel2.offlineDataAuth();
        if (ret == 78) {
            notifyError(13);
            return;
        }

        if (getTransType() == 12 && !isUseQPBOC()) {
            if (ret != 0) {
                notifyError(13);
            } else
                next.run();
            return;
        }

        if (handleQPBOCResult(ret)) return;

        next.run();
    }

    /**
     * Feeds the host's answer into the kernel's second stage. It returns the kernel's 0 or 1, or a
     * local code: 104 or 105 for a category 2 script list with neither or both script tags, 106
     * for kernel code 143, 107 for other kernel errors, 102 and 103 for category 2 script
     * failures, and 101 for a category 1 result with an empty ARC. On reaching the end, errInfo
     * receives the result TLV.
     */
    @Override
    public int onlineDataProcess(byte onlineResult, byte scriptResult, String scriptList, StringBuilder errInfo) {
        TransData transData = new TransData();

        StringBuilder emvTLVListTmp = new StringBuilder();
        if (onlineResult == 0 && getTransCategory() == 2) {
            TLVDataList tlvList = TLVDataList.fromBinary(scriptList);
            boolean is71Exist = tlvList.contains("71");
            boolean is72Exist = tlvList.contains("72");

            if (is71Exist && is72Exist) {
                Log.w(TAG, "下送多个脚本");
                errInfo.append("下送多个脚本");
                return 105;
            }

            if (!is71Exist && !is72Exist) {
                Log.w(TAG, "");
                errInfo.append("");
                return 104;
            }
        }


        // The kernel input is the online result and the script result, each formatted as hex,
        // followed by the host TLVs.
        emvTLVListTmp.append(String.format("", onlineResult)).append(String.format("", scriptResult)).append(scriptList);

        // Tag 91 is kept so getResultTLV can report it when TVR flags an ARPC error.
        if (scriptList != null && !scriptList.isEmpty()) {
            TLVDataList emvTLVList_s = TLVDataList.fromBinary(scriptList);
            TLVData tlv91 = emvTLVList_s.getTLV("91");
            if (tlv91 != null && tlv91.isValid()) {
                arpcErrTAG91 = tlv91.getValue();
            }
        }

        int ret = emvLevel2.onlineDataProcess(BytesUtil.hexString2Bytes(emvTLVListTmp.toString()), transData);
        Log.i(TAG, "onlineDataProcess Ret = " + ret);
        if (ret != 0 && ret != 1) {
            if (ret == 143) {
                outputKernLog();
                Log.w(TAG, "onlineDataProcess Ret = " + ret);
                return 106;
            } else {
                outputKernLog();
                Log.w(TAG, "onlineDataProcess Ret = " + ret);
                return 107;
            }
        }

        if (onlineResult == 0) {
            boolean needUpdateSecAuthVar = false;
            // Bit 0x04 of TSI byte 0 decides whether a script result is recorded; category 2
            // requires it and returns 102 without it.
            if ((transData.getTSI()[0] & 0x04) != 0x04) {
                if (getTransCategory() == 2) {
                    outputKernLog();
                    return 102;
                }
                needUpdateSecAuthVar = false;
            } else {
                needUpdateSecAuthVar = true;
            }

            if (getTransCategory() == 2) {
                // Category 2 re-reads the balance into icTransactionData after the kernel step.
                readECBalance();
            }

            hasScriptResult = needUpdateSecAuthVar;
            if (needUpdateSecAuthVar) {
                this.scriptResult = TLVData.fromData("", transData.getIssSrptRslt()).toString();
            }

            // Bit 0x10 or 0x20 of TVR byte 4 sets isScriptError, and category 2 then returns 103.
            if (((transData.getTVR()[4] & 0x10) == 0x10) ||
                    ((transData.getTVR()[4] & 0x20) == 0x20))
            {
                isScriptError = true;

                if (getTransCategory() == 2) {
                    outputKernLog();
                    return 103;
                }
            }
        }

        if (ret == 0) {
            // Any ARC bytes count as present. An empty ARC in category 1 turns a kernel 0 into
            // 101.
            if (!Arrays.equals(transData.getARC(), new byte[]{})) {
                outputKernLog();
            } else { // ARC 为空
                if (getTransCategory() == 1) {
                    ret = 101;
                    outputKernLog();
                }
            }
        }

        Log.i("Transaciton", "onlineDataProcess num = " + transData.getNumIssSrptRslt());

        errInfo.append(getResultTLV());
        outputKernLog();

        return ret;
    }

    /**
     * Counts candidates whose AID lacks the UnionPay prefix; the companion method below counts
     * those that have it.
     */
    public int getNotUnionPayAidCount(List<CandidateAppInfo> candAppInfoList) {
        int ret = 0;
        for (CandidateAppInfo cappInfo : candAppInfoList) {
            if (!isUnionPayAid(cappInfo.getAID()))
                ret++;
        }
        return ret;
    }

    public int getUnionPayAidCount(List<CandidateAppInfo> candAppInfoList) {
        int ret = 0;
        for (CandidateAppInfo cappInfo : candAppInfoList) {
            if (isUnionPayAid(cappInfo.getAID()))
                ret++;
        }
        return ret;
    }

    /**
     * Clears the kernel's terminal AID list and registers each stored AID with its
     * partial-selection flag; the handler returns true for every entry.
     */
    public void loadAllAIDInfo() {
        emvLevel2.delAllTerminalAIDList();
        AidParameterManager.getInstance().foreach(new BaseParameterManager.EachHandler<AidParameter>() {
            @Override
            public boolean handle(AidParameter aidParam) {
                emvLevel2.setAidListItem(aidParam.getAID(), aidParam.getPartSelect());
                return true;
            }
        });
    }

    /**
     * Rebuilds the kernel key store for the current card, using the card's key index and the first
     * five AID bytes as the lookup id. Kernel keys are cleared on every path. Returns false when
     * the index is missing or setCAPKey fails, and true with no key loaded when none is stored.
     */
    public boolean loadCAPKey() {
        int index = getPublicKeyIndex();
        if (index == -1) {
            emvLevel2.delAllCAPKey();
            return false;
        }

        byte[] keyId = PublicKeyParameterManager.makeParameterId(BytesUtil.subBytes(candidateAppInfo.getAID(), 0, 5), (byte) (index & 0xFF));

        // CAP_INDEX and the RID hex are stored before the lookup, so they are present even when no
        // key is found.
        icTransactionData.put("CAP_INDEX", String.valueOf(index));

        icTransactionData.put("", BytesUtil.bytes2HexString(BytesUtil.subBytes(candidateAppInfo.getAID(), 0, 5)));

        PublicKeyInfo keyInfo_s = PublicKeyParameterManager.getInstance().find(keyId);

        emvLevel2.delAllCAPKey();
        if (keyInfo_s == null) {
            return true;
        }

        return emvLevel2.setCAPKey(keyInfo_s) == 0;
    }

    /**
     * Returns byte 0 of the card's key index data, or -1 when the kernel has none.
     */
    public int getPublicKeyIndex() {
        BytesBuffer outputBuffer = new BytesBuffer();

        if (emvLevel2.getAppData("", outputBuffer) != 0)
            return -1;

        return outputBuffer.getData()[0];
    }

    /**
     * Stops the work thread through abort and reports code 9 with no info.
     */
    public void notifyFinish() {
        abort();
        runOnUi(new Runnable() {
            @Override
            public void run() {
                handler.onPBOCTransactionFinish(9, null);
            }
        });
    }

    /**
     * Ends the run: prints a stack trace, stops the thread or background QPBOC through abort,
     * clears isQPBOCStarted and posts the code with its getDescription text. abort only quits the
     * Looper, so the calling runnable keeps executing until it returns; callers return right
     * after.
     */
    public void notifyError(final int error) {
        new Throwable().printStackTrace();
        abort();
        isQPBOCStarted = false;
        runOnUi(new Runnable() {
            @Override
            public void run() {
                outputKernLog();
                handler.onPBOCTransactionFinish(error, getDescription(error));
            }
        });
    }

    /**
     * Same as notifyError(int) but passes info instead of the description, e.g. the ARQC TLV with
     * code 201.
     */
    public void notifyError(final int error, final String info) {
        new Throwable().printStackTrace();
        abort();
        isQPBOCStarted = false;
        runOnUi(new Runnable() {
            @Override
            public void run() {
                outputKernLog();
                handler.onPBOCTransactionFinish(error, info);
            }
        });
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    @Override
    public int getCardType() {
        return cardType;
    }

    /**
     * Needs candidateAppInfo to be set.
     */
    public boolean isPurelyEC() {
        byte[] aid = candidateAppInfo.getAID();
        return Arrays.equals(PURELY_EC_AID, aid);
    }

    /**
     * Stops the work thread and reports the action analysis outcome; the overload below adds info,
     * used for 2 with the ARQC list.
     */
    public void notifyAAResult(final int who) {
        abort();
        runOnUi(new Runnable() {
            @Override
            public void run() {
                outputKernLog();
                handler.onActionAnalysisResult(who, null);
            }
        });
    }

    public void notifyAAResult(final int who, final String info) {
        abort();
        runOnUi(new Runnable() {
            @Override
            public void run() {
                outputKernLog();
                handler.onActionAnalysisResult(who, info);
            }
        });
    }

    /**
     * Category 1, the purely EC AID, and a card marked as EC in startApplication.
     */
    public boolean isPurelyECPurchase() {
        return getTransCategory() == 1 && isPurelyEC() && isECCard;
    }

    @Override
    public boolean isECTransaction() {
        return isECTransaction;
    }

    /**
     * Called by actionAnalysis with the kernel's final transaction data; empty here, so a subclass
     * can keep it.
     */
    public void saveTransactionData(TransData transData) {

    }

    public int getOtherAmount() {
        return otherAmount;
    }

    public String getTransactionTime() {
        return transTime;
    }

    /**
     * 设置电子现金交易参数
     *
     * @return boolean
     */
    private boolean setECParam() {
        byte[] data;
        int ret;

        // When EC is unsupported or not wanted, isECTransaction is cleared and one fixed data item
        // is sent; the result depends only on that kernel call.
        if (!isSupportEC() || !isECTransaction) {
            isECTransaction = false;
            data = BytesUtil.hexString2Bytes("");

            ret = emvLevel2.setData(data);
            return ret == 0;
        }

        if (getTransCategory() == 1) {
            if (isECTransaction) {
                // The EC limit is decimal text, and an amount strictly below it sets the flag to
                // 01, otherwise 00: limit 100000 with amount 50000 gives 01, and equal values give
                // 00. Non-numeric limit text throws NumberFormatException.
                boolean isLessEcLimit = Integer.parseInt(StringUtil.fromGBK(aidParam.getEcLimt())) > getTransAmount();
                String pbocFirstStr = (isECTransaction && isLessEcLimit) ? "01" : "00";
                data = BytesUtil.hexString2Bytes("" + pbocFirstStr);
                ret = emvLevel2.setData(data);
                if (ret != 0)
                    return false;
            }
        } else { // 非消费交易不使用电子现金
            isECTransaction = false;
        }


        return true;
    }

    public void setOtherAmount(int otherAmount) {
        this.otherAmount = otherAmount;
    }

    /**
     * Text for codes passed to notifyError; unknown codes get a generic text ending in the code
     * followed by ].
     */
    public String getDescription(int error) {
        switch (error) {
            case 11:
                return "";
            case 12:
                return "FALLBACK";
            case 13:
                return "";
            case 14:
                return "";
            case 15:
                return "非电子现金卡";
            case 16:
                return "该交易不支持纯电子现金卡\n请使用其他界面";
            case 17:
                return "该卡为纯电子现金卡\n交易金额大于等于\n电子现金交易限额";
            case 18:
                return "";
            case 19:
                return "卡内账号不一致";
            case 20:
                return "持卡人验证失败";
            case 21:
                return "";
            case 22:
                return "";
            case 23:
                return "超过非接交易限额";
            case 24:
                return "";
            case 25:
                return "";
            case 26:
                return "";
            case 27:
                return "";
            case 202:
                return "";
            case 203:
                return "";
            case 204:
                return "";
            case 205:
                return "";
            case 206:
                return "";
            case 207:
                return "";
            default:
                return "" + error + "]";
        }
    }

    @Override
    public void setTransAmount(int transAmount) {
        this.transAmount = transAmount;
    }

    /**
     * Replaces the step chain posted by start(); the default chain is the transTemplate field.
     */
    public void setTransTemplate(Runnable transTemplate) {
        this.transTemplate = transTemplate;
    }

    @Override
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    @Override
    public void setUseQPBOC(boolean isUseQPBOC) {
        this.isUseQPBOC = isUseQPBOC;
    }

    @Override
    public void setSupportEC(boolean isSupportEC) {
        this.isSupportEC = isSupportEC;
    }

    @Override
    public void setSupportPBOCFirst(boolean isSupportPBOCFirst) {
        this.isSupportPBOCFirst = isSupportPBOCFirst;
    }

    @Override
    public void setCheckBalanceLimitEnabled(boolean enable) {
        checkBalanceLimitEnabled = enable;
    }

    /**
     * Each entry is one hex TLV sent with setData; failures are logged and skipped, and the result
     * is true regardless.
     */
    @Override
    public boolean setEMVTLVList(List<String> tlvList) {
        for (String tlv : tlvList) {
            int ret = emvLevel2.setData(BytesUtil.hexString2Bytes(tlv));
            if (ret != 0) {
                Log.w(TAG, "setEMVTLVList | setData[" + tlv + "] fail(" + ret + ")");
            }
        }
        return true;
    }

    /**
     * Sets the type and derives category, QPBOC use, procedure code and the EC flag.
     * isECTransaction is reset first and set again only for types 3 to 6 and 8. Cases 13 and 1
     * fall through: 13 enables QPBOC, then sets code 31 and category 3; 1 sets code 31 and
     * category 3; 9 sets only category 3. QPBOC is never turned off here, and unknown types keep
     * the old category.
     */
    @Override
    public void setTransType(int type) {
        transType = type;
        isECTransaction = false;
        switch (type) {
            case 13:
                setUseQPBOC(true);
            case 1:
                setProcCode("31");
            case 9:
                transCategory = 3;
                break;
            case 2:
            case 7:
                transCategory = 1;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                transCategory = 2;
                isECTransaction = true;
                break;
            case 8:
                setUseQPBOC(true);
                isECTransaction = true;
                transCategory = 1;
                break;
            case 10:
                transCategory = 5;
                break;
            case 11:
                transCategory = 4;
                break;
            case 12:
                transCategory = 3;
                setProcCode("00");
                break;
            default:
                break;
        }

    }

    @Override
    public void setTransactionHandler(PBOCTransactionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setTransactionTime(String transactionTime) {
        this.transTime = transactionTime;
    }

    @Override
    public void setQPBOCForceOnline(boolean isForceOnline) {
        this.isQPBOCForceOnline = isForceOnline;
    }

    @Override
    public void setOnlySupportEC() { //纯电子现金
        isECTransaction = true;
        setSupportEC(true);
    }

    public boolean isSupportEC() {
        return isSupportEC;
    }

    public boolean isSupportPBOCFirst() {
        return isSupportPBOCFirst;
    }

    public void setNeedDDA(boolean needDDA) {
        this.needDDAForSimpleProcess = needDDA;
    }

    @Override
    public void setSkipSriptErrorCheck(boolean skip) {
    }

    /**
     * True once a work thread exists or background QPBOC was requested; abort resets neither.
     */
    @Override
    public boolean isStartBefore() {
        return workThread != null || useInnerQPBOC;
    }

    /**
     * In background mode, abort cancels a pending delayed start and asks the kernel to stop QPBOC,
     * returning the kernel's answer and leaving isQPBOCStarted true on failure. In thread mode it
     * quits the Looper or, before one exists, sets isAbort. Locking on workThread pairs with the
     * thread body's synchronized(this), which is the same object.
     */
    @Override
    public boolean abort() {
        if (useInnerQPBOC) {
            uiHandler.removeCallbacks(innerQPBOCRunable);
            isQPBOCStarted = !emvLevel2.abortQPBOC();
            return !isQPBOCStarted;
        } else {
            if (workThread != null && workThread.isAlive()) {
                synchronized (workThread) {
                    if (looper != null) {
                        looper.quit();
                        looper = null;
                    } else {
                        isAbort = true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Contactless (card type 1) sale: EC support on, and type 8 turns on QPBOC, the EC flag and
     * category 1.
     */
    @Override
    public void startQPBOCSale() {
        setSupportEC(true);
        setTransType(8);
        start(1);
    }


    /**
     * Type 13 enables QPBOC with code 31 and category 3 before a contactless start.
     */
    @Override
    public void startQPBOCQuery() {
        setTransType(13);
        start(1);
    }

    /**
     * Enables QPBOC with procedure code 20 and leaves type and category as they are.
     */
    @Override
    public void startQPBOCSimple() {
        setUseQPBOC(true);
        setProcCode("20");
        start(1);
    }


    /**
     * Schedules the background run on uiHandler after the delay unless isQPBOCStarted is set;
     * abort removes the pending runnable.
     */
    @Override
    public void startQPBOCSaleInBackground(int delayMills) {
        if (isQPBOCStarted) return;

        useInnerQPBOC = true;
        runOnUi(innerQPBOCRunable, delayMills);
    }


    /**
     * Hands the whole QPBOC flow to the kernel with terminal fixed data, one AppParam per stored
     * AID, merchant and terminal identity, and every stored public key. The listener performs the
     * final checks itself (track 2 PAN match, card bin list) and routes 96 to 99 to
     * handleQPBOCResult. procCode must hold decimal digits because Integer.parseInt reads it.
     */
    @Override
    public void startQPBOCSaleInBackground() {
        useInnerQPBOC = true;

        cardType = 1;

        emvLevel2.setKernelOption(7, 1);

        EmvConfig.init();


        final EMVL2.QPBOCData qpbocData = new EMVL2.QPBOCData();
        qpbocData.setAmount(getTransAmount());

        qpbocData.setKernKind(68);
        qpbocData.setLogMode(32);

        qpbocData.setTerminalFixData(EmvConfig.getTerminalFixData());

        AidParameterManager.getInstance().foreach(new BaseParameterManager.EachHandler<AidParameter>() {
            @Override
            public boolean handle(AidParameter aidParam) {
                EMVL2.QPBOCData.AppParam para = new EMVL2.QPBOCData.AppParam();
                para.setAid(aidParam.getAID());
                para.setPartSelect(aidParam.getPartSelect());
                para.setDdol(getDDOL(aidParam));//不能为空
                para.setAppVerNo(aidParam.getAppVerNo());
                para.setPercent(aidParam.getPercent());
                int lmt = BytesUtil.bytesToInt(aidParam.getLmt());
                para.setLmt(lmt);
                para.setMaxPercent(aidParam.getMaxPercent());

                para.setTac_Default(aidParam.getTACDefault());
                para.setTac_Denial(aidParam.getTACDenial());
                para.setTac_Online(aidParam.getTACOnline());
                para.setTdol(BytesUtil.hexString2Bytes(""));
                para.setTmType(EmvConfig.getTerminalConfig().getTmType());

                // Limit texts pass through convertAmount, so a value too large for an int arrives
                // as Integer.MAX_VALUE.
                para.setRfLimt((int) convertAmount(aidParam.getRfLimt()));

                para.setRfCVMLimt((int) convertAmount(aidParam.getRfCVMLimt()));
                para.setRfFloorLmt((int) convertAmount(aidParam.getRfFloorLmt()));
                int floorLmt = BytesUtil.bytesToInt(aidParam.getFloorLmt());
                para.setFloorLmt(floorLmt);

                int ecflag = aidParam.getEcflag();
                para.setEcflag(ecflag);
                para.setEcLimt((int) convertAmount(aidParam.getEcLimt()));

                if (aidParam.getTmCap() != null)
                    para.setTmCap(aidParam.getTmCap()[0]);
                if (aidParam.getTmCapAd() != null)
                    para.setTmCapAd(aidParam.getTmCapAd());
                Log.e(TAG, "startQPBOCSaleInBackground | isQPBOCForceOnline = " + isQPBOCForceOnline + ", isSupportEC = " + isSupportEC());
                // Each AID forces online when isQPBOCForceOnline is set or EC is not supported.
                para.setForceOnline(isQPBOCForceOnline || !isSupportEC());

                qpbocData.addAppParam(para);
                return true;
            }
        });

        // Missing merchant or terminal values are sent as fixed text rather than null.
        if (getMerchantId() != null) {
            qpbocData.setMerchantId(getMerchantId());
        } else
            qpbocData.setMerchantId("");

        if (getMerchantName() != null) {
            qpbocData.setMerchantName(getMerchantName());
        } else
            qpbocData.setMerchantName("");

        if (getTerminalId() != null) {
            qpbocData.setTerminalId(getTerminalId());
        } else
            qpbocData.setTerminalId("");

        // Read as a decimal int, so 31 becomes 31.
        qpbocData.setProcCode(Integer.parseInt(procCode));

        qpbocData.setTerminalTransactionCategoryCode(82);
        qpbocData.setRiskManageCheckFlag(2);
        qpbocData.setSupportEC(isSupportEC);

        PublicKeyParameterManager.getInstance().foreach(new BaseParameterManager.EachHandler<PublicKeyInfo>() {
            @Override
            public boolean handle(PublicKeyInfo keyInfo) {
                qpbocData.addKeyInfo(keyInfo);
                return true;
            }
        });


        // defaultTmCap is sent unchanged; onFinish copies it into currentTmCap for the result TLV.
        qpbocData.setTerminalCap(defaultTmCap);

        emvLevel2.startQPBOC(qpbocData, new EMVL2.QPBOCProcessListener() {
            // Maps kernel codes to the codes understood by notifyError and getDescription; unknown
            // codes pass through, and 65291 also reads the balance before becoming 203.
            int convertResult(int resultCode) {
                int result;
                switch (resultCode) {
                    case 67:
                        result = 25;
                        break;
                    case 68:
                        result = 14;
                        break;
                    case 143:
                        result = 11;
                        break;
                    case 162:
                    case 167:
                        result = 60;
                        break;
                    case 164:
                        result = 26;
                        break;
                    case 65281:
                        result = 207;
                        break;
                    case 65282:
                        result = 11;
                        break;
                    case 65283:
                        result = 206;
                        break;
                    case 65284:
                        result = 23;
                        break;
                    case 65285:
                        result = 15;
                        break;
                    case 65286:
                        result = 16;
                        break;
                    case 65287:
                        result = 17;
                        break;
                    case 65288:
                        result = 18;
                        break;
                    case 65289:
                        result = 22;
                        break;
                    case 65290:
                        result = 13;
                        break;
                    case 65291:
                        readECBalance();
                        result = 203;
                        break;
                    default:
                        result = resultCode;
                }
                return result;
            }

            @Override
            public void onActivateFail(int result, RFCpuCardDriver cardDriver) {
                // Each failure callback first sets type 8, so category 1 applies to later reads,
                // and keeps the card driver for getCardDriver.
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(result));

                Log.e(TAG, "startQPBOC | onActivateFail | error = " + result);
            }

            @Override
            public void onAppDataReadFail(int result, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(result));

                Log.e(TAG, "startQPBOC | onAppDataReadFail | error = " + result);
            }

            @Override
            public void onAppSelectFail(int result, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(result));

                Log.e(TAG, "startQPBOC | onAppSelectFail | error = " + result);
            }

            @Override
            public void onAppStartFail(int result, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(result));

                Log.e(TAG, "startQPBOC | onAppStartFail | error = " + result);
            }

            @Override
            public void onCardPassFail(int result, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(result));

                Log.e(TAG, "startQPBOC | onCardPassFail | error = " + result);
            }

            // A crash is reported as 11 with fixed info; no card driver is given, so the previous
            // one stays.
            @Override
            public void onCrash() {
                setTransType(8);
                notifyError(11, "DEVICE SERVICE CRASH");

                Log.e(TAG, "");
            }

            @Override
            public void onFinish(int result, EMVL2.QPBOCResultData data) {
                Log.e(TAG, "startQPBOC | onFinish | result = " + result);
                setTransType(8);

                // Result data fills the fields a thread run would gather. appNo is index + 1, so
                // index -1 gives 0 and leaves aidParam unchanged.
                if (data != null) {
                    icTransactionData.put("BALANCE", data.getBalance());
                    appNo = data.getAppIndex() + 1;
                    if (appNo > 0)
                        aidParam = AidParameterManager.getInstance().get(data.getAppIndex());

                    candidateAppInfo = data.getCandidateAppInfo();

                    pan = data.getPan();
                    track2 = data.getTrack2();
                    expiredDate = data.getExpiredDate();
                    currentTmCap = defaultTmCap.clone();

                    // An empty track 2 from the kernel is read again from application data by
                    // readCardInfoForQPBOC.
                    if (track2.isEmpty()) {
                        readCardInfoForQPBOC();
                    }

                    String track2Pan = getPanFromTrack2();
                    if (track2Pan == null) {
                        notifyError(11);
                        return;
                    }

                    // An empty PAN takes the track 2 value, and a different one ends with 19.
                    if (pan.isEmpty()) {
                        pan = track2Pan;
                    } else if (!track2Pan.equals(pan)) {
                        notifyError(19);
                        return;
                    }

                    if (CardBinManager.getInstance().hasCard(pan)) {
                        notifyError(24);
                        return;
                    }

                    icTransactionData.put("DATE", new SimpleDateFormat("").format(data.getDateTime()));
                    icTransactionData.put("TIME", new SimpleDateFormat("").format(data.getDateTime()));
                    icTransactionData.put("CARD_SN", data.getCardSn());
                    icTransactionData.put("", pan);
                    icTransactionData.put("EXPIRED_DATE", expiredDate);
                    icTransactionData.put("TRACK2", track2);

                    checkCandidateAppInfo();

                    icTransactionData.put("APP_LABEL", BytesUtil.bytes2HexString(candidateAppInfo.getAppLabel()));
                    icTransactionData.put("", BytesUtil.bytes2HexString(candidateAppInfo.getAPN()));
                }

                // Codes 96 to 99 go to handleQPBOCResult even when data is null; other codes go
                // through convertResult.
                switch (result) {
                    case 96:
                    case 97:
                    case 98:
                    case 99:
                        handleQPBOCResult(result);
                        break;
                    default:
                        Log.e(TAG, "startQPBOC | onFinish | error = " + result);
                        notifyError(convertResult(result));
                }
            }

            @Override
            public void onOfflineAuthFail(int result, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(result));

                Log.e(TAG, "startQPBOC | onOfflineAuthFail | error = " + result);
            }


            @Override
            public void onTransactionInitFail(int result, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(result));

                Log.e(TAG, "startQPBOC | onTransactionInitFail | error = " + result);
            }
        });
    }

    /**
     * A single instance, so abort can remove it from uiHandler.
     */
    private Runnable innerQPBOCRunable = new Runnable() {
        @Override
        public void run() {
            startQPBOCSaleInBackground();
        }

    };

    /**
     * Parses amount text (GBK digits) into a long, with 0 for null. The second parse, as an int,
     * detects values above the int range: 000000010000 gives 10000, while 9999999999 fails the int
     * parse, leaves n2 at 0 and returns Integer.MAX_VALUE. Non-digit text throws
     * NumberFormatException from Long.parseLong.
     */
    public static long convertAmount(byte[] amountBytes) {
        if (amountBytes == null)
            return 0;

        String amount = StringUtil.fromGBK(amountBytes);
        long n1 = Long.parseLong(amount);

        int n2 = 0;
        try {
            n2 = Integer.parseInt(StringUtil.fromGBK(amountBytes));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (n1 == n2)
            return n1;
        else
            return Integer.MAX_VALUE;
    }

    /**
     * Default step chain posted to the work thread by start(). Each step gets the next as a
     * NextOperation and runs it only on success, so a failing step ends the chain with its own
     * notification. Steps that wait for the user resume through runOnWorkThread.
     */
    private Runnable transTemplate = new Runnable() {
        @Override
        public void run() {
            initTransaction();
            startAppSelection(new NextOperation() {
                @Override
                public void run() {
                    requireAmount(new NextOperation() {
                        @Override
                        public void run() {
                            startApplication(null, new NextOperation() {
                                @Override
                                public void run() {
                                    readAppData(new NextOperation() {
                                        @Override
                                        public void run() {
                                            offlineDataAuth(new NextOperation() {
                                                @Override
                                                public void run() {
                                                    processRestrictAndTerminalRisk(new NextOperation() {
                                                        @Override
                                                        public void run() {
                                                            cardHolderValidate(new NextOperation() {
                                                                @Override
                                                                public void run() {
                                                                    // actionAnalysis reports through notifyAAResult, so
                                                                    // its continuation does nothing.
                                                                    actionAnalysis(new NextOperation() {
                                                                        @Override
                                                                        public void run() {

                                                                        }
                                                                    });
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });
        }
    };

    /**
     * Clears background mode and runs transTemplate on the work thread. The first call creates the
     * thread, which under its own monitor checks isAbort, prepares a Looper, creates threadHandler
     * and posts the template, then loops until abort quits it. Later calls reuse the thread only
     * while its looper is live; once abort has nulled it, nothing is posted.
     */
    @Override
    public void start(int cardType) {
        useInnerQPBOC = false;
        if (workThread != null)
            synchronized (workThread) {
                if (looper != null) {
                    setCardType(cardType);
                    runOnWorkThread(transTemplate);
                }
            }
        else {
            setCardType(cardType);
            workThread = new Thread() {
                @Override
                public void run() {
                    synchronized (this) {
                        if (isAbort)
                            return;
                        Looper.prepare();
                        looper = Looper.myLooper();
                        threadHandler = new Handler(looper);
                        runOnWorkThread(transTemplate);
                    }
                    Looper.loop();
                }
            };
            workThread.start();
        }
    }

    @Override
    public void setCardType(int newCardType) {
        cardType = newCardType;
    }

    @Override
    public void setProcCode(String newProcCode) {
        procCode = newProcCode;
    }

    /**
     * Loads terminal config into the kernel, picks kernel kind 0 for card type 0 and 68 otherwise,
     * resets the per-card EC and QPBOC markers and reloads the AID list. Always returns 0, and a
     * terminal data failure is only logged.
     */
    public int initTransaction() {

        EmvConfig.init();
        int ret = emvLevel2.initTerminalFixData(EmvConfig.getTerminalFixData());
        if (ret != 0) {
            Log.e("Transaciton", "initTerminalFixData Ret=" + ret);
        }

        if (getCardType() == 0) {
            emvLevel2.setKernKind(0);
        } else {
            emvLevel2.setKernKind(68);
        }

        emvLevel2.setDebugShow(32);

        isECCard = false;
        isQPBOCCard = false;
        loadAllAIDInfo();
        return 0;
    }

    /**
     * Initialises the chosen application, performs final selection and getProcOption, and calls
     * itself again when the kernel returns a new candidate list. After final selection it restarts
     * with null StartAppData; after getProcOption it reuses the same StartAppData. Only a pass
     * with null StartAppData sends terminal type, capabilities and procedure code and fills a new
     * StartAppData.
     */
    public void startApplication(StartAppData startAppData, final NextOperation next) {

        resetAppInitData();
        int ret = initApplication(getAppInitData());
        if (ret != 0) {
            // Only 23 is reported as is; any other initialisation failure becomes 11.
            if (23 == ret) {
                notifyError(ret);
            } else {
                notifyError(11);
            }
            return;
        }

        if (aidParam == null) {
            notifyError(12);
            return;
        }

        int iResult = emvLevel2.setData(BytesUtil.hexString2Bytes(""));
        if (iResult != 0) {
            Log.w(TAG, String.format("set support sm fail ret=%02X", iResult));
        }

        final List<CandidateAppInfo> outputAppInfoList = new ArrayList<>();
        BytesBuffer buf = new BytesBuffer();
        // finalSelect uses appNo, the position in the kernel's unfiltered list; a non-empty
        // returned list means the kernel wants a new choice.
        ret = emvLevel2.finalSelect(getSelectAPPNo(), outputAppInfoList, buf);

        final List<CandidateAppInfo> candidateAppInfoList = filterEPAppInfo(outputAppInfoList);//过滤电子钱包

        if (ret == 68) {
            notifyError(14);
            return;
        }

        if (!candidateAppInfoList.isEmpty()) {

            ApplicationSelectionHandler handler = new ApplicationSelectionHandler() {

                @Override
                public void select(final int appNo) {
                    runOnWorkThread(new Runnable() {
                        @Override
                        public void run() {
                            // A new choice stores the candidate, its 1-based index in the
                            // unfiltered list and a clone of its AID parameters, then restarts
                            // this method.
                            candidateAppInfo = candidateAppInfoList.get(appNo - 1);
                            UnionPayPBOCTransaction.this.appNo = indexOfCandidateAppList(candidateAppInfo, outputAppInfoList);
                            aidParam = AidParameterManager.getInstance().find(candidateAppInfo.getAID()).clone();

                            startApplication(null, next);
                        }
                    });

                }
            };

            // QPBOC takes the first candidate without asking the handler.
            if (isUseQPBOC()) {
                handler.select(1);
            } else {
                final ApplicationSelectionHandler finalHandler = handler;
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        UnionPayPBOCTransaction.this.handler.onSelectApplication(candidateAppInfoList, finalHandler);
                    }
                });
            }

            return;
        }

        if (ret != 0) {
            byte[] tmp = buf.getData();
            // A nonzero final selection code ends with 11 for a QPBOC type 12 run with no
            // selection data, and with 12 otherwise.
            if (getTransType() == 12 && isUseQPBOC() && (tmp == null || tmp.length == 0)) {
                notifyError(11);
            } else {
                notifyError(12);
            }
            return;
        }

        if (buf.getData() != null) {
            // The selection data is searched for the byte pairs 9F 66 and 9F 7A; isECCard is
            // examined only when the first pair is absent.
            isQPBOCCard = buf.contains(new byte[]{(byte) 0x9f, (byte) 0x66});
            if (!isQPBOCCard) {
                isECCard = buf.contains(new byte[]{(byte) 0x9f, (byte) 0x7a});
            }

            // A QPBOC type 12 run needs the first marker, and EC transactions need either marker,
            // or they end with 11 and 15 respectively.
            if (isUseQPBOC()
                    && getTransType() == 12) {
                if (!isQPBOCCard) {
                    notifyError(11);
                    return;
                }
            }

            if (isECTransaction && !isECCard && !isQPBOCCard) {
                notifyError(15);
                return;
            }

            if (getTransCategory() != 2) {
                if (isPurelyEC() && !isSupportEC()) {//isSupportEC 支持现金 isPurelyEC纯现金aid
                    notifyError(16);
                    return;
                }
            }

            if (getTransCategory() == 1) {
                // In category 1 a purely EC card is refused once the amount reaches the EC limit
                // (<=), with error 17. Otherwise a QPBOC-marked card, or an EC card with EC
                // support, makes the purchase an EC transaction.
                if (isECCard && isPurelyEC() && convertAmount(aidParam.getEcLimt()) <= getTransAmount()) {
                    notifyError(17);
                    return;
                }

                if (isQPBOCCard) {
                    isECTransaction = true;
                } else {
                    if (isSupportEC() && isECCard) {
                        isECTransaction = true;
                    }
                }
            }

            // With checkBalanceLimitEnabled, category 2 other than type 6 compares amount plus
            // current balance with the card's limit: amount 5000, balance 10000 and limit 12000
            // give 15000 > 12000 and error 27. Missing limit data skips the check.
            if (getTransCategory() == 2 && checkBalanceLimitEnabled && getTransType() != 6) {
                BytesBuffer balanceLimitBuffer = new BytesBuffer();

                if (emvLevel2.getDataFromCard("", balanceLimitBuffer) == 0) {
                    String balanceLimit = balanceLimitBuffer.toHexString();
                    icTransactionData.put("BALANCE_LIMIT", balanceLimit);

                    if (!readECBalance()) {
                        notifyError(11);
                        return;
                    }

                    int prepayed = Integer.parseInt(icTransactionData.get("BALANCE"));
                    if ((getTransAmount() + prepayed) > Integer.parseInt(balanceLimit)) {
                        notifyError(27);
                        return;
                    }
                }
            }

            // Categories 1 and 2 set EC parameters only for the purely EC AID, when PBOC-first is
            // unsupported, or for type 8; every other case clears isECTransaction.
            boolean set9f69 = true;
            if (getTransCategory() == 1
                    || getTransCategory() == 2) {
                if (isPurelyEC() || !isSupportPBOCFirst() || getTransType() == 8) {
                    if (!setECParam()) {
                        notifyError(18);
                        return;
                    }
                } else {
                    set9f69 = false;
                }
            } else {
                set9f69 = false;
            }

            if (!set9f69) {
                isECTransaction = false;
            }
        } else {
            if (isUseQPBOC() && getTransType() == 12) {
                notifyError(11);
                return;
            }
        }

        // Also covers final selection returning no data, where both card markers stay false from
        // initTransaction.
        if (isECTransaction && !isECCard && !isQPBOCCard) {
            notifyError(15);
            return;
        }

        final StartAppData newStartAppData = startAppData != null ? startAppData : new StartAppData();

        // On this pass, terminal type, capabilities and procedure code go to the kernel.
        // StartAppData gets the first byte of the procedure code hex as transaction type (31 gives
        // 0x31), the amount and the other amount.
        if (startAppData == null) {
            byte[] data = BytesUtil.hexString2Bytes("" + String.format("", EmvConfig.getTerminalConfig().getTmType()));
            ret = emvLevel2.setData(data);
            if (ret != 0) {
                Log.e("Transaciton", "" + ret);
                notifyError(11);
                return;
            }

            currentTmCap = defaultTmCap.clone();

            if (aidParam.getTmCap() != null) {
                byte tmCap2 = aidParam.getTmCap()[0];
                if (tmCap2 == 0) {
                    // A zero first byte in the AID's TmCap clears bit 0x40 of capability byte 1 in
                    // this transaction's copy only.
                    currentTmCap[1] &= 0xBF;
                }
            }


            data = BytesUtil.hexString2Bytes("" + BytesUtil.bytes2HexString(currentTmCap));
            ret = emvLevel2.setData(data);
            if (ret != 0) {
                Log.e("Transaciton", "" + ret);
                notifyError(11);
                return;
            }

            data = BytesUtil.hexString2Bytes("" + getProcCode());
            ret = emvLevel2.setData(data);
            if (ret != 0) {
                Log.e("Transaciton", "" + ret);
                notifyError(11);
                return;
            }

            newStartAppData.setTransType(BytesUtil.hexString2Bytes(getProcCode())[0]);
            newStartAppData.setAuthAmount(getTransAmount());
            newStartAppData.setOtherAmount(getOtherAmount());

        }


        // DATE and the kernel's date and time come from one Date object; transTime is the date
        // text followed by the time text.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("");
        String date2 = new String(simpleDateFormat.format(date));
        String datetime = simpleDateFormat.format(date);
        icTransactionData.put("DATE", datetime);
        newStartAppData.setDate(BytesUtil.hexString2Bytes(datetime));

        SimpleDateFormat tm = new SimpleDateFormat("");
        String time3 = new String(tm.format(date));
        newStartAppData.setTime(BytesUtil.hexString2Bytes(tm.format(date)));

        setTransactionTime(date2 + time3);

        outputAppInfoList.clear();
        // Codes 0, 97 and 98 let a type 1 run end here through quitOnCheckECBalance.
        ret = emvLevel2.getProcOption(appNo, newStartAppData, outputAppInfoList);
        if (ret == 0 || ret == 98 || ret == 97) {
            if (quitOnCheckECBalance()) return;
        }

        Log.d(TAG, " get proc option = " + String.format("", ret));

        final List<CandidateAppInfo> ret_appIndex = outputAppInfoList;
        // A non-empty list after getProcOption asks for reselection, handled as after final
        // selection but restarting with the same StartAppData.
        final List<CandidateAppInfo> candAppInfoList_WithoutEC = filterEPAppInfo(outputAppInfoList);
        if (!candAppInfoList_WithoutEC.isEmpty()) {
            final StartAppData newStartAppData2 = newStartAppData;
            final NextOperation next1 = next;

            ApplicationSelectionHandler handler = new ApplicationSelectionHandler() {
                @Override
                public void select(final int appIndex) {
                    runOnWorkThread(new Runnable() {
                        @Override
                        public void run() {
                            candidateAppInfo = candAppInfoList_WithoutEC.get(appIndex - 1);
                            appNo = indexOfCandidateAppList(candidateAppInfo, ret_appIndex);
                            aidParam = AidParameterManager.getInstance().find(candidateAppInfo.getAID()).clone();
                            startApplication(newStartAppData2, next1);
                        }
                    });

                }
            };

            if (isUseQPBOC()) { //qpboc不需要aid重选
                handler.select(1);
            } else {
                final ApplicationSelectionHandler finalHandler = handler;
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        UnionPayPBOCTransaction.this.handler.onSelectApplication(candAppInfoList_WithoutEC, finalHandler);
                    }
                });
            }

        } else if (ret != 0 && ret != 97) {
            // Code 96 reads the balance and ends with 203, except in a QPBOC type 12 run, where it
            // goes to handleQPBOCResult like the other codes; unhandled codes end with 11.
            if (ret == 96 && (getTransType() != 12 || !isUseQPBOC())) {
                readECBalance();
                notifyError(203);
            } else if (!handleQPBOCResult(ret)) {
                notifyError(11);
            }
        } else {
            // Success (0 or 97) refreshes APN and label from the kernel, and contactless category
            // 2 switches to kernel kind 64 before continuing.
            BytesBuffer outputBuffer = new BytesBuffer();
            if (emvLevel2.getAppData("", outputBuffer) == 0) {
                candidateAppInfo.setAPN(outputBuffer.getData());
            }

            if (emvLevel2.getAppData("", outputBuffer) == 0) {
                candidateAppInfo.setAppLabel(outputBuffer.getData());
            }

            if (getTransCategory() == 2 && getCardType() == 1) {
                emvLevel2.setKernKind(64);
            }

            next.run();
        }
    }

    public void setSelectAPPNo(final int appNo) {
        this.appNo = appNo;
    }

    /**
     * Builds the candidate list, using protocol 1 for contactless. It maps kernel codes 68 and 67
     * to errors 14 and 25 and passes other failures on as the error code itself. After EP_AID is
     * removed, a list of two or more outside QPBOC is auto-selected when exactly one UnionPay AID
     * is present and otherwise offered to the handler. A single entry, or any QPBOC run, takes the
     * first entry, and an empty list ends with 12.
     */
    public void startAppSelection(final NextOperation next) {
        CardTypeInfo cardTypeInfo = new CardTypeInfo();
        cardTypeInfo.setCardType(getCardType());
        cardTypeInfo.setProtocol((getCardType() == 1) ? 1 : 0);
        final List<CandidateAppInfo> candidateAppInfoList = new ArrayList<>();
        int result = emvLevel2.startAppSelection(cardTypeInfo, isUseQPBOC() ? 1 : 0, candidateAppInfoList);

        if (68 == result) {
            notifyError(14);
            return;
        } else if (67 == result) {
            notifyError(25);
            return;
        }

        // Type 8 with no candidates ends with 206 even when the kernel returned 0.
        if (getTransType() == 8 && candidateAppInfoList.isEmpty()) {
            notifyError(206);
            return;
        }

        if (result != 0) {
            Log.e(TAG, "StartAppSelection Ret=" + result);
            notifyError(result);
            return;
        }
        final List<CandidateAppInfo> candAppInfoList_WithoutEC = filterEPAppInfo(candidateAppInfoList);

        Log.i("aidlist num>>>", candidateAppInfoList.size() + "");

        ApplicationSelectionHandler handler = new ApplicationSelectionHandler() {

            @Override
            public void select(final int appNo) {

                runOnWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        candidateAppInfo = candAppInfoList_WithoutEC.get(appNo - 1);
                        // appNo is the 1-based position in the unfiltered list, matching the
                        // kernel's numbering, while the handler's number indexes the filtered
                        // list.
                        UnionPayPBOCTransaction.this.appNo = indexOfCandidateAppList(candidateAppInfo, candidateAppInfoList);
                        aidParam = AidParameterManager.getInstance().find(candidateAppInfo.getAID()).clone();
                        next.run();
                    }


                });


            }

        };

        if (candAppInfoList_WithoutEC.size() > 1 && !isUseQPBOC()) {
            if (!selectUnionPayAppDefault(candidateAppInfoList, candAppInfoList_WithoutEC, handler)) {
                final ApplicationSelectionHandler finalHandler = handler;
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        UnionPayPBOCTransaction.this.handler.onSelectApplication(candAppInfoList_WithoutEC, finalHandler);
                    }
                });

            }
        } else if (candAppInfoList_WithoutEC.isEmpty()) {
            notifyError(12, "无对应的AID列表!");
        } else {
            handler.select(1);
        }

    }

    /**
     * Type 1 ends the run after getProcOption. It reads the balance and, when track 2 is
     * available, stores PAN, expiry and track 2, then calls notifyFinish. Returns false for other
     * types so startApplication carries on.
     */
    private boolean quitOnCheckECBalance() {
        if (getTransType() == 1) {
            readECBalance();

            if (readTrack2()) {
                icTransactionData.put("", getPanFromTrack2());
                icTransactionData.put("EXPIRED_DATE", expiredDate);
                icTransactionData.put("TRACK2", track2);
            }

            notifyFinish();

            return true;
        }

        return false;
    }

    /**
     * A fresh AppInitData on each startApplication pass, so values from an earlier pass are not
     * carried over.
     */
    private void resetAppInitData() {
        appInitData = new AppInitData();
    }

    /**
     * String map behind getTransData; keys are written throughout the steps, and no method here
     * clears it.
     */
    public class ICTransactionData extends HashMap<String, String> {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Continuation passed between steps; a step runs it only to proceed.
     */
    public interface NextOperation extends Runnable {
    }

}

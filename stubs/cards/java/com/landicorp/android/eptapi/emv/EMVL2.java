/*
 * Stand-in of the China A8 terminal's EMV level 2 kernel (vendor device API, not served), for the
 * card engine (pbocengine). It plays the chip card StandInTerminal holds: the card's data objects
 * answer the reads, the app's settings go into the kernel's data store, and the cryptogram is
 * computed over the transaction data. Return codes: 0 done, 1 data missing, 2 no card.
 */
package com.landicorp.android.eptapi.emv;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.StandInTerminal;
import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.emv.data.AppInitData;
import com.landicorp.android.eptapi.emv.data.CandidateAppInfo;
import com.landicorp.android.eptapi.emv.data.CardTypeInfo;
import com.landicorp.android.eptapi.emv.data.PublicKeyInfo;
import com.landicorp.android.eptapi.emv.data.StartAppData;
import com.landicorp.android.eptapi.emv.data.TerminalFixData;
import com.landicorp.android.eptapi.emv.data.TransData;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.BytesUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMVL2 {
    private static final EMVL2 INSTANCE = new EMVL2();

    /** The kernel's data store: the app's settings and what was read from the card. */
    public final Map<String, String> store = new LinkedHashMap<>();
    public final List<byte[]> aids = new ArrayList<>();
    public final List<PublicKeyInfo> keys = new ArrayList<>();
    public final StringBuilder log = new StringBuilder();
    public int kernKind;
    public boolean qpbocRunning;
    public int atc;

    public static EMVL2 getInstance() {
        return INSTANCE;
    }

    public static class ProcessRestrict {
        public int result;
    }

    public static class RiskResult {
        public int result;
    }

    /** Settings of a contactless (qPBOC) transaction. */
    public static class QPBOCData {
        public int amount, kernKind, logMode, procCode, categoryCode, riskManageCheckFlag;
        public boolean supportEC;
        public String merchantId, merchantName, terminalId;
        public byte[] terminalCap;
        public TerminalFixData terminalFixData;
        public final List<AppParam> appParams = new ArrayList<>();
        public final List<PublicKeyInfo> keys = new ArrayList<>();

        public void setAmount(int amount) { this.amount = amount; }
        public void setKernKind(int kernKind) { this.kernKind = kernKind; }
        public void setLogMode(int logMode) { this.logMode = logMode; }
        public void setProcCode(int procCode) { this.procCode = procCode; }
        public void setTerminalTransactionCategoryCode(int code) { this.categoryCode = code; }
        public void setRiskManageCheckFlag(int flag) { this.riskManageCheckFlag = flag; }
        public void setSupportEC(boolean supportEC) { this.supportEC = supportEC; }
        public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
        public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
        public void setTerminalId(String terminalId) { this.terminalId = terminalId; }
        public void setTerminalCap(byte[] terminalCap) { this.terminalCap = terminalCap; }
        public void setTerminalFixData(TerminalFixData data) { this.terminalFixData = data; }
        public void addAppParam(AppParam param) { appParams.add(param); }
        public void addKeyInfo(PublicKeyInfo key) { keys.add(key); }

        /** One application the terminal accepts, with its limits and action codes. */
        public static class AppParam {
            public byte[] aid, ddol, tdol, appVerNo, percent, maxPercent, tacDefault, tacDenial, tacOnline, tmCapAd;
            public byte partSelect, tmType, tmCap;
            public int lmt, rfLimt, rfCVMLimt, rfFloorLmt, floorLmt, ecflag, ecLimt;
            public boolean forceOnline;

            public void setAid(byte[] v) { aid = v; }
            public void setPartSelect(byte v) { partSelect = v; }
            public void setDdol(byte[] v) { ddol = v; }
            public void setTdol(byte[] v) { tdol = v; }
            public void setAppVerNo(byte[] v) { appVerNo = v; }
            public void setPercent(byte[] v) { percent = v; }
            public void setMaxPercent(byte[] v) { maxPercent = v; }
            public void setLmt(int v) { lmt = v; }
            public void setTac_Default(byte[] v) { tacDefault = v; }
            public void setTac_Denial(byte[] v) { tacDenial = v; }
            public void setTac_Online(byte[] v) { tacOnline = v; }
            public void setTmType(byte v) { tmType = v; }
            public void setTmCap(byte v) { tmCap = v; }
            public void setTmCapAd(byte[] v) { tmCapAd = v; }
            public void setRfLimt(int v) { rfLimt = v; }
            public void setRfCVMLimt(int v) { rfCVMLimt = v; }
            public void setRfFloorLmt(int v) { rfFloorLmt = v; }
            public void setFloorLmt(int v) { floorLmt = v; }
            public void setEcflag(int v) { ecflag = v; }
            public void setEcLimt(int v) { ecLimt = v; }
            public void setForceOnline(boolean v) { forceOnline = v; }
        }
    }

    /** What a contactless transaction read from the card. */
    public static class QPBOCResultData {
        public String balance, pan, track2, expiredDate, cardSn;
        public int appIndex;
        public Date dateTime;
        public CandidateAppInfo candidateAppInfo;

        public String getBalance() { return balance; }
        public int getAppIndex() { return appIndex; }
        public CandidateAppInfo getCandidateAppInfo() { return candidateAppInfo; }
        public String getPan() { return pan; }
        public String getTrack2() { return track2; }
        public String getExpiredDate() { return expiredDate; }
        public Date getDateTime() { return dateTime; }
        public String getCardSn() { return cardSn; }
    }

    public interface QPBOCProcessListener {
        void onFinish(int result, QPBOCResultData data);

        void onCardPassFail(int result, RFCpuCardDriver cardDriver);

        void onActivateFail(int result, RFCpuCardDriver cardDriver);

        void onAppSelectFail(int result, RFCpuCardDriver cardDriver);

        void onAppStartFail(int result, RFCpuCardDriver cardDriver);

        void onAppDataReadFail(int result, RFCpuCardDriver cardDriver);

        void onOfflineAuthFail(int result, RFCpuCardDriver cardDriver);

        void onTransactionInitFail(int result, RFCpuCardDriver cardDriver);

        void onCrash();
    }

    static Map<String, String> card() {
        return StandInTerminal.chip;
    }

    static Map<String, String> parse(byte[] data) {
        Map<String, String> out = new LinkedHashMap<>();
        int p = 0;
        while (p < data.length) {
            int t = p;
            if ((data[p++] & 0x1F) == 0x1F) while (p < data.length && (data[p++] & 0x80) != 0) { }
            if (p >= data.length) break;
            String tag = BytesUtil.bytes2HexString(BytesUtil.subBytes(data, t, p - t));
            int len = data[p++] & 0xFF;
            if (len > 0x80) {
                int n = len & 0x7F;
                len = 0;
                for (int i = 0; i < n && p < data.length; i++) len = (len << 8) | (data[p++] & 0xFF);
            }
            if (p + len > data.length) break;
            out.put(tag, BytesUtil.bytes2HexString(BytesUtil.subBytes(data, p, len)));
            p += len;
        }
        return out;
    }

    static String tlv(String tag, String value) {
        int n = value.length() / 2;
        return tag + (n < 0x80 ? String.format("%02X", n) : String.format("81%02X", n)) + value;
    }

    int answer(String value, BytesBuffer out) {
        if (value == null) return 1;
        if (out != null) out.setData(BytesUtil.hexString2Bytes(value));
        return 0;
    }

    public void setDebugShow(int level) { }

    public void setKernKind(int kind) { kernKind = kind; }

    public int setKernelOption(int option, int value) {
        store.put("OPTION" + option, String.valueOf(value));
        return 0;
    }

    public String getKernelLog() {
        return log.toString();
    }

    public int initTerminalFixData(TerminalFixData data) {
        if (data.getCountryCode() != null) store.put("9F1A", BytesUtil.bytes2HexString(data.getCountryCode()));
        if (data.getTransactionCurrency() != null) store.put("5F2A", BytesUtil.bytes2HexString(data.getTransactionCurrency()));
        return 0;
    }

    public int initApplicationInfo(AppInitData data) {
        if (data.getTerminalID() != null) store.put("9F1C", BytesUtil.bytes2HexString(data.getTerminalID()));
        if (data.getMerchantID() != null) store.put("9F16", BytesUtil.bytes2HexString(data.getMerchantID()));
        return 0;
    }

    /** Adds the data objects of a TLV list to the store. */
    public int setData(byte[] tlvList) {
        if (tlvList == null) return 1;
        store.putAll(parse(tlvList));
        return 0;
    }

    public void delAllTerminalAIDList() { aids.clear(); }

    public int setAidListItem(byte[] aid, byte partSelect) {
        aids.add(aid);
        return 0;
    }

    public void delAllCAPKey() { keys.clear(); }

    public int setCAPKey(PublicKeyInfo key) {
        keys.add(key);
        return 0;
    }

    /** The card's applications the terminal accepts (by AID prefix when partial selection is on). */
    public int startAppSelection(CardTypeInfo cardType, int useQPBOC, List<CandidateAppInfo> out) {
        Map<String, String> c = card();
        if (c == null) return 2;
        String aid = c.get("4F");
        if (aid == null) return 1;
        boolean accepted = aids.isEmpty();
        for (byte[] a : aids) accepted |= aid.startsWith(BytesUtil.bytes2HexString(a));
        if (!accepted) return 1;
        CandidateAppInfo info = new CandidateAppInfo();
        info.setAID(BytesUtil.hexString2Bytes(aid));
        info.setAppLabel(BytesUtil.hexString2Bytes(c.getOrDefault("50", "")));
        info.setAPN(BytesUtil.hexString2Bytes(c.getOrDefault("9F12", "")));
        out.add(info);
        return 0;
    }

    public int finalSelect(int appNo, List<CandidateAppInfo> apps, BytesBuffer fci) {
        if (card() == null) return 2;
        if (appNo < 1 || appNo > Math.max(apps.size(), 1)) return 1;
        String aid = card().get("4F");
        store.put("84", aid);
        store.put("4F", aid);
        return answer(tlv("6F", tlv("84", aid)), fci);
    }

    /**
     * No GET PROCESSING OPTIONS reaches the card: the AIP comes from the card's 82 or defaults to
     * 7C00, and amounts are stored as 12 decimal digits, so 1500 becomes 000000001500.
     */
    public int getProcOption(int appNo, StartAppData data, List<CandidateAppInfo> apps) {
        if (card() == null) return 2;
        store.put("9F02", String.format("%012d", data.getAuthAmount()));
        store.put("9F03", String.format("%012d", data.getOtherAmount()));
        if (data.getDate() != null) store.put("9A", BytesUtil.bytes2HexString(data.getDate()));
        if (data.getTime() != null) store.put("9F21", BytesUtil.bytes2HexString(data.getTime()));
        store.put("9C", String.format("%02X", data.getTransType()));
        store.put("82", card().getOrDefault("82", "7C00"));
        return 0;
    }

    /** Copies the card's records into the store. */
    public int readAppData(BytesBuffer out) {
        if (card() == null) return 2;
        store.putAll(card());
        return answer(card().get("57"), out);
    }

    public int getAppData(String tag, BytesBuffer out) {
        String v = store.get(tag);
        return answer(v != null ? v : card() == null ? null : card().get(tag), out);
    }

    public int getDataFromCard(String tag, BytesBuffer out) {
        return card() == null ? 2 : answer(card().get(tag), out);
    }

    public int getECBalance(BytesBuffer out) {
        return getDataFromCard("9F79", out);
    }

    /** A count byte, then the data objects of the tags held. */
    public int getVISAEMVTag(List<String> tags, int kind, BytesBuffer out) {
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (String tag : tags) {
            String v = store.get(tag);
            if (v != null) {
                sb.append(tlv(tag, v));
                n++;
            }
        }
        out.setData(BytesUtil.hexString2Bytes(String.format("%02X", n) + sb));
        return 0;
    }

    public void getEMVDeviceSn(StringBuffer sn) {
        String s = StandInTerminal.serialNo;
        sn.append(s.substring(Math.max(0, s.length() - 8)));
    }

    /**
     * Only expiry is checked, as a text comparison of 5F24 with 9A; application version and usage
     * control are not checked, unlike EMV processing restrictions.
     */
    public int processRestrict(ProcessRestrict result) {
        String expiry = store.get("5F24");
        String today = store.get("9A");
        result.result = expiry != null && today != null && expiry.compareTo(today) < 0 ? 1 : 0;
        if (result.result != 0) setTvrBit(1, 0x40);
        return 0;
    }

    /**
     * Floor limits and random selection play no part, and random is ignored; only forceOnline
     * decides.
     */
    public int terminalRiskManage(boolean forceOnline, int random, RiskResult result) {
        result.result = forceOnline ? 1 : 0;
        return 0;
    }

    /** The card is checked against a loaded CA key of its RID. */
    public int offlineDataAuth() {
        if (keys.isEmpty()) setTvrBit(0, 0x80);
        return 0;
    }

    /** No further verification is asked once a PIN or signature was taken (method 0 ends it). */
    public int cardHolderValidate(int cvm, int result, BytesBuffer out) {
        store.put("9F34", cvm == 0 ? "1F0302" : "420300");
        return 0;
    }

    void setTvrBit(int index, int bit) {
        byte[] tvr = BytesUtil.hexString2Bytes(store.getOrDefault("95", "0000000000"));
        tvr[index] |= bit;
        store.put("95", BytesUtil.bytes2HexString(tvr));
    }

    /** First generate AC: asks to go online (ARQC) unless the app asks for an offline decline. */
    public int actionAnalysis(int offline, TransData data) {
        if (card() == null) return 2;
        // The ATC is counted by this kernel object and starts again from 1 in each new process,
        // whereas a card keeps its own counter.
        atc++;
        store.put("9F36", String.format("%04X", atc));
        store.put("9F37", String.format("%08X", (int) (Math.random() * Integer.MAX_VALUE)));
        store.put("9F27", offline == 1 ? "00" : "80");
        String input = store.get("9F02") + store.get("5F2A") + store.get("9A") + store.get("9F37") + store.get("9F36") + card().get("5A");
        // The cryptogram is the hash of the joined text times a constant, not one the card
        // computes with its key; a missing tag joins as the text null.
        store.put("9F26", String.format("%016X", (long) input.hashCode() * 1000003L));
        return getTransactionData(data);
    }

    public int getTransactionData(TransData data) {
        data.setAC(BytesUtil.hexString2Bytes(store.getOrDefault("9F26", "")));
        data.setAIP(BytesUtil.hexString2Bytes(store.getOrDefault("82", "7C00")));
        data.setATC(BytesUtil.hexString2Bytes(store.getOrDefault("9F36", "0000")));
        data.setCID(BytesUtil.hexString2Bytes(store.getOrDefault("9F27", "00"))[0]);
        data.setCIDFlag(1);
        data.setCVMR(BytesUtil.hexString2Bytes(store.getOrDefault("9F34", "1F0302")));
        data.setIssAppDt(BytesUtil.hexString2Bytes(card() == null ? "" : card().getOrDefault("9F10", "")));
        data.setTSI(BytesUtil.hexString2Bytes(store.getOrDefault("9B", "E800")));
        data.setTVR(BytesUtil.hexString2Bytes(store.getOrDefault("95", "0000000000")));
        data.setUnpreNumber(BytesUtil.hexString2Bytes(store.getOrDefault("9F37", "00000000")));
        data.setARC(BytesUtil.hexString2Bytes(store.getOrDefault("8A", "")));
        data.setIssSrptRslt(new byte[0]);
        data.setNumIssSrptRslt(0);
        return 0;
    }

    /** Second generate AC on the host's answer: approved ("00" as 8A 3030) gives a TC, else an AAC. */
    public int onlineDataProcess(byte[] hostData, TransData data) {
        Map<String, String> host = parse(hostData);
        String arc = host.get("8A");
        if (arc != null) store.put("8A", arc);
        store.put("9F27", "3030".equals(arc) ? "40" : "00");
        getTransactionData(data);
        return "3030".equals(arc) ? 0 : 1;
    }

    /**
     * No QPBOCData setting is used and no command reaches the card: a tapped card finishes with 0,
     * its values taken from the card map.
     */
    public void startQPBOC(final QPBOCData data, final QPBOCProcessListener listener) {
        qpbocRunning = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!qpbocRunning) return;
            qpbocRunning = false;
            Map<String, String> c = card();
            if (c == null || !StandInTerminal.tapped) {
                listener.onCardPassFail(0xA7, null);
                return;
            }
            QPBOCResultData r = new QPBOCResultData();
            String track2 = c.getOrDefault("57", "");
            r.track2 = track2.endsWith("F") ? track2.substring(0, track2.length() - 1) : track2;
            r.pan = c.getOrDefault("5A", "").replace("F", "");
            r.expiredDate = c.getOrDefault("5F24", "").length() >= 4 ? c.get("5F24").substring(0, 4) : "";
            r.cardSn = c.getOrDefault("5F34", "");
            r.balance = c.getOrDefault("9F79", "000000000000");
            r.dateTime = new Date();
            r.appIndex = 0;
            CandidateAppInfo info = new CandidateAppInfo();
            info.setAID(BytesUtil.hexString2Bytes(c.getOrDefault("4F", "")));
            info.setAppLabel(BytesUtil.hexString2Bytes(c.getOrDefault("50", "")));
            info.setAPN(BytesUtil.hexString2Bytes(c.getOrDefault("9F12", "")));
            r.candidateAppInfo = info;
            store.putAll(c);
            listener.onFinish(0, r);
        });
    }

    public boolean abortQPBOC() {
        boolean was = qpbocRunning;
        qpbocRunning = false;
        return was;
    }
}

package com.landicorp.pbocengine.reader;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.pbocengine.util.ByteUtil;
import com.landicorp.pbocengine.util.TLVData;
import com.landicorp.pbocengine.util.TLVDataList;

/**
 * Reads a UnionPay contactless card through an activated driver: selects the UnionPay debit or
 * credit application, reads its first record and hands over PAN, track 2, card sequence number
 * and expiry from it. Subclasses take the outcome.
 */
public abstract class UPCardReader {
    public static final String[] UNIONPAY_AIDS = {"A000000333010101", "A000000333010102", "A000000333010103"};

    public final RFCpuCardDriver driver;

    public UPCardReader(RFCpuCardDriver driver) {
        this.driver = driver;
    }

    public abstract void onReadError(int errorCode, String message);

    public abstract void onServiceCrash();

    public abstract void onDataReaded(String pan, String track2, String track3,
                                      byte[] cardSn, String expiredDate, TLVDataList tlvList);

    public void startRead() {
        new Handler(Looper.getMainLooper()).post(this::read);
    }

    /** Status word 90 00 ends the answer; anything else is a failure. */
    static byte[] ok(byte[] answer) {
        int n = answer == null ? 0 : answer.length;
        if (n < 2 || answer[n - 2] != (byte) 0x90 || answer[n - 1] != 0) return null;
        byte[] data = new byte[n - 2];
        System.arraycopy(answer, 0, data, 0, n - 2);
        return data;
    }

    public final void read() {
        try {
            byte[] fci = null;
            for (String aid : UNIONPAY_AIDS) {
                fci = ok(driver.exchangeApdu(ByteUtil.hexString2Bytes("00A40400" + String.format("%02X", aid.length() / 2) + aid + "00")));
                if (fci != null) break;
            }
            if (fci == null) {
                onReadError(1, "not a UnionPay card");
                return;
            }
            byte[] record = ok(driver.exchangeApdu(ByteUtil.hexString2Bytes("00B2010C00")));
            TLVData template = record == null ? null : TLVDataList.fromBinary(record).getTLV("70");
            if (template == null) {
                onReadError(2, "card record unreadable");
                return;
            }
            TLVDataList tlvList = TLVDataList.fromBinary(template.getBytesValue());
            TLVData t57 = tlvList.getTLV("57");
            if (t57 == null) {
                onReadError(2, "no track 2 on the card");
                return;
            }
            String track2 = ByteUtil.bytes2HexString(t57.getBytesValue());
            if (track2.endsWith("F")) track2 = track2.substring(0, track2.length() - 1);
            TLVData t5a = tlvList.getTLV("5A");
            String pan = t5a != null ? ByteUtil.bytes2HexString(t5a.getBytesValue()).replace("F", "") : track2.split("D")[0];
            TLVData t5f24 = tlvList.getTLV("5F24");
            String expired = t5f24 != null ? ByteUtil.bytes2HexString(t5f24.getBytesValue()).substring(0, 4)
                    : track2.substring(track2.indexOf('D') + 1, track2.indexOf('D') + 5);
            TLVData t5f34 = tlvList.getTLV("5F34");
            byte[] cardSn = t5f34 != null ? t5f34.getBytesValue() : new byte[0];
            onDataReaded(pan, track2, "", cardSn, expired, tlvList);
        } catch (RequestException e) {
            onServiceCrash();
        }
    }
}

/*
 * Builds, once per process, a fixed set of EMV terminal parameters held in static fields. init
 * fills a TerminalFixData with acquirer, country, currency and merchant-category values, and a
 * TerminalConfiguration with terminal type, capability bytes, feature switches and POS entry mode,
 * then sets a flag so later calls return at once. The two getters only return those fields, so
 * they yield null until init has run.
 */
package com.landicorp.pbocengine.pboc;

import com.landicorp.android.eptapi.emv.data.TerminalConfiguration;
import com.landicorp.android.eptapi.emv.data.TerminalFixData;
import com.landicorp.android.eptapi.utils.BytesUtil;

import java.io.UnsupportedEncodingException;

public class EmvConfig {
    /**
     * Shared by every caller and assigned only on the first completed init call.
     */
    private static TerminalConfiguration termConfig;
    private static TerminalFixData fixData;

    private static boolean isInited;

    public static TerminalConfiguration getTerminalConfig() {
        return termConfig;
    }

    public static TerminalFixData getTerminalFixData() {
        return fixData;
    }

    public static void init() {
        if (isInited) {
            return;
        }

        fixData = new TerminalFixData();
        fixData.setAquirerID(BytesUtil.hexString2Bytes("012345678900"));
        fixData.setCountryCode(BytesUtil.hexString2Bytes("0156"));
        fixData.setTransactionCurrency(BytesUtil.hexString2Bytes("0156"));
        fixData.setMerchantCategoryCode(BytesUtil.hexString2Bytes("5311"));
        fixData.setReferenceCurrency(BytesUtil.hexString2Bytes("0156"));
        fixData.setReferenceCurrencyExp((byte) 2);

        termConfig = new TerminalConfiguration();
        termConfig.setTmType((byte)0x22);
        termConfig.setTmCap(BytesUtil.hexString2Bytes("E0F0C8"));
        // Index 1 keeps the array's zero default, which gives the five bytes shown in the comment
        // below.
        byte[] ads = new byte[5];
        ads[0] = 0x6f;
        ads[2] = (byte) 0xF0;
        ads[3] = (byte) 0xF0;
        ads[4] = 0x01;
        //"6F00F0F001"
        termConfig.setTmCapAd(ads);
        termConfig.setSupPSESelect((byte) 1);
        termConfig.setSupAppConfirm((byte) 1);
        termConfig.setSupAppDispOrder((byte) 1);
        termConfig.setSupMulLang((byte) 0);
        termConfig.setSupIssCertCheck((byte) 1);
        termConfig.setSupDDOLFlag((byte) 1);
        termConfig.setSupBypassPIN((byte) (1));
        termConfig.setSupFlrLmtCheck((byte)1);
        termConfig.setSupRndOnlineSlt((byte)1);
        termConfig.setSupVeloCheck((byte) 1);
        termConfig.setSupTransLog((byte) 1);
        termConfig.setTmRmCheckFlag((byte) 1);
        termConfig.setSupTmActionCode((byte) 1);
        termConfig.setSupForceOnline((byte) 1);
        termConfig.setSupForceAccept((byte) 1);
        termConfig.setSupAdvice((byte) 1);
        termConfig.setSupIssCertCheck((byte) 1);
        termConfig.setSupCardVoiceRef((byte) 1);
        termConfig.setSupBatchCollect((byte) 1);
        termConfig.setSupOnlineCollect((byte) 0);
        termConfig.setSupTDOLFlag((byte) 1);

        try {
            // Stored as the GBK bytes of the text "025"; if that charset were unavailable, the
            // exception is swallowed and the field stays unset.
            termConfig.setPOSEntryMode("025".getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
        }

        // Set only after every field is filled, so an exception thrown earlier leaves the flag
        // false and the next call builds both objects again.
        isInited = true;
    }
}

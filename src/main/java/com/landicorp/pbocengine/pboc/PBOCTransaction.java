/*
 * Declares the contract for one card transaction run. Callers configure it through the set
 * methods, start it with start or one of the startQPBOC variants, and read its outcome through the
 * get and is methods. Steps that need the user go to the PBOCTransactionHandler, each with a small
 * callback interface that carries the answer back. onPBOCTransactionFinish reports the end.
 */
package com.landicorp.pbocengine.pboc;

import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.emv.data.CandidateAppInfo;
import com.landicorp.android.eptapi.utils.PausableHandler;

import java.util.List;

/**
 * One PBOC (UnionPay EMV) transaction with a card: its settings, its start, and the card's data
 * and results. It asks its PBOCTransactionHandler for the steps that need the terminal's user.
 */
public interface PBOCTransaction {

    /**
     * The handler is where every user step and the final result arrive.
     */
    void setTransactionHandler(PBOCTransactionHandler handler);

    void setTransType(int type);

    void setProcCode(String newProcCode);

    void setCardType(int newCardType);

    void setTransAmount(int transAmount);

    void setTransactionTime(String transactionTime);

    void setMerchantName(String merchantName);

    void setMerchantId(String merchantId);

    void setTerminalId(String terminalId);

    void setUseQPBOC(boolean isUseQPBOC);

    void setSupportEC(boolean isSupportEC);

    void setSupportPBOCFirst(boolean isSupportPBOCFirst);

    void setCheckBalanceLimitEnabled(boolean enable);

    void setQPBOCForceOnline(boolean isForceOnline);

    /**
     * Unlike the other switches it takes no argument, so this interface offers no way to turn it
     * back off.
     */
    void setOnlySupportEC();

    void setSkipSriptErrorCheck(boolean skip);

    /**
     * The only setter that returns a boolean.
     */
    boolean setEMVTLVList(List<String> tlvList);

    void start(int cardType);

    void startQPBOCSale();

    void startQPBOCQuery();

    void startQPBOCSimple();

    /**
     * Overloaded with the no-argument form below; this one takes a delay in milliseconds.
     */
    void startQPBOCSaleInBackground(int delayMills);

    void startQPBOCSaleInBackground();

    boolean abort();

    boolean isStartBefore();

    boolean isUseQPBOC();

    boolean isUserInnerQPBOC();

    boolean isSimpleProcess();

    boolean isECTransaction();

    boolean isScriptError();

    boolean hasScriptResult();

    int getCardType();

    int getTransCategory();

    /**
     * Besides the returned int, the caller's StringBuilder is the one out-parameter. Pass an empty
     * builder to read only this call's text.
     */
    int onlineDataProcess(byte onlineResult, byte scriptResult, String scriptList, StringBuilder errInfo);

    String getARQCTLV();

    String getAppTLVList(String[] tags);

    String getCardOrg();

    String getResultTLV();

    String getReversalTLV();

    String getUploadScriptTLV();

    String getTransData(String key);

    byte[] getDataFromCard(String tag);

    CandidateAppInfo getCandidateAppInfo();

    RFCpuCardDriver getCardDriver();

    PausableHandler getUIHandler();

    /** The steps of the transaction that need the terminal's user, and its end. */
    interface PBOCTransactionHandler {
        /**
         * The choice returns through select on the given handler, as an index into appList.
         */
        void onSelectApplication(List<CandidateAppInfo> appList, ApplicationSelectionHandler handler);

        void requireAmount(AmountInputHandler handler);

        void confirmCardInfo(String cardNo, String cardSN, String expiredDate, CardInfoConfirmHandler handler);

        void confirmCertInfo(String certType, String certInfo, CertInfoConfirmHandler handler);

        /**
         * Offline PIN entry gets a count of remaining tries; online entry does not. Both return
         * through confirm with the PIN bytes, or through cancel.
         */
        void cardHolderValidateOfflinePin(int leftTimes, PinConfirmHandler handler);

        void cardHolderValidateOnlinePin(PinConfirmHandler handler);

        void onActionAnalysisResult(int result, String field55);

        /**
         * The answer returns through DialogInterface as the index of the button pressed, an index
         * into buttonArray.
         */
        void showDialog(String title, String message, String[] buttonArray, int timeout, int defaultButtonIndex, DialogInterface handler);

        void onPBOCTransactionFinish(int result, String message);
    }

    interface ApplicationSelectionHandler {
        void select(int appIndex);
    }

    interface AmountInputHandler {
        void finish();
    }

    interface CardInfoConfirmHandler {
        void confirm();
    }

    /**
     * The only confirmation with three outcomes: confirm, cancel and notmatch.
     */
    interface CertInfoConfirmHandler {
        void confirm();

        void cancel();

        void notmatch();
    }

    interface PinConfirmHandler {
        void confirm(byte[] pin);

        void cancel();
    }

    /** The user's answer to a dialog the transaction shows: the index of the button pressed. */
    interface DialogInterface {
        void onButtonClick(int buttonIndex);
    }
}

package com.landicorp.pbocengine;

import android.os.Bundle;

import com.landicorp.android.eptapi.emv.data.CandidateAppInfo;

import java.util.List;

/**
 * Card reading and PBOC (UnionPay EMV) transactions on the terminal: finds a card (swiped,
 * inserted or tapped), runs the transaction, and asks the app through PBOCHandler for the steps it
 * takes part in (application choice, card confirmation, PIN, online processing).
 */
public interface PBOCEngine {

    void checkCard(Bundle args, int timeout, CheckCardListener listener);

    void stopCheckCard();

    void startPBOC(int transType, Bundle args, PBOCHandler handler);

    void abortPBOC();

    void readUPCard(UPCardListener listener);

    void inputOnlineResult(Bundle data, OnlineResultHandler handler);

    void importPin(int btnCode, byte[] pinBlock);

    void importCardConfirmResult(boolean blYes);

    void importCertConfirmResult(int certConfirmResult);

    void importAmount(int amount);

    void importAppSelect(int appSelectedIndex);

    boolean updateAID(int operation, String aid);

    boolean updateRID(int operation, String rid);

    String getPBOCData(String key);

    byte[] getCardData(String tagId);

    String getAppTLVList(String[] tagArray);

    void setEMVData(List<String> blockNameList);

    CandidateAppInfo getCandidateAppInfo();

    /** A card found by checkCard. */
    interface CheckCardListener {
        void onCardSwiped(Bundle track);

        void onCardPowerUp();

        void onCardActivate();

        void onTimeout();

        void onError(int errorCode, String message);
    }

    /** The steps of a transaction the app answers with the import... calls. */
    interface PBOCHandler {
        void onSelectApplication(List<String> appNameList);

        void onConfirmCardInfo(Bundle data);

        void onConfirmCertInfo(String certType, String certNo);

        void onRequestAmount();

        void onRequestInputPIN(boolean isOnlinePin, int retryTimes);

        void onRequestOnlineProcess(Bundle data);

        void onTransactionResult(int result, Bundle data);
    }

    /** The data of a UnionPay contactless card read by readUPCard. */
    interface UPCardListener {
        void onRead(Bundle data);

        void onError(int errorCode, String message);
    }

    /** The card's answer to the host's online result. */
    interface OnlineResultHandler {
        void onProccessResult(int result, Bundle data);
    }
}

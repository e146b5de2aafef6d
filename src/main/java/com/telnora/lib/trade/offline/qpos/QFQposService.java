/*
 * Implements the dspread QPOSService.QPOSServiceListener, so a QPOSService can be handed this
 * object as its listener, but the class keeps no state and reads none of its arguments. Every
 * callback either writes its own name to the log at verbose level through T.v or has an empty
 * body. Nothing from the reader is forwarded, stored or answered.
 */
package com.telnora.lib.trade.offline.qpos;

import com.dspread.xpos.QPOSService;
import com.telnora.lib.trade.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

/**
 * Requests that expect a reply, such as time, amount, EMV app selection, online processing or
 * final confirmation, are only logged here. A transaction driven with this listener gets no answer
 * from it.
 */
public class QFQposService implements QPOSService.QPOSServiceListener {

    @Override
    public void onRequestWaitingUser() {
        T.v("QFQposService", "onRequestWaitingUser");
    }

    /**
     * Device info and several other results below, such as amount input, PIN, work-key update and
     * transaction log, have empty bodies and are dropped without a log line.
     */
    @Override
    public void onQposInfoResult(Hashtable<String, String> hashtable) {

    }

    @Override
    public void onQposIdResult(Hashtable<String, String> hashtable) {
        T.v("QFQposService", "onQposIdResult");
    }

    @Override
    public void onGetInputAmountResult(boolean b, String s) {

    }

    @Override
    public void onRequestTime() {
        T.v("QFQposService", "onRequestTime");
    }

    @Override
    public void onRequestSetAmount() {
        T.v("QFQposService", "onRequestSetAmount");
    }

    @Override
    public void onRequestSelectEmvApp(ArrayList<String> arrayList) {
        T.v("QFQposService", "onRequestSelectEmvApp");
    }

    @Override
    public void onRequestOnlineProcess(String s) {
        T.v("QFQposService", "onRequestOnlineProcess");
    }

    @Override
    public void onRequestIsServerConnected() {
        T.v("QFQposService", "onRequestIsServerConnected");
    }

    @Override
    public void onRequestFinalConfirm() {
        T.v("QFQposService", "onRequestFinalConfirm");
    }

    @Override
    public void onRequestDisplay(QPOSService.Display display) {
        T.v("QFQposService", "onRequestDisplay");
    }

    @Override
    public void onReturnGetPinResult(Hashtable<String, String> hashtable) {

    }

    @Override
    public void onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult updateInformationResult) {

    }

    @Override
    public void onError(QPOSService.Error error) {
        // Only the method name is logged. The Error value is not recorded, so the log does not
        // show which error occurred.
        T.v("QFQposService", "onError");
    }

    @Override
    public void onRequestTransactionResult(QPOSService.TransactionResult transactionResult) {
        // The transaction result value is not logged, only the fact that a result arrived.
        T.v("QFQposService", "onRequestTransactionResult");
    }

    @Override
    public void onRequestTransactionLog(String s) {

    }

    @Override
    public void onRequestBatchData(String s) {
        T.v("QFQposService", "onRequestBatchData");
    }

    @Override
    public void onLcdShowCustomDisplay(boolean b) {

    }

    /**
     * Connection is logged, but the matching disconnection callback below is empty, so a
     * disconnect leaves no log line.
     */
    @Override
    public void onRequestQposConnected() {
        T.v("QFQposService", "onRequestQposConnected");
    }

    @Override
    public void onRequestQposDisconnected() {

    }

    @Override
    public void onRequestNoQposDetected() {
        T.v("QFQposService", "onRequestNoQposDetected");
    }

    @Override
    public void onRequestSignatureResult(byte[] bytes) {

    }

    @Override
    public void onRequestCalculateMac(String s) {

    }

    /**
     * Neither the DoTradeResult nor the data table is read.
     */
    @Override
    public void onDoTradeResult(QPOSService.DoTradeResult doTradeResult, Hashtable<String, String> hashtable) {
        T.v("QFQposService", "onDoTradeResult");
    }

    @Override
    public void onUpdatePosFirmwareResult(QPOSService.UpdateInformationResult updateInformationResult) {

    }

    @Override
    public void onReadBusinessCardResult(boolean b, String s) {

    }

    @Override
    public void onWriteBusinessCardResult(boolean b) {

    }

    @Override
    public void onSetParamsResult(boolean b, Hashtable<String, Object> hashtable) {

    }

    @Override
    public void onReturnPowerOffIccResult(boolean b) {

    }

    @Override
    public void onReturnPowerOnIccResult(boolean b, String s, String s1, int i) {

    }

    @Override
    public void onGetCardNoResult(String s) {
        T.v("QFQposService", "onGetCardNoResult");
    }

    @Override
    public void onConfirmAmountResult(boolean b) {

    }

    @Override
    public void onRequestSetPin() {

    }

    @Override
    public void onReturnApduResult(boolean b, String s, int i) {

    }

    @Override
    public void onReturnCustomConfigResult(boolean b, String s) {

    }

    @Override
    public void onReturnSetSleepTimeResult(boolean b) {

    }

    @Override
    public void onGetPosComm(int i, String s, String s1) {

    }

    @Override
    public void onPinKey_TDES_Result(String s) {

    }

    @Override
    public void onUpdateMasterKeyResult(boolean b, Hashtable<String, String> hashtable) {

    }

    @Override
    public void onEmvICCExceptionData(String s) {

    }

    @Override
    public void onReturnDownloadRsaPublicKey(HashMap<String, String> hashMap) {

    }

    @Override
    public void onReturnPowerOnNFCResult(boolean b, String s, String s1, int i) {

    }

    @Override
    public void onReturnPowerOffNFCResult(boolean b) {

    }

    @Override
    public void onReturnNFCApduResult(boolean b, String s, int i) {

    }

    @Override
    public void onReturnBatchSendAPDUResult(LinkedHashMap<Integer, String> linkedHashMap) {

    }

    /**
     * None of the four Bluetooth bonding callbacks (failed, bonded, bonding, timeout) logs
     * anything.
     */
    @Override
    public void onBluetoothBondFailed() {

    }

    @Override
    public void onBluetoothBonded() {

    }

    @Override
    public void onReturniccCashBack(Hashtable<String, String> hashtable) {

    }

    @Override
    public void onBluetoothBonding() {

    }

    @Override
    public void onCbcMacResult(String s) {

    }

    @Override
    public void onReturnSetMasterKeyResult(boolean b) {

    }

    @Override
    public void onBluetoothBondTimeout() {

    }
}

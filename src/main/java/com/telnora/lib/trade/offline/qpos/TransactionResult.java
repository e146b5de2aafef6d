/*
 * Plain holder for a card or cash trade outcome: an int result, a response code and error text,
 * each with a getter and setter.
 */
package com.telnora.lib.trade.offline.qpos;

public class TransactionResult {

    /**
     * 刷卡/现金交易成功
     */
    public static final int RESULT_SUCCESS = 0;

    /**
     * 刷卡/现金交易失败
     */
    public static final int RESULT_FAILED = 1;

    /**
     * 刷卡/现金交易结果未知
     */
    public static final int RESULT_UNKNOW = 2;

    /**
     * 冲正
     */
    public static final int RESULT_REVERSAL = 3;

    public String errorInfo;
    public String respCode;
    /**
     * Starts at -1, which equals none of the constants 0 to 3, so getResult returns -1 until
     * setResult is called.
     */
    public int result = -1;

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}

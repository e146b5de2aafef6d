/*
 * Holds a list of history items parsed from JSON. @SerializedName ties each readable Java field to
 * its short JSON key, such as amount to txamt and tradeCode to syssn.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayRefundHistoryList {

    /**
     * Null when the history key is absent.
     */
    private List<PayRefundHistoryItem> history;

    public List<PayRefundHistoryItem> getHistory() {
        return history;
    }

    /**
     * Renaming these Java fields is free, but the annotation values must match the JSON keys
     * exactly; a mismatch leaves the field at 0 or null.
     */
    public static class PayRefundHistoryItem {

        /**
         * txamt : 6
         * desc : xxeedde
         * busicd : QRCD
         * syssn : 2017102413164399405
         * opuser : 测试员
         * sysdtm : 2017-10-24 13:16:48
         */

        @SerializedName("txamt")
        private long amount;
        @SerializedName("desc")
        private String desc;
        @SerializedName("busicd")
        private String bussinessCode;
        @SerializedName("syssn")
        private String tradeCode;
        @SerializedName("opuser")
        private String operatorName;
        @SerializedName("sysdtm")
        private String tradeTime;


        public long getAmount() {
            return amount;
        }

        public String getBussinessCode() {
            return bussinessCode;
        }

        public String getDesc() {
            return desc;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getTradeCode() {
            return tradeCode;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setBussinessCode(String bussinessCode) {
            this.bussinessCode = bussinessCode;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setTradeCode(String tradeCode) {
            this.tradeCode = tradeCode;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }

    }

}

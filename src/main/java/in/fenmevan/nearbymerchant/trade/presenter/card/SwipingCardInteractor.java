/*
 * Declares the operations a card-swiping integration offers to the trade screens, each returning
 * an rx Observable: sale and its receipt, sign-on, reprint, adjust, void, reading one or all
 * transactions, settlement and settlement printing. Settlement results travel as
 * SettleDataListEntity, which nests per-acquirer and per-issuer totals. The presenter serializes
 * this type with Gson for later reprinting, so its field names are the keys of the stored JSON.
 * The callback interfaces at the end share onFailed from ResultCallback, and each adds one success
 * method.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 刷卡交易，处理刷卡相关业务的接口，定义刷卡交易需要完成的相关动作。
 */

public interface SwipingCardInteractor {

    /**
     * For sale trade, with tips feature.
     * @param context
     * @param tradeAmount trade amount
     * @param tipsAmount tips amount
     * @param tipsFree whether use tipsFree feature
     * @return Observable
     */
    Observable<CardTradeRecordEntity> saleTrade(Context context, long tradeAmount, long tipsAmount, boolean tipsFree);

    /**
     * 消费凭条打印
     *
     * @param context
     * @param entity  交易实体
     * @return
     */
    Observable<Boolean> salePrint(Context context, CardTradeRecordEntity entity);

    /**
     * 签到操作
     *
     * @param context       Caller context
     * @return Observable
     */
    Observable<Boolean> signOn(Context context);

    /**
     * 重打印当前交易的回执
     *
     * @param context Caller context
     * @param entity  交易实体
     * @return Observable
     */
    Observable<Boolean> reprint(Context context, CardTradeRecordEntity entity);

    /**
     * 执行 Adjust 交易
     *
     * @param context Caller context
     * @param entity  交易实体
     * @return Observable
     */
    Observable<CardTradeRecordEntity> adjust(Context context, CardTradeRecordEntity entity);

    /**
     * 执行 Void 交易
     *
     * @param context Caller context
     * @param outTradeNo
     * @return Observable
     */
    Observable<CardTradeRecordEntity> voidTrade(Context context, String outTradeNo);

    /**
     * 获取当前设备中所有的交易信息
     *
     * @param context Caller context
     * @return Observable
     */
    Observable<List<CardTradeRecordEntity>> getAllTransaction(Context context);

    /**
     * 获取指定交易记录的详细信息
     *
     * @param context
     * @param outTradeNo
     * @return
     */
    Observable<CardTradeRecordEntity> getTransaction(Context context, String outTradeNo);

    /**
     * 执行交易结算
     *
     * @param context Caller context
     * @return Observable
     */
    Observable<SettleDataListEntity> settle(Context context);

    /**
     * 打印结算单
     *
     * @param context
     * @param settleData 待打印结算单的结算数据
     * @return Observable
     */
    Observable<Boolean> settlePrint(Context context, SettleDataListEntity settleData);

    /**
     * Declared inside the interface, so it is implicitly public and static and is referred to as
     * SwipingCardInteractor.SettleDataListEntity. Being Serializable requires the nested entities,
     * and the runtime List and Map objects, to be serializable as well. Gson ignores that
     * interface and reads and writes the public fields directly.
     */
    class SettleDataListEntity implements Serializable {
        /**
         * The five header values are plain strings kept exactly as supplied; nothing here parses
         * or checks them.
         */
        public String merchantName;
        public String merchantId;
        public String merchantAddr;
        public String terminalId;
        public String transTime;
        /**
         * Totals per acquirer, one AcquireDataEntity per entry. Nothing initializes it, so it is
         * null until set or deserialized.
         */
        public List<AcquireDataEntity> acquireDataList;
        /**
         * Issuer totals grouped under a String key, each key mapping to a list of
         * IssuerDataEntity. Like acquireDataList, it starts null and is filled only by
         * setIssuerDataMap or by deserialization.
         */
        public Map<String, List<IssuerDataEntity>> settleDataMap;

        /**
         * Getters return the stored references, not copies, so a caller that changes a returned
         * list or map changes this entity.
         */
        public List<AcquireDataEntity> getAcquireDataList() {
            return acquireDataList;
        }

        public String getMerchantAddr() {
            return merchantAddr;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public Map<String, List<IssuerDataEntity>> getSettleDataMap() {
            return settleDataMap;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public String getTransTime() {
            return transTime;
        }

        /**
         * Stores the reference given, not a copy.
         */
        public void setAcquireDataList(List<AcquireDataEntity> acquireDataList) {
            this.acquireDataList = acquireDataList;
        }

        /**
         * Writes settleDataMap, the field that getSettleDataMap reads. Gson uses the field name,
         * so the JSON key is settleDataMap whatever this method is called.
         */
        public void setIssuerDataMap(Map<String, List<IssuerDataEntity>> settleDataMap) {
            this.settleDataMap = settleDataMap;
        }

        public void setMerchantAddr(String merchantAddr) {
            this.merchantAddr = merchantAddr;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        /**
         * Totals for one issuer within a settlement. Amounts are strings, and counts are long
         * except baseCount, which is int. Copying these long counts into AcquireDataEntity's int
         * counts therefore needs an explicit cast.
         */
        public static class IssuerDataEntity implements Serializable {
            /**
             * batchNo and traceNo are kept as strings, so any leading zeros survive a round trip
             * through Gson.
             */
            public String acquirerName;
            public String issuerName;
            public String batchNo;
            public String traceNo;
            /**
             * Each amount pairs with a count: baseMoney with baseCount, saleAmt with saleCount,
             * and likewise for sale void, refund and refund void.
             */
            public String baseMoney;
            public int baseCount;
            public String saleAmt;
            public long saleCount;
            public String saleVoidAmt;
            public long saleVoidCount;
            public String refundAmt;
            public long refundCount;
            public String refundVoidAmt;
            public long refundVoidCount;
            /**
             * These three repeat at issuer level, separately from the same-named header fields of
             * SettleDataListEntity.
             */
            public String transTime;
            public String merchantId;
            public String terminalId;

            public String getAcquirerName() {
                return acquirerName;
            }

            public int getBaseCount() {
                return baseCount;
            }

            public String getBaseMoney() {
                return baseMoney;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public String getIssuerName() {
                return issuerName;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public String getRefundAmt() {
                return refundAmt;
            }

            public long getRefundCount() {
                return refundCount;
            }

            public String getRefundVoidAmt() {
                return refundVoidAmt;
            }

            public long getRefundVoidCount() {
                return refundVoidCount;
            }

            public String getSaleAmt() {
                return saleAmt;
            }

            public long getSaleCount() {
                return saleCount;
            }

            public String getSaleVoidAmt() {
                return saleVoidAmt;
            }

            public long getSaleVoidCount() {
                return saleVoidCount;
            }

            public String getTerminalId() {
                return terminalId;
            }

            public String getTraceNo() {
                return traceNo;
            }

            public String getTransTime() {
                return transTime;
            }

            public void setAcquirerName(String acquirerName) {
                this.acquirerName = acquirerName;
            }

            public void setBaseCount(int baseCount) {
                this.baseCount = baseCount;
            }

            public void setBaseMoney(String baseMoney) {
                this.baseMoney = baseMoney;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public void setIssuerName(String issuerName) {
                this.issuerName = issuerName;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public void setRefundAmt(String refundAmt) {
                this.refundAmt = refundAmt;
            }

            public void setRefundCount(long refundCount) {
                this.refundCount = refundCount;
            }

            public void setRefundVoidAmt(String refundVoidAmt) {
                this.refundVoidAmt = refundVoidAmt;
            }

            public void setRefundVoidCount(long refundVoidCount) {
                this.refundVoidCount = refundVoidCount;
            }

            public void setSaleAmt(String saleAmt) {
                this.saleAmt = saleAmt;
            }

            public void setSaleCount(long saleCount) {
                this.saleCount = saleCount;
            }

            public void setSaleVoidAmt(String saleVoidAmt) {
                this.saleVoidAmt = saleVoidAmt;
            }

            public void setSaleVoidCount(long saleVoidCount) {
                this.saleVoidCount = saleVoidCount;
            }

            public void setTerminalId(String terminalId) {
                this.terminalId = terminalId;
            }

            public void setTraceNo(String traceNo) {
                this.traceNo = traceNo;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }

            /**
             * Lists all seventeen fields in declaration order. String fields are quoted and
             * numbers are not; a null string prints as 'null' inside the quotes.
             */
            @Override
            public String toString() {
                return "IssuerDataEntity{" +
                        "acquirerName='" + acquirerName + '\'' +
                        ", issuerName='" + issuerName + '\'' +
                        ", batchNo='" + batchNo + '\'' +
                        ", traceNo='" + traceNo + '\'' +
                        ", baseMoney='" + baseMoney + '\'' +
                        ", baseCount=" + baseCount +
                        ", saleAmt='" + saleAmt + '\'' +
                        ", saleCount=" + saleCount +
                        ", saleVoidAmt='" + saleVoidAmt + '\'' +
                        ", saleVoidCount=" + saleVoidCount +
                        ", refundAmt='" + refundAmt + '\'' +
                        ", refundCount=" + refundCount +
                        ", refundVoidAmt='" + refundVoidAmt + '\'' +
                        ", refundVoidCount=" + refundVoidCount +
                        ", transTime='" + transTime + '\'' +
                        ", merchantId='" + merchantId + '\'' +
                        ", terminalId='" + terminalId + '\'' +
                        '}';
            }
        }

        /**
         * Totals for one acquirer, with every count an int and every amount a string. Compared
         * with IssuerDataEntity it adds tip totals and a closed value, and it names the voided
         * totals voidedSale and voidedRefund.
         */
        public static class AcquireDataEntity implements Serializable {
            /**
             * traceNo and batchNo share names with the issuer-level fields; closed is a string
             * that nothing here interprets.
             */
            public String traceNo;
            public String batchNo;
            public String acquirer;
            public String closed;
            /**
             * Amount and count pairs: baseMoney with baseCount, tipMoney with tipCount, saleMoney
             * with saleCount, refundMoney with refundCount, plus the voided sale and voided refund
             * pairs.
             */
            public String baseMoney;
            public int baseCount;
            public int tipCount;
            public String tipMoney;
            public int saleCount;
            public String saleMoney;
            public int refundCount;
            public String refundMoney;
            public int voidedSaleCount;
            public String voidedSaleMoney;
            public int voidedRefundCount;
            public String voidedRefundMoney;

            public String getAcquirer() {
                return acquirer;
            }

            public int getBaseCount() {
                return baseCount;
            }

            public String getBaseMoney() {
                return baseMoney;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public String getClosed() {
                return closed;
            }

            public int getRefundCount() {
                return refundCount;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public String getSaleMoney() {
                return saleMoney;
            }

            public int getTipCount() {
                return tipCount;
            }

            public String getTipMoney() {
                return tipMoney;
            }

            public String getTraceNo() {
                return traceNo;
            }

            public int getVoidedRefundCount() {
                return voidedRefundCount;
            }

            public String getVoidedRefundMoney() {
                return voidedRefundMoney;
            }

            public int getVoidedSaleCount() {
                return voidedSaleCount;
            }

            public String getVoidedSaleMoney() {
                return voidedSaleMoney;
            }

            public void setAcquirer(String acquirer) {
                this.acquirer = acquirer;
            }

            public void setBaseCount(int baseCount) {
                this.baseCount = baseCount;
            }

            public void setBaseMoney(String baseMoney) {
                this.baseMoney = baseMoney;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public void setClosed(String closed) {
                this.closed = closed;
            }

            public void setRefundCount(int refundCount) {
                this.refundCount = refundCount;
            }

            public void setRefundMoney(String refundMoney) {
                this.refundMoney = refundMoney;
            }

            public void setSaleCount(int saleCount) {
                this.saleCount = saleCount;
            }

            public void setSaleMoney(String saleMoney) {
                this.saleMoney = saleMoney;
            }

            public void setTipCount(int tipCount) {
                this.tipCount = tipCount;
            }

            public void setTipMoney(String tipMoney) {
                this.tipMoney = tipMoney;
            }

            public void setTraceNo(String traceNo) {
                this.traceNo = traceNo;
            }

            public void setVoidedRefundCount(int voidedRefundCount) {
                this.voidedRefundCount = voidedRefundCount;
            }

            public void setVoidedRefundMoney(String voidedRefundMoney) {
                this.voidedRefundMoney = voidedRefundMoney;
            }

            public void setVoidedSaleCount(int voidedSaleCount) {
                this.voidedSaleCount = voidedSaleCount;
            }

            public void setVoidedSaleMoney(String voidedSaleMoney) {
                this.voidedSaleMoney = voidedSaleMoney;
            }

            /**
             * Covers acquirer and the twelve money and count fields but leaves out traceNo,
             * batchNo and closed. Counts are printed inside quotes like the strings, and the label
             * reads AcquirerData rather than the class name.
             */
            @Override
            public String toString() {
                return "AcquirerData{" +
                        "acquirer='" + acquirer + '\'' +
                        ", baseMoney='" + baseMoney + '\'' +
                        ", baseCount='" + baseCount + '\'' +
                        ", tipCount='" + tipCount + '\'' +
                        ", tipMoney='" + tipMoney + '\'' +
                        ", saleCount='" + saleCount + '\'' +
                        ", saleMoney='" + saleMoney + '\'' +
                        ", refundCount='" + refundCount + '\'' +
                        ", refundMoney='" + refundMoney + '\'' +
                        ", voidedSaleCount='" + voidedSaleCount + '\'' +
                        ", voidedSaleMoney='" + voidedSaleMoney + '\'' +
                        ", voidedRefundCount='" + voidedRefundCount + '\'' +
                        ", voidedRefundMoney='" + voidedRefundMoney + '\'' +
                        '}';
            }
        }
    }

    /**
     * 交易回调
     */
    interface TradeResultCallback extends ResultCallback {
        /**
         * Receives the finished transaction record on success; failures come through the inherited
         * onFailed.
         */
        void onTransaction(CardTradeRecordEntity transaction);
    }

    /**
     * 交易回执打印回调
     */
    interface ReprintCallback extends ResultCallback {
        /**
         * Takes no arguments, so a successful reprint carries no data back; errors arrive as a
         * message through onFailed.
         */
        void onSuccess();
    }

    /**
     * 交易列表获取回调
     */
    interface GetAllTransactionCallback extends ResultCallback {
        /**
         * 获取交易列表成功的回调
         * @param transactions 交易列表
         */
        void onTransactionList(List<CardTradeRecordEntity> transactions);
    }

    /**
     * 签到回调
     */
    interface SignOnCallback extends ResultCallback {
        /**
         * Same shape as ReprintCallback but a separate type, so a sign-on handler cannot be passed
         * where a reprint handler is expected.
         */
        void onSuccess();
    }

    /**
     * 操作失败时给出 onFailed 的回调。
     */
    interface ResultCallback {
        /**
         * Shared failure hook for every callback here; the error is passed as a plain message
         * string, not as an exception.
         */
        void onFailed(String errMsg);
    }

}

/*
 * Holds one card transaction as a mutable bean. It carries trace, invoice and batch numbers, card
 * and chip data, merchant and terminal details, and amounts kept as strings. It also holds a
 * timestamp as a long, a void flag, installment figures, and two fields that neither constructor
 * fills: the merchant-copy flag and the signature placeholder. Values enter through the full
 * constructor or the setters and leave through the getters. getFormatInvoiceNo is the only getter
 * that derives a value, padding the invoice number, and toString dumps every field in declaration
 * order.
 */
package in.fenmevan.nearbymerchant.data.database;

/**
 * 信用卡交易记录Model
 */
public class CardTradeRecordEntity {

    /**
     * Boxed Long, so unlike the primitive fields it can be null; the no-arg constructor leaves it
     * null, and the full constructor stores whatever is passed, including null.
     */
    private Long id;

    /**
     * 流水号
     */
    private String trace_no;

    /**
     * 票据号
     */
    private int invoice_no;

    /**
     * 卡号
     */
    private String card_no;

    /**
     * 输入模式
     */
    private String entry_model;

    /**
     * 过期日
     */
    private String expired_date;

    /**
     * 授权码
     */
    private String app_code;

    /**
     * 批次号
     */
    private String batch_no;

    /**
     * 参考号
     */
    private String ref_no;

    /**
     * ARQC密文
     */
    private String arqc;

    /**
     * ATC
     */
    private String atc;

    /**
     * 应用标签
     */
    private String app_label;

    /**
     * AID
     */
    private String aid;

    /**
     * 商户ID
     */
    private String merchant_id;

    /**
     * 商户地址
     */
    private String merchant_address;

    /**
     * 商户名称
     */
    private String merchant_name;

    /**
     * 终端号
     */
    private String terminal_id;

    /**
     * 发卡行
     */
    private String issuer;

    /**
     * 收单行
     */
    private String acquirer_name;

    /**
     * 小费
     */
    private String tip_amount;

    /**
     * 总金额
     */
    private String total_amount;

    /**
     * 签名
     */
    private String signature;

    /**
     * 交易时间
     */
    private long date_time;

    /**
     * 是否撤销
     */
    private boolean is_void = false;

    /** 分期期数 */
    private String tenure;

    /**
     * 总利息
     */
    private String interestAmt;

    /**
     * 每期还款额
     */
    private String monthlyAmt;

    /**
     * 商户联标记,默认为false
     */
    private volatile boolean isMerchantCopy = false;

    /**
     * 签名占位符
     */
    private String signaturePlaceHolder;

    /**
     * Copies 27 arguments straight into fields in declaration order, with no validation or
     * copying. isMerchantCopy and signaturePlaceHolder are not parameters, so they keep their
     * initial false and null until a setter is called.
     */
    public CardTradeRecordEntity(Long id, String trace_no, int invoice_no, String card_no, String entry_model,
            String expired_date, String app_code, String batch_no, String ref_no, String arqc, String atc,
            String app_label, String aid, String merchant_id, String merchant_address, String merchant_name,
            String terminal_id, String issuer, String acquirer_name, String tip_amount, String total_amount,
            String signature, long date_time, boolean is_void, String tenure, String interestAmt, String monthlyAmt) {
        this.id = id;
        this.trace_no = trace_no;
        this.invoice_no = invoice_no;
        this.card_no = card_no;
        this.entry_model = entry_model;
        this.expired_date = expired_date;
        this.app_code = app_code;
        this.batch_no = batch_no;
        this.ref_no = ref_no;
        this.arqc = arqc;
        this.atc = atc;
        this.app_label = app_label;
        this.aid = aid;
        this.merchant_id = merchant_id;
        this.merchant_address = merchant_address;
        this.merchant_name = merchant_name;
        this.terminal_id = terminal_id;
        this.issuer = issuer;
        this.acquirer_name = acquirer_name;
        this.tip_amount = tip_amount;
        this.total_amount = total_amount;
        this.signature = signature;
        this.date_time = date_time;
        // The argument replaces the field's false initializer, so a record built here is void only
        // if the caller says so.
        this.is_void = is_void;
        this.tenure = tenure;
        this.interestAmt = interestAmt;
        this.monthlyAmt = monthlyAmt;
    }

    /**
     * Leaves every String null, invoice_no and date_time at 0 and both flags false; callers fill
     * the record through the setters, and getFormatInvoiceNo on such an instance returns "000000".
     */
    public CardTradeRecordEntity() {
    }

    public String getAcquirer_name() {
        return acquirer_name;
    }

    public String getAid() {
        return aid;
    }

    public String getApp_code() {
        return app_code;
    }

    public String getApp_label() {
        return app_label;
    }

    public String getArqc() {
        return arqc;
    }

    public String getAtc() {
        return atc;
    }

    public String getBatch_no() {
        return batch_no;
    }

    public String getCard_no() {
        return card_no;
    }

    public long getDate_time() {
        return date_time;
    }

    public String getEntry_model() {
        return entry_model;
    }

    public String getExpired_date() {
        return expired_date;
    }

    /**
     * Left-pads the decimal invoice number with zeros to six characters without storing the
     * result. For example, 42 becomes "42", the pad count is 6 - 2 = 4, and the result is
     * "000042".
     */
    public String getFormatInvoiceNo() {
        String str = String.valueOf(invoice_no);
        // When the number already has six or more characters, this count is zero or negative, so
        // the loop does not run and the digits come back unchanged, e.g. 1234567 stays "1234567".
        int length = 6 - str.length();
        StringBuilder stringBuilder = new StringBuilder(str);
        for (int i = 0; i < length; i++) {
            // Inserting at index 0 prepends one zero per pass; a negative number is padded the
            // same way, so -5 gives "0000-5".
            stringBuilder.insert(0, "0");
        }
        return stringBuilder.toString();
    }

    public Long getId() {
        return this.id;
    }

    public String getInterestAmt() {
        return interestAmt;
    }

    public int getInvoice_no() {
        return invoice_no;
    }

    /**
     * Reads the same volatile field as isMerchantCopy(); the two names return identical values.
     */
    public boolean getIsMerchantCopy() {
        return this.isMerchantCopy;
    }

    /**
     * Returns the same field as isIs_void(), so either accessor name sees the same flag.
     */
    public boolean getIs_void() {
        return is_void;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMonthlyAmt() {
        return monthlyAmt;
    }

    public String getRef_no() {
        return ref_no;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Null unless setSignaturePlaceHolder has been called, because neither constructor assigns
     * this field.
     */
    public String getSignaturePlaceHolder() {
        return this.signaturePlaceHolder;
    }

    public String getTenure() {
        return tenure;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    /**
     * Amounts are stored and returned as the raw strings given; no parsing, rounding or arithmetic
     * happens in this class.
     */
    public String getTip_amount() {
        return tip_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getTrace_no() {
        return trace_no;
    }

    /**
     * Second accessor for is_void alongside getIs_void, returning the identical value.
     */
    public boolean isIs_void() {
        return is_void;
    }

    /**
     * Because isMerchantCopy is volatile, a value written by one thread through either setter is
     * visible to a later read here from another thread.
     */
    public boolean isMerchantCopy() {
        return this.isMerchantCopy;
    }

    public void setAcquirer_name(String acquirer_name) {
        this.acquirer_name = acquirer_name;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public void setApp_label(String app_label) {
        this.app_label = app_label;
    }

    public void setArqc(String arqc) {
        this.arqc = arqc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setDate_time(long date_time) {
        this.date_time = date_time;
    }

    public void setEntry_model(String entry_model) {
        this.entry_model = entry_model;
    }

    public void setExpired_date(String expired_date) {
        this.expired_date = expired_date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInterestAmt(String interestAmt) {
        this.interestAmt = interestAmt;
    }

    public void setInvoice_no(int invoice_no) {
        this.invoice_no = invoice_no;
    }

    /**
     * Writes the same volatile field as setMerchantCopy, so calling either one replaces what the
     * other set.
     */
    public void setIsMerchantCopy(boolean isMerchantCopy) {
        this.isMerchantCopy = isMerchantCopy;
    }

    public void setIs_void(boolean is_void) {
        this.is_void = is_void;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    /**
     * Writes the volatile flag read by both isMerchantCopy() and getIsMerchantCopy().
     */
    public void setMerchantCopy(boolean merchantCopy) {
        isMerchantCopy = merchantCopy;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setMonthlyAmt(String monthlyAmt) {
        this.monthlyAmt = monthlyAmt;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * This setter is the only way to give the placeholder a value, since it sits outside the
     * constructor arguments.
     */
    public void setSignaturePlaceHolder(String signaturePlaceHolder) {
        this.signaturePlaceHolder = signaturePlaceHolder;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public void setTip_amount(String tip_amount) {
        this.tip_amount = tip_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setTrace_no(String trace_no) {
        this.trace_no = trace_no;
    }

    @Override
    public String toString() {
        // Concatenates every field, including the two set only by setters, with String fields in
        // single quotes. A null String prints as the text null inside the quotes, e.g.
        // trace_no='null', and invoice_no appears unpadded here, unlike getFormatInvoiceNo.
        return "CardTradeRecordEntity{" +
                "id=" + id +
                ", trace_no='" + trace_no + '\'' +
                ", invoice_no=" + invoice_no +
                ", card_no='" + card_no + '\'' +
                ", entry_model='" + entry_model + '\'' +
                ", expired_date='" + expired_date + '\'' +
                ", app_code='" + app_code + '\'' +
                ", batch_no='" + batch_no + '\'' +
                ", ref_no='" + ref_no + '\'' +
                ", arqc='" + arqc + '\'' +
                ", atc='" + atc + '\'' +
                ", app_label='" + app_label + '\'' +
                ", aid='" + aid + '\'' +
                ", merchant_id='" + merchant_id + '\'' +
                ", merchant_address='" + merchant_address + '\'' +
                ", merchant_name='" + merchant_name + '\'' +
                ", terminal_id='" + terminal_id + '\'' +
                ", issuer='" + issuer + '\'' +
                ", acquirer_name='" + acquirer_name + '\'' +
                ", tip_amount='" + tip_amount + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", signature='" + signature + '\'' +
                ", date_time=" + date_time +
                ", is_void=" + is_void +
                ", tenure='" + tenure + '\'' +
                ", interestAmt='" + interestAmt + '\'' +
                ", monthlyAmt='" + monthlyAmt + '\'' +
                ", isMerchantCopy=" + isMerchantCopy +
                ", signaturePlaceHolder='" + signaturePlaceHolder + '\'' +
                '}';
    }
}

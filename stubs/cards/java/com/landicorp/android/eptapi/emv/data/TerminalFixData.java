/* Stand-in of the device EMV kernel's fixed terminal data (acquirer, country, currency) (vendor device API, not served), for the card engine. */
package com.landicorp.android.eptapi.emv.data;

public class TerminalFixData implements java.io.Serializable {
    public byte[] aquirerID;
    public byte[] countryCode;
    public byte[] merchantCategoryCode;
    public byte[] referenceCurrency;
    public byte referenceCurrencyExp;
    public byte[] transactionCurrency;

    public byte[] getAquirerID() {
        return aquirerID;
    }

    public void setAquirerID(byte[] aquirerID) {
        this.aquirerID = aquirerID;
    }

    public byte[] getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(byte[] countryCode) {
        this.countryCode = countryCode;
    }

    public byte[] getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public void setMerchantCategoryCode(byte[] merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    public byte[] getReferenceCurrency() {
        return referenceCurrency;
    }

    public void setReferenceCurrency(byte[] referenceCurrency) {
        this.referenceCurrency = referenceCurrency;
    }

    public byte getReferenceCurrencyExp() {
        return referenceCurrencyExp;
    }

    public void setReferenceCurrencyExp(byte referenceCurrencyExp) {
        this.referenceCurrencyExp = referenceCurrencyExp;
    }

    public byte[] getTransactionCurrency() {
        return transactionCurrency;
    }

    public void setTransactionCurrency(byte[] transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }
}

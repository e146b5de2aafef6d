/*
 * Builds the request intent that asks for an adjustment of an earlier card trade, identified by
 * its trace number, through chained setters followed by build(). Only the trace number is checked:
 * build() rejects it when null or empty, while the acquirer name is put into the intent as given,
 * even when it was never set.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;
import android.text.TextUtils;

import unnamed.BaseRequest;

public class Adjust extends BaseRequest {

    public String tradeNo;
    public String acquirerName;
    public boolean printAuto = false;

    public Adjust tradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
        return this;
    }

    public Adjust acquirerName(@Request.AcquirerCategory.AcquirerCategoryDef String acquirerCategoryDef) {
        this.acquirerName = acquirerCategoryDef;
        return this;
    }

    public Adjust isPrintAuto(boolean printReceipt) {
        this.printAuto = printReceipt;
        return this;
    }

    @Override
    public Intent build() throws IllegalArgumentException {
        if (TextUtils.isEmpty(tradeNo)) {
            throw new IllegalArgumentException(String.format(
                    "Incomplete parameter: the trace number is '%s'.", tradeNo));
        }
        Intent intent = createIntent();
        intent.putExtra(Request.EXTRA_TYPE, "ADJUST");
        intent.putExtra(Response.EXTRA_TRACE_NO, tradeNo);
        intent.putExtra(Request.EXTRA_ACQUIRER_NAME, acquirerName);
        // The receipt flag is sent as the letter Y or N rather than a boolean, and it stays N
        // unless isPrintAuto(true) was called.
        intent.putExtra(Request.EXTRA_PRINT_RECEIPT, printAuto ? "Y" : "N");
        return intent;
    }

}

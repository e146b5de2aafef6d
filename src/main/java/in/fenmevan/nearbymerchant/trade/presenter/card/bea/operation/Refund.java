/*
 * Builds the REFUND request intent from chained setters. build() needs both an amount and an
 * acquirer name; when either is null or empty it throws, with one message that shows both values.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;
import android.text.TextUtils;

import unnamed.BaseRequest;

public class Refund extends BaseRequest {

    public String amount;
    public String acquirerName;
    public boolean printAuto = false;

    public Refund amount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * The annotation marks the value as an acquirer name, such as
     * Request.AcquirerCategory.ACQUIRER_NAME_BEA or ACQUIRER_NAME_BEA_CUP, and the value is stored
     * as given.
     */
    public Refund acquirerName(@Request.AcquirerCategory.AcquirerCategoryDef String acquirerCategoryDef) {
        this.acquirerName = acquirerCategoryDef;
        return this;
    }

    public Refund isPrintAuto(boolean printReceipt) {
        this.printAuto = printReceipt;
        return this;
    }

    @Override
    public Intent build() throws IllegalArgumentException {
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(acquirerName)) {
            throw new IllegalArgumentException(String.format(
                    "Incomplete parameter: the amount is '%s', the acquirer name is '%s'.",
                    amount, acquirerName));
        }
        Intent intent = createIntent();
        intent.putExtra(Request.EXTRA_TYPE, "REFUND");
        // The amount string goes out unchanged under the AMOUNT key, the same key the responses
        // read it back from.
        intent.putExtra(Response.EXTRA_AMOUNT, amount);
        intent.putExtra(Request.EXTRA_ACQUIRER_NAME, acquirerName);
        intent.putExtra(Request.EXTRA_PRINT_RECEIPT, printAuto ? "Y" : "N");
        return intent;
    }

}

/*
 * Builds the SALE request intent. Only the amount is required, and the acquirer is always sent as
 * BEA_CUP, with no setter to change it.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;
import android.text.TextUtils;

import unnamed.BaseRequest;

public class Sale extends BaseRequest {

    public String amount;

    public boolean printAuto = false;

    public Sale amount(String amount) {
        this.amount = amount;
        return this;
    }

    public Sale isPrintAuto(boolean printReceipt) {
        this.printAuto = printReceipt;
        return this;
    }

    @Override
    public Intent build() throws IllegalArgumentException {
        if (TextUtils.isEmpty(amount)) {
            throw new IllegalArgumentException(String.format(
                    "Incomplete parameter: the amount is '%s'.", amount));
        }
        Intent intent = createIntent();
        intent.putExtra(Request.EXTRA_TYPE, "SALE");
        intent.putExtra(Response.EXTRA_AMOUNT, amount);
        intent.putExtra(Request.EXTRA_ACQUIRER_NAME, Request.AcquirerCategory.ACQUIRER_NAME_BEA_CUP);
        // The receipt flag is sent as Y or N, and it stays N unless isPrintAuto(true) was called.
        intent.putExtra(Request.EXTRA_PRINT_RECEIPT, printAuto ? "Y" : "N");
        return intent;
    }

}

/*
 * Builds the GETTXN query intent, whose TRACE_NO extra holds either a real trace number or one of
 * the markers LAST and ALL set by getLast() and getAll(). All three setters write one field, so
 * whichever runs last decides the value, and build() rejects a value that is null or empty.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;
import android.text.TextUtils;

import unnamed.BaseRequest;

public class GetTransactions extends BaseRequest {

    public String traceNo;

    public GetTransactions getLast() {
        traceNo = "LAST";
        return this;
    }

    public GetTransactions getAll() {
        traceNo = "ALL";
        return this;
    }

    public GetTransactions traceNo(String traceNo) {
        this.traceNo = traceNo;
        return this;
    }

    @Override
    public Intent build() throws IllegalArgumentException {
        if (TextUtils.isEmpty(traceNo)) {
            throw new IllegalArgumentException(String.format(
                    "Incomplete parameter: the trace number is '%s'.", traceNo));
        }
        Intent intent = createIntent();
        intent.putExtra(Request.EXTRA_TYPE, "GETTXN");
        intent.putExtra(Response.EXTRA_TRACE_NO, traceNo);
        return intent;
    }
}

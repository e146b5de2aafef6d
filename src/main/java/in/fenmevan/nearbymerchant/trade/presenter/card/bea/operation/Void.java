/*
 * Builds the VOID request Intent that cancels a transaction identified by its trace number,
 * optionally asking for a receipt to be printed. The fields are set through the chained setters,
 * and build checks the trace number first.
 */
package in.fenmevan.nearbymerchant.trade.presenter.card.bea.operation;

import android.content.Intent;
import android.text.TextUtils;

import unnamed.BaseOperation;

public class Void extends BaseOperation {
    public String traceNo;
    public boolean printAuto = false;

    @Override
    public Intent build() throws IllegalArgumentException {
        if (TextUtils.isEmpty(traceNo))
            throw new IllegalArgumentException(String.format("Incomplete parameter: the trace number is '%s'.", traceNo));

        Intent i = createIntent();
        i.putExtra("TYPE", "VOID");
        i.putExtra("TRACE_NO", traceNo);
        // The flag is sent as "Y" or "N"; the default false sends "N".
        i.putExtra("PRINT_RECEIPT", printAuto ? "Y" : "N");

        return i;
    }

    public Void isPrintAuto(boolean printAuto) {
        this.printAuto = printAuto;
        return this;

    }

    /**
     * Stores the value as the trace number sent under TRACE_NO. build rejects it if it is null or
     * empty.
     */
    public Void tradeNo(String tradeNo) {
        this.traceNo = tradeNo;
        return this;
    }
}

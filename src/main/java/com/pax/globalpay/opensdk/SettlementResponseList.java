/*
 * Holds the result of a settlement as a list of totals responses, one per acquirer, decoded from
 * nested bundles after the base fields are read.
 */
package com.pax.globalpay.opensdk;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class SettlementResponseList extends BaseResponse {

    /* List of responses for each acquirer*/
    public List<GetTotalMsg.Response> acquirerResponses = new ArrayList<>();


    public void addResponseForAcquirer(GetTotalMsg.Response response) {
        acquirerResponses.add(response);
    }

    @Override
    public void fillFromBundle(Bundle bundle) {
        super.fillFromBundle(bundle);
        // The list is replaced before reading, so filling twice does not keep entries from an
        // earlier bundle.
        acquirerResponses = new ArrayList<>();
        int size = BundleValueReader.readInt(bundle, "_globalpay_response_settle_list_size");
        for (int i = 0; i < size; i++) {
            // Each entry sits in its own nested bundle keyed by index. For example, a size of 2
            // reads _globalpay_response_settle_list0 and _globalpay_response_settle_list1.
            Bundle data = bundle.getBundle("_globalpay_response_settle_list" + i);
            GetTotalMsg.Response p = new GetTotalMsg.Response();
            p.fillFromBundle(data);
            acquirerResponses.add(p);
        }
    }

    public List<GetTotalMsg.Response> getAllResponses() {
        // Returns the field itself rather than a copy, so changes made by the caller show in this
        // object.
        return acquirerResponses;
    }
}

/*
 * Holds GetTotalMsg.Response entries, one per acquirer, rebuilt from a reply Bundle or appended
 * one by one.
 */
package com.pax.fdms.opensdk;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class SettlementResponseList extends BaseResponse {

    public List<GetTotalMsg.Response> responses = new ArrayList<>();

    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        // Each parse starts a new list and drops earlier entries. A size of 2 reads the nested
        // bundles under keys ending in list0 and list1, and a size of 0 leaves the list empty.
        responses = new ArrayList<>();

        int size = BundleReader.getInt(bundle, "_fdms_response_settle_list_size");
        for(int i = 0; i < size;i++) {
            Bundle b = bundle.getBundle("_fdms_response_settle_list" + i);
            GetTotalMsg.Response response = new GetTotalMsg.Response();
            response.parseBundle(b);
            responses.add(response);

        }
    }

    public void addResponseForAcquirer(GetTotalMsg.Response response) {
        responses.add(response);
    }

    public List<GetTotalMsg.Response> getAllResponses() {
        return responses;
    }
}

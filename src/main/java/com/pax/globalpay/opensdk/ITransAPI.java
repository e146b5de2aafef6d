package com.pax.globalpay.opensdk;

import android.content.Intent;

/**
 * doTrans starts the GlobalPay app for a request; onResult turns its reply into a response.
 */
public interface ITransAPI {
    boolean doTrans(BaseRequest request);

    BaseResponse onResult(int requestCode, int resultCode, Intent data);
}

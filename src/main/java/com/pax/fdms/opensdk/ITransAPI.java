/*
 * Starts a command from a request and maps the returned activity result to a response.
 */
package com.pax.fdms.opensdk;

import android.content.Intent;

public interface ITransAPI {
    boolean doTrans(BaseRequest request);

    BaseResponse onResult(int requestCode, int resultCode, Intent data);
}

package com.cyrabex.fenmevan;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * The calls a third-party app makes to the merchant app: send a request, then read the answer from
 * its activity result.
 */
public interface ITradeAPI {

    /** Starts the merchant app with the request; returns a Config.ResponseCode. */
    int doTrade(BaseRequest request);

    /** The answer of the request, or null when the result is not one of this SDK's. */
    @Nullable
    BaseResponse parseResponse(int requestCode, int resultCode, Intent data);
}

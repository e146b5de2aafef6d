/*
 * Hands out the API as a QFApiV1 built on the application context rather than the caller's own
 * context.
 */
package com.cyrabex.qtsdk.openapi;

import android.content.Context;

/**
 * Makes the SDK's API.
 */
public final class QFApiFactory {

    public static QFApi createApi(Context context) {
        return new QFApiV1(context.getApplicationContext());
    }
}

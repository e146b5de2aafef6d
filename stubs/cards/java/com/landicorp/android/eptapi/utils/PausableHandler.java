/* Stand-in of the device API's main-thread handler (vendor library, not served), for the card engine. */
package com.landicorp.android.eptapi.utils;

import android.os.Handler;
import android.os.Looper;

public class PausableHandler extends Handler {
    public PausableHandler() {
        super(Looper.getMainLooper());
    }
}

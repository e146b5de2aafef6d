/*
 * Adapts the ErcLog logging interface onto Timber. Each level method forwards to the matching
 * Timber call, with the tag and message joined as "TAG:msg" and the format arguments passed
 * through unchanged.
 */
package in.fenmevan.nearbymerchant.trade.openapi.io;

import com.cyrabex.ecrcompluginlib.utils.ErcLog;

import timber.log.Timber;

public class ErcLogImpl implements ErcLog.ErcLogInterface {

    @Override
    public void d(String TAG, String msg, Object... args) {
        Timber.d(TAG + ":" + msg, args);
    }

    @Override
    public void e(String TAG, String msg, Object... args) {
        Timber.e(TAG + ":" + msg, args);
    }

    @Override
    public void i(String TAG, String msg, Object... args) {
        Timber.i(TAG + ":" + msg, args);
    }

    @Override
    public void printErrStackTrace(String TAG, Throwable tr, String format, Object... args) {
        Timber.e(tr, format, args);
    }

    @Override
    public void v(String TAG, String msg, Object... args) {
        Timber.v(TAG + ":" + msg, args);
    }

    @Override
    public void w(String TAG, String msg, Object... args) {
        Timber.w(TAG + ":" + msg, args);
    }
}

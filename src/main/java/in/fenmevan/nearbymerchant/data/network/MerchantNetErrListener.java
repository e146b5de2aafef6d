/*
 * Error listener whose four overrides all delegate to NetErrorListener, so each error callback
 * returns exactly what the superclass returns.
 */
package in.fenmevan.nearbymerchant.data.network;

import com.cyrabex.essential.network.NetErrorListener;

/**
 * Overriding one method here changes the result for that kind of error only.
 */
public class MerchantNetErrListener extends NetErrorListener {
    @Override
    public boolean onDataConversionError(Throwable throwable) {
        return super.onDataConversionError(throwable);
    }

    @Override
    public boolean onHttpError(Throwable throwable) {
        return super.onHttpError(throwable);
    }

    @Override
    public boolean onNetworkError(Throwable throwable) {
        return super.onNetworkError(throwable);
    }

    @Override
    public boolean onUnknowError(Throwable throwable) {
        return super.onUnknowError(throwable);
    }
}

package in.fenmevan.nearbymerchant.postrade.pos;

import android.content.Context;

import in.fenmevan.nearbymerchant.postrade.callback.onReadCardCallback;

/**
 * Card read through the terminal's PBOC engine.
 */
public interface IReadCardEngine {
    void init(Context context);

    void bindA8Service();

    void checkCard(onReadCardCallback callback);

    void unbindA8Service();
}

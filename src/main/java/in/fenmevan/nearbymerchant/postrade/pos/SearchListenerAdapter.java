package in.fenmevan.nearbymerchant.postrade.pos;

import android.os.Bundle;

import com.brirara.apiservice.aidl.emv.SearchCardListener;

/**
 * Card search listener whose answers do nothing unless overridden.
 */
public abstract class SearchListenerAdapter extends SearchCardListener.Stub {
    @Override
    public void onCardInsert() {
    }

    @Override
    public void onCardPass(int cardType) {
    }

    @Override
    public void onCardSwiped(Bundle track) {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onError(int error, String message) {
    }
}

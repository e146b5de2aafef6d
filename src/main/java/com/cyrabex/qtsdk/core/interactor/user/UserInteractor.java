/*
 * Gets the merchant in two ways, both deferred until subscribe. getUserSource asks the server by
 * token, and loadUser there also caches the merchant and sets the signing token. getCacheUser
 * returns what an earlier successful load stored.
 */
package com.cyrabex.qtsdk.core.interactor.user;

import com.cyrabex.qtsdk.core.exception.SdkException;
import com.cyrabex.qtsdk.data.repository.DataRepository;
import com.cyrabex.qtsdk.domain.repository.model.User;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * The merchant: loaded by token at init, then read from the cache.
 */
public class UserInteractor {

    private final DataRepository dataRepository;

    public UserInteractor(DataRepository dataRepository) {
        this.dataRepository = dataRepository;
    }

    public ObservableSource<User> getUserSource(String token) {
        // getRemoteSource returns the source that registered itself in its constructor. Until one
        // has been built it returns null, and this call then fails on subscribe.
        return Observable.fromCallable(() -> dataRepository.getRemoteSource().loadUser(token));
    }

    public Observable<User> getCacheUser() {
        return Observable.fromCallable(() -> {
            User user = dataRepository.getCachedUser();
            // A null cache means no load has succeeded yet, reported as SdkException "1108" on
            // onError.
            if (user == null) {
                throw new SdkException("1108", "The SDK has not been initialised.");
            }
            return user;
        });
    }
}

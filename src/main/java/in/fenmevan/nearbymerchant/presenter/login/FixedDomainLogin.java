/*
 * Logs in by passing the credentials straight to the repository, with no config fetch or address
 * storage; the Context argument is accepted but not kept.
 */
package in.fenmevan.nearbymerchant.presenter.login;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import rx.Observable;

import timber.log.Timber;

public class FixedDomainLogin implements LoginStrategy {

    public UserDataRepository repository;

    public FixedDomainLogin(Context context, UserDataRepository userDataRepository) {

        repository = userDataRepository;
    }

    @Override
    public Observable<UserLoginEntity> login(String userName, String opUid, String password, boolean isAutoLogin, int retryTimes) {

        Timber.i("fixed domain login.");
        // retry(retryTimes) resubscribes after each error, giving up to retryTimes plus one
        // attempts.
        return repository.login(userName, opUid, password, isAutoLogin).retry(retryTimes);
    }
}

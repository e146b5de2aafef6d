/*
 * Login contract that LoginStrategyFactory chooses between; both shown implementations apply
 * retryTimes through RxJava retry.
 */
package in.fenmevan.nearbymerchant.presenter.login;

import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;

import rx.Observable;

public interface LoginStrategy {

    Observable<UserLoginEntity> login(String userName, String opUid, String password, boolean isAutoLogin, int retryTimes);
}

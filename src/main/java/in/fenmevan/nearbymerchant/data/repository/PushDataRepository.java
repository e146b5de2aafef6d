/*
 * Declares push-notification calls: registering a client ID and checking whether a push ID was
 * already handled.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.database.PushDbEntityDao;
import in.fenmevan.nearbymerchant.data.entity.PushEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import rx.Observable;

public interface PushDataRepository {
    Observable<ResponseDataWrapper> pushBindClientId(String clientId, String debugMode);

    /**
     * The caller passes in the DAO and a timeout, and the interface fixes no unit for that
     * timeout.
     */
    Observable<PushEntity> hasPushed(String pushId, PushDbEntityDao pushDbEntityDao, long timeout);
}

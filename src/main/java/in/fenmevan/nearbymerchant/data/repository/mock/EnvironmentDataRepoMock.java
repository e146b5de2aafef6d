/*
 * Implements the environment repository with methods that return null and take no action. It
 * covers POS key config get and query, getZhubajieToken, server time, app init, app config and
 * main tabs, with no network access.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.MainTabsEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.outsidetrade.GetPosKeyResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;

import rx.Observable;

public class EnvironmentDataRepoMock implements EnvironmentDataRepo {

    @Override
    public Observable<GetPosKeyResponseEntity> getPoskeyConfig() {
        return null;
    }

    @Override
    public Observable<GetPosKeyResponseEntity> queryPoskeyConfig() {
        return null;
    }

    @Override
    public Observable<ResponseDataWrapper> getZhubajieToken() {
        return null;
    }

    @Override
    public Observable<TimeEntity> getCurrentServerTime() {
        return null;
    }

    /**
     * bcid and app_version are accepted to match the interface and are never read.
     */
    @Override
    public Observable<AppInitEntity> appInit(String bcid, String app_version) {
        return null;
    }

    @Override
    public Observable<AppConfigEntity> appConfig() {
        return null;
    }

    @Override
    public Observable<MainTabsEntity> getTabs() {
        return null;
    }
}

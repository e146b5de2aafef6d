/*
 * Declares the app's environment queries: start-up info from device brand and system version, key
 * settings, server time, main tabs, app config and a token. Each call returns an rx Observable, so
 * results reach a subscriber instead of being returned directly.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.MainTabsEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.outsidetrade.GetPosKeyResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import rx.Observable;

public interface EnvironmentDataRepo {
    Observable<AppInitEntity> appInit(String deviceBrand, String sysVersion);
    /**
     * Shares its empty parameter list and return type with queryPoskeyConfig, so only the method
     * name tells the two apart.
     */
    Observable<GetPosKeyResponseEntity> getPoskeyConfig();
    Observable<GetPosKeyResponseEntity> queryPoskeyConfig();
    Observable<TimeEntity> getCurrentServerTime();
    Observable<MainTabsEntity> getTabs();

    /**
     * get app config info
     */
    Observable<AppConfigEntity> appConfig();
    /**
     * Yields the bare response wrapper, so the caller must check success itself.
     */
    Observable<ResponseDataWrapper> getZhubajieToken();
}

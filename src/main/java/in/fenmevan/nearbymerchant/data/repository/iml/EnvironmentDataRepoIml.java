/*
 * Supplies environment and app-start data — app configuration, app initialization, server time,
 * POS key settings and main tabs — by calling EnvironmentService and exposing each call as an rx
 * Observable. Two service instances from RetrofitCreatorFactory are kept: appInit goes through
 * appConfigService, and the other workers use qtService. Most workers build their arguments from
 * the stored Context and device data, call the service, pass the subscriber and wrapper to
 * NetMsgHandler, then emit the data and complete. Each public method defers its worker through
 * Observable.unsafeCreate, so every subscription sends a fresh request.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.os.Build;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.MainTabsEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.outsidetrade.GetPosKeyResponseEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.GetPosKeyRequest;
import in.fenmevan.nearbymerchant.data.network.service.EnvironmentService;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import rx.Observable;
import rx.Subscriber;

public class EnvironmentDataRepoIml implements EnvironmentDataRepo {

    /**
     * Client for the server instance built by createQtServerInstance.
     */
    public EnvironmentService qtService;
    /**
     * Same service interface, but created through createAppConfigInstance. Only fetchAppInit uses
     * it.
     */
    public EnvironmentService appConfigService;
    public NetMsgHandler netMsgHandler;
    /**
     * Kept for the whole object's life because workers read the version name, manifest values and
     * device ids from it at subscription time, not at construction.
     */
    public Context context;

    public EnvironmentDataRepoIml(Context context) {
        this.qtService = RetrofitCreatorFactory.createQtServerInstance().getService(EnvironmentService.class);
        this.appConfigService = RetrofitCreatorFactory.createAppConfigInstance().getService(EnvironmentService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
        this.context = context;
    }

    @Override
    public Observable<AppConfigEntity> appConfig() {
        // The version is read anew on every subscription, not cached.
        return Observable.unsafeCreate(subscriber -> fetchAppConfig(subscriber));
    }

    @Override
    public Observable<AppInitEntity> appInit(String channel, String subChannel) {
        return Observable.unsafeCreate(subscriber -> fetchAppInit(channel, subChannel, subscriber));
    }

    @Override
    public Observable<TimeEntity> getCurrentServerTime() {
        return Observable.unsafeCreate(subscriber -> fetchServerTime(subscriber));
    }

    @Override
    public Observable<GetPosKeyResponseEntity> getPoskeyConfig() {
        return Observable.unsafeCreate(subscriber -> fetchPosKeyConfig(subscriber));
    }

    @Override
    public Observable<MainTabsEntity> getTabs() {
        return Observable.unsafeCreate(subscriber -> fetchTabs(subscriber));
    }

    @Override
    public Observable<ResponseDataWrapper> getZhubajieToken() {
        return Observable.unsafeCreate(subscriber -> fetchZhubajieToken(subscriber));
    }

    @Override
    public Observable<GetPosKeyResponseEntity> queryPoskeyConfig() {
        return Observable.unsafeCreate(subscriber -> queryPosKeyConfig(subscriber));
    }

    private void fetchAppConfig(Subscriber subscriber) {
        String version = ApkUtil.getVersionName(context);
        // Sends the app version name together with the literal platform string "Android".
        ResponseDataWrapper<AppConfigEntity> dataWrapper = qtService.appConfig(version, "Android");
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void fetchAppInit(String channel, String subChannel, Subscriber subscriber) {
        // Reads the value stored under the INIT_APPID key through ApkUtil.getMetaValue and passes
        // it through unchanged.
        String appId = ApkUtil.getMetaValue(context, "INIT_APPID");
        String version = ApkUtil.getVersionName(context);
        String deviceName = DeviceUtil.getDeviceName();
        // Builds the OS label from Build.VERSION.RELEASE. For example, a release of "13" gives
        // "Android 13".
        String osVersion = "Android " + android.os.Build.VERSION.RELEASE;

        // Argument order must match the service method: app id, version, device name, OS version,
        // channel, sub-channel.
        ResponseDataWrapper<AppInitEntity> dataWrapper = appConfigService.appInit(
                appId,
                version,
                deviceName,
                osVersion,
                channel,
                subChannel);
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void fetchServerTime(Subscriber subscriber) {
        ResponseDataWrapper<TimeEntity> dataWrapper = qtService.getServerTime();
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void fetchPosKeyConfig(Subscriber subscriber) {
        // Identifies the device with the account-bound device id, the unique device id and
        // Build.MODEL. The whole request object is sent as one argument.
        GetPosKeyRequest getPosKeyRequest = new GetPosKeyRequest(DeviceUtil.getAccountBindDeviceId(context), DeviceUtil.getUniqueDeviceId(context), android.os.Build.MODEL);
        ResponseDataWrapper<GetPosKeyResponseEntity> dataWrapper = qtService.getPosConfig(getPosKeyRequest);
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void fetchTabs(Subscriber subscriber) {
        ResponseDataWrapper<MainTabsEntity> dataWrapper = qtService.getTabs();
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }

    private void fetchZhubajieToken(Subscriber subscriber) {
        qtService.getZhubajieToken("YOUR_ZHUBAJIE_APP_KEY", "YOUR_ZHUBAJIE_APP_ID");
    }

    private void queryPosKeyConfig(Subscriber subscriber) {
        GetPosKeyRequest getPosKeyRequest = new GetPosKeyRequest(DeviceUtil.getAccountBindDeviceId(context), DeviceUtil.getUniqueDeviceId(context), android.os.Build.MODEL);
        // Builds the same request as fetchPosKeyConfig, but only to unpack its three values
        // through getters. They go to queryPosConfig as separate arguments instead of as one
        // object.
        ResponseDataWrapper<GetPosKeyResponseEntity> dataWrapper = qtService.queryPosConfig(getPosKeyRequest.getDevice_id(),
                getPosKeyRequest.getUdid(), getPosKeyRequest.getPhonemodel());
        netMsgHandler.handleError(subscriber, dataWrapper);
        subscriber.onNext(dataWrapper.data);
        subscriber.onCompleted();
    }
}

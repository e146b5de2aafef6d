/*
 * Binds this device's push client id to the logged-in account and filters repeated push messages.
 * pushBindClientId gathers the app version, a device id and a manifest meta-data push type, sends
 * them with the client id and emits the response. hasPushed parses a JSON message into a
 * PushEntity and flags it through markIfPushed, which prunes old rows and records message ids in
 * the PushDbEntityDao table. Both run lazily through Observable.unsafeCreate. The constructor's
 * Context is kept for the login check and device lookups.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.database.PushDbEntity;
import in.fenmevan.nearbymerchant.data.database.PushDbEntityDao;
import in.fenmevan.nearbymerchant.data.entity.PushEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MessageNetService;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;
import in.fenmevan.nearbymerchant.data.repository.PushDataRepository;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PushDataRepositoryImpl implements PushDataRepository {

    public MessageNetService messageService;
    public NetMsgHandler msgHandler;
    public Context context;

    public PushDataRepositoryImpl(Context context) {
        messageService = RetrofitCreatorFactory.createPushServerInstance().getService(MessageNetService.class);
        msgHandler = NetMsgHandler.getHandler(context);
        this.context = context;
    }

    /**
     * Each call returns a new instance, so the synchronized lock in markIfPushed belongs to that
     * instance and is not shared across instances.
     */
    public static PushDataRepositoryImpl createPushDataRepository(Context context) {
        return new PushDataRepositoryImpl(context);
    }

    @Override
    public Observable<ResponseDataWrapper> pushBindClientId(String clientId, String gtVersion) {
        return Observable.unsafeCreate(subscriber -> emitPushBindClientId(clientId, gtVersion, subscriber));
    }

    private void emitPushBindClientId(String clientId, String gtVersion, Subscriber subscriber) {

        // Without a login the subscriber gets onCompleted and no item, so downstream code must
        // cope with an empty stream instead of a response.
        if (!UserCache.getInstance(context).hasLogin()) {
            subscriber.onCompleted();
        } else {
            String appVersion = ApkUtil.getVersionName(context);
            String imei = DeviceUtil.getUniqueDeviceId(context);
            // The meta-data integer read under PUSH_APP_TYPE is turned into a string before it is
            // passed to the service call.
            String pushAppType = String.valueOf(ApkUtil.getMetaValueInt(context, "PUSH_APP_TYPE"));
            ResponseDataWrapper response = messageService.bindPushClientId(appVersion, pushAppType, imei, clientId, gtVersion);
            msgHandler.handleError(subscriber, response);
            subscriber.onNext(response);
            subscriber.onCompleted();
        }
    }

    @Override
    public Observable<PushEntity> hasPushed(String message, PushDbEntityDao pushDbEntityDao, long pushTime) {
        // The lambda parameter type is written out so that unsafeCreate infers
        // Observable<PushEntity>.
        return Observable.unsafeCreate((Subscriber<? super PushEntity> subscriber) -> emitHasPushed(message, pushDbEntityDao, pushTime, subscriber));
    }

    private void emitHasPushed(String message, PushDbEntityDao pushDbEntityDao, long pushTime, Subscriber subscriber) {
        PushEntity pushEntity = new Gson().fromJson(message, PushEntity.class);
        boolean hasPushedValue = markIfPushed(pushEntity, pushDbEntityDao, pushTime);
        // The dedup result travels on the entity itself through setHasPushed instead of as a
        // separate emitted value.
        pushEntity.setHasPushed(hasPushedValue);
        subscriber.onNext(pushEntity);
        subscriber.onCompleted();
    }

    /**
     * Returns true only when a row with this message id already exists; otherwise it stores the id
     * with push_time and returns false. Pruning runs first: with push_time 10,000,000, rows whose
     * Push_time is below 2,800,000 are deleted, so an id last seen that long ago is inserted
     * again. Because the method is synchronized, two calls on one instance with the same id cannot
     * both insert. An empty or null msgid skips the check and yields false.
     */
    public final synchronized boolean markIfPushed(PushEntity pushEntity, PushDbEntityDao pushDbEntityDao, long push_time) {

        // 去除两个小时前的推送
        pushDbEntityDao.queryBuilder().where(PushDbEntityDao.Properties.Push_time.lt(push_time - 7200000)).buildDelete().executeDeleteWithoutDetachingEntities();

        // 去重复
        if (!TextUtils.isEmpty(pushEntity.getMsgid())) {
            List<PushDbEntity> list = pushDbEntityDao.queryBuilder().where(PushDbEntityDao.Properties.Id.eq(pushEntity.getMsgid())).list();
            if (list.size() > 0) {
                return true;
            } else {
                PushDbEntity pushDbEntity = new PushDbEntity();
                pushDbEntity.setId(pushEntity.getMsgid());
                // push_time is stored as its decimal text, so 10000000 is saved as "10000000".
                pushDbEntity.setPush_time(String.valueOf(push_time));
                pushDbEntityDao.insert(pushDbEntity);
            }
        }
        return false;
    }
}

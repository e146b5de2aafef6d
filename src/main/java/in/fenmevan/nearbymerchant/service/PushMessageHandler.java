/*
 * Turns a raw push payload into visible results for one push source. handleMessage asks the
 * repository, with an estimated server time, for the stored entity of the message. Each entity
 * emitted is mapped to a PushMessageModel and reported to statistics. Under the executor
 * transformer's scheduling, the model is then either announced by voice or counted as a new
 * message, and finally shown as a notification. The pushType given at construction tags every
 * model and every statistics record.
 */
package in.fenmevan.nearbymerchant.service;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.PushType;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.database.PushDbEntityDao;
import in.fenmevan.nearbymerchant.data.entity.PushEntity;
import in.fenmevan.nearbymerchant.data.repository.PushDataRepository;
import in.fenmevan.nearbymerchant.data.repository.iml.PushDataRepositoryImpl;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.model.PushMessageModel;
import in.fenmevan.nearbymerchant.model.PushMessageModelMapper;
import in.fenmevan.nearbymerchant.receiver.NotificationClickService;

import java.util.HashMap;
import java.util.Map;

public class PushMessageHandler {

    public Context context;
    public PushDataRepository repository;
    public ExecutorTransformer executorTransformer;
    public MyNotificationManager notificationManager;
    public String pushType;
    /**
     * Filled from preferences on first use and kept afterwards. It stays null, and is looked up
     * again next time, while nothing is stored under pushType.
     */
    public String cachedGtCid;

    public PushMessageHandler(Context context, @PushType.Type String pushType) {
        this.context = context;
        this.executorTransformer = new AsyncExecutorTransformer();
        this.repository = PushDataRepositoryImpl.createPushDataRepository(context);
        this.notificationManager = MyNotificationManager.getInstance();
        this.pushType = pushType;
    }

    public void handleMessage(String message) {

        NearStatistic.onSdkEvent(context, "RECIEVE_NOTIFY");

        // Messages that arrive while logged out are counted by the event above but are otherwise
        // dropped.
        if (!UserCache.getInstance(context).hasLogin()) {
            return;
        }

        PushDbEntityDao dao = MerchantEnvironment.getDaoSession(context).getPushDbEntityDao();
        // Local time is shifted by the offset NearStatistic keeps, to estimate the server clock.
        // For example, local 10000 with a diff of 200 gives 9800.
        long currServerTs = System.currentTimeMillis() - NearStatistic.getTimeDiff(context);

        // Dispatch and then notification run once for each entity the repository emits.
        repository.hasPushed(message, dao, currServerTs)
                .map(this::toMessageModel)
                .compose(executorTransformer.transformer())
                .subscribe(pushMessageModel -> {
                    dispatchMessage(context, pushMessageModel);
                    showNotification(context, pushMessageModel);
                });
    }

    private PushMessageModel toMessageModel(PushEntity entity) {
        PushMessageModel pushMessageModel = new PushMessageModelMapper().transfer(entity);
        pushMessageModel.setPushTag(pushType);
        // hasNotified is true when the entity is not marked as already pushed, and it is reported
        // as play_voice.
        reportStatistics(pushMessageModel, !entity.isHasPushed());
        return pushMessageModel;
    }

    /**
     * A message with voice text counts as a new trade: it plays a payment clip and sends a
     * new_trade broadcast. Any other message bumps an unread counter and refreshes the message
     * pages.
     */
    public void dispatchMessage(Context context, PushMessageModel model) {
        if (!TextUtils.isEmpty(model.getVoiceSpeakMsg())) {
            OrderAlertIntentService.startSpeak(context, model.getVoiceSpeakMsg());
            sendNewTradeBroadcast(context);
        } else {
            sendRefreshBroadcasts(context, model);
        }
    }

    /**
     * just record statistics info,  the gt_cid for statistic.
     *
     * @param model       push message model.
     * @param hasNotified whether need to show notification.
     */
    public final void reportStatistics(PushMessageModel model, boolean hasNotified) {
        long statsSendServerTs = model.getSendServerTs();
        if (statsSendServerTs == 0) { // just return when sendServerTs == 0
            return;
        }
        long statsCurrServerTs = System.currentTimeMillis() - NearStatistic.getTimeDiff(context);
        // The delay is measured in the units of both timestamps; for example, send 5000 and curr
        // 5350 give 350. Values outside int range are skipped because the event takes an int.
        long value = statsCurrServerTs - statsSendServerTs;
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            return;
        }

        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("send_server_ts", statsSendServerTs + "");
        mapParam.put("curr_server_ts", statsCurrServerTs + "");
        mapParam.put("type", model.getType() + "");
        mapParam.put("msg_id", model.getMsgId());
        mapParam.put("fromPushType", pushType);
        mapParam.put("paydtm", model.getPaydtm());
        mapParam.put("play_voice", hasNotified + "");
        if (!TextUtils.equals(pushType, "pushcore")) {
            //Push core 不需要这个参数，其他需要
            if (cachedGtCid == null) {
                cachedGtCid = SpManager.getInstance(context).getString(pushType, null);
            }
            if (cachedGtCid != null) {
                mapParam.put("gt_cid", cachedGtCid);
            }
        }
        NearStatistic.onSdkEventValue(context, "notice_func_data", (int) value, mapParam);
    }

    public final void sendRefreshBroadcasts(Context context, PushMessageModel messageModel) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        Intent newMsgNumIntent = new Intent("in.fenmevan.action.new_message_num_change");
        NewMessageManager newMessageManager = NewMessageManager.getInstance();
        // Type 10 counts as a data message and every other type as a system message. The counter
        // changes before the count broadcast goes out, so listeners read the new value.
        if (messageModel.getType() == 10) {
            newMessageManager.newDataMsgCountAddOne();
        } else {
            newMessageManager.newSystemMsgCountAddOne();
        }
        broadcastManager.sendBroadcast(newMsgNumIntent);
        broadcastManager.sendBroadcast(new Intent("in.fenmevan.action.msg_page_refreshs"));
    }

    public final void sendNewTradeBroadcast(Context context) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        Intent newMsgNumIntent = new Intent("in.fenmevan.action.new_trade");
        broadcastManager.sendBroadcast(newMsgNumIntent);
    }

    public final PendingIntent createContentIntent(Context context, PushMessageModel model) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, NotificationClickService.class));
        intent.putExtra("push_model", model);
        // Every notification uses request code 1 and an intent that differs only in its extras, so
        // they share one PendingIntent; FLAG_UPDATE_CURRENT replaces the extras with the latest
        // model. From API 31 a mutability flag is required as well, FLAG_IMMUTABLE.
        int requestCode = 1;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return PendingIntent.getService(context,
                    requestCode, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getService(context,
                    requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public void showNotification(Context context, PushMessageModel model) {

        try {
            // A missing title falls back to the app name; content is passed on unchanged.
            String title = TextUtils.isEmpty(model.getTitle()) ? context.getString(R.string.app_name) : model.getTitle();
            String content = model.getContent();

            notificationManager.sendSimpleNotification(context, title, content, createContentIntent(context, model));
        } catch (Exception e) {
            e.printStackTrace();

            // add statistic, record the notify exception.
            HashMap<String, String> statsMap = new HashMap<>(1);
            statsMap.put("notify_excp", e.getMessage());
            NearStatistic.onSdkEvent(context, "PUSH_EXCP", statsMap);
        }
    }
}

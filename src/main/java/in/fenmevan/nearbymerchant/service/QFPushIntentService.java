/*
 * Receives push SDK callbacks and hands them to a PushPresenter, which is created from the first
 * callback's context and reused afterwards. Message payloads are parsed from JSON into
 * QFPushEntity, and only a non-empty msg reaches handlePushMsg. A new token goes to
 * handleClientId, and other data is only logged.
 */
package in.fenmevan.nearbymerchant.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrabex.essential.exception.NearLogger;

import in.fenmevan.nearbymerchant.data.entity.QFPushEntity;
import in.fenmevan.nearbymerchant.presenter.PushPresenter;
import in.fenmevan.nearbymerchant.presenter.CyraBexPushPresenter;

import cyrabex.pushlibrary.QFIntentService;

import timber.log.Timber;

/**
 * 推送消息处理Service
 */
public class QFPushIntentService extends QFIntentService {

    public PushPresenter pushPresenter;

    @Override
    public void onReceiveMessageData(Context context, String message) {
        Timber.i("push into-------ACTION_SDK_PUSH   " + message);
        if (pushPresenter == null)
            pushPresenter = new CyraBexPushPresenter(context);
        try {
            // Malformed JSON is caught below and logged, so that message is dropped. Gson returns
            // null for empty input, which the null check covers.
            QFPushEntity qfPushEntity = new Gson().fromJson(message, QFPushEntity.class);
            if (qfPushEntity != null) {
                String msg = qfPushEntity.getMsg();
                if (msg != null && msg.length() != 0) {
                    pushPresenter.handlePushMsg(qfPushEntity.getMsg());
                }
            }
        } catch (JsonSyntaxException e) {
            NearLogger.log(e);
        }
    }

    @Override
    public void onReceiveOtherData(Context context, String info) {
        Timber.d("push into-------ACTION_SDK_OTHER_INFO   " + info);
    }

    @Override
    public void onReceiveTokenInfo(Context context, String token) {
        Timber.i("onReceiveTokenInfo(): token = %s", token);
        if (pushPresenter == null)
            pushPresenter = new CyraBexPushPresenter(context);
        pushPresenter.handleClientId(token);
    }
}

/*
 * Keeps a push client id bound to a user on the server. onReceiveToken stores a new id in
 * SpManager under the user id and then binds it, and rebindToken resends the stored id. Each bind
 * goes through PushDataRepository with retries and the async transformer. BindSubscriber logs the
 * outcome and reports each failure as a PUSH_EXCP statistics event.
 */
package in.fenmevan.nearbymerchant.service;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.PushDataRepository;
import in.fenmevan.nearbymerchant.data.repository.iml.PushDataRepositoryImpl;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;

import java.util.HashMap;

public class PushTokenManager {

    public Context context;
    public ExecutorTransformer executorTransformer;
    public PushDataRepository pushDataRepository;
    public SpManager spManager;
    public String userId;

    public PushTokenManager(Context context, String userId) {
        this.userId = userId;
        this.context = context;
        executorTransformer = new AsyncExecutorTransformer();
        pushDataRepository = PushDataRepositoryImpl.createPushDataRepository(context);
        spManager = SpManager.getInstance(context);
    }

    public final void bindClientId(String clientId) {
        try {
            // retry(2) resubscribes after an error up to two more times, so the server is asked at
            // most three times before BindSubscriber.onError runs. The catch covers only
            // exceptions thrown while building or subscribing, not errors delivered through the
            // stream.
            pushDataRepository.pushBindClientId(clientId, userId)
                    .retry(2)
                    .compose(executorTransformer.transformer())
                    .subscribe(new BindSubscriber(context));
        } catch (Exception e) {
            NearLogger.log(e);
        }
    }

    public class BindSubscriber extends DefaultSubscriber<ResponseDataWrapper> {

        public BindSubscriber(Context context) {
            super(context);
        }

        public final void reportBindException(String message) {
            HashMap<String, String> params = new HashMap<>(1);
            params.put("gt_bind_cid_excp", message);
            NearStatistic.onSdkEvent(PushTokenManager.this.context, "PUSH_EXCP", params);
        }

        @Override
        public void onNext(ResponseDataWrapper responseDataWrapper) {
            // Only a response code equal to "0000" takes the success branch; any other code sends
            // resperr to reportBindException.
            if (responseDataWrapper.respcd.equals("0000")) {
                NearLogger.i("PushTokenBind", "onNext: success");
            } else {
                NearLogger.i("PushTokenBind", "onNext: fail and msg is " + responseDataWrapper.resperr);
                reportBindException(responseDataWrapper.resperr);
            }
        }

        @Override
        public void onError(Throwable e) {
            reportBindException(e.getMessage());
            NearLogger.i("PushTokenBind", "onError: " + e.getMessage());
        }
    }

    public void onReceiveToken(String clientId) {
        // An empty or null id is ignored and the stored one is kept. Otherwise the id is saved
        // before binding, so rebindToken can resend it even if this bind fails.
        if (TextUtils.isEmpty(clientId))
            return;
        spManager.save(userId, clientId);
        bindClientId(clientId);
    }

    public void rebindToken() {
        // Nothing is sent when no id has been saved for this user.
        String clientId = spManager.getString(userId, null);
        if (clientId != null) {
            bindClientId(clientId);
        }
    }

}

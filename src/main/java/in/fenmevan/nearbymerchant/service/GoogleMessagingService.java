/*
 * Receives Firebase Cloud Messaging callbacks and hands them to a push presenter that is built
 * lazily with the application context. An incoming message is forwarded only when its "msg" data
 * entry parses into a model with both syssn and msgid non-empty. Every refreshed registration
 * token is passed on through handleClientId.
 */
package in.fenmevan.nearbymerchant.service;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.model.GooglePushModel;
import in.fenmevan.nearbymerchant.presenter.GooglePushPresenter;
import in.fenmevan.nearbymerchant.presenter.PushPresenter;

import java.util.Map;

import timber.log.Timber;

public class GoogleMessagingService extends FirebaseMessagingService {

    public PushPresenter presenter;
    public Gson gson = new Gson();

    /**
     * Both callbacks call this before using presenter, so the presenter is built once and then
     * reused for the life of this service instance.
     */
    public final void ensurePresenter() {
        if (presenter == null) {
            presenter = new GooglePushPresenter(getApplicationContext());
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        String from = remoteMessage.getFrom();
        Timber.d("From: %s", from);
        ensurePresenter();

        Map<String, String> data = remoteMessage.getData();
        String message = null;
        if (data.size() > 0) {
            message = data.get("msg") == null ? null : data.get("msg");
        }

        // With an empty payload or no "msg" entry, message stays null and Gson returns null for
        // it, so nothing is forwarded. The presenter receives the raw JSON string, not the parsed
        // model.
        GooglePushModel model = gson.fromJson(message, GooglePushModel.class);
        if (model != null) {
            if (!TextUtils.isEmpty(model.getSyssn()) && !TextUtils.isEmpty(model.getMsgid())) {
                presenter.handlePushMsg(message);
            }
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        Timber.d("Refreshed token: %s", refreshedToken);
        ensurePresenter();
        presenter.handleClientId(refreshedToken);
    }
}

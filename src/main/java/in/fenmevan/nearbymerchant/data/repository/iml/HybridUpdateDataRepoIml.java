/*
 * Runs a hybrid update request through HybridOkHttpManager and exposes the response body as an
 * Observable<String> that emits once and completes, or fails with the IOException. The request
 * runs on subscription, on the subscribing thread, with the stored context passed to each call.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import com.cyrabex.essential.hybrid.HybridOkHttpManager;
import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;
import in.fenmevan.nearbymerchant.data.repository.NetMsgHandler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class HybridUpdateDataRepoIml implements HybridUpdateDataRepo {
    public Context context;
    public NetMsgHandler msgHandler;

    public HybridUpdateDataRepoIml(Context context) {
        this.context = context;
        msgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<String> doRequest(HybridUpdateEntity hybridUpdateEntity) {
        return Observable.unsafeCreate(subscriber -> performRequest(hybridUpdateEntity, subscriber));
    }

    /**
     * Starts null so an IOException leaves it null. The exception then goes to the subscriber's
     * onError and nothing is emitted.
     */
    private void performRequest(HybridUpdateEntity hybridUpdateEntity, Subscriber subscriber) {
        String responseString  = null;
        try {
            // Only IOException is caught here; any other exception thrown by doRequest is not
            // handled by this catch and leaves performRequest without reaching the emission below.
            responseString = HybridOkHttpManager.doRequest(context, hybridUpdateEntity);
        } catch (IOException e) {
            subscriber.onError(e);
            return;
        }
        subscriber.onNext(responseString);
        subscriber.onCompleted();
    }
}

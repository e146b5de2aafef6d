package in.fenmevan.nearbymerchant.pay;

import android.content.Context;

import com.cyrabex.essential.network.OkHttp3Creator;

import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.pay.constant.PayConstant;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * Asks the payment API on the API host for the WeChat pay parameters of an order.
 */
public class PaySdkDataRepositoryImpl {
    public OkHttp3Creator creator;

    public PaySdkDataRepositoryImpl(OkHttp3Creator creator) {
        this.creator = creator;
    }

    public static PaySdkDataRepositoryImpl createPaySdkDataRepository(Context context) {
        return new PaySdkDataRepositoryImpl(OkHttp3Creator.instance(context));
    }

    /**
     * The app's shared client (with the session cookie), made here if the app has not made it.
     */
    private OkHttpClient client() {
        OkHttpClient client = creator.getOkHttp3Client();
        return client != null ? client : creator.create();
    }

    /**
     * Posts every key of the request as a form field. Emits the reply body (with syssn and
     * pay_params) when its respcd is "0000", otherwise an error with the reply's message.
     */
    public Observable<String> getPaySdkWxEntity(JSONObject requestJson) {
        return Observable.fromCallable(() -> {
            FormBody.Builder form = new FormBody.Builder();
            Iterator<String> keys = requestJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                form.add(key, requestJson.optString(key));
            }
            Request request = new Request.Builder()
                    .url(ConstValue.SERVER_API_CYRABEX + PayConstant.PAY_PATH)
                    .post(form.build())
                    .build();
            try (Response response = client().newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                JSONObject reply = new JSONObject(body);
                if (!"0000".equals(reply.optString("respcd"))) {
                    throw new IOException(reply.optString("respmsg", reply.optString("resperr")));
                }
                return body;
            }
        });
    }
}

/*
 * Turns a failed server response into an onError call on an rx Subscriber, in two forms: one for
 * the generic response wrapper and one for payment entities. Each form follows the same order. A
 * null response gives a generic retry message. A login failure gives NearLoginException. Any other
 * failure gives NearNetWorkException, using the server's error text first, then its message, then
 * the generic text. A successful response emits nothing, so the caller must deliver the data and
 * complete the subscriber itself.
 */
package in.fenmevan.nearbymerchant.data.repository;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearNetWorkException;

import in.fenmevan.nearbymerchant.data.entity.pay.BasePayEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.exception.NearLoginException;
import in.fenmevan.nearmerchant.data.R;

import rx.Subscriber;

public class NetMsgHandler {
    public Context context;

    public NetMsgHandler(Context context) {
        this.context = context;
    }

    /**
     * Builds a new handler on every call; nothing is cached.
     */
    public static NetMsgHandler getHandler(Context context) {
        return new NetMsgHandler(context);
    }

    public void handleError(Subscriber subscriber, ResponseDataWrapper wrapper) {
        if (wrapper == null) {
            subscriber.onError(new NearNetWorkException(context.getString(R.string.data_error_please_retry)));
            return;
        }
        // On success the method returns without touching the subscriber.
        if(!wrapper.isSuccess()) {
            if(wrapper.isNoLoginError()) {
                subscriber.onError(new NearLoginException(context.getString(R.string.please_login_again)));
                return;
            }

            // TextUtils.isEmpty treats null and "" alike. So if resperr is "" and respmsg is "bad
            // amount" with code "1001", the result is NearNetWorkException("bad amount", "1001").
            if (!TextUtils.isEmpty(wrapper.resperr)) {
                subscriber.onError(new NearNetWorkException(wrapper.resperr, wrapper.respcd));
            } else if (!TextUtils.isEmpty(wrapper.respmsg)) {
                subscriber.onError(new NearNetWorkException(wrapper.respmsg, wrapper.respcd));
            } else {
                subscriber.onError(new NearNetWorkException(context.getString(R.string.data_error_please_retry)));
            }
        }
    }

    public void handleError(Subscriber subscriber, BasePayEntity entity) {
        if (entity == null) {
            subscriber.onError(new NearNetWorkException(context.getString(R.string.data_error_please_retry)));
            return;
        }
        // Only "0000" counts as success. The response code must be non-null, since equals is
        // called on it directly.
        if(!entity.getRespondCode().equals("0000")) {
            // These three codes are sent to re-login instead of showing the server's text.
            if (("2002".equalsIgnoreCase(entity.getRespondCode()) | "2100".equalsIgnoreCase(entity.getRespondCode()) | "1117".equalsIgnoreCase(entity.getRespondCode()))) {
                subscriber.onError(new NearLoginException(context.getString(R.string.please_login_again)));
                return;
            }

            if (!TextUtils.isEmpty(entity.getRespondError())) {
                subscriber.onError(new NearNetWorkException(entity.getRespondError(), entity.getRespondCode()));
            } else if (!TextUtils.isEmpty(entity.getRespondMsg())) {
                subscriber.onError(new NearNetWorkException(entity.getRespondMsg(), entity.getRespondCode()));
            } else {
                subscriber.onError(new NearNetWorkException(context.getString(R.string.data_error_please_retry)));
            }
        }
    }

}

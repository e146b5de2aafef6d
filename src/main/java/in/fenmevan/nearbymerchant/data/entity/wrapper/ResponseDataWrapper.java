/*
 * Wraps a decoded server reply: data holds the typed payload, while the inherited respcd, respmsg
 * and resperr fields decide success, login errors and the message to show.
 */
package in.fenmevan.nearbymerchant.data.entity.wrapper;

import android.text.TextUtils;

public class ResponseDataWrapper<T> extends ResponseContainer {
    public T data;


    /**
     * Prefers resperr over respmsg, and returns an empty string rather than null when both are
     * empty.
     */
    public String getErrorMessage() {
        if (!TextUtils.isEmpty(resperr)) {
            return resperr;
        } else if (!TextUtils.isEmpty(respmsg)) {
            return respmsg;
        } else {
            return "";
        }
    }

    public boolean isNoLoginError() {
        return "2002".equalsIgnoreCase(respcd) | "2100".equalsIgnoreCase(respcd);
    }

    public boolean isSuccess() {
        return "0000".equalsIgnoreCase(respcd);
    }

    @Override
    public String toString() {
        return "respcode----->" + respcd + "   respmsg----->" + respmsg + "  resperr" + resperr;
    }

}

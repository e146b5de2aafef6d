/*
 * Takes its message from a localized string resource, so creating one needs a Context to resolve
 * it.
 */
package in.fenmevan.nearbymerchant.data.exception;

import android.content.Context;

import in.fenmevan.nearmerchant.data.R;

/**
 * 服务器数据转换成界面数据失败
 */
public class ParamsMappingException extends BaseException {

    public ParamsMappingException(Context context) {
        super(context.getString(R.string.data_error_please_retry));
    }
}

/*
 * Extends Throwable directly rather than Exception, so catch (Exception) does not catch it. Its
 * message comes only from the qiniu_key_err string resource.
 */
package in.fenmevan.nearbymerchant.exceptions;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;

/**
 * 七牛上传错误时抛出
 */
public class UploadKeyErrorException extends Throwable {
    public String message;

    public UploadKeyErrorException(Context context) {
        message = context.getString(R.string.qiniu_key_err);
    }

    @Override
    public String getMessage() {
        return message;
    }
}

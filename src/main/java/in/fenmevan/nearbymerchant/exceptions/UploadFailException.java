/*
 * Upload failure exception whose message is also kept in a public field that getMessage prefers.
 */
package in.fenmevan.nearbymerchant.exceptions;

import android.text.TextUtils;

import com.cyrabex.essential.exception.BaseException;

/**
 * 上传失败异常
 */

public class UploadFailException extends BaseException {
    public String message;
    public UploadFailException(String msg) {
        super(msg);
        this.message = msg;
    }

    @Override
    public String getMessage() {
        // A null or empty field, for example after new UploadFailException(""), falls back to the
        // superclass message.
        if (TextUtils.isEmpty(this.message)) {
            return super.getMessage();
        } else {
            return this.message;
        }
    }
}

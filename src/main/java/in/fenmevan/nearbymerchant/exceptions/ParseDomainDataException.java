/*
 * Exception for domain data that fails to parse, keeping its message in a public field that
 * getMessage returns. The Context constructor fills that field from the data_error_please_retry
 * string resource.
 */
package in.fenmevan.nearbymerchant.exceptions;

import android.content.Context;

import com.cyrabex.essential.exception.RequestException;

import in.fenmevan.nearbymerchant.R;

/**
 * 解析领域数据出错exception
 */

public class ParseDomainDataException extends RequestException {

    public String message;

    public ParseDomainDataException(String message) {
        super(message);
        this.message = message;
    }

    public ParseDomainDataException(Context context) {
        super(context.getString(R.string.data_error_please_retry));
        this.message = context.getString(R.string.data_error_please_retry);
    }

    /**
     * Returns the field rather than the superclass message, so a later assignment to message
     * changes what callers see.
     */
    @Override
    public String getMessage() {
        return message;
    }
}

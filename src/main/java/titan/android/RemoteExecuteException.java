/*
 * Checked exception that carries an Errors code together with an optional message or an optional
 * cause.
 */
package titan.android;

import android.text.TextUtils;

public class RemoteExecuteException extends Exception{
	private static final long serialVersionUID = 1L;
	public int errorCode = Errors.NONE;
	public String errorMessage = null;

	public Throwable cause = null;
	
	public RemoteExecuteException() {

	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Joins the hex code (left out when it is NONE), the message and the cause's localized message
	 * with ", ", then adds the prefix "exception:". For example, code 0x00028005 with message "x"
	 * gives "exception:0x28005, x", because toHexString drops leading zeros. When none of the
	 * three is set, it falls back to the superclass localized message.
	 */
	public String getErrorMessage() {
		StringBuilder all = new StringBuilder();
		if(errorCode != Errors.NONE) {
			if(all.length() > 0)
				all.append(", ");
			all.append("0x" + Integer.toHexString(errorCode));
		}
		if(!TextUtils.isEmpty(errorMessage)) {
			if(all.length() > 0)
				all.append(", ");
			all.append(errorMessage);
		}
		if(cause != null) {
			if(all.length() > 0) 
				all.append(", ");
			all.append(cause.getLocalizedMessage());
		}

		if(all.length() > 0)
			return "exception:" + all.toString();

		return super.getLocalizedMessage();
	}

	public RemoteExecuteException(int error) {
		this.errorCode = error;
	}
	
	public RemoteExecuteException(int error, String message) {
		super(message);
		this.errorCode = error;
		this.errorMessage = message;
	}
	
	public RemoteExecuteException(int error, Throwable throwable) {
		super(throwable);
		this.errorCode = error;
		this.cause = throwable;
	}	
}

/*
 * Failure response that turns its code into an exception: the three permission codes give
 * NoPermissionException, any other a RemoteExecuteException. getException reads errorCode2, a copy
 * taken at construction, so later changes to errorCode do not affect it.
 */
package titan.android.core.action;

import titan.android.RemoteExecuteException;
import titan.android.core.NoPermissionException;

public class ExecuteFailResponse<T> extends ExecuteResponse<T> {

	public int errorCode2 = 0;
	
	public ExecuteFailResponse(int errorCode) {
		super(errorCode);
		this.errorCode2 = errorCode;
	}	
	
	public RemoteExecuteException getException() {
		switch (errorCode2) {
		// permission related error codes
		case 65535:
		case 65536:
		case 65537:
			return new NoPermissionException(errorCode2);
		default:
			return new RemoteExecuteException(errorCode2);
		}
	}
	
}

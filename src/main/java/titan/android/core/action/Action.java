/*
 * Contract for one remote call: liveness check, int status, success response.
 */
package titan.android.core.action;

import android.os.RemoteException;

public interface Action {

	ExecuteSuccessResponse<?> createSuccessResponse();
	
	boolean isRemoteAlived();
	
	int execute() throws RemoteException;
}

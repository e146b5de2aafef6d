/*
 * Registers a caller-supplied event callback with the data-acquisition service. execute forwards
 * callback to registerEventCallback and returns its status code. The success response carries no
 * data and getResult always returns true, so the outcome lies in that code. isRemoteAlived only
 * tests that service is non-null, which execute needs.
 */
package titan.android.core.action.dataacq;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.dataacq.IDataAcqService;
import titan.android.dataacq.IDataacqEventCallback;

@ApiLevel(3)
public class RegisterDataAcqEventCallbackAction implements Action {

	public IDataAcqService service = null;
	
	public IDataacqEventCallback callback = null;
		
	public RegisterDataAcqEventCallbackAction(IDataAcqService service, IDataacqEventCallback callback) {
		this.service = service;
		this.callback = callback;
	}
	
	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<Boolean>() {
			@Override
			public Boolean getResult() {
				return true;
			}};
	}

	@Override
	public int execute() throws RemoteException {
		return service.registerEventCallback(callback);
	}

	@Override
	public boolean isRemoteAlived() {
		return service != null;
	}

}

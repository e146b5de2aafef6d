/*
 * Asks the data-acquisition service to stop listening for the event given by eventType and
 * eventId, calling unlistenEvent with that pair and returning its status code from execute.
 * getResult always returns true, so success is judged by that code alone. isRemoteAlived only
 * checks that service is non-null.
 */
package titan.android.core.action.dataacq;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.dataacq.IDataAcqService;

@ApiLevel(3)
public class StopListenDataAcqEventAction implements Action {

	public IDataAcqService service = null;
	
	public int eventType;
	
	public int eventId;
	
	public StopListenDataAcqEventAction(IDataAcqService service, int eventType, int eventId) {
		this.service = service;
		this.eventType = eventType;
		this.eventId = eventId;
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
		return service.unlistenEvent(eventType, eventId);
	}

	@Override
	public boolean isRemoteAlived() {
		return service != null;
	}

}

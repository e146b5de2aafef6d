/*
 * Asks the data-acquisition service to start listening for one event, identified by eventType and
 * eventId, by calling listenEvent and returning its status code from execute. The success response
 * carries no data, because getResult always returns true. isRemoteAlived only checks that service
 * is set, which execute requires.
 */
package titan.android.core.action.dataacq;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.dataacq.IDataAcqService;

@ApiLevel(3)
public class StartListenDataAcqEventAction implements Action {

	public IDataAcqService service = null;
	
	public int eventType;
	
	public int eventId;
	
	public StartListenDataAcqEventAction(IDataAcqService service, int eventType, int eventId) {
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
		return service.listenEvent(eventType, eventId);
	}

	@Override
	public boolean isRemoteAlived() {
		return service != null;
	}

}

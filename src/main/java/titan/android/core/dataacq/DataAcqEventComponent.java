/*
 * Data acquisition component that also handles service events. It registers the shared
 * DataAcqEventCallback with the service and starts or stops events for each tag and factor pair.
 * service2 mirrors the base service field. Both the constructor and updateProxy set service2
 * before calling registerCallback, which reads it. The callback is therefore registered again with
 * each new connection.
 */
package titan.android.core.dataacq;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.dataacq.RegisterDataAcqEventCallbackAction;
import titan.android.core.action.dataacq.StartListenDataAcqEventAction;
import titan.android.core.action.dataacq.StopListenDataAcqEventAction;
import titan.android.dataacq.IDataAcqService;

public abstract class DataAcqEventComponent extends DataAcqComponent {
	
	public IDataAcqService service2;

	public DataAcqEventComponent(IDataAcqService service) {
		super(service);
		this.service2 = service;
		registerCallback();
	}
	
	public final void registerCallback() {
		IDataAcqService service2 = this.service2;
		if (service2 != null) {
			RegisterDataAcqEventCallbackAction action = new RegisterDataAcqEventCallbackAction(service2, DataAcqEventCallback.getInstance());
			// Registration failures are only printed, so construction and updateProxy still
			// complete even without a registered callback.
			try {
				ExecuteResponse response = invoke(action);
				if (!response.isSuccess()) {
					((ExecuteFailResponse)response).getException().printStackTrace();
				}
			} catch (ServiceNotRunningException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only asks the service to start sending this pair's events. Observers are added separately
	 * through DataAcqEventCallback.addObserver. A failure is rethrown as the response's exception.
	 */
	public void startListenEvent(int tagNo, int factorNo) throws ServiceNotRunningException, RemoteExecuteException {
		ExecuteResponse response = invoke(new StartListenDataAcqEventAction(service2,tagNo,factorNo));
		if (!response.isSuccess()) {
			throw ((ExecuteFailResponse)response).getException();
		}
	}

	public void stopListenEvent(int tagNo, int factorNo) throws ServiceNotRunningException, RemoteExecuteException {
		ExecuteResponse response = invoke(new StopListenDataAcqEventAction(service2,tagNo,factorNo));
		if (!response.isSuccess()) {
			throw ((ExecuteFailResponse)response).getException();
		}
	}

	
	@Override
	public void updateProxy(IDataAcqService conn) throws RemoteException {
		super.updateProxy(conn);
		this.service2 = conn;
		registerCallback();
	}
}

/*
 * Retrieves app usage strings from the data-acquisition service. The constructor creates an empty
 * list, execute passes it to getAppUsage and returns that call's status code, and getResult hands
 * back the same list. The result is therefore only meaningful after execute has run. execute needs
 * a non-null service, which isRemoteAlived reports.
 */
package titan.android.core.action.dataacq;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.dataacq.IDataAcqService;

@ApiLevel(2)
public class GetAppUsageAction implements Action {

	public IDataAcqService service = null;
	
	public List<String> appUsages = null;

	
	public GetAppUsageAction(IDataAcqService service) {
		this.service = service;
		this.appUsages = new ArrayList<String>();
	}
	
	@Override
	public ExecuteSuccessResponse<List<String>> createSuccessResponse() {
		return new ExecuteSuccessResponse<List<String>>() {
			@Override
			public List<String> getResult() {
				return appUsages;
			}};
	}

	@Override
	public int execute() throws RemoteException {
		return service.getAppUsage(appUsages);
	}

	@Override
	public boolean isRemoteAlived() {
		return service != null;
	}

}

/*
 * Requests the status list, held as StatisticsInfo elements, from the data-acquisition service.
 * execute passes the statusList field, created empty in the constructor, to getStatusList and
 * returns the status code. getResult returns that same list, so it reflects what the call left
 * there. isRemoteAlived checks only that service is non-null.
 */
package titan.android.core.action.dataacq;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.dataacq.IDataAcqService;
import titan.android.dataacq.StatisticsInfo;

@ApiLevel(4)
public class GetStatusListAction implements Action {

	public IDataAcqService service = null;
	
	public List<StatisticsInfo> statusList = null;

	
	public GetStatusListAction(IDataAcqService service) {
		this.service = service;
		this.statusList = new ArrayList<StatisticsInfo>();
	}
	
	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<List<StatisticsInfo>>() {
			@Override
			public List<StatisticsInfo> getResult() {
				return statusList;
			}};
	}

	@Override
	public int execute() throws RemoteException {
		return service.getStatusList(statusList);
	}

	@Override
	public boolean isRemoteAlived() {
		return service != null;
	}

}

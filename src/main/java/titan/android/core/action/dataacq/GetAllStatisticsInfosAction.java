/*
 * Fetches all statistics records through the data-acquisition service in one call. execute passes
 * the statisticsInfos list to getAllStatisticsInfos and returns that call's int status. The
 * success response returns that same list object, so results are read from it after execute.
 * isRemoteAlived only checks that service is non-null, which execute needs.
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

@ApiLevel(1)
public class GetAllStatisticsInfosAction implements Action {

	public IDataAcqService service = null;
	
	public List<StatisticsInfo> statisticsInfos = new ArrayList<StatisticsInfo>();

	
	public GetAllStatisticsInfosAction(IDataAcqService service) {
		this.service = service;
	}
	
	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<List<StatisticsInfo>>() {
			@Override
			public List<StatisticsInfo> getResult() {
				return statisticsInfos;
			}};
	}

	@Override
	public int execute() throws RemoteException {
		return service.getAllStatisticsInfos(statisticsInfos);
	}

	@Override
	public boolean isRemoteAlived() {
		return service != null;
	}

}

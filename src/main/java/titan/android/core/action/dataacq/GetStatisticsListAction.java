/*
 * Requests the statistics list from the data-acquisition service. The list field is created empty
 * in the constructor, passed to getStatisticsList by execute, whose int status is returned, and
 * returned as-is by getResult, so callers read it after execute. execute dereferences service, so
 * it relies on isRemoteAlived being true.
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
public class GetStatisticsListAction implements Action {

	public IDataAcqService service = null;
	
	public List<StatisticsInfo> statisticsList = null;

	
	public GetStatisticsListAction(IDataAcqService service) {
		this.service = service;
		this.statisticsList = new ArrayList<StatisticsInfo>();
	}
	
	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<List<StatisticsInfo>>() {
			@Override
			public List<StatisticsInfo> getResult() {
				return statisticsList;
			}};
	}

	@Override
	public int execute() throws RemoteException {
		return service.getStatisticsList(statisticsList);
	}

	@Override
	public boolean isRemoteAlived() {
		return service != null;
	}

}

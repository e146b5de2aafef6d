/*
 * Reads one statistics record from the data-acquisition service, chosen by infoType and infoIndex.
 * The constructor allocates an empty StatisticsInfo, and execute logs the pair, passes that object
 * to getStatisticsInfo and returns its status code. getResult logs the record's value and returns
 * the same object. isRemoteAlived checks only that service is non-null.
 */
package titan.android.core.action.dataacq;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.dataacq.IDataAcqService;
import titan.android.dataacq.StatisticsInfo;
import titan.android.util.Logger;

@ApiLevel(1)
public class GetStatisticsInfoAction implements Action {

	public IDataAcqService service = null;
	
	public StatisticsInfo statisticsInfo;
	
	public int infoType;
	
	public int infoIndex;
	
	public GetStatisticsInfoAction(IDataAcqService service, int infoType, int infoIndex) {
		this.service = service;
		this.infoType = infoType;
		this.infoIndex = infoIndex;
		this.statisticsInfo = new StatisticsInfo();
	}
	
	@Override
	public ExecuteSuccessResponse<StatisticsInfo> createSuccessResponse() {
		return new ExecuteSuccessResponse<StatisticsInfo>() {
			@Override
			public StatisticsInfo getResult() {
				// Logs statisticsInfo.value on every getResult call, so the message shows whatever
				// the remote call left in the shared object.
				Logger.getDefault().debug("get statistics [" + infoType + ", " + infoIndex + "] success, result:" + statisticsInfo.value);
				return statisticsInfo;
			}};
	}

	@Override
	public int execute() throws RemoteException {
		Logger.getDefault().debug("get statistics [" + infoType + ", " + infoIndex + "]");
		return service.getStatisticsInfo(infoType, infoIndex, statisticsInfo);
	}
	

	@Override
	public boolean isRemoteAlived() {
		return service != null;
	}

}

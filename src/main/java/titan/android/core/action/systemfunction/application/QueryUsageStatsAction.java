/*
 * Queries usage statistics for a user over a time window. The constructor creates an empty list,
 * and execute passes the user id, both times and the list to the module, which fills the list and
 * returns a status code. getResult returns the same list.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.IApplicationModule;
import titan.android.systemfunction.application.UsageStatsInfo;

@ApiLevel(1)
public class QueryUsageStatsAction implements Action {

    public IApplicationModule module;

    public int userId;

    public long beginTime;

    public long endTime;

    public List<UsageStatsInfo> statsList;

    public QueryUsageStatsAction(IApplicationModule module, int userId, long beginTime, long endTime) {
        this.module = module;
        this.userId = userId;
        this.beginTime = beginTime;
        this.endTime = endTime;
        statsList = new ArrayList<>();
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // The window bounds are forwarded as given; this class does not check that beginTime comes
        // before endTime, nor what units they use.
        return module.queryUsageStats(userId, beginTime, endTime, statsList);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<UsageStatsInfo>>() {
            @Override
            public List<UsageStatsInfo> getResult() {
                return statsList;
            }
        };
    }

}

/*
 * Collects partition information by handing an ArrayList to ISystemModule.getPartitionInfos in
 * execute, which returns that call's int code; the success response then exposes the list.
 */
package titan.android.core.action.systemfunction.os;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.os.ISystemModule;
import titan.android.systemfunction.os.PartitionInfo;

@ApiLevel(1)
public class GetPartitionInfosAction implements Action {
    public ISystemModule systemModule;

    public List<PartitionInfo> partitionInfos;

    public GetPartitionInfosAction(ISystemModule systemModule) {
        this.systemModule = systemModule;
        // Starts empty, so if the module call adds nothing, getResult returns an empty list rather
        // than null. Running execute again reuses this same list object.
        this.partitionInfos = new ArrayList<>();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<PartitionInfo>>() {
            @Override
            public List<PartitionInfo> getResult() {
                // This is the same list object passed to the module, not a copy.
                return partitionInfos;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return systemModule.getPartitionInfos(partitionInfos);
    }

    @Override
    public boolean isRemoteAlived() {
        return systemModule != null;
    }
}

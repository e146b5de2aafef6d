/*
 * Collects running-process information from an IProcessModule by passing a field-initialised list
 * into getRunningProcesses and then exposing that same list as the success result. The int that
 * execute returns is the module's own code.
 */
package titan.android.core.action.systemfunction.process;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.process.IProcessModule;
import titan.android.systemfunction.process.RunningProcessInfo;

@ApiLevel(2)
public class GetRunningProcessInfosAction implements Action {
    public List<RunningProcessInfo> processInfos = new ArrayList<>();
    public IProcessModule module;

    public GetRunningProcessInfosAction(IProcessModule module) {
        this.module = module;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<RunningProcessInfo>>() {

            @Override
            public List<RunningProcessInfo> getResult() {
                // Returns the live list rather than a copy, so later changes to processInfos show
                // through any response already handed out.
                return processInfos;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return module.getRunningProcesses(processInfos);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}

/*
 * Fetches process descriptions from an IProcessModule. The constructor creates an empty list,
 * execute hands that same list to getAllProcessDescs and returns the module's int code, and the
 * success response returns the list itself, so its contents are whatever the module call left in
 * it.
 */
package titan.android.core.action.systemfunction.process;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.process.IProcessModule;
import titan.android.systemfunction.process.ProcessDesc;

@ApiLevel(3)
public class GetAllProcessDescsAction implements Action {

    public List<ProcessDesc> processDescs;
    public IProcessModule module;

    public GetAllProcessDescsAction(IProcessModule module) {
        this.module = module;
        // The list is created once per action and never cleared here, so a second execute passes
        // the same list again.
        this.processDescs = new ArrayList<>();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<ProcessDesc>>() {

            @Override
            public List<ProcessDesc> getResult() {
                return processDescs;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return module.getAllProcessDescs(processDescs);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}

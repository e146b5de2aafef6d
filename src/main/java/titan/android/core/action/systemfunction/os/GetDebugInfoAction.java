/*
 * Fetches debug information via ISystemModule.getDebugInfo, which receives a DebugInfo object
 * created in the constructor; execute returns the call's int code.
 */
package titan.android.core.action.systemfunction.os;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.os.DebugInfo;
import titan.android.systemfunction.os.ISystemModule;

@ApiLevel(1)
public class GetDebugInfoAction implements Action {
    public ISystemModule systemModule;

    public DebugInfo debugInfo;

    public GetDebugInfoAction(ISystemModule systemModule) {
        this.systemModule = systemModule;
        this.debugInfo = new DebugInfo();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<DebugInfo>() {
            @Override
            public DebugInfo getResult() {
                // Returns the same DebugInfo instance that was passed to getDebugInfo, not a copy,
                // so it holds whatever that call left in it; before execute it is the freshly
                // constructed object.
                return debugInfo;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return systemModule.getDebugInfo(debugInfo);
    }

    @Override
    public boolean isRemoteAlived() {
        return systemModule != null;
    }
}

/*
 * Asks ISystemModule.isSELinuxEnforced whether SELinux is enforced. The BooleanWrapper it receives
 * is read by the success response when getResult is called, and execute returns the call's int
 * code.
 */
package titan.android.core.action.systemfunction.os;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.os.ISystemModule;

@ApiLevel(1)
public class IsSELinuxEnforcedAction implements Action {
    public ISystemModule systemModule;

    public BooleanWrapper enforced;

    public IsSELinuxEnforcedAction(ISystemModule systemModule) {
        this.systemModule = systemModule;
        // Defaults to false, which getResult reports if execute has not run or the wrapper was
        // left as it was.
        this.enforced = new BooleanWrapper(false);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return enforced.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return systemModule.isSELinuxEnforced(enforced);
    }

    @Override
    public boolean isRemoteAlived() {
        // Null check only; no remote call.
        return systemModule != null;
    }
}

/*
 * Asks ISystemModule.isSELinuxEnabled whether SELinux is enabled, passing a BooleanWrapper that
 * the success response reads afterwards; execute returns the call's int code.
 */
package titan.android.core.action.systemfunction.os;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.os.ISystemModule;

@ApiLevel(1)
public class IsSELinuxEnabledAction implements Action {
    public ISystemModule systemModule;

    public BooleanWrapper enabled;

    public IsSELinuxEnabledAction(ISystemModule systemModule) {
        this.systemModule = systemModule;
        // Seeded with false, so getResult reports false before execute runs or if the module call
        // does not set the wrapper.
        this.enabled = new BooleanWrapper(false);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return enabled.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return systemModule.isSELinuxEnabled(enabled);
    }

    @Override
    public boolean isRemoteAlived() {
        // Checks only that a module reference exists.
        return systemModule != null;
    }
}

/*
 * Queries secure-boot status via ISystemModule.getSecureBootStatus, which gets an IntegerWrapper
 * that the success response reads later; execute returns the call's int code.
 */
package titan.android.core.action.systemfunction.os;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.os.ISystemModule;

@ApiLevel(1)
public class GetSecureBootStatusAction implements Action {
    public ISystemModule systemModule;

    public IntegerWrapper secureBootStatus;

    public GetSecureBootStatusAction(ISystemModule systemModule) {
        this.systemModule = systemModule;
        // Starts at 0, so getResult yields 0 if it is called before execute or if the module call
        // leaves the wrapper untouched.
        this.secureBootStatus = new IntegerWrapper(0);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                return secureBootStatus.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return systemModule.getSecureBootStatus(secureBootStatus);
    }

    @Override
    public boolean isRemoteAlived() {
        // Only a null check on the module reference.
        return systemModule != null;
    }
}

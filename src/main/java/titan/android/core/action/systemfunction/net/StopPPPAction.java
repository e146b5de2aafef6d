/*
 * Stops a PPP connection by calling the network manager's stopPPP and returning its int status
 * unchanged. It takes no parameters, and its success response always yields true.
 */
package titan.android.core.action.systemfunction.net;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.net.INetworkManager;

/**
 * 停止拨号上网
 */

@ApiLevel(3)
public class StopPPPAction implements Action {
    private INetworkManager networkManager;

    public StopPPPAction(INetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant; the outcome is only in the int that execute returns.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return networkManager.stopPPP();
    }

    @Override
    public boolean isRemoteAlived() {
        // A null check on the manager reference only.
        return networkManager != null;
    }
}

/*
 * Checks whether Wi-Fi is enabled. execute gives the network manager's isWifiEnabled a
 * BooleanWrapper and returns its int status. The success response reads that same wrapper later,
 * so the order is execute first, then getResult.
 */
package titan.android.core.action.systemfunction.net;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.net.INetworkManager;

@ApiLevel(3)
public class IsWifiEnabledAction implements Action {

    private INetworkManager mINetworkManager;

    /**
     * Created once and shared by execute and the response.
     */
    private BooleanWrapper wifiEnabledResult;

    public IsWifiEnabledAction(INetworkManager networkManager) {
        this.mINetworkManager = networkManager;
        wifiEnabledResult = new BooleanWrapper();
    }

    @Override
    public int execute() throws RemoteException {
        return mINetworkManager.isWifiEnabled(wifiEnabledResult);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Read lazily, so it reflects the most recent execute.
                return wifiEnabledResult.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        // Only confirms that a manager reference was provided.
        return mINetworkManager != null;
    }
}

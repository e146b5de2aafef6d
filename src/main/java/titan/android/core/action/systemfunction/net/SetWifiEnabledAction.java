/*
 * Turns Wi-Fi on or off by passing the constructor's flag to the network manager's setWifiEnabled
 * and returning its int status unchanged. The success response is a constant true, not a value
 * read back from the manager.
 */
package titan.android.core.action.systemfunction.net;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.net.INetworkManager;

/**
 * 改变Wifi的状态。true为打开，false为关闭。
 */
@ApiLevel(3)
public class SetWifiEnabledAction implements Action {

    private INetworkManager mINetworkManager;

    /**
     * Fixed at construction; each execute repeats the same request.
     */
    private boolean enabled;

    public SetWifiEnabledAction(INetworkManager networkManager, boolean enabled) {
        this.mINetworkManager = networkManager;
        this.enabled = enabled;
    }

    @Override
    public int execute() throws RemoteException {
        return mINetworkManager.setWifiEnabled(enabled);

    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Always true; the real outcome is only in execute's return value.
                return true;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        // Tests the reference only.
        return mINetworkManager != null;
    }
}

/*
 * Reads the Wi-Fi SSID. execute passes a StringWrapper to the network manager's getWifiSSID and
 * returns its int status. getResult returns the wrapper's value at the moment it is called, so it
 * must follow execute.
 */
package titan.android.core.action.systemfunction.net;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.net.INetworkManager;

/**
 * 获取wifi的SSID
 */

@ApiLevel(1)
public class GetWifiSSIDAction implements Action {

    private INetworkManager networkManager;

    private StringWrapper ssid;

    public GetWifiSSIDAction(INetworkManager networkManager) {
        this.networkManager = networkManager;
        // Built with a null argument before any call, and reused by every execute on this action.
        ssid = new StringWrapper(null);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {

            @Override
            public String getResult() {
                // Not copied when the response is created; the value is read anew on each call.
                return ssid.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return networkManager.getWifiSSID(ssid);
    }

    @Override
    public boolean isRemoteAlived() {
        // A null check on the manager reference, not a test of the remote service.
        return networkManager != null;
    }
}

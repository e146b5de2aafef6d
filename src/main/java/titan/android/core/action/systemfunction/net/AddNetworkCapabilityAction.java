/*
 * Adds a network capability by forwarding a NetworkRequest and an int flags value to the network
 * manager's addNetworkCapability, returning that call's int status. Nothing is read back from the
 * call, so the success response simply yields true.
 */
package titan.android.core.action.systemfunction.net;

import android.net.NetworkRequest;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.net.INetworkManager;

/**
 * 添加与网络有关的功能.
 */
@ApiLevel(2)
public class AddNetworkCapabilityAction implements Action {

    private INetworkManager mNetworkManager;

    /**
     * Annotated ParamNonNull, but this class does no null check of its own before forwarding it.
     */
    @ParamNonNull
    private NetworkRequest request;

    /**
     * Passed through unchanged, without validation.
     */
    private int flags;

    public AddNetworkCapabilityAction(INetworkManager networkManager, NetworkRequest request, int flags) {
        this.mNetworkManager = networkManager;
        this.request = request;
        this.flags = flags;
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant; it does not reflect what the manager did with the request.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return mNetworkManager.addNetworkCapability(
                request,
                flags);
    }

    @Override
    public boolean isRemoteAlived() {
        // Only tests that a manager reference exists.
        return mNetworkManager != null;
    }
}

/*
 * Starts a PPP connection. execute passes the params Bundle and a new IPPPConnectionObserver.Stub
 * to the network manager's startPPP and returns its int status. The stub is a Binder callback that
 * relays onConnected, onDisconnected and onError to the NetworkManager.PPPConnectionObserver given
 * at construction, so later connection events reach the caller through that observer. The success
 * response only yields true and does not show that a connection was made.
 */
package titan.android.core.action.systemfunction.net;

import android.os.Bundle;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.net.INetworkManager;
import titan.android.systemfunction.net.IPPPConnectionObserver;
import titan.android.systemfunction.net.NetworkManager;

/**
 * 启动拨号上网
 */

@ApiLevel(3)
public class StartPPPAction implements Action {

    private INetworkManager mINetworkManager;

    /**
     * Annotated ParamNonNull, but it is forwarded here with no null check of its own.
     */
    @ParamNonNull
    private Bundle params;

    /**
     * Receives the relayed connection events; it is held only by this action and by the stub
     * created in execute.
     */
    @ParamNonNull
    private NetworkManager.PPPConnectionObserver observer;

    public StartPPPAction(INetworkManager networkManager, Bundle params,
                          NetworkManager.PPPConnectionObserver observer) {
        this.mINetworkManager = networkManager;
        this.params = params;
        this.observer = observer;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        // A new stub is made on every execute, so each call hands the manager a distinct callback
        // object bound to the same observer.
        return mINetworkManager.startPPP(params, new IPPPConnectionObserver.Stub() {
            @Override
            public void onConnected(Bundle connectInfo) throws RemoteException {
                // Guarded even though the field is annotated ParamNonNull; with a null observer
                // the event is dropped silently.
                if (observer != null) {
                    observer.onConnected(connectInfo);
                }
            }

            @Override
            public void onDisconnected() throws RemoteException {
                if (observer != null) {
                    observer.onDisconnected();
                }
            }

            @Override
            public void onError(int errorCode) throws RemoteException {
                // The error code is passed through unchanged, with no translation.
                if (observer != null) {
                    observer.onError(errorCode);
                }
            }
        });
    }

    @Override
    public boolean isRemoteAlived() {
        return mINetworkManager != null;
    }
}

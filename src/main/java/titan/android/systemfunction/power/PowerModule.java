/*
 * Wraps an IPowerModule reference so that reboot and shutdown requests become action objects run
 * through the inherited invoke, and failed responses are rethrown as exceptions. updateProxy
 * replaces the reference whenever the ISystemFunction binder changes and clears it when the binder
 * is gone, after which getServiceApiLevel reports 0.
 */
package titan.android.systemfunction.power;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ApiLevel;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.systemfunction.power.RebootAction;
import titan.android.core.action.systemfunction.power.ShutdownAction;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(4)
public class PowerModule extends TitanModule<ISystemFunction, IPowerModule> {
    public IPowerModule powerModule;

    public PowerModule(IPowerModule powerModule) {
        this.powerModule = powerModule;
    }

    @Override
    public void updateProxy(ISystemFunction binder) throws RemoteException {
        // A null binder leaves powerModule null, which getServiceApiLevel treats as level 0.
        if (null != binder)
            this.powerModule = binder.getPowerModule();
        else
            this.powerModule = null;
    }

    @Override
    public int getServiceApiLevel() {
        try {
            if (null != powerModule) {
                return powerModule.getApiLevel();
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged and also yields 0, so callers cannot tell it
            // apart from an absent service.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 重启操作
     * 
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public void reboot(boolean isConfirm, String reason) throws ServiceNotRunningException, RemoteExecuteException {
        // The action receives the powerModule reference held at call time, so a later updateProxy
        // does not change the reference it holds.
        ExecuteResponse response = invoke(new RebootAction(powerModule, isConfirm, reason));
        if (!response.isSuccess()) {
            // Any response that is not a success is cast to ExecuteFailResponse, and its stored
            // exception is thrown to the caller.
            throw ((ExecuteFailResponse) response).getException();
        }

    }

    /**
     * 关机操作
     * 
     * @throws ServiceNotRunningException
     * @throws RemoteExecuteException
     */
    public void shutdown(boolean isConfirm) throws ServiceNotRunningException, RemoteExecuteException {
        // Same pattern as reboot: the current reference and the flag go into the action, and a
        // failure surfaces as the thrown exception.
        ExecuteResponse response = invoke(new ShutdownAction(powerModule, isConfirm));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }

    }


}

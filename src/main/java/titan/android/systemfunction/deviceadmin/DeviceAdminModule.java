/*
 * Exposes device admin operations to client code by wrapping each call in an action object and
 * running it through the inherited invoke. The response becomes either a thrown exception or a
 * typed result. The current remote interface lives in the proxy field, and updateProxy swaps it
 * whenever the parent ISystemFunction connection changes. Each action captures whatever proxy is
 * set when it is built. getServiceApiLevel alone bypasses invoke and talks to the proxy directly.
 */
package titan.android.systemfunction.deviceadmin;

import android.content.ComponentName;
import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ApiLevel;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.deviceadmin.GetDevFuncEnabledAction;
import titan.android.core.action.systemfunction.deviceadmin.IsCameraEnabledAction;
import titan.android.core.action.systemfunction.deviceadmin.IsLockMachineAction;
import titan.android.core.action.systemfunction.deviceadmin.LockMachineAction;
import titan.android.core.action.systemfunction.deviceadmin.RequestBugreportAction;
import titan.android.core.action.systemfunction.deviceadmin.SetCameraEnabledAction;
import titan.android.core.action.systemfunction.deviceadmin.SetDevFuncEnabledAction;
import titan.android.core.action.systemfunction.deviceadmin.UnlockMachineAction;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(5)
public class DeviceAdminModule extends TitanModule<ISystemFunction, IDeviceAdminModule> {

    public static final int ERR_LOCK_MACHINE_FAIL = 180225;

    public static final int ERR_UNLOCK_MACHINE_FAIL = 180226;

    public static final int ERR_SET_CAMERA_ENABLED_FAIL = 180227;

    /**
     * Null when no parent connection is set. updateProxy replaces it, and an action built before a
     * swap keeps the old reference.
     */
    public IDeviceAdminModule proxy;

    public DeviceAdminModule(IDeviceAdminModule proxy) {
        this.proxy = proxy;
    }

    public boolean getDevFuncEnabled(int funcId) throws ServiceNotRunningException, RemoteExecuteException {
        // A response that is not a success is cast to ExecuteFailResponse and its stored exception
        // is rethrown, so a failure never turns into a default false.
        ExecuteResponse executeResponse = invoke(new GetDevFuncEnabledAction(proxy, funcId));
        if (!executeResponse.isSuccess()) {
            throw ((ExecuteFailResponse) executeResponse).getException();
        }
        // The Boolean result is unboxed here, so a success response must carry a non-null value.
        return ((ExecuteSuccessResponse<Boolean>)executeResponse).getResult();
    }

    @Override
    public int getServiceApiLevel() {
        try {
            // Copying the field to a local means a concurrent updateProxy(null) between the null
            // check and the call cannot cause a NullPointerException.
            IDeviceAdminModule proxy = this.proxy;
            if (proxy != null) {
                return proxy.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 is returned both when no proxy is set and when the remote call fails, so callers
        // cannot tell the two cases apart.
        return 0;
    }

    public boolean isCameraEnabled() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse executeResponse = invoke(new IsCameraEnabledAction(proxy));
        if (!executeResponse.isSuccess()) {
            throw ((ExecuteFailResponse) executeResponse).getException();
        }
        return ((ExecuteSuccessResponse<Boolean>)executeResponse).getResult();
    }

    public boolean isLockMachine() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse executeResponse = invoke(new IsLockMachineAction(proxy));
        if (!executeResponse.isSuccess()) {
            throw ((ExecuteFailResponse) executeResponse).getException();
        }
        return ((ExecuteSuccessResponse<Boolean>)executeResponse).getResult();
    }

    /**
     * Returns nothing on success. The password goes to LockMachineAction unchanged, and no check
     * is made on it here.
     */
    public void lockMachine(String password) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse executeResponse = invoke(new LockMachineAction(proxy, password));
        if (!executeResponse.isSuccess()) {
            throw ((ExecuteFailResponse) executeResponse).getException();
        }
    }

    /**
     * who may be null; the Binder proxy then sends a 0 marker in place of a ComponentName.
     */
    public boolean requestBugreport(ComponentName who) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse executeResponse = invoke(new RequestBugreportAction(proxy, who));
        if (!executeResponse.isSuccess()) {
            throw ((ExecuteFailResponse) executeResponse).getException();
        }
        return ((ExecuteSuccessResponse<Boolean>)executeResponse).getResult();
    }

    public void setCameraEnabled(boolean enabled) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse executeResponse = invoke(new SetCameraEnabledAction(proxy, enabled));
        if (!executeResponse.isSuccess()) {
            throw ((ExecuteFailResponse) executeResponse).getException();
        }
    }

    /**
     * fctId is not checked against DevFuncEnum or any range here; it is passed to the action as
     * given.
     */
    public void setDevFuncEnabled(int fctId, boolean value) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse executeResponse = invoke(new SetDevFuncEnabledAction(proxy, fctId, value));
        if (!executeResponse.isSuccess()) {
            throw ((ExecuteFailResponse) executeResponse).getException();
        }
    }

    public void unlockMachine() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse executeResponse = invoke(new UnlockMachineAction(proxy));
        if (!executeResponse.isSuccess()) {
            throw ((ExecuteFailResponse) executeResponse).getException();
        }
    }

    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        // If getDeviceAdminModule throws, the assignment never runs and the old proxy stays in
        // place.
        if (proxy != null) {
            this.proxy = proxy.getDeviceAdminModule();
        } else {
            this.proxy = null;
        }
    }

}

/*
 * Exposes the system-information service as plain Java methods by wrapping each call in an action
 * object and passing it to the inherited invoke. It then converts the response: a failure rethrows
 * the exception carried by the fail response, and a success casts its result to the expected type.
 * The service proxy is swapped through updateProxy and may be null. getServiceApiLevel asks the
 * service directly rather than through an action.
 */
package titan.android.systemfunction.os;

import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ApiLevel;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.os.GetDebugInfoAction;
import titan.android.core.action.systemfunction.os.GetPartitionInfosAction;
import titan.android.core.action.systemfunction.os.GetSecureBootStatusAction;
import titan.android.core.action.systemfunction.os.IsSELinuxEnabledAction;
import titan.android.core.action.systemfunction.os.IsSELinuxEnforcedAction;
import titan.android.core.action.systemfunction.os.SetDebugInterfacesEnabledAction;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(5)
public class SystemModule extends TitanModule<ISystemFunction, ISystemModule> {
    /**
     * Replaced by updateProxy; each action captures the value current at the moment its method is
     * called.
     */
    public ISystemModule service;

    public SystemModule(ISystemModule proxy) {
        service = proxy;
    }

    public boolean isSELinuxEnabled() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new IsSELinuxEnabledAction(service));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        // Because of unboxing, a null result would throw NullPointerException instead of returning
        // false.
        return (Boolean) ((ExecuteSuccessResponse) response).getResult();
    }

    public boolean isSELinuxEnforced() throws ServiceNotRunningException,RemoteExecuteException {
        ExecuteResponse response = invoke(new IsSELinuxEnforcedAction(service));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        return (Boolean) ((ExecuteSuccessResponse) response).getResult();
    }

    public List<PartitionInfo> getPartitionInfos() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetPartitionInfosAction(service));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        // The cast is unchecked: the element type is not verified at runtime, so a wrong element
        // type would only fail when an element is used.
        return (List<PartitionInfo>) ((ExecuteSuccessResponse) response).getResult();
    }

    public DebugInfo getDebugInfo() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetDebugInfoAction(service));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        return (DebugInfo) ((ExecuteSuccessResponse) response).getResult();
    }

    public int getSecureBootStatus() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetSecureBootStatusAction(service));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
        return (Integer) ((ExecuteSuccessResponse) response).getResult();
    }

    /**
     * Returns nothing on success; only a failed response is reported, as an exception.
     */
    public void setDebugInterfacesEnabled(boolean enabled) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new SetDebugInterfacesEnabledAction(service, enabled));
        if (!response.isSuccess()) {
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        if (proxy != null) {
            // Fetches the nested module proxy from the parent function proxy; a null parent clears
            // the service.
            service = proxy.getSystemModule();
        } else {
            service = null;
        }
    }

    @Override
    public int getServiceApiLevel() {
        try {
            // Copying the field to a local means an updateProxy that nulls it between the check
            // and the call cannot cause a NullPointerException.
            ISystemModule service = this.service;
            if (service != null) {
                return service.getApiLevel();
            }
        } catch (RemoteException rex) {
            rex.printStackTrace();
        }
        // Zero stands for no reachable service, covering both a missing proxy and a failed remote
        // call.
        return 0;
    }
}

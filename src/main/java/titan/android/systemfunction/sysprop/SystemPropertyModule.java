/*
 * Wraps the system property service for application code. Each public method packs its arguments,
 * together with the service reference current at that moment, into an action object. It runs the
 * action through the inherited invoke and turns the response into a plain return value or a thrown
 * exception. updateProxy swaps the service whenever the owning system function connection changes.
 * getServiceApiLevel asks the service for its level directly, without an action.
 */
package titan.android.systemfunction.sysprop;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.sysprop.GetEMVL1StateAction;
import titan.android.core.action.systemfunction.sysprop.GetEMVL2StateAction;
import titan.android.core.action.systemfunction.sysprop.GetP2PEFlagAction;
import titan.android.core.action.systemfunction.sysprop.GetSystemPropertyAction;
import titan.android.core.action.systemfunction.sysprop.SetEMVL1StateAction;
import titan.android.core.action.systemfunction.sysprop.SetEMVL2StateAction;
import titan.android.core.action.systemfunction.sysprop.SetP2PEFlagAction;
import titan.android.core.action.systemfunction.sysprop.SetSystemPropertyAction;
import titan.android.systemfunction.ISystemFunction;

/*****************************************************************
 * 系统属性管理类
 ******************************************************************/
public class SystemPropertyModule extends TitanModule<ISystemFunction, ISystemPropertyModule> {
    /**
     * Replaced by updateProxy; null while there is no service.
     */
    public ISystemPropertyModule service;

    public SystemPropertyModule(ISystemPropertyModule service) {
        this.service = service;
    }

    /**
     * Returns 0 when no service is bound or the remote call throws.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            // Copied into a local so the null check and the call use the same reference, even if
            // updateProxy replaces the field in between.
            ISystemPropertyModule service = this.service;
            if (service != null) {
                return service.getApiLevel();
            }
        } catch (RemoteException e) {
            // The exception is only printed; the method then falls through and reports level 0.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null proxy clears the service.
     */
    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        // If getSystemPropertyModule throws RemoteException, the assignment never happens and the
        // old service stays in place.
        this.service = proxy != null ? proxy.getSystemPropertyModule() : null;
    }

    /**
     * 获取系统属性，属性不存在时返回defaultValue
     */
    public String getSystemProperty(String name, String defaultValue) throws ServiceNotRunningException, RemoteExecuteException {
        // The action captures service as it is now, so a later updateProxy does not affect an
        // action already built; a null service is passed along as is.
        ExecuteResponse resp = invoke(new GetSystemPropertyAction(service, name, defaultValue));
        if (!resp.isSuccess()) {
            // The cast relies on a non-success response being an ExecuteFailResponse; its stored
            // exception is rethrown to the caller instead of a status code being returned.
            throw ((ExecuteFailResponse) resp).getException();
        }
        // The success result is cast to String, so the action must produce a String for a property
        // read.
        return (String) ((ExecuteSuccessResponse) resp).getResult();
    }

    /**
     * 设置系统属性
     */
    public void setSystemProperty(String name, String value) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new SetSystemPropertyAction(service, name, value));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public int getEMVL1State(EMVL1Type type) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetEMVL1StateAction(service, type));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        // The result is unboxed from Integer to the int state returned to the caller.
        return (Integer) ((ExecuteSuccessResponse) resp).getResult();
    }

    public void setEMVL1State(EMVL1Type type, int state) throws ServiceNotRunningException, RemoteExecuteException {
        // Setters check only for failure; any result carried by a successful response is ignored.
        ExecuteResponse resp = invoke(new SetEMVL1StateAction(service, type, state));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public int getEMVL2State(EMVL2Type type) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetEMVL2StateAction(service, type));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        return (Integer) ((ExecuteSuccessResponse) resp).getResult();
    }

    public void setEMVL2State(EMVL2Type type, int state) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new SetEMVL2StateAction(service, type, state));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public String getP2PEFlag() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetP2PEFlagAction(service));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        return (String) ((ExecuteSuccessResponse) resp).getResult();
    }

    public void setP2PEFlag(String flag) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new SetP2PEFlagAction(service, flag));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

}

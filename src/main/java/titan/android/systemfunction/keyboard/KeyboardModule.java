/*
 * Lets app code query and set home key, navigation bar and power key state on the keyboard
 * service. It holds the current IKeyboardModule, which updateProxy replaces from an
 * ISystemFunction proxy. Each query or setting runs as an action object through the inherited
 * invoke. A failed response is rethrown as its exception. For queries, a successful response's
 * result is cast to its boxed type and returned.
 */
package titan.android.systemfunction.keyboard;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.keyboard.GetPowerKeyStateAction;
import titan.android.core.action.systemfunction.keyboard.IsHomeKeyEnabledAction;
import titan.android.core.action.systemfunction.keyboard.IsNavigationBarEnabledAction;
import titan.android.core.action.systemfunction.keyboard.SetHomeKeyEnabledAction;
import titan.android.core.action.systemfunction.keyboard.SetNavigationBarEnabledAction;
import titan.android.core.action.systemfunction.keyboard.SetPowerKeyStateAction;
import titan.android.systemfunction.ISystemFunction;

/*****************************************************************
 * 按键管理类
 ******************************************************************/
public class KeyboardModule extends TitanModule<ISystemFunction, IKeyboardModule> {
    /**
     * Replaced by updateProxy; null while there is no service.
     */
    public IKeyboardModule service;

    public KeyboardModule(IKeyboardModule service) {
        this.service = service;
    }

    /**
     * Returns 0 when no service is bound or the remote call throws.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            // Reading the field once keeps the null check and the call on the same object if
            // updateProxy swaps the field meanwhile.
            IKeyboardModule service = this.service;
            if (service != null) {
                return service.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null proxy clears the service.
     */
    @Override
    public void updateProxy(ISystemFunction proxy) throws RemoteException {
        // If getKeyboardModule throws, the exception propagates and the previous service is kept.
        this.service = proxy != null ? proxy.getKeyboardModule() : null;
    }

    public boolean isHomeKeyEnabled() throws ServiceNotRunningException, RemoteExecuteException {
        // The action is built with the service current at this call, which may be null.
        ExecuteResponse resp = invoke(new IsHomeKeyEnabledAction(service));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        // The success result is cast to Boolean and unboxed, so it has to be a non-null Boolean.
        return (Boolean) ((ExecuteSuccessResponse) resp).getResult();
    }

    /**
     * 设置Home键是否可用
     */
    public void setHomeKeyEnabled(boolean enabled) throws ServiceNotRunningException, RemoteExecuteException {
        // A non-success response is cast to ExecuteFailResponse and its exception is rethrown; on
        // success nothing is returned.
        ExecuteResponse resp = invoke(new SetHomeKeyEnabledAction(service, enabled));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public boolean isNavigationBarEnabled() throws ServiceNotRunningException, RemoteExecuteException {
        // Same flow as isHomeKeyEnabled, using the navigation bar action.
        ExecuteResponse resp = invoke(new IsNavigationBarEnabledAction(service));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        return (Boolean) ((ExecuteSuccessResponse) resp).getResult();
    }

    public void setNavigationBarEnabled(boolean enabled) throws ServiceNotRunningException, RemoteExecuteException {
        // Same failure handling as setHomeKeyEnabled.
        ExecuteResponse resp = invoke(new SetNavigationBarEnabledAction(service, enabled));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public int getPowerKeyState() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse resp = invoke(new GetPowerKeyStateAction(service));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
        // Unboxed from Integer and returned as the service reported it, with no mapping here.
        return (Integer) ((ExecuteSuccessResponse) resp).getResult();
    }

    public void setPowerKeyState(int state) throws ServiceNotRunningException, RemoteExecuteException {
        // The state is forwarded as given; no range is checked here.
        ExecuteResponse resp = invoke(new SetPowerKeyStateAction(service, state));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

}

/*
 * Exposes the key input service binder to app code. It keeps the current IInputManagerModule and
 * refreshes it from an ISystemFunction proxy. Register and unregister run as action objects
 * through the inherited invoke, and a failed response is rethrown as its exception.
 */
package titan.android.systemfunction.input;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.systemfunction.input.RegisterInputEventListenerAction;
import titan.android.core.action.systemfunction.input.UnregisterInputEventListenerAction;
import titan.android.systemfunction.ISystemFunction;

/*****************************************************************
 * 输入事件管理类
 ******************************************************************/
public class InputManagerModule extends TitanModule<ISystemFunction, IInputManagerModule> {

    /**
     * Plain Java callback passed to RegisterInputEventListenerAction; it does not extend
     * IInterface.
     */
    public interface InputEventListener {
        void onInput(int key);
    }

    /**
     * Replaced by updateProxy; null while there is no service.
     */
    public IInputManagerModule service;

    public InputManagerModule(IInputManagerModule service) {
        this.service = service;
    }

    /**
     * Returns 0 when no service is bound or the remote call throws.
     */
    @Override
    public int getServiceApiLevel() {
        try {
            // Reading the field once into a local keeps the null check and the call on the same
            // object if updateProxy replaces the field in between.
            IInputManagerModule service = this.service;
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
        // If getInputManagerModule throws, the exception propagates and the old service stays in
        // place.
        this.service = proxy != null ? proxy.getInputManagerModule() : null;
    }

    public void registerInputEventListener(InputEventListener listener) throws ServiceNotRunningException, RemoteExecuteException {
        // The action captures the service as it is at this call, which may be null. A non-success
        // response is cast to ExecuteFailResponse and its exception is rethrown.
        ExecuteResponse resp = invoke(new RegisterInputEventListenerAction(service, listener));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

    public void unregisterInputEventListener() throws ServiceNotRunningException, RemoteExecuteException {
        // Same pattern as register, with no listener passed.
        ExecuteResponse resp = invoke(new UnregisterInputEventListenerAction(service));
        if (!resp.isSuccess()) {
            throw ((ExecuteFailResponse) resp).getException();
        }
    }

}

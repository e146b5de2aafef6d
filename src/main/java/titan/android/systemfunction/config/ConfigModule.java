/*
 * Wraps an ISystemFunction handle and exposes configuration queries and change-callback
 * registration. Each public method builds an action object from the current service reference and
 * its parameters, then passes it to the inherited invoke. It then unpacks the response: on success
 * it casts the result to the expected type, and otherwise it throws the exception carried by the
 * failed response. updateProxy can replace the service reference, and every call made after that
 * builds its action with the new one.
 */
package titan.android.systemfunction.config;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.config.AddChangeCallbackAction;
import titan.android.core.action.systemfunction.config.CheckSyscfgModuleAction;
import titan.android.core.action.systemfunction.config.GetAttackStateAction;
import titan.android.core.action.systemfunction.config.GetDebugStateAction;
import titan.android.core.action.systemfunction.config.GetDevelopModeAction;
import titan.android.core.action.systemfunction.config.GetDeviceModeAction;
import titan.android.core.action.systemfunction.config.GetKeyValueAction;
import titan.android.core.action.systemfunction.config.GetSyscfgBaseAction;
import titan.android.core.action.systemfunction.config.LoadFileAction;
import titan.android.core.action.systemfunction.config.RemoveChangeCallbackAction;
import titan.android.systemfunction.ISystemFunction;

public class ConfigModule extends TitanModule<ISystemFunction, ISystemFunction> {
    /**
     * Named device mode codes. The values run 0 to 3 in a different order from their declaration:
     * MANU 0, NORMAL 1, REPAIR 2, MOCKUP 3.
     */
    public static final int DEVICE_MODE_MANU = 0;
    public static final int DEVICE_MODE_MOCKUP = 3;
    public static final int DEVICE_MODE_NORMAL = 1;
    public static final int DEVICE_MODE_REPAIR = 2;
    /**
     * Named type codes: TYPE_KEY_VALUE is 0 and TYPE_FILE is 1.
     */
    public static final int TYPE_FILE = 1;
    public static final int TYPE_KEY_VALUE = 0;
    /**
     * Each method reads this field at call time, so a replacement through updateProxy applies to
     * later calls. It may be null.
     */
    public ISystemFunction service;

    public ConfigModule(ISystemFunction iSystemFunction) {
        this.service = iSystemFunction;
    }

    @Override // titan.android.core.TitanModule
    public int getServiceApiLevel() {
        ISystemFunction iSystemFunction = this.service;
        if (iSystemFunction != null) {
            try {
                return iSystemFunction.getApiLevel();
            } catch (RemoteException e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    @Override // titan.android.core.TitanModule
    public void updateProxy(ISystemFunction iSystemFunction) throws RemoteException {
        this.service = iSystemFunction;
    }

    public boolean checkSyscfgModule(String moduleName) throws ServiceNotRunningException, RemoteExecuteException {
        // isSuccess decides which response subtype applies, and the cast depends on it. For
        // example, a success response whose result is Boolean.TRUE makes this method return true.
        ExecuteResponse response = invoke(new CheckSyscfgModuleAction(this.service, moduleName));
        if (response.isSuccess()) {
            return ((Boolean) ((ExecuteSuccessResponse) response).getResult()).booleanValue();
        }
        // On failure the method never returns a value and always throws the exception held by the
        // failed response.
        throw ((ExecuteFailResponse) response).getException();
    }

    public void addChangeCallback(int key, String name, Runnable runnable) throws ServiceNotRunningException, RemoteExecuteException {
        // Success carries no result to unpack, so the method simply returns.
        ExecuteResponse response = invoke(new AddChangeCallbackAction(this.service, key, name, runnable));
        if (response.isSuccess()) {
            return;
        }
        throw ((ExecuteFailResponse) response).getException();
    }

    public void removeChangeCallback(Runnable runnable) throws ServiceNotRunningException, RemoteExecuteException {
        // Follows the same pattern as addChangeCallback, and only the Runnable is passed to the
        // action.
        ExecuteResponse response = invoke(new RemoveChangeCallbackAction(this.service, runnable));
        if (response.isSuccess()) {
            return;
        }
        throw ((ExecuteFailResponse) response).getException();
    }

    public int getAttackState() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetAttackStateAction(this.service));
        if (response.isSuccess()) {
            // The result is unboxed from Integer to the int return value.
            return ((Integer) ((ExecuteSuccessResponse) response).getResult()).intValue();
        }
        throw ((ExecuteFailResponse) response).getException();
    }

    public int getDebugState() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetDebugStateAction(this.service));
        if (response.isSuccess()) {
            return ((Integer) ((ExecuteSuccessResponse) response).getResult()).intValue();
        }
        throw ((ExecuteFailResponse) response).getException();
    }

    public int getDevelopMode() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetDevelopModeAction(this.service));
        if (response.isSuccess()) {
            return ((Integer) ((ExecuteSuccessResponse) response).getResult()).intValue();
        }
        throw ((ExecuteFailResponse) response).getException();
    }

    public int getDeviceMode() throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetDeviceModeAction(this.service));
        if (response.isSuccess()) {
            return ((Integer) ((ExecuteSuccessResponse) response).getResult()).intValue();
        }
        throw ((ExecuteFailResponse) response).getException();
    }

    public String getKeyValue(String key) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetKeyValueAction(this.service, key));
        if (response.isSuccess()) {
            // Unlike the int getters, a String result is cast with no unboxing, so a null result
            // is returned as null.
            return (String) ((ExecuteSuccessResponse) response).getResult();
        }
        throw ((ExecuteFailResponse) response).getException();
    }

    public String getSyscfgBase(String key) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new GetSyscfgBaseAction(this.service, key));
        if (response.isSuccess()) {
            return (String) ((ExecuteSuccessResponse) response).getResult();
        }
        throw ((ExecuteFailResponse) response).getException();
    }

    public byte[] loadFile(String fileName) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = invoke(new LoadFileAction(this.service, fileName));
        if (response.isSuccess()) {
            // The byte array is returned exactly as it appears in the success response.
            return (byte[]) ((ExecuteSuccessResponse) response).getResult();
        }
        throw ((ExecuteFailResponse) response).getException();
    }
}

/*
 * Unregisters a Runnable from smartpos.os.CustomConfigs through reflection; it is the counterpart
 * of AddChangeCallbackAction, which registers one through addChangeCallback. The success response
 * is a constant true, and execute returns 0 whenever the call does not throw. Whether the callback
 * had been registered is not visible here.
 */
package titan.android.core.action.systemfunction.config;

import android.os.RemoteException;

import java.lang.reflect.Method;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(5)
public class RemoveChangeCallbackAction implements Action {

    public ISystemFunction systemFunction;

    @ParamNonNull
    public Runnable callback;

    public RemoveChangeCallbackAction(final ISystemFunction systemFunction, final Runnable callback) {
        this.systemFunction = systemFunction;
        this.callback = callback;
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
        try {
            // The class is looked up through this action's class loader on every execute; if it is
            // missing, the generic catch returns 151555.
            Class configs = this.getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs");
            Method m = configs.getMethod("removeChangeCallback", Runnable.class);
            m.setAccessible(true);
            // The Runnable is passed as given; an exception inside removeChangeCallback comes back
            // wrapped in InvocationTargetException and is reported as 151555.
            m.invoke(null, callback);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // not supported on this system
            return 65538;
        } catch (Exception e) {
            e.printStackTrace();
            // execution error
            return 151555;
        }

        return 0;
    }

    @Override
    public boolean isRemoteAlived() {
        return systemFunction != null;
    }
}

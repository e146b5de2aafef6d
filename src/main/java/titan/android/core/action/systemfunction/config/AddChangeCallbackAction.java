/*
 * Registers a Runnable with smartpos.os.CustomConfigs for a key and name, reaching that class
 * through reflection at run time. execute makes the static call and turns failures into status
 * codes. The success response is a constant true, so the zero status from execute is the only sign
 * the call went through.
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
public class AddChangeCallbackAction implements Action {

    /**
     * Read only by isRemoteAlived, which treats any non-null reference as alive.
     */
    public ISystemFunction systemFunction;

    public int key;

    @ParamNonNull
    public String name;

    @ParamNonNull
    public Runnable callback;

    public AddChangeCallbackAction(
            final ISystemFunction systemFunction,
            final int key,
            final String name,
            final Runnable callback
    ) {
        this.systemFunction = systemFunction;
        this.key = key;
        this.name = name;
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
            // The class is looked up through this action's own class loader on every execute; a
            // missing class throws ClassNotFoundException, which falls to the generic catch and
            // yields 151555, not 65538.
            Class configs = this.getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs");
            Method m = configs.getMethod("addChangeCallback", int.class, String.class, Runnable.class);
            m.setAccessible(true);
            // The null receiver makes this a static call; an exception thrown inside
            // addChangeCallback arrives wrapped in InvocationTargetException and also takes the
            // 151555 path.
            m.invoke(null, key, name, callback);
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

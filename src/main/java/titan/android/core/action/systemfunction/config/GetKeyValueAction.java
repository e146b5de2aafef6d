/*
 * Looks up a string for a key through smartpos.os.CustomConfigs.getKeyvalue, called through
 * reflection, and exposes it through the success response. getResult reads value lazily, so
 * execute has to run first. Unlike the integer readers, status 0 can come with a null value,
 * because casting null to String succeeds.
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
public class GetKeyValueAction implements Action {


    public ISystemFunction systemFunction;

    @ParamNonNull
    public String key;

    public String value;

    public GetKeyValueAction(ISystemFunction systemFunction, String key) {
        this.systemFunction = systemFunction;
        this.key = key;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                return value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        try {
            // A missing class or method both stop the lookup, but only a missing method yields
            // 65538; a missing class gives 151555.
            Class configs = this.getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs");
            Method m = configs.getMethod("getKeyvalue", String.class);
            m.setAccessible(true);
            // A non-String result throws ClassCastException before the assignment and is reported
            // as 151555.
            value = (String) m.invoke(null, key);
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

/*
 * Reads the base value stored under a key through smartpos.os.CustomConfigs.getSyscfgBase, reached
 * through reflection, and keeps it in baseValue for the success response. The response reads the
 * field when getResult runs, so execute must come first. A zero status does not promise a non-null
 * value, since the String cast lets null through.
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
public class GetSyscfgBaseAction implements Action {

    public ISystemFunction systemFunction;

    @ParamNonNull
    public String key;

    public String baseValue;

    public GetSyscfgBaseAction(ISystemFunction systemFunction, String key) {
        this.systemFunction = systemFunction;
        this.key = key;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                return baseValue;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        try {
            // Resolved anew on every execute; an absent class falls into the generic catch as
            // 151555.
            Class configs = this.getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs");
            Method m = configs.getMethod("getSyscfgBase", String.class);
            m.setAccessible(true);
            // A null return is stored as is and still ends with status 0; a result of another type
            // throws and maps to 151555.
            baseValue = (String) m.invoke(null, key);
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

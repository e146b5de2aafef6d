/*
 * Retrieves an integer device mode from smartpos.os.CustomConfigs.getDeviceModeFromTA through
 * reflection and holds it in deviceMode for the success response. Because getResult reads the
 * field on demand, it yields 0 unless execute has already returned 0. Failures exit before the
 * assignment, so the field keeps any earlier value.
 */
package titan.android.core.action.systemfunction.config;

import android.os.RemoteException;

import java.lang.reflect.Method;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(5)
public class GetDeviceModeAction implements Action {

    public ISystemFunction systemFunction;

    public int deviceMode;

    public GetDeviceModeAction(ISystemFunction systemFunction) {
        this.systemFunction = systemFunction;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                return deviceMode;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        try {
            // The class is resolved through this action's class loader each time; its absence maps
            // to 151555.
            Class configs = this.getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs");
            Method m = configs.getMethod("getDeviceModeFromTA");
            m.setAccessible(true);
            // A null or non-Integer result breaks the unboxing cast and ends in the generic catch
            // with 151555.
            deviceMode = (int) m.invoke(null);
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

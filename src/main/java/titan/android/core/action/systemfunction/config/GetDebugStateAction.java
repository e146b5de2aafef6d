/*
 * Fetches an integer debug state from smartpos.os.CustomConfigs.getdebugStateFromTA through
 * reflection and stores it in debugState for the success response. getResult reads the field when
 * it is called, so it returns 0 until execute has succeeded once. A nonzero status from execute
 * means the field was left as it was.
 */
package titan.android.core.action.systemfunction.config;

import android.os.RemoteException;

import java.lang.reflect.Method;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(5)
public class GetDebugStateAction implements Action {

    public ISystemFunction systemFunction;

    public int debugState;

    public GetDebugStateAction(ISystemFunction systemFunction) {
        this.systemFunction = systemFunction;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                return debugState;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        try {
            // The lookup is redone on each execute; a missing class ends in the generic catch as
            // 151555.
            Class configs = this.getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs");
            Method m = configs.getMethod("getdebugStateFromTA");
            m.setAccessible(true);
            // Unboxing to int throws on a null or non-Integer result, which the generic catch
            // turns into 151555.
            debugState = (int) m.invoke(null);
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

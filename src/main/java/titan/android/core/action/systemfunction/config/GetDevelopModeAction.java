/*
 * Obtains an integer development mode from smartpos.os.CustomConfigs.getDevModeFromTA through
 * reflection and caches it in developMode. The anonymous success response reads that field at
 * getResult time, so call execute first or the result is 0. Every failure returns before the
 * assignment, so a nonzero status leaves developMode untouched.
 */
package titan.android.core.action.systemfunction.config;

import android.os.RemoteException;

import java.lang.reflect.Method;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(5)
public class GetDevelopModeAction implements Action {

    public ISystemFunction systemFunction;

    public int developMode;

    public GetDevelopModeAction(ISystemFunction systemFunction) {
        this.systemFunction = systemFunction;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                return developMode;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {

        try {
            // A missing class raises ClassNotFoundException and is reported as 151555, not as the
            // unsupported case.
            Class configs = this.getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs");
            Method m = configs.getMethod("getDevModeFromTA");
            m.setAccessible(true);
            // A null return cannot unbox to int; the resulting exception is caught generically and
            // gives 151555.
            developMode = (int) m.invoke(null);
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

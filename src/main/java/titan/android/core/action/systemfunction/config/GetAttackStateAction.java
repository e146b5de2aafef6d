/*
 * Reads an integer attack state from smartpos.os.CustomConfigs.getAttackStateFromTA through
 * reflection and keeps it in attackState. The success response reads the field lazily, so execute
 * must run before getResult, which otherwise gives 0. The assignment is the last step in the try,
 * so any nonzero status means the field was not updated.
 */
package titan.android.core.action.systemfunction.config;

import android.os.RemoteException;

import java.lang.reflect.Method;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.ISystemFunction;

@ApiLevel(5)
public class GetAttackStateAction implements Action {

    public ISystemFunction systemFunction;

    public int attackState;

    public GetAttackStateAction(ISystemFunction systemFunction){
        this.systemFunction = systemFunction;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                return attackState;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        try{
            // ClassNotFoundException is not NoSuchMethodException, so a missing class gives
            // 151555.
            Class configs =  this.getClass().getClassLoader().loadClass("smartpos.os.CustomConfigs");
            Method m = configs.getMethod("getAttackStateFromTA");
            m.setAccessible(true);
            // The target takes no arguments; a null result fails the int unboxing and is caught as
            // 151555.
            attackState =  (int)m.invoke(null);
        }catch (NoSuchMethodException e){
            e.printStackTrace();
            // not supported on this system
            return 65538;
        }catch (Exception e){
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

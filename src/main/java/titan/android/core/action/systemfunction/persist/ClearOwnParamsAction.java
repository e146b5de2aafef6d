/*
 * Wraps a call to module.clearOwnParams, which takes no arguments, as an Action. execute returns
 * that call's int, and the success response yields a constant true.
 */
package titan.android.core.action.systemfunction.persist;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.persist.IDataPersistModule;

@ApiLevel(2)
public class ClearOwnParamsAction implements Action
{
    public IDataPersistModule module;

    public ClearOwnParamsAction(IDataPersistModule module)
    {
        this.module = module;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse()
    {
        return new ExecuteSuccessResponse<Boolean>()
        {
            @Override
            public Boolean getResult()
            {
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException
    {
        return module.clearOwnParams();
    }

    @Override
    public boolean isRemoteAlived()
    {
        // Only checks that a module reference was given and does not contact the module, so
        // execute can still throw RemoteException.
        return module != null;
    }
}

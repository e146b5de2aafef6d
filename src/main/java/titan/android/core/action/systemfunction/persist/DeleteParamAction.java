/*
 * Wraps deleting one entry by key from the persist module as an Action. execute hands key to
 * module.deleteParam and returns its int, and the success response yields a constant true.
 */
package titan.android.core.action.systemfunction.persist;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.persist.IDataPersistModule;

@ApiLevel(2)
public class DeleteParamAction implements Action
{
    public IDataPersistModule module;

    @ParamNonNull
    public String key;

    public DeleteParamAction(IDataPersistModule module, String key)
    {
        this.module = module;
        this.key = key;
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
        // Dereferences module without a check, so a null module throws NullPointerException here
        // instead of returning a code.
        return module.deleteParam(key);
    }

    @Override
    public boolean isRemoteAlived()
    {
        return module != null;
    }
}

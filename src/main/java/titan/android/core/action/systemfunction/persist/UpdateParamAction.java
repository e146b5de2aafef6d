/*
 * Wraps an update of one keyed entry in the persist module as an Action. execute forwards key,
 * data, flags and flag to module.updateParam and returns its int, and the success response yields
 * a constant true.
 */
package titan.android.core.action.systemfunction.persist;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.persist.IDataPersistModule;

@ApiLevel(2)
public class UpdateParamAction implements Action
{
    public IDataPersistModule module;

    @ParamNonNull
    public String key;

    /**
     * Stored by reference, so changes the caller makes to the array before execute runs are what
     * updateParam receives.
     */
    public byte[] data;

    public int flags;

    /**
     * flags and flag are forwarded untouched, in the same order as updateParam's parameters.
     */
    public boolean flag;

    public UpdateParamAction(IDataPersistModule module,
                             String key,
                             byte[] data,
                             int flags,
                             boolean flag)
    {
        this.module = module;
        this.key = key;
        this.data = data;
        this.flags = flags;
        this.flag = flag;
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
        return module.updateParam(key, data, flags, flag);
    }

    @Override
    public boolean isRemoteAlived()
    {
        return module != null;
    }
}

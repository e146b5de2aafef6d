/*
 * Wraps adding one named entry to the persist module as an Action. execute forwards paramName,
 * data, flags and flag to module.addParam and returns its int, and the success response yields a
 * constant true.
 */
package titan.android.core.action.systemfunction.persist;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.persist.IDataPersistModule;

@ApiLevel(2)
public class AddParamAction implements Action
{
    public IDataPersistModule module;

    @ParamNonNull
    public String paramName;

    public byte[] data;

    public int flags;

    public boolean flag;

    public AddParamAction(IDataPersistModule module,
                          String paramName,
                          byte[] data,
                          int flags,
                          boolean flag)
    {
        this.module = module;
        this.paramName = paramName;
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
                // Constant true whatever addParam returned; the outcome is carried only by the int
                // from execute.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException
    {
        return module.addParam(paramName, data, flags, flag);
    }

    @Override
    public boolean isRemoteAlived()
    {
        return module != null;
    }
}

/*
 * Wraps storing one string value under a key in the persist module as an Action. execute forwards
 * key and value to module.setCustomerParam and returns its int, and the success response yields a
 * constant true.
 */
package titan.android.core.action.systemfunction.persist;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.persist.IDataPersistModule;

@ApiLevel(1)
public class SetCustomerParamAction implements Action
{
    public IDataPersistModule module;

    @ParamNonNull
    public String key;

    public String value;

    public SetCustomerParamAction(IDataPersistModule module, String key, String value)
    {
        this.module = module;
        this.key = key;
        this.value = value;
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
        return module.setCustomerParam(key, value);
    }

    @Override
    public boolean isRemoteAlived()
    {
        return module != null;
    }
}

/*
 * Reads one string value by key from the persist module. execute passes key, defaultValue and a
 * StringWrapper to module.getCustomerParam and returns its int, and the success response reads the
 * string out of that wrapper. getResult reads valueWrapper.value when it is called, so it only
 * reflects getCustomerParam once execute has run.
 */
package titan.android.core.action.systemfunction.persist;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.persist.IDataPersistModule;

@ApiLevel(1)
public class GetCustomerParamAction implements Action
{
    public IDataPersistModule module;

    @ParamNonNull
    public String key;

    public String defaultValue;

    public StringWrapper valueWrapper;

    public GetCustomerParamAction(IDataPersistModule module, String key, String defaultValue)
    {
        this.module = module;
        this.key = key;
        this.defaultValue = defaultValue;
        // One wrapper is created per action and is reused by every execute on it.
        this.valueWrapper = new StringWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse()
    {
        return new ExecuteSuccessResponse<String>()
        {
            @Override
            public String getResult()
            {
                return GetCustomerParamAction.this.valueWrapper.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException
    {
        return module.getCustomerParam(key, defaultValue, valueWrapper);
    }

    @Override
    public boolean isRemoteAlived()
    {
        return module != null;
    }
}

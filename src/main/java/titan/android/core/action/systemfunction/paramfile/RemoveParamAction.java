/*
 * Wraps removal of one key from a parameter file as an Action. execute calls module.remove with
 * paramFile's module name, its file name and the key, and returns that int as is. The success
 * response always yields true.
 */
package titan.android.core.action.systemfunction.paramfile;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.paramfile.IParamFileModule;
import titan.android.systemfunction.paramfile.ParamFile;

@ApiLevel(1)
public class RemoveParamAction implements Action
{
    public IParamFileModule module;

    @ParamNonNull
    public ParamFile paramFile;

    @ParamNonNull
    public String key;

    public RemoveParamAction(IParamFileModule module, ParamFile paramFile, String key)
    {
        this.module = module;
        this.paramFile = paramFile;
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
        // The public fields are read at call time, so assigning them after construction changes
        // which entry is removed.
        return module.remove(paramFile.getModuleName(), paramFile.getFileName(), key);
    }

    @Override
    public boolean isRemoteAlived()
    {
        return module != null;
    }
}

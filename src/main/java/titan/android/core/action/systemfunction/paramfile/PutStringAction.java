/*
 * Wraps one string write into a parameter file as an Action. execute passes paramFile's module
 * name and file name, plus key, value and flag, to module.putString and returns its int unchanged.
 * createSuccessResponse supplies a Boolean result that is always true.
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
public class PutStringAction implements Action
{
    /**
     * Null is allowed here. isRemoteAlived reports it, and execute would throw
     * NullPointerException on it.
     */
    public IParamFileModule module;

    @ParamNonNull
    public ParamFile paramFile;

    @ParamNonNull
    public String key;

    @ParamNonNull
    public String value;

    /**
     * Passed through to putString as its last argument without being read here.
     */
    public boolean flag;

    public PutStringAction(IParamFileModule module,
                           ParamFile paramFile,
                           String key,
                           String value,
                           boolean flag)
    {
        this.module = module;
        this.paramFile = paramFile;
        this.key = key;
        this.value = value;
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
        return module.putString(paramFile.getModuleName(),
                paramFile.getFileName(),
                key,
                value,
                flag);
    }

    @Override
    public boolean isRemoteAlived()
    {
        return module != null;
    }
}

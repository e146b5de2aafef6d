/*
 * Reads a boolean by key from a parameter file. execute passes module name, file name, key, an
 * output BooleanWrapper and a fallback to IParamFileModule.getBoolean, and returns that call's int
 * code. The success response reads the wrapper when getResult is called, so execute must come
 * first.
 */
package titan.android.core.action.systemfunction.paramfile;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.paramfile.IParamFileModule;
import titan.android.systemfunction.paramfile.ParamFile;

@ApiLevel(1)
public class GetBooleanAction implements Action {
    public IParamFileModule paramFileModule;

    @ParamNonNull
    public ParamFile paramFile;
    @ParamNonNull
    public String key;
    /**
     * Forwarded to the module as the fallback; this class never copies it into result itself.
     */
    public boolean defaultValue;

    public BooleanWrapper result;

    public GetBooleanAction(IParamFileModule paramFileModule,
                            ParamFile paramFile,
                            String key,
                            boolean defaultValue) {
        this.paramFileModule = paramFileModule;
        this.paramFile = paramFile;
        this.key = key;
        this.defaultValue = defaultValue;
        // Built with the no-argument constructor, so getResult reports BooleanWrapper's default
        // value before execute runs.
        this.result = new BooleanWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return result.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return paramFileModule.getBoolean(paramFile.getModuleName(), paramFile.getFileName(), key, result, defaultValue);
    }

    @Override
    public boolean isRemoteAlived() {
        return paramFileModule != null;
    }
}

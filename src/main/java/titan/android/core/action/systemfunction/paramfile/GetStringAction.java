/*
 * Reads a string by key from a parameter file. execute forwards module name, file name, key, an
 * output StringWrapper and a fallback to IParamFileModule.getString, and returns that call's int
 * code. The success response reads the wrapper when getResult is called.
 */
package titan.android.core.action.systemfunction.paramfile;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.paramfile.IParamFileModule;
import titan.android.systemfunction.paramfile.ParamFile;

@ApiLevel(1)
public class GetStringAction implements Action {
    public IParamFileModule paramFileModule;

    @ParamNonNull
    public ParamFile paramFile;
    @ParamNonNull
    public String key;
    public String defaultValue;

    public StringWrapper result;

    public GetStringAction(IParamFileModule paramFileModule,
                           ParamFile paramFile,
                           String key,
                           String defaultValue) {
        this.paramFileModule = paramFileModule;
        this.paramFile = paramFile;
        this.key = key;
        this.defaultValue = defaultValue;
        this.result = new StringWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                // Returns the wrapper's current reference, so before execute it is the value the
                // StringWrapper default constructor set.
                return result.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return paramFileModule.getString(paramFile.getModuleName(), paramFile.getFileName(), key, result, defaultValue);
    }

    @Override
    public boolean isRemoteAlived() {
        return paramFileModule != null;
    }
}

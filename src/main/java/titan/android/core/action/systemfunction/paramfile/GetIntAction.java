/*
 * Reads an int by key from a parameter file. execute forwards module name, file name, key, an
 * output IntegerWrapper and a fallback to IParamFileModule.getInt, and returns that call's int
 * code, which is separate from the value read. getResult reads the wrapper on demand, so it
 * reflects the call only after execute has run.
 */
package titan.android.core.action.systemfunction.paramfile;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.paramfile.IParamFileModule;
import titan.android.systemfunction.paramfile.ParamFile;

@ApiLevel(1)
public class GetIntAction implements Action {
    public IParamFileModule paramFileModule;

    @ParamNonNull
    public ParamFile paramFile;
    @ParamNonNull
    public String key;
    /**
     * Handed to the module as the fallback; this class never sets result from it.
     */
    public int defaultValue;

    public IntegerWrapper result;

    public GetIntAction(IParamFileModule paramFileModule,
                        ParamFile paramFile,
                        String key,
                        int defaultValue) {
        this.paramFileModule = paramFileModule;
        this.paramFile = paramFile;
        this.key = key;
        this.defaultValue = defaultValue;
        // Constructed without an argument, so the starting value is whatever IntegerWrapper's
        // default constructor gives.
        this.result = new IntegerWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                return result.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return paramFileModule.getInt(paramFile.getModuleName(), paramFile.getFileName(), key, result, defaultValue);
    }

    @Override
    public boolean isRemoteAlived() {
        return paramFileModule != null;
    }
}

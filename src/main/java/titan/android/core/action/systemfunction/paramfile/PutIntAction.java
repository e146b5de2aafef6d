/*
 * Stores an int under a key in a parameter file via IParamFileModule.putInt, sending module name,
 * file name, key, value and a persist flag. execute returns that call's int code, and the success
 * response is fixed at true.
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
public class PutIntAction implements Action {
    public IParamFileModule paramFileModule;

    @ParamNonNull
    public ParamFile paramFile;
    @ParamNonNull
    public String key;
    @ParamNonNull
    public int value;
    /**
     * Forwarded to putInt as is; no logic in this class reads it.
     */
    public boolean persist;

    public PutIntAction(IParamFileModule paramFileModule,
                            ParamFile paramFile,
                            String key,
                            int value,
                            boolean persist) {
        this.paramFileModule = paramFileModule;
        this.paramFile = paramFile;
        this.key = key;
        this.value = value;
        this.persist = persist;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Never derived from the write; any outcome detail lives only in execute's return
                // code.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return paramFileModule.putInt(paramFile.getModuleName(), paramFile.getFileName(), key, value, persist);
    }

    @Override
    public boolean isRemoteAlived() {
        // Tests only that a module reference was supplied.
        return paramFileModule != null;
    }
}

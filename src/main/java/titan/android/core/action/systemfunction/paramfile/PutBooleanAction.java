/*
 * Writes a boolean under a key in a parameter file via IParamFileModule.putBoolean, sending module
 * name, file name, key, value and a persist flag. execute returns that call's int code, and the
 * success response is a constant true.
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
public class PutBooleanAction implements Action {
    public IParamFileModule paramFileModule;

    @ParamNonNull
    public ParamFile paramFile;
    @ParamNonNull
    public String key;
    public boolean value;
    /**
     * Passed through to the module untouched; nothing in this class acts on it.
     */
    public boolean persist;

    public PutBooleanAction(IParamFileModule paramFileModule,
                            ParamFile paramFile,
                            String key,
                            boolean value,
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
                // Fixed true: the response never reflects the write, so the outcome is visible
                // only in the code execute returns.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return paramFileModule.putBoolean(paramFile.getModuleName(), paramFile.getFileName(), key, value, persist);
    }

    @Override
    public boolean isRemoteAlived() {
        return paramFileModule != null;
    }
}

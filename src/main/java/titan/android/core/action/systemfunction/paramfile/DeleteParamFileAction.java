/*
 * Deletes a parameter file via IParamFileModule.deleteParamFile, identifying it by the module name
 * and file name taken from a ParamFile; execute returns that call's int code.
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
public class DeleteParamFileAction implements Action {
    public IParamFileModule paramFileModule;

    @ParamNonNull
    public ParamFile paramFile;

    public DeleteParamFileAction(IParamFileModule paramFileModule, ParamFile paramFile) {
        this.paramFileModule = paramFileModule;
        this.paramFile = paramFile;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant true; this response says nothing about whether the file was removed, so
                // any outcome detail comes only from execute's return code.
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        // Only the two identifying fields are sent; version and type, which creation uses, play no
        // part in deletion.
        return paramFileModule.deleteParamFile(
                paramFile.getModuleName(),
                paramFile.getFileName());
    }

    @Override
    public boolean isRemoteAlived() {
        return paramFileModule != null;
    }
}

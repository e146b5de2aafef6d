/*
 * Creates a parameter file by unpacking a ParamFile into module name, file name, version and type
 * and passing them to IParamFileModule.createParamFile. execute returns that call's int code, and
 * the success response is a constant true.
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
public class CreateParamFileAction implements Action {
    public IParamFileModule paramFileModule;

    @ParamNonNull
    public ParamFile paramFile;

    public CreateParamFileAction(IParamFileModule paramFileModule, ParamFile paramFile) {
        this.paramFileModule = paramFileModule;
        this.paramFile = paramFile;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return true;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return paramFileModule.createParamFile(
                paramFile.getModuleName(),
                paramFile.getFileName(),
                paramFile.getVersion(),
                paramFile.getType());
    }

    @Override
    public boolean isRemoteAlived() {
        // Tests only the module reference; paramFile is not checked here.
        return paramFileModule != null;
    }
}

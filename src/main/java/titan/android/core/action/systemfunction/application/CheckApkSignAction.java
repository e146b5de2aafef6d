/*
 * Runs one remote APK sign check as an Action. The constructor stores the module and file path and
 * seeds an integer holder with -1. execute hands the path and holder to the module and returns its
 * status code, and the success response reads the holder afterwards.
 */
package titan.android.core.action.systemfunction.application;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.application.IApplicationModule;

@ApiLevel(8)
public class CheckApkSignAction implements Action {

    public IApplicationModule module;

    @ParamNonNull
    public String apkPath;

    public IntegerWrapper result;

    public CheckApkSignAction(IApplicationModule module, String apkPath) {
        this.module = module;
        this.apkPath = apkPath;
        // -1 is what getResult reports if the module never writes the holder.
        result = new IntegerWrapper(-1);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.checkApkSign(apkPath, result);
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

}

/*
 * Counterpart of GetCustomNameAction: calls setWhitelistCustomName on the lmk manager module with
 * the string given to the constructor and returns the module's int result, while the response
 * always reports true.
 */
package titan.android.core.action.systemfunction.lmk;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.lmk.ILmkManagerModule;

@ApiLevel(1)
public class SetCustomNameAction implements Action {

    public SetCustomNameAction(ILmkManagerModule module, String customName) {
        this.module = module;
        this.customName = customName;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return Boolean.TRUE;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        // Checks only that module is non-null; execute throws NullPointerException otherwise.
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.setWhitelistCustomName(customName);
    }

    public ILmkManagerModule module;
    public String customName;

}

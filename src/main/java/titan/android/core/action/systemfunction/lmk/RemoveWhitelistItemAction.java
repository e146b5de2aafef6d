/*
 * Removes a whitelist item by name through the lmk manager module as an Action; execute forwards
 * the name given at construction and returns the module's int result.
 */
package titan.android.core.action.systemfunction.lmk;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.lmk.ILmkManagerModule;

@ApiLevel(1)
public class RemoveWhitelistItemAction implements Action {

    public RemoveWhitelistItemAction(ILmkManagerModule module, String itemName) {
        this.module = module;
        this.itemName = itemName;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant true, independent of the int that execute returns.
                return Boolean.TRUE;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // itemName is passed as is, including null or an empty string; no check is made here.
        return module.removeWhitelistItem(itemName);
    }

    public ILmkManagerModule module;
    public String itemName;

}

/*
 * Updates a named whitelist item with a Bundle through the lmk manager module as an Action;
 * execute passes the name and Bundle stored at construction and returns the module's int result,
 * while the success response is always true.
 */
package titan.android.core.action.systemfunction.lmk;

import android.os.Bundle;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.lmk.ILmkManagerModule;

@ApiLevel(1)
public class UpdateWhitelistItemAction implements Action {

    public UpdateWhitelistItemAction(ILmkManagerModule module, String itemName, Bundle whitelistItem) {
        this.module = module;
        this.itemName = itemName;
        this.whitelistItem = whitelistItem;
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
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // Argument order matters here: the item name comes first, then the Bundle.
        return module.updateWhitelistItem(itemName, whitelistItem);
    }

    public ILmkManagerModule module;
    public String itemName;
    public Bundle whitelistItem;

}

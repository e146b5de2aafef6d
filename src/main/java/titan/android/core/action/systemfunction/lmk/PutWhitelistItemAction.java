/*
 * Adds a whitelist item, given as a Bundle, through the lmk manager module as an Action; execute
 * forwards the Bundle and returns the module's int result, and the success response always reports
 * true.
 */
package titan.android.core.action.systemfunction.lmk;

import android.os.Bundle;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.lmk.ILmkManagerModule;

@ApiLevel(1)
public class PutWhitelistItemAction implements Action {

    public PutWhitelistItemAction(ILmkManagerModule module, Bundle whitelistItem) {
        this.module = module;
        // Keeps the caller's Bundle reference, so changes made to it before execute alter what is
        // sent.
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
        return module.putWhitelistItem(whitelistItem);
    }

    public ILmkManagerModule module;
    public Bundle whitelistItem;

}

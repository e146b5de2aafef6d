/*
 * Queries the lmk manager module's whitelist items as an Action. The constructor creates an empty
 * ArrayList that execute passes to queryWhitelistItems, returning the module's int result. The
 * success response and static accessor return that same list object, not a copy.
 */
package titan.android.core.action.systemfunction.lmk;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.lmk.ILmkManagerModule;

@ApiLevel(1)
public class QueryWhitelistItemsAction implements Action {

    public QueryWhitelistItemsAction(ILmkManagerModule module) {
        this.module = module;
        whitelistItems = new ArrayList<>();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<Bundle>>() {
            @Override
            public List<Bundle> getResult() {
                return whitelistItems;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.queryWhitelistItems(whitelistItems);
    }

    public ILmkManagerModule module;
    public List<Bundle> whitelistItems;

    /**
     * Returns the raw List type, so callers lose the Bundle element type at compile time; it is
     * the same list the response returns.
     */
    public static List getWhitelistItems(QueryWhitelistItemsAction action){
        return action.whitelistItems;
    }
}

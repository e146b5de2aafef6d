/*
 * Fetches the whitelist custom name from the lmk manager module as an Action. execute passes a
 * StringWrapper created in the constructor to getWhitelistCustomName and returns the module's int
 * result. Both the success response and the static accessor read that one wrapper.
 */
package titan.android.core.action.systemfunction.lmk;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.lmk.ILmkManagerModule;

@ApiLevel(1)
public class GetCustomNameAction implements Action {

    public GetCustomNameAction(ILmkManagerModule module) {
        this.module = module;
        customName = new StringWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String >() {
            @Override
            public String getResult() {
                // Read on each getResult call, so it returns the wrapper's current value rather
                // than a snapshot.
                return customName.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        return module.getWhitelistCustomName(customName);
    }

    public ILmkManagerModule module;
    public StringWrapper customName;

    public static StringWrapper getCustomName(GetCustomNameAction action){
        return action.customName;
    }

}

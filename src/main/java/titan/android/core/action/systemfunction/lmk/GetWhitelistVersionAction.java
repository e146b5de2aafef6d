/*
 * Fetches the whitelist version string from the lmk manager module as an Action. The constructor
 * creates a StringWrapper, execute passes it to getWhitelistVersion and returns the module's int
 * result, and the response and static accessor both read that wrapper's value.
 */
package titan.android.core.action.systemfunction.lmk;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.lmk.ILmkManagerModule;

@ApiLevel(1)
public class GetWhitelistVersionAction implements Action {

    public GetWhitelistVersionAction(ILmkManagerModule module) {
        this.module = module;
        whitelistVersion = new StringWrapper();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                return whitelistVersion.value;
            }
        };
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }

    @Override
    public int execute() throws RemoteException {
        // The same wrapper instance is reused across calls, so running execute again changes what
        // an earlier response returns.
        return module.getWhitelistVersion(whitelistVersion);
    }

    public ILmkManagerModule module;
    public StringWrapper whitelistVersion;

    public static StringWrapper getWhitelistVersion(GetWhitelistVersionAction action){
        return action.whitelistVersion;
    }
}

/*
 * Passes a granted flag for an alias and uid to an IKeyChainModule, rather than the
 * IKeyStoreModule used by the other security actions. execute hands the flag straight to setGrant
 * and returns its int code, and the success response always reports true.
 */
package titan.android.core.action.systemfunction.security;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.security.IKeyChainModule;

@ApiLevel(1)
public class SetGrantAction implements Action {
    public IKeyChainModule module;
    public int uid;
    /**
     * Unlike in the IKeyStoreModule actions, alias carries no required annotation here and is
     * forwarded as given.
     */
    public String alias;
    public boolean granted;

    public SetGrantAction(IKeyChainModule module, int uid, String alias, boolean granted) {
        this.module = module;
        this.uid = uid;
        this.alias = alias;
        this.granted = granted;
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
        return module.setGrant(uid, alias, granted);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}

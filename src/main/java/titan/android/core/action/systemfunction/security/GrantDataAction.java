/*
 * Requests a grant for a keystore entry through an IKeyStoreModule. execute hands the uid, the
 * alias and the action's StringWrapper to grantData and returns its int code. The success response
 * reports the wrapper's value field as left after that call.
 */
package titan.android.core.action.systemfunction.security;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.security.IKeyStoreModule;

@ApiLevel(1)
public class GrantDataAction implements Action {
    public IKeyStoreModule module;
    public int uid;
    @ParamNonNull
    public String alias;
    public StringWrapper grantedValue;

    public GrantDataAction(IKeyStoreModule module, int uid, String alias) {
        this.module = module;
        this.uid = uid;
        this.alias = alias;
        // The wrapper is made once per action; until execute runs, value holds whatever
        // StringWrapper's constructor sets.
        this.grantedValue = new StringWrapper();
    }


    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {

            @Override
            public String getResult() {
                return grantedValue.value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return module.grantData(uid, alias, grantedValue);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}

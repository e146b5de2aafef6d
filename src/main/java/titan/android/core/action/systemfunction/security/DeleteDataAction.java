/*
 * Deletes a keystore entry, identified by uid and alias, through an IKeyStoreModule. execute
 * forwards both values to deleteData and returns its int code, and the success response always
 * reports true.
 */
package titan.android.core.action.systemfunction.security;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.security.IKeyStoreModule;

@ApiLevel(1)
public class DeleteDataAction implements Action {
    public IKeyStoreModule module;
    /**
     * uid is sent unchanged, so any int value, negative ones included, passes through.
     */
    public int uid;
    /**
     * The annotation marks alias as required, but the constructor stores it without any check.
     */
    @ParamNonNull
    public String alias;

    public DeleteDataAction(IKeyStoreModule module, int uid, String alias) {
        this.module = module;
        this.uid = uid;
        this.alias = alias;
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
        return module.deleteData(uid, alias);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}

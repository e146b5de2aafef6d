/*
 * Issues ungrantData for a uid and alias through an IKeyStoreModule and returns the module's int
 * code. The success response always reports true.
 */
package titan.android.core.action.systemfunction.security;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.security.IKeyStoreModule;

@ApiLevel(1)
public class UngrantDataAction implements Action {
    public IKeyStoreModule module;
    public int uid;
    @ParamNonNull
    public String alias;

    public UngrantDataAction(IKeyStoreModule module, int uid, String alias) {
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
        // The returned int is passed back without inspection.
        return module.ungrantData(uid, alias);
    }

    @Override
    public boolean isRemoteAlived() {
        // True whenever a module was supplied; whether the remote process can be reached is not
        // tested here.
        return module != null;
    }
}

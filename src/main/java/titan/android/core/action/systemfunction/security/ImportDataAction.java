/*
 * Imports key data under a uid and alias through an IKeyStoreModule. execute forwards uid, alias,
 * keyData and extraData to importData in that order and returns the module's int code, and the
 * success response always reports true.
 */
package titan.android.core.action.systemfunction.security;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.security.IKeyStoreModule;

@ApiLevel(1)
public class ImportDataAction implements Action {
    public IKeyStoreModule module;
    public int uid;
    @ParamNonNull
    public String alias;
    /**
     * Per the annotations, keyData is required while extraData below is not, so only extraData is
     * left open to null.
     */
    @ParamNonNull
    public byte[] keyData;
    public byte[] extraData;

    public ImportDataAction(IKeyStoreModule module, int uid, String alias, byte[] keyData, byte[] extraData) {
        this.module = module;
        this.uid = uid;
        this.alias = alias;
        // Both arrays are kept by reference, so changes the caller makes to them before execute
        // reach the module call.
        this.keyData = keyData;
        this.extraData = extraData;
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
        return module.importData(uid, alias, keyData, extraData);
    }

    @Override
    public boolean isRemoteAlived() {
        return module != null;
    }
}

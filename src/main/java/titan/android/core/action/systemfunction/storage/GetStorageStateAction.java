/*
 * Wraps the storage module's state lookup for one path as an Action. execute passes the path and a
 * StringWrapper created in the constructor to the module and returns the module's int result.
 * getResult unwraps the wrapper's value when it is called, so the reported String is whatever the
 * module call left there.
 */
package titan.android.core.action.systemfunction.storage;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.storage.IStorageModule;

@ApiLevel(2)
public class GetStorageStateAction implements Action {

    public IStorageModule storageModule;
    /**
     * Annotated as a required non-null parameter; execute forwards it to the module unchanged.
     */
    @ParamNonNull
    public String path;
    public StringWrapper state;

    public GetStorageStateAction(IStorageModule storageModule, String path) {
        this.storageModule = storageModule;
        this.path = path;
        this.state = new StringWrapper();
    }

    public static StringWrapper getState(GetStorageStateAction action) {
        return action.state;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                return getState(GetStorageStateAction.this).value;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return storageModule.getStorageState(path, state);
    }

    @Override
    public boolean isRemoteAlived() {
        return storageModule != null;
    }

}

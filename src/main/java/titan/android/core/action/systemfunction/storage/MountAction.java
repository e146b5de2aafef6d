/*
 * Asks the storage module to mount the volume at the given path. execute forwards the path and
 * returns the module's int result, and the success response carries no value, so getResult always
 * returns null.
 */
package titan.android.core.action.systemfunction.storage;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.storage.IStorageModule;

@ApiLevel(1)
public class MountAction implements Action {

    public IStorageModule storageModule;
    @ParamNonNull
    public String path;

    public MountAction(IStorageModule storageModule, String path) {
        this.storageModule = storageModule;
        this.path = path;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Void>() {
            @Override
            public Void getResult() {
                return null;
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        // path is a public field, so the value present when execute runs is the one sent.
        return storageModule.mount(path);
    }

    @Override
    public boolean isRemoteAlived() {
        return storageModule != null;
    }

}

/*
 * Asks the storage module to unmount the volume at a path, passing the force and removeEncryption
 * flags given to the constructor. execute returns the module's int result, and the success
 * response's getResult always returns null because the action produces no value.
 */
package titan.android.core.action.systemfunction.storage;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.storage.IStorageModule;

@ApiLevel(1)
public class UnmountAction implements Action {

    public IStorageModule storageModule;
    @ParamNonNull
    public String path;
    public boolean force;
    public boolean removeEncryption;

    public UnmountAction(IStorageModule storageModule, String path, boolean force, boolean removeEncryption) {
        this.storageModule = storageModule;
        this.path = path;
        this.force = force;
        this.removeEncryption = removeEncryption;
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
        // Arguments go in the order path, force, removeEncryption, matching the constructor, and
        // all three are read from public fields at the moment execute runs.
        return storageModule.unmount(path, force, removeEncryption);
    }

    @Override
    public boolean isRemoteAlived() {
        return storageModule != null;
    }
}

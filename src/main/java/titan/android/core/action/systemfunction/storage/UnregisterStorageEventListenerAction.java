/*
 * Asks the storage module to unregister its storage event listener. Unlike registration, no
 * listener is passed: execute calls the module with no arguments and returns its int result, and
 * the success response always reports true.
 */
package titan.android.core.action.systemfunction.storage;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.storage.IStorageModule;

@ApiLevel(1)
public class UnregisterStorageEventListenerAction implements Action {

    public IStorageModule storageModule;

    public UnregisterStorageEventListenerAction(IStorageModule storageModule) {
        this.storageModule = storageModule;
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
        return storageModule.unregisterStorageEventListener();
    }


    @Override
    public boolean isRemoteAlived() {
        // False when no module was supplied; execute dereferences it directly.
        return storageModule != null;
    }
}

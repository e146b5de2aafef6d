/*
 * Registers a storage event listener with the storage module. Each execute call builds a new
 * IStorageEventListener.Stub, registers it and returns the module's int result. The stub forwards
 * both callbacks, storage state changes and USB mass storage connection changes, to the
 * eventListener field. That field is looked up on every callback, so replacing it later redirects
 * events and setting it to null drops them without error.
 */
package titan.android.core.action.systemfunction.storage;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.storage.IStorageEventListener;
import titan.android.systemfunction.storage.IStorageModule;
import titan.android.systemfunction.storage.StorageModule;

@ApiLevel(1)
public class RegisterStorageEventListenerAction implements Action {

    public IStorageModule storageModule;
    @ParamNonNull
    public StorageModule.StorageEventListener eventListener;

    public RegisterStorageEventListenerAction(IStorageModule storageModule, StorageModule.StorageEventListener storageEventListener) {
        this.storageModule = storageModule;
        this.eventListener = storageEventListener;
    }

    public static StorageModule.StorageEventListener getEventListener(RegisterStorageEventListenerAction action) {
        return action.eventListener;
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
        // The stub is an anonymous inner class holding a reference to this action, so the action
        // stays reachable for as long as the registered stub does.
        return storageModule.registerStorageEventListener(new IStorageEventListener.Stub() {
            @Override
            public void onStorageStateChanged(String path, String oldState, String newState) throws RemoteException {
                // Checked here because the field is public and can be set to null after
                // registration, despite its annotation.
                if (getEventListener(RegisterStorageEventListenerAction.this) != null) {
                    getEventListener(RegisterStorageEventListenerAction.this).onStorageStateChanged(path, oldState, newState);
                }
            }

            @Override
            public void onUsbMassStorageConnectionChanged(boolean connected) throws RemoteException {
                if (getEventListener(RegisterStorageEventListenerAction.this) != null) {
                    getEventListener(RegisterStorageEventListenerAction.this).onUsbMassStorageConnectionChanged(connected);
                }
            }
        });
    }


    @Override
    public boolean isRemoteAlived() {
        return storageModule != null;
    }
}

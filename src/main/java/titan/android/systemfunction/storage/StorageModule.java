/*
 * Gives callers ordinary Java methods for the storage service, which return values or throw
 * exceptions instead of status codes. Each operation wraps the current IStorageModule proxy in an
 * action object and runs it through the inherited invoke. If the response is a failure, it throws
 * the RemoteExecuteException that response carries; otherwise it casts the response's result to
 * the expected type. All operations share one proxy field, which updateProxy replaces, and each
 * action keeps whichever proxy was current when it was built.
 */
package titan.android.systemfunction.storage;

import android.os.RemoteException;

import java.util.List;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.ParamNonNull;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.core.action.systemfunction.storage.GetStorageExtendVolumeInfosAction;
import titan.android.core.action.systemfunction.storage.GetStorageStateAction;
import titan.android.core.action.systemfunction.storage.GetStorageVolumeInfosAction;
import titan.android.core.action.systemfunction.storage.MountAction;
import titan.android.core.action.systemfunction.storage.RegisterStorageEventListenerAction;
import titan.android.core.action.systemfunction.storage.UnmountAction;
import titan.android.core.action.systemfunction.storage.UnregisterStorageEventListenerAction;
import titan.android.systemfunction.ISystemFunction;

public class StorageModule extends TitanModule<ISystemFunction, IStorageModule> {
    public static final int ERR_STORAGE_ILLEGAL_STATE = 0x00027001;
    public static final String SDcard = "/storage/sdcard1";
    public static final String Udisk = "/storage/usbotg";

    /**
     * This is a plain Java interface, distinct from the Binder IStorageEventListener that the
     * service accepts. registerStorageEventListener hands it to RegisterStorageEventListenerAction
     * rather than to the service directly.
     */
    public interface StorageEventListener {
        void onStorageStateChanged(String path, String oldState, String newState);
        public void onUsbMassStorageConnectionChanged(boolean connect);
    }

    /**
     * This field may be null, since updateProxy sets it to null when given no system function.
     * getServiceApiLevel checks for null; the other methods pass the field to their actions
     * unchanged.
     */
    public IStorageModule storageModule;

    public StorageModule(IStorageModule storageModule) {
        this.storageModule = storageModule;
    }

    @Override
    public int getServiceApiLevel() {
        int apiLevel;
        apiLevel = 0;
        try {
            if (storageModule != null) {
                apiLevel = storageModule.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return apiLevel;
    }

    public String getStorageState(String path) throws ServiceNotRunningException, RemoteExecuteException {
        // The action captures storageModule now, so a later updateProxy does not affect an action
        // that is already built.
        GetStorageStateAction action = new GetStorageStateAction(storageModule, path);
        ExecuteResponse response = invoke(action);
        // The cast relies on every unsuccessful response being an ExecuteFailResponse; the
        // exception it carries is rethrown unchanged to the caller.
        if (!response.isSuccess()) {
            RemoteExecuteException exception = ((ExecuteFailResponse) response).getException();
            throw exception;
        }
        // The state string is whatever the action placed in the success response's result.
        return ((String)((ExecuteSuccessResponse)response).getResult());
    }

    public List<StorageVolumeInfo> getStorageVolumeInfos() throws ServiceNotRunningException, RemoteExecuteException {
        GetStorageVolumeInfosAction action = new GetStorageVolumeInfosAction(storageModule);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            RemoteExecuteException exception = ((ExecuteFailResponse) response).getException();
            throw exception;
        }
        // This is an unchecked cast of the action's result to the list type.
        return ((List<StorageVolumeInfo>) ((ExecuteSuccessResponse) response).getResult());
    }

    public List<StorageExtendVolumeInfo> getStorageExtendVolumeInfos() throws ServiceNotRunningException, RemoteExecuteException {
        GetStorageExtendVolumeInfosAction action = new GetStorageExtendVolumeInfosAction(storageModule);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            RemoteExecuteException exception = ((ExecuteFailResponse) response).getException();
            throw exception;
        }
        return ((List<StorageExtendVolumeInfo>) ((ExecuteSuccessResponse) response).getResult());
    }

    /**
     * Always requests a forced unmount with encryption removal; callers cannot choose other flags
     * through this method.
     */
    public void unmount(String mountpoint) throws ServiceNotRunningException, RemoteExecuteException {
        boolean force = true;
        boolean removeEncryption = true;
        UnmountAction action = new UnmountAction(storageModule, mountpoint, force, removeEncryption);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            RemoteExecuteException exception = ((ExecuteFailResponse) response).getException();
            throw exception;
        }
    }
    public void mount(String mountpoint) throws ServiceNotRunningException, RemoteExecuteException {
        MountAction action = new MountAction(storageModule, mountpoint);
        ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            RemoteExecuteException exception = ((ExecuteFailResponse) response).getException();
            throw exception;
        }
    }
    public void registerStorageEventListener(@ParamNonNull StorageEventListener listener) throws
            ServiceNotRunningException, RemoteExecuteException {
        RegisterStorageEventListenerAction action = new RegisterStorageEventListenerAction(storageModule, listener);
        final ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            RemoteExecuteException exception = ((ExecuteFailResponse) response).getException();
            throw exception;
        }
    }
    /**
     * No listener is passed, matching the Binder call, which carries no argument.
     */
    public void unregisterStorageEventListener() throws
            ServiceNotRunningException, RemoteExecuteException {
        UnregisterStorageEventListenerAction action = new UnregisterStorageEventListenerAction(storageModule);
        final ExecuteResponse response = invoke(action);
        if (!response.isSuccess()) {
            RemoteExecuteException exception = ((ExecuteFailResponse) response).getException();
            throw exception;
        }
    }

    @Override
    public void updateProxy(ISystemFunction systemFunction) throws RemoteException {
        if (systemFunction != null) {
            storageModule = systemFunction.getStorageModule();
        } else {
            storageModule = null;
        }
    }
}

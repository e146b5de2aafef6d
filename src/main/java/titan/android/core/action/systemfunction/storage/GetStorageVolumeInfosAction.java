/*
 * Wraps the storage module's volume list query as an Action. A single ArrayList, empty at
 * construction, is passed to the module by execute, whose int result is returned directly. The
 * success response's getResult returns that list when called, so volumes the module adds show up
 * there and a call before execute sees it empty.
 */
package titan.android.core.action.systemfunction.storage;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.storage.IStorageModule;
import titan.android.systemfunction.storage.StorageVolumeInfo;

@ApiLevel(2)
public class GetStorageVolumeInfosAction implements Action {

    public IStorageModule storageModule;
    public List<StorageVolumeInfo> volumeInfos;

    public GetStorageVolumeInfosAction(IStorageModule storageModule) {
        this.storageModule = storageModule;
        volumeInfos = new ArrayList<>();
    }

    public static List<StorageVolumeInfo> getVolumeInfos(GetStorageVolumeInfosAction action) {
        return action.volumeInfos;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<StorageVolumeInfo>>() {
            @Override
            public List<StorageVolumeInfo> getResult() {
                return getVolumeInfos(GetStorageVolumeInfosAction.this);
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        return storageModule.getStorageVolumeInfos(volumeInfos);
    }

    @Override
    public boolean isRemoteAlived() {
        // False when built with a null module; execute calls the module without checking it.
        return storageModule != null;
    }

}

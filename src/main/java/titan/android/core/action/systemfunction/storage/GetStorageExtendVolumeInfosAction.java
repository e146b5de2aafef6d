/*
 * Wraps the storage module's extended volume query as an Action. The constructor creates an empty
 * ArrayList, execute passes it to the module and returns the module's int result, and getResult in
 * the success response returns that same list. Entries the module places in the list therefore
 * reach the caller, and reading it before execute yields the empty list.
 */
package titan.android.core.action.systemfunction.storage;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.storage.IStorageModule;
import titan.android.systemfunction.storage.StorageExtendVolumeInfo;

@ApiLevel(3)
public class GetStorageExtendVolumeInfosAction implements Action {

    public IStorageModule storageModule;
    public List<StorageExtendVolumeInfo> extendVolumeInfos;

    public GetStorageExtendVolumeInfosAction(IStorageModule storageModule) {
        this.storageModule = storageModule;
        extendVolumeInfos = new ArrayList<>();
    }

    public static List<StorageExtendVolumeInfo> getExtendVolumeInfos(GetStorageExtendVolumeInfosAction action) {
        return action.extendVolumeInfos;
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<StorageExtendVolumeInfo>>() {
            @Override
            public List<StorageExtendVolumeInfo> getResult() {
                return getExtendVolumeInfos(GetStorageExtendVolumeInfosAction.this);
            }
        };
    }

    @Override
    public int execute() throws RemoteException {
        // The list is not cleared first, so calling execute again passes it with its earlier
        // contents.
        return storageModule.getStorageExtendVolumeInfos(extendVolumeInfos);
    }


    @Override
    public boolean isRemoteAlived() {
        return storageModule != null;
    }

}

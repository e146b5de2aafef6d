/*
 * Queries the setting module for active device owners through an Action. The constructor creates
 * an empty list, execute hands that list to queryActiveDeviceOwner, and the success response
 * returns the same list object, so it shows whatever the module placed in it.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.DeviceOwnerSettingInfo;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(7)
public class QueryActiveDeviceOwnerAction implements Action {

    public ISettingModule settingModule;
    public List<DeviceOwnerSettingInfo> deviceOwners;

    public QueryActiveDeviceOwnerAction(ISettingModule settingModule) {
        this.settingModule = settingModule;
        // Nothing clears this list afterwards, so a second execute on the same action passes in
        // the list as the first call left it.
        deviceOwners = new ArrayList<>();
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.queryActiveDeviceOwner(deviceOwners);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<DeviceOwnerSettingInfo>>() {
            @Override
            public List<DeviceOwnerSettingInfo> getResult() {
                return deviceOwners;
            }
        };
    }
}

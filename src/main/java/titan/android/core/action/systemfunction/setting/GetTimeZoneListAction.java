/*
 * Gathers the list of time zones from an ISettingModule. The constructor creates an empty
 * ArrayList, and execute hands that list to the module and returns the module's int. The success
 * response returns the same list object.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;
import titan.android.systemfunction.setting.TimeZoneInfo;

@ApiLevel(1)
public class GetTimeZoneListAction implements Action {
    public ISettingModule settingModule;

    /**
     * Output list passed to the module as is; no clearing happens here, so what it holds after a
     * repeated execute depends on the module.
     */
    public List<TimeZoneInfo> timeZoneList;

    public GetTimeZoneListAction(ISettingModule settingModule) {
        this.settingModule = settingModule;
        this.timeZoneList = new ArrayList<>();
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.getTimeZoneList(timeZoneList);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<List<TimeZoneInfo>>() {
            @Override
            public List<TimeZoneInfo> getResult() {
                return timeZoneList;
            }
        };
    }
}

/*
 * Forwards a time-zone id string to the setting module's setTimeZone inside an Action; execute
 * returns the module's int result, and the success response always yields true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class SetTimeZoneAction implements Action {
    public ISettingModule settingModule;

    @ParamNonNull
    public String timeZoneId;

    public SetTimeZoneAction(ISettingModule settingModule, String timeZoneId) {
        this.settingModule = settingModule;
        this.timeZoneId = timeZoneId;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setTimeZone(timeZoneId);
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
}

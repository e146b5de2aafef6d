/*
 * Puts a long into the secure settings by name. execute calls putSettingsSecureLong on the module
 * with the stored name and value and returns the module's int. createSuccessResponse builds a
 * response that answers true without consulting that int.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsSecureLongAction implements Action {
    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;
    /**
     * Kept as a primitive long, so values beyond the int range, such as 5000000000, pass through
     * intact.
     */
    public long value;

    public PutSettingsSecureLongAction(ISettingModule settingModule, String settingName, long value) {
        this.settingModule = settingModule;
        this.settingName = settingName;
        this.value = value;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.putSettingsSecureLong(settingName, value);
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

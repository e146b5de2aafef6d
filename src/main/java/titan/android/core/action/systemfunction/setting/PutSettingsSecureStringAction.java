/*
 * Writes a string under a name in the secure settings. Both strings are stored by the constructor
 * and passed together to the ISettingModule in execute, whose int is returned unchanged. The
 * success response holds a fixed true rather than any echoed value.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsSecureStringAction implements Action {

    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;
    public String value;

    public PutSettingsSecureStringAction(ISettingModule settingModule, String settingName, String value) {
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
        return settingModule.putSettingsSecureString(settingName, value);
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

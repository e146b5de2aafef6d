/*
 * Stores a float in the system settings table under a name. execute forwards settingName and value
 * to the ISettingModule and returns its int unchanged. createSuccessResponse wraps a constant
 * true, so it reports nothing about what was written.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsSystemFloatAction implements Action {
    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;
    /**
     * Forwarded as given: 1.5f, for example, arrives at the module as 1.5f, with no range check
     * here.
     */
    public float value;

    public PutSettingsSystemFloatAction(ISettingModule settingModule, String settingName, float value) {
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
        return settingModule.putSettingsSystemFloat(settingName, value);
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

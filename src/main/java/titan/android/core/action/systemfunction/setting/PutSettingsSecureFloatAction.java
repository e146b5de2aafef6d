/*
 * Writes a float into the secure settings by name. execute hands settingName and value to the
 * ISettingModule and returns the module's int. The success response does not read anything back
 * and reports true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsSecureFloatAction implements Action {
    /**
     * Must be non-null for execute to reach the module; isRemoteAlived checks exactly this
     * reference.
     */
    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;
    public float value;

    public PutSettingsSecureFloatAction(ISettingModule settingModule, String settingName, float value) {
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
        return settingModule.putSettingsSecureFloat(settingName, value);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // The same true regardless of what the module did with the value.
                return true;
            }
        };
    }
}

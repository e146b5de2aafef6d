/*
 * Writes a string value under a name in the global settings. The name is marked @ParamNonNull
 * while the value is not. Both go unchanged to the ISettingModule in execute, whose int is
 * returned, and the success response holds a constant true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsGlobalStringAction implements Action {
    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;
    /**
     * No null or empty check here; whatever is held is handed to the module as given.
     */
    public String value;

    public PutSettingsGlobalStringAction(ISettingModule settingModule, String settingName, String value) {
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
        return settingModule.putSettingsGlobalString(settingName, value);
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

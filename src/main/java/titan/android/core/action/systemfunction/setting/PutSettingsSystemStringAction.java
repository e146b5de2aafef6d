/*
 * Packages a string write through the setting module's putSettingsSystemString into an Action,
 * keeping key and value in public fields that execute reads when it runs.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsSystemStringAction implements Action {
    public ISettingModule settingModule;

    @ParamNonNull
    public String key;
    public String value;

    public PutSettingsSystemStringAction(ISettingModule settingModule, String key, String value) {
        this.settingModule = settingModule;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.putSettingsSystemString(key, value);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Always true, independent of the int that execute returned.
                return true;
            }
        };
    }
}

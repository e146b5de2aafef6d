/*
 * Puts an int into the system settings by name. The action is filled at construction, and execute
 * makes a single call to the ISettingModule with the name and value and returns that call's int.
 * The success response always answers true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsSystemIntAction implements Action {

    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;
    public int value;

    public PutSettingsSystemIntAction(ISettingModule settingModule, String settingName, int value) {
        this.settingModule = settingModule;
        this.settingName = settingName;
        this.value = value;
    }

    @Override
    public boolean isRemoteAlived() {
        // A null module makes this false.
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        // Exceptions from the module, RemoteException included, propagate out of execute.
        return settingModule.putSettingsSystemInt(settingName, value);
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

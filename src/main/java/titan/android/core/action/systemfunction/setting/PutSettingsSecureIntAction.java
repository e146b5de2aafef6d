/*
 * Sets an int in the secure settings table through an ISettingModule. The constructor captures the
 * name and value, and execute forwards them in one call and returns the module's int. The success
 * response is a constant true with no read-back of the written setting.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsSecureIntAction implements Action {

    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;
    /**
     * Passed unchanged; for example, 0 and -1 reach the module exactly as given.
     */
    public int value;

    public PutSettingsSecureIntAction(ISettingModule settingModule, String settingName, int value) {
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
        return settingModule.putSettingsSecureInt(settingName, value);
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

/*
 * Stores an int in the global settings table by name. execute passes settingName and value
 * straight to the ISettingModule and hands back the module's int. Nothing is read back, so the
 * success response only ever reports true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsGlobalIntAction implements Action {

    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;
    /**
     * Any int, negative or zero included, goes to the module unchanged.
     */
    public int value;

    public PutSettingsGlobalIntAction(ISettingModule settingModule, String settingName, int value) {
        this.settingModule = settingModule;
        this.settingName = settingName;
        this.value = value;
    }

    @Override
    public boolean isRemoteAlived() {
        // False when the module reference is null, in which case execute would throw
        // NullPointerException.
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.putSettingsGlobalInt(settingName, value);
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

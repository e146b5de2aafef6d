/*
 * Writes a float into the global settings through an ISettingModule. The constructor stores the
 * name and value, and execute forwards both to the module and returns its int unchanged. The
 * success response carries a fixed true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsGlobalFloatAction implements Action {
    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;
    /**
     * Sent as is; no range or NaN check happens here.
     */
    public float value;

    public PutSettingsGlobalFloatAction(ISettingModule settingModule, String settingName, float value) {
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
        return settingModule.putSettingsGlobalFloat(settingName, value);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant; it depends neither on the int execute returned nor on the stored
                // value.
                return true;
            }
        };
    }
}

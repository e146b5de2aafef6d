/*
 * Wraps one call to the setting module's putSettingsSystemLong as an Action: key and value are
 * held in public fields until execute forwards them, and the module's int result comes back
 * unchanged.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsSystemLongAction implements Action {
    public ISettingModule settingModule;

    @ParamNonNull
    public String key;
    public long value;

    public PutSettingsSystemLongAction(ISettingModule settingModule, String key, long value) {
        this.settingModule = settingModule;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean isRemoteAlived() {
        // Only a null reference counts as not alive. execute calls through settingModule without a
        // check, so a null module there raises NullPointerException.
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.putSettingsSystemLong(key, value);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // The response result is the constant true and ignores the int that execute
                // returned.
                return true;
            }
        };
    }
}

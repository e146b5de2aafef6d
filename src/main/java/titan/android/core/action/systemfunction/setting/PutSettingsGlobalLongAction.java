/*
 * Puts a long value into the global settings through an ISettingModule. Name and value are fixed
 * at construction, and execute forwards them and returns the module's int. createSuccessResponse
 * yields a response whose getResult is always true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsGlobalLongAction implements Action {
    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;
    /**
     * The full 64-bit range is passed through without narrowing.
     */
    public long value;

    public PutSettingsGlobalLongAction(ISettingModule settingModule, String settingName, long value) {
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
        // A RemoteException from the module is not handled here and reaches the caller.
        return settingModule.putSettingsGlobalLong(settingName, value);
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

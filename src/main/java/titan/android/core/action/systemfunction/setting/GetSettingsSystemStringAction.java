/*
 * Fetches a string setting from the system table by name. execute passes settingName and the
 * action's StringWrapper to the ISettingModule and returns the module's int. createSuccessResponse
 * wraps the value the module left in the wrapper, so it belongs after execute.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class GetSettingsSystemStringAction implements Action {

    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;

    public StringWrapper resultWrapper;

    public GetSettingsSystemStringAction(ISettingModule settingModule, String settingName) {
        this.settingModule = settingModule;
        this.settingName = settingName;
        this.resultWrapper = new StringWrapper();
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.getSettingsSystemString(settingName, resultWrapper);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                // Evaluated on every call, so it follows later writes to the wrapper, such as
                // those made by another execute.
                return resultWrapper.value;
            }
        };
    }
}

/*
 * Fetches a string from the secure settings by name and wraps it in a success response. execute
 * gives the module this action's StringWrapper to fill and passes back the module's int as is.
 * getResult later returns the wrapper's value, so its answer depends on execute having run.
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
public class GetSettingsSecureStringAction implements Action {
    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;

    public StringWrapper resultWrapper;

    public GetSettingsSecureStringAction(ISettingModule settingModule, String settingName) {
        this.settingModule = settingModule;
        this.settingName = settingName;
        this.resultWrapper = new StringWrapper();
    }

    @Override
    public boolean isRemoteAlived() {
        // True only while a module reference is held; execute dereferences it without a check.
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.getSettingsSecureString(settingName, resultWrapper);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<String>() {
            @Override
            public String getResult() {
                return resultWrapper.value;
            }
        };
    }
}

/*
 * Reads a long from the secure settings through an ISettingModule and hands it out as a success
 * response. The constructor allocates the output wrapper. execute passes the name and that wrapper
 * to the module and returns the module's int unchanged. The response reads the wrapper back, so
 * execute must run before getResult.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.LongWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class GetSettingsSecureLongAction implements Action {
    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;

    public LongWrapper resultWrapper;

    public GetSettingsSecureLongAction(ISettingModule settingModule, String settingName) {
        this.settingModule = settingModule;
        this.settingName = settingName;
        this.resultWrapper = new LongWrapper();
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.getSettingsSecureLong(settingName, resultWrapper);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Long>() {
            @Override
            public Long getResult() {
                // Read each time getResult is called, not when the response was built.
                return resultWrapper.value;
            }
        };
    }
}

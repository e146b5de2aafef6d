/*
 * Looks up an int in the system settings and exposes it as a success response. execute forwards
 * the setting name and an IntegerWrapper to the ISettingModule and returns the module's int result
 * unchanged. The response reads the wrapper's value only when getResult is called.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class GetSettingsSystemIntAction implements Action {

    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;

    public IntegerWrapper resultWrapper;

    public GetSettingsSystemIntAction(ISettingModule settingModule, String settingName) {
        this.settingModule = settingModule;
        this.settingName = settingName;
        this.resultWrapper = new IntegerWrapper();
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        // Any RemoteException from the module propagates to the caller of execute instead of being
        // caught here.
        return settingModule.getSettingsSystemInt(settingName, resultWrapper);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Integer>() {
            @Override
            public Integer getResult() {
                return resultWrapper.value;
            }
        };
    }
}

/*
 * Reads a float from the system settings by name. The action owns a FloatWrapper created at
 * construction. execute lends it to the module together with the name and returns the module's int
 * result. The success response built afterwards reports the wrapper's value.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.FloatWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class GetSettingsSystemFloatAction implements Action {
    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;

    /**
     * Output slot shared by execute and getResult; the name passed alongside it picks which system
     * setting the module reads.
     */
    public FloatWrapper resultWrapper;

    public GetSettingsSystemFloatAction(ISettingModule settingModule, String settingName) {
        this.settingModule = settingModule;
        this.settingName = settingName;
        this.resultWrapper = new FloatWrapper();
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.getSettingsSystemFloat(settingName, resultWrapper);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Float>() {
            @Override
            public Float getResult() {
                return resultWrapper.value;
            }
        };
    }
}

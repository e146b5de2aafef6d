/*
 * Pushes a Configuration to the system settings through an ISettingModule. The Configuration
 * passed to the constructor is stored by reference and handed to the module in execute, whose int
 * result is returned. The success response is a constant true.
 */
package titan.android.core.action.systemfunction.setting;

import android.content.res.Configuration;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class PutSettingsSystemConfigurationAction implements Action {
    public ISettingModule settingModule;
    @ParamNonNull
    public Configuration configuration;

    public PutSettingsSystemConfigurationAction(ISettingModule settingModule, Configuration configuration) {
        this.settingModule = settingModule;
        this.configuration = configuration;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.putSettingsSystemConfiguration(configuration);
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

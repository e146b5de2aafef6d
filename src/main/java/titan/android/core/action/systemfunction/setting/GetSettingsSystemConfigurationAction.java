/*
 * Retrieves the system Configuration through an ISettingModule. A fresh Configuration is made in
 * the constructor, handed to the module by execute, and returned by the success response.
 */
package titan.android.core.action.systemfunction.setting;

import android.content.res.Configuration;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class GetSettingsSystemConfigurationAction implements Action {

    public ISettingModule settingModule;
    /**
     * Output object shared by execute and getResult. getResult hands out this same instance, not a
     * copy, so a caller that edits it edits the action's state.
     */
    public Configuration configuration;

    public GetSettingsSystemConfigurationAction(ISettingModule settingModule) {
        this.settingModule = settingModule;
        this.configuration = new Configuration();
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.getSettingsSystemConfiguration(configuration);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Configuration>() {
            @Override
            public Configuration getResult() {
                return configuration;
            }
        };
    }
}

/*
 * Passes a language string and a country string to the setting module's setSystemLanguage as an
 * Action; execute relays the module's int result, and the success response yields true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class SetSystemLanguageAction implements Action {
    public ISettingModule settingModule;

    @ParamNonNull
    public String language;
    @ParamNonNull
    public String country;

    public SetSystemLanguageAction(ISettingModule settingModule, String language, String country) {
        this.settingModule = settingModule;
        this.language = language;
        this.country = country;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        // Language goes first and country second, in the same order as the constructor.
        return settingModule.setSystemLanguage(language, country);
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

/*
 * Wraps the setting module's parameterless startSystemLauncher call in an Action: execute returns
 * the module's int result unchanged, and the success response yields true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(6)
public class StartSystemLauncherAction implements Action {
    public ISettingModule settingModule;

    public StartSystemLauncherAction(ISettingModule settingModule) {
        this.settingModule = settingModule;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        // settingModule is dereferenced without a guard, so a null module throws
        // NullPointerException; isRemoteAlived reports that case.
        return settingModule.startSystemLauncher();
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Always true; no launcher detail is returned.
                return true;
            }
        };
    }
}

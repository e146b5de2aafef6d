/*
 * Turns the setting module's resetSystemLauncher call into an Action with no parameters of its
 * own: execute passes the module's int result straight back, and the success response reports
 * true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(6)
public class ResetSystemLauncherAction implements Action {
    public ISettingModule settingModule;

    public ResetSystemLauncherAction(ISettingModule settingModule) {
        this.settingModule = settingModule;
    }

    @Override
    public boolean isRemoteAlived() {
        // Only checks for a non-null reference; it does not contact the module.
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.resetSystemLauncher();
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

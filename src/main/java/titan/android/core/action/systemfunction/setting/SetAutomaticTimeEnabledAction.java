/*
 * Sends a single boolean to the setting module's setAutomaticTimeEnabled through an Action, and
 * execute returns that call's int result.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class SetAutomaticTimeEnabledAction implements Action {
    public ISettingModule settingModule;

    /**
     * Public and read only when execute runs, so changing it after construction changes the flag
     * that is sent.
     */
    public boolean enabled;

    public SetAutomaticTimeEnabledAction(ISettingModule settingModule, boolean enabled) {
        this.settingModule = settingModule;
        this.enabled = enabled;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setAutomaticTimeEnabled(enabled);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant true, whatever flag was sent and whatever execute returned.
                return true;
            }
        };
    }
}

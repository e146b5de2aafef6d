/*
 * Sends one boolean to the setting module's setLockScreenDisabled through an Action, returning the
 * module's int from execute and true from the success response.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(3)
public class SetLockScreenDisabledAction implements Action {
    public ISettingModule settingModule;

    /**
     * The polarity is "disabled", the reverse of the enabled flags used by the other boolean
     * actions here; the value is passed on unchanged.
     */
    public boolean disabled;

    public SetLockScreenDisabledAction(ISettingModule settingModule, boolean disabled) {
        this.settingModule = settingModule;
        this.disabled = disabled;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setLockScreenDisabled(disabled);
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

/*
 * Carries one boolean to the setting module's setAutomaticTimeZoneEnabled as an Action; execute
 * relays the call's int result, and the success response always gives true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class SetAutomaticTimeZoneEnabledAction implements Action {
    public ISettingModule settingModule;

    /**
     * Sent as is; true and false both pass through here without any interpretation.
     */
    public boolean enabled;

    public SetAutomaticTimeZoneEnabledAction(ISettingModule settingModule, boolean enabled) {
        this.settingModule = settingModule;
        this.enabled = enabled;
    }

    @Override
    public boolean isRemoteAlived() {
        // Only null counts as not alive. execute uses settingModule unguarded, so a null module
        // there throws NullPointerException.
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setAutomaticTimeZoneEnabled(enabled);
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

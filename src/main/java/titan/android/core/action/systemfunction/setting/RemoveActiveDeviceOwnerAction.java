/*
 * Forwards a component and a reason string to the setting module's removeActiveDeviceOwner as an
 * Action, and execute returns the module's int status.
 */
package titan.android.core.action.systemfunction.setting;

import android.content.ComponentName;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(7)
public class RemoveActiveDeviceOwnerAction implements Action {
    public ISettingModule settingModule;

    public ComponentName component;
    public String reason;

    public RemoveActiveDeviceOwnerAction(ISettingModule settingModule, ComponentName component, String reason) {
        this.settingModule = settingModule;
        this.component = component;
        this.reason = reason;
    }

    @Override
    public boolean isRemoteAlived() {
        // Reports only whether settingModule is non-null; a null module would make execute throw
        // NullPointerException.
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.removeActiveDeviceOwner(component, reason);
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

/*
 * Hands a ComponentName to the setting module's setDeviceOwner inside an Action. execute relays
 * the int the call returns, and the success response answers true.
 */
package titan.android.core.action.systemfunction.setting;

import android.content.ComponentName;
import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(7)
public class SetDeviceOwnerAction implements Action {
    public ISettingModule settingModule;

    public ComponentName component;

    public SetDeviceOwnerAction(ISettingModule settingModule, ComponentName component) {
        this.settingModule = settingModule;
        this.component = component;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setDeviceOwner(component);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Constant; it does not reflect which component was set.
                return true;
            }
        };
    }
}

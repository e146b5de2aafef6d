/*
 * Passes a password string to the setting module's setPinLockScreenPassword through an Action;
 * execute returns the module's int result, and the success response reports true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(4)
public class SetPinLockScreenPasswordAction implements Action {
    public ISettingModule settingModule;

    public String password;

    public SetPinLockScreenPasswordAction(ISettingModule settingModule, String password) {
        this.settingModule = settingModule;
        this.password = password;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setPinLockScreenPassword(password);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                // Does not echo the password back.
                return true;
            }
        };
    }
}

/*
 * Forwards an int timeout to the setting module's setLockTimeout as an Action; execute returns
 * that call's int result, and the success response always yields true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(4)
public class SetLockTimeoutAction implements Action {
    public ISettingModule settingModule;

    /**
     * No unit or range is enforced here, so zero and negative values reach the module unchanged.
     */
    public int timeout;

    public SetLockTimeoutAction(ISettingModule settingModule, int timeout) {
        this.settingModule = settingModule;
        this.timeout = timeout;
    }

    @Override
    public boolean isRemoteAlived() {
        // Only a null module counts as not alive.
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setLockTimeout(timeout);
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

/*
 * Sends an int timeout to the setting module's setScreenTimeout as an Action, relaying the
 * module's int result from execute and answering true in the success response.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class SetScreenTimeoutAction implements Action {
    public ISettingModule settingModule;

    /**
     * Stored and sent without validation; this class sets no unit, bound or default.
     */
    public int timeout;

    public SetScreenTimeoutAction(ISettingModule settingModule, int timeout) {
        this.settingModule = settingModule;
        this.timeout = timeout;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        // Calls through settingModule directly, so a null module throws NullPointerException here.
        return settingModule.setScreenTimeout(timeout);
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

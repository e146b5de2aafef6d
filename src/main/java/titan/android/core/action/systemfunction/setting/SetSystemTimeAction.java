/*
 * Sends a millisecond timestamp to the setting module's setSystemTime as an Action, and execute
 * returns the module's int result.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class SetSystemTimeAction implements Action {
    public ISettingModule settingModule;

    /**
     * Any long is accepted, including zero or negative values, and is passed on unchanged.
     */
    public long timeMillis;

    public SetSystemTimeAction(ISettingModule settingModule, long timeMillis) {
        this.settingModule = settingModule;
        this.timeMillis = timeMillis;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setSystemTime(timeMillis);
    }

    /**
     * The return type is narrower than the wildcard form the sibling actions declare, so callers
     * holding this class get a Boolean-typed response without a cast.
     */
    @Override
    public ExecuteSuccessResponse<Boolean> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return true;
            }
        };
    }
}

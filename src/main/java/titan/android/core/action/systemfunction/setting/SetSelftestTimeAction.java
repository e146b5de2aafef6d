/*
 * Packs hours, minutes and seconds into an Action that forwards them in that order to the setting
 * module's setSelftestTime, and execute returns the module's int result.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(2)
public class SetSelftestTimeAction implements Action {
    public ISettingModule settingModule;

    /**
     * The three parts are sent separately and are never combined or range-checked here, so for
     * example 25 hours or 61 minutes reach the module as given.
     */
    public int hours;
    public int minutes;
    public int seconds;

    public SetSelftestTimeAction(ISettingModule settingModule, int hours, int minutes, int seconds) {
        this.settingModule = settingModule;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setSelftestTime(hours, minutes, seconds);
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

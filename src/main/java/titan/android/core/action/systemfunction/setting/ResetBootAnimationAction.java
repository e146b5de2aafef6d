/*
 * Wraps the parameterless resetBootAnimation call on the setting module as an Action whose execute
 * returns the module's int result and whose success response always yields true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class ResetBootAnimationAction implements Action {
    public ISettingModule settingModule;

    public ResetBootAnimationAction(ISettingModule settingModule) {
        this.settingModule = settingModule;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        // The module reference is used here without a null check; isRemoteAlived is the method
        // that exposes whether it is null.
        return settingModule.resetBootAnimation();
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

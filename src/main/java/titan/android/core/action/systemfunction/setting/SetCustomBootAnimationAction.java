/*
 * Passes a path string to the setting module's setCustomBootAnimation as an Action; execute
 * returns the module's int result, and the success response yields true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class SetCustomBootAnimationAction implements Action {
    public ISettingModule settingModule;

    /**
     * Handed to the module exactly as stored, with no existence, format or null check made here.
     */
    @ParamNonNull
    public String animationPath;

    public SetCustomBootAnimationAction(ISettingModule settingModule, String animationPath) {
        this.settingModule = settingModule;
        this.animationPath = animationPath;
    }

    @Override
    public boolean isRemoteAlived() {
        // Checks only for a non-null reference, which is what execute needs to avoid a
        // NullPointerException.
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setCustomBootAnimation(animationPath);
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

/*
 * Forwards an input-method id and name to the setting module's setCurrentIME inside an Action, and
 * execute returns the module's int result.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class SetCurrentIMEAction implements Action {
    public ISettingModule settingModule;

    @ParamNonNull
    public String imeId;
    @ParamNonNull
    public String imeName;

    public SetCurrentIMEAction(ISettingModule settingModule, String imeId, String imeName) {
        this.settingModule = settingModule;
        this.imeId = imeId;
        this.imeName = imeName;
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        // The id goes first and the name second, in the same order as the constructor.
        return settingModule.setCurrentIME(imeId, imeName);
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

/*
 * Carries one boolean to the setting module's setUSBDebugEnabled as an Action, relaying the
 * module's int from execute and answering the success response with true.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(3)
public class SetUSBDebugEnabledAction implements Action {
    public ISettingModule settingModule;

    /**
     * Read when execute runs, so reassigning this public field after construction changes the
     * value sent.
     */
    public boolean enabled;

    public SetUSBDebugEnabledAction(ISettingModule settingModule, boolean enabled) {
        this.settingModule = settingModule;
        this.enabled = enabled;
    }

    @Override
    public boolean isRemoteAlived() {
        // A non-null reference is the whole test; execute needs one to avoid a
        // NullPointerException.
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.setUSBDebugEnabled(enabled);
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

/*
 * Asks an ISettingModule whether USB debugging is enabled and reports the answer as a Boolean
 * success response. execute gives the module a BooleanWrapper and returns the module's int, and
 * getResult returns the wrapper's value.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(3)
public class IsUSBDebugEnabledAction implements Action {

    public ISettingModule settingModule;
    /**
     * Output flag: the module receives it during execute, and getResult reads its value at the
     * moment it is called, not at construction.
     */
    public BooleanWrapper resultWrapper;

    public IsUSBDebugEnabledAction(ISettingModule settingModule) {
        this.settingModule = settingModule;
        this.resultWrapper = new BooleanWrapper();
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.isUSBDebugEnabled(resultWrapper);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Boolean>() {
            @Override
            public Boolean getResult() {
                return resultWrapper.value;
            }
        };
    }
}

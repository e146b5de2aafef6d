/*
 * Reads a long value from the system settings table through an ISettingModule. The name given to
 * the constructor is kept in settingName, and execute sends it with a LongWrapper to the module
 * and returns the int it answers. The success response reports whatever the wrapper then holds.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.LongWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class GetSettingsSystemLongAction implements Action {
    public ISettingModule settingModule;
    @ParamNonNull
    public String settingName;

    /**
     * Each action allocates its own wrapper in the constructor, so separate actions do not share
     * an output value.
     */
    public LongWrapper resultWrapper;

    public GetSettingsSystemLongAction(ISettingModule settingModule, String settingName) {
        this.settingModule = settingModule;
        this.settingName = settingName;
        this.resultWrapper = new LongWrapper();
    }

    @Override
    public boolean isRemoteAlived() {
        return settingModule != null;
    }

    @Override
    public int execute() throws RemoteException {
        return settingModule.getSettingsSystemLong(settingName, resultWrapper);
    }

    @Override
    public ExecuteSuccessResponse<?> createSuccessResponse() {
        return new ExecuteSuccessResponse<Long>() {
            @Override
            public Long getResult() {
                return resultWrapper.value;
            }
        };
    }
}

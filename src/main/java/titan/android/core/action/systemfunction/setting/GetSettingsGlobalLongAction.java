/*
 * Reads one named global setting as a long through a LongWrapper that the setting module fills
 * during execute. The module's int code is returned as is. The value reaches callers only through
 * getResult, which reads longResult.value each time it is called.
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
public class GetSettingsGlobalLongAction implements Action{
	public ISettingModule module;
	
	@ParamNonNull
	public String settingName;
	public LongWrapper longResult;
	
	public GetSettingsGlobalLongAction(ISettingModule module, String settingName){
		this.module = module;
		this.settingName = settingName;
		longResult = new LongWrapper();
	}
	
	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<Long> response = new ExecuteSuccessResponse<Long>(){

			@Override
			public Long getResult() {
				return longResult.value;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		// settingName goes to the module unchecked, so a null name reaches the module.
		return module.getSettingsGlobalLong(settingName, longResult);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}

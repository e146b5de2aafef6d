/*
 * Reads one named global setting as a string. execute hands settingName and a StringWrapper made
 * in the constructor to the setting module, which stores the text there, and returns the module's
 * int code. getResult then yields stringResult.value.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class GetSettingsGlobalStringAction implements Action{
	public ISettingModule module;
	
	@ParamNonNull
	public String settingName;
	public StringWrapper stringResult;
	
	public GetSettingsGlobalStringAction(ISettingModule module, String settingName){
		this.module = module;
		this.settingName = settingName;
		stringResult = new StringWrapper();
	}
	
	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<String> response = new ExecuteSuccessResponse<String>(){

			@Override
			public String getResult() {
				// Read lazily from the field, so the response reflects the wrapper as it stands
				// when getResult is called, not when the response was created.
				return stringResult.value;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getSettingsGlobalString(settingName, stringResult);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}

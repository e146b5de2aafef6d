/*
 * Reads one named global setting as an integer. The constructor stores the name and allocates an
 * IntegerWrapper, and execute passes both to the setting module, which writes the value. getResult
 * reads intResult.value at call time, so it must follow execute.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class GetSettingsGlobalIntAction implements Action{
	public ISettingModule module;
	
	@ParamNonNull
	public String settingName;
	public IntegerWrapper intResult;
	
	/**
	 * Stores settingName without a null check, despite the ParamNonNull mark on the field.
	 */
	public GetSettingsGlobalIntAction(ISettingModule module, String settingName){
		this.module = module;
		this.settingName = settingName;
		intResult = new IntegerWrapper();
	}
	
	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<Integer> response = new ExecuteSuccessResponse<Integer>(){

			@Override
			public Integer getResult() {
				return intResult.value;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getSettingsGlobalInt(settingName, intResult);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}

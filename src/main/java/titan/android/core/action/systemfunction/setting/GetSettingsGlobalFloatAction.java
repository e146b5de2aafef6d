/*
 * Reads one named global setting as a float through a FloatWrapper out-parameter. execute passes
 * the name and the wrapper to the setting module and returns its int code. getResult later reads
 * the wrapper's value.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.FloatWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(5)
public class GetSettingsGlobalFloatAction implements Action{
	public ISettingModule module;
	
	/**
	 * The annotation marks the name as required, but the constructor does not check it, so a null
	 * is passed to the module as is.
	 */
	@ParamNonNull
	public String settingName;
	public FloatWrapper floatResult;
	
	public GetSettingsGlobalFloatAction(ISettingModule module, String settingName){
		this.module = module;
		this.settingName = settingName;
		floatResult = new FloatWrapper();
	}
	
	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<Float> response = new ExecuteSuccessResponse<Float>(){

			@Override
			public Float getResult() {
				return floatResult.value;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getSettingsGlobalFloat(settingName, floatResult);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}

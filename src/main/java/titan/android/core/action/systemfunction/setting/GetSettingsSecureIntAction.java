/*
 * Reads one named secure setting as an integer through an IntegerWrapper out-parameter. execute
 * passes settingName and the wrapper to the setting module and returns its int code unchanged.
 * getResult reads intResult.value when called.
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
public class GetSettingsSecureIntAction implements Action{
	public ISettingModule module;
	
	@ParamNonNull
	public String settingName;
	/**
	 * Created once per action, so running execute again lets the module write into the same
	 * wrapper that any existing response reads.
	 */
	public IntegerWrapper intResult;
	
	public GetSettingsSecureIntAction(ISettingModule module, String settingName){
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
		return module.getSettingsSecureInt(settingName, intResult);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}

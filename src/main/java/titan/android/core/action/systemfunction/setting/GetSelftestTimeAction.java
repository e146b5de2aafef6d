/*
 * Reads the self-test time as a string through a StringWrapper constructed with null. execute lets
 * the setting module write the value and returns its int code. getResult reads selftestTime.value
 * when called, so it reflects execute only if execute has already run.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.StringWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(2)
public class GetSelftestTimeAction implements Action{
	public ISettingModule module;
	public StringWrapper selftestTime;
	

	public GetSelftestTimeAction(ISettingModule module){
		this.module = module;
		selftestTime = new StringWrapper(null);
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<String> response = new ExecuteSuccessResponse<String>(){
			@Override
			public String getResult() {
				return selftestTime.value;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getSelftestTime(selftestTime);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}
}

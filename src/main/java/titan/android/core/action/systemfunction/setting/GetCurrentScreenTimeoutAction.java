/*
 * Reads the current screen timeout through an out-parameter. The constructor allocates an
 * IntegerWrapper and execute lets the setting module write into it. getResult reads
 * screenTimeout.value lazily, so calling it before execute yields whatever the new wrapper held.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(1)
public class GetCurrentScreenTimeoutAction implements Action {

	public ISettingModule module;
	public IntegerWrapper screenTimeout;

	public GetCurrentScreenTimeoutAction(ISettingModule module) {
		this.module = module;
		screenTimeout = new IntegerWrapper();
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<Integer> response = new ExecuteSuccessResponse<Integer>(){
			@Override
			public Integer getResult() {
				return screenTimeout.value;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		// Returns the module's int code unchanged; the timeout itself travels only through the
		// wrapper.
		return module.getCurrentScreenTimeout(screenTimeout);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}
}

/*
 * Reads the current lock timeout through an out-parameter. The constructor allocates an
 * IntegerWrapper and execute passes it to the setting module to store the value. The success
 * response reads lockTimeout.value on each getResult call, so execute must run first.
 */
package titan.android.core.action.systemfunction.setting;

import android.os.RemoteException;

import titan.android.common.IntegerWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.setting.ISettingModule;

@ApiLevel(4)
public class GetCurrentLockTimeoutAction implements Action{
	
	public ISettingModule module;
	public IntegerWrapper lockTimeout;

	public GetCurrentLockTimeoutAction(ISettingModule module){
		this.module = module;
		lockTimeout = new IntegerWrapper();
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse(){
		ExecuteSuccessResponse<Integer> response = new ExecuteSuccessResponse<Integer>(){
			@Override
			public Integer getResult() {
				// Reads the field at call time, so a later reassignment of lockTimeout is seen
				// here.
				return lockTimeout.value;
			}
		};
		return response;
	}

	@Override
	public int execute() throws RemoteException {
		return module.getCurrentLockTimeout(lockTimeout);
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}

}

/*
 * Asks the USB module through IUsbModule whether a named USB function is enabled, and returns the
 * answer as a Boolean success response. execute passes the result wrapper to the module. The
 * success response reads that wrapper's value only when getResult is called, so execute must run
 * first.
 */
package titan.android.core.action.systemfunction.usb;

import android.os.RemoteException;

import titan.android.common.BooleanWrapper;
import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.usb.IUsbModule;

@ApiLevel(1)
public class IsFunctionEnabledAction implements Action {

	public IUsbModule module;
	public BooleanWrapper result;
	public String functionName;
	
	public IsFunctionEnabledAction(IUsbModule module, String functionName) {
		this.module = module;
		this.result = new BooleanWrapper();
		this.functionName = functionName;
	}

	@Override
	public int execute() throws RemoteException {
		return module.isFunctionEnabled(functionName, result);
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<Boolean>() {

			@Override
			public Boolean getResult() {
				return result.value;
			}
		};
	}

	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}
}

/*
 * Asks the USB module to make the named function the current one, and reports success with no
 * result value. execute returns the module's int status unchanged.
 */
package titan.android.core.action.systemfunction.usb;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.ParamNonNull;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.usb.IUsbModule;

@ApiLevel(1)
public class SetCurrentFunctionAction implements Action {

	public IUsbModule module;
	
	/**
	 * Marked so that a null function name counts as an unaccepted parameter.
	 */
	@ParamNonNull
	public String functionName;

	public SetCurrentFunctionAction(IUsbModule module, String functionName) {
		this.module = module;
		this.functionName = functionName;
	}
	
	@Override
	public int execute() throws RemoteException {
		return module.setCurrentFunction(functionName);
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<Void>() {

			@Override
			public Void getResult() {
				// A Void response has no payload, so getResult always yields null.
				return null;
			}
		};
	}
	
	@Override
	public boolean isRemoteAlived() {
		return module != null;
	}
}

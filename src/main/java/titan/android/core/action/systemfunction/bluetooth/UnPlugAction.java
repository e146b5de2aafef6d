/*
 * Asks the HID module to unplug and returns the module's int from execute. The action sends no
 * arguments, the success response always yields true, and the remote check only tests that a
 * module reference exists.
 */
package titan.android.core.action.systemfunction.bluetooth;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.bluetooth.IBluetoothHidModule;

@ApiLevel(1)
public class UnPlugAction implements Action {

	public IBluetoothHidModule hidModule;

	public UnPlugAction(IBluetoothHidModule hidModule) {
		this.hidModule = hidModule;
	}

	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<Boolean>() {
			@Override
			public Boolean getResult() {
				return true;
			}
		};
	}

	@Override
	public int execute() throws RemoteException {
		return hidModule.unplug();
	}

	@Override
	public boolean isRemoteAlived() {
		return hidModule != null;
	}

}

/*
 * Reports an error byte to the HID module: execute passes error to reportError and returns the
 * module's int. The success response always yields true, and the remote check only tests that a
 * module reference was given.
 */
package titan.android.core.action.systemfunction.bluetooth;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.bluetooth.IBluetoothHidModule;

@ApiLevel(1)
public class ReportErrorAction implements Action {

	public IBluetoothHidModule hidModule;

	public byte error;

	public ReportErrorAction(IBluetoothHidModule hidModule, byte error) {
		this.hidModule = hidModule;
		this.error = error;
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
		return hidModule.reportError(error);
	}

	@Override
	public boolean isRemoteAlived() {
		return hidModule != null;
	}

}

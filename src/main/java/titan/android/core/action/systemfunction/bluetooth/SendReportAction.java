/*
 * Sends a report through the HID module: execute hands reportId and data to sendReport and returns
 * its int, and the success response always yields true.
 */
package titan.android.core.action.systemfunction.bluetooth;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.bluetooth.IBluetoothHidModule;

@ApiLevel(1)
public class SendReportAction implements Action {

	public IBluetoothHidModule hidModule;

	/**
	 * Stored as an int, unlike the byte report id of the reply action, and passed to sendReport
	 * unchanged.
	 */
	public int reportId;
	public byte[] data;

	public SendReportAction(IBluetoothHidModule hidModule, int reportId, byte[] data) {
		this.hidModule = hidModule;
		this.reportId = reportId;
		this.data = data;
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
		return hidModule.sendReport(reportId, data);
	}

	@Override
	public boolean isRemoteAlived() {
		return hidModule != null;
	}

}

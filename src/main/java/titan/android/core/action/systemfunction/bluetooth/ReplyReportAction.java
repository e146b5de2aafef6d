/*
 * Sends a reply report through the HID module: execute forwards reportType, reportId and data to
 * replyReport in that order and returns its int, and the success response always yields true.
 */
package titan.android.core.action.systemfunction.bluetooth;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.systemfunction.bluetooth.IBluetoothHidModule;

@ApiLevel(1)
public class ReplyReportAction implements Action {

	public IBluetoothHidModule hidModule;

	public byte reportId;
	public byte reportType;
	public byte[] data;

	/**
	 * reportId arrives boxed and is unboxed on assignment, so passing null throws a
	 * NullPointerException here, at construction time.
	 */
	public ReplyReportAction(IBluetoothHidModule hidModule, byte reportType,
			Byte reportId, byte[] data) {
		this.hidModule = hidModule;
		this.reportType = reportType;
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
		return hidModule.replyReport(reportType, reportId, data);
	}

	@Override
	public boolean isRemoteAlived() {
		return hidModule != null;
	}

}

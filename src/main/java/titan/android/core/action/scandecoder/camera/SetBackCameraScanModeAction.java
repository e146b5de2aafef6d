/*
 * Sets the back camera scan mode by forwarding scanMode, passed through unchecked, to
 * setBackCameraScanMode and returning its status from execute. The success response's getResult
 * returns null, so the outcome is only that code. isRemoteAlived checks just that cameraModule is
 * non-null.
 */
package titan.android.core.action.scandecoder.camera;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.camera.ICameraModule;

@ApiLevel(1)
public class SetBackCameraScanModeAction implements Action {

	public ICameraModule cameraModule = null;
	
	public int scanMode = 0;
	
	public SetBackCameraScanModeAction(ICameraModule cameraModule, int scanMode) {
		this.cameraModule = cameraModule;
		this.scanMode = scanMode;
	}
	
	@Override
	public ExecuteSuccessResponse<?> createSuccessResponse() {
		return new ExecuteSuccessResponse<Void>() {
			@Override
			public Void getResult() {
				return null;
			}};
	}

	@Override
	public int execute() throws RemoteException {
		return cameraModule.setBackCameraScanMode(scanMode);
	}

	@Override
	public boolean isRemoteAlived() {
		return cameraModule != null;
	}

}

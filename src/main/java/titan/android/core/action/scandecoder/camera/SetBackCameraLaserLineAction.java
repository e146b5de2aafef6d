/*
 * Switches the back camera's laser line on or off by forwarding laserLineEnabled to
 * setBackCameraLaserLine, and execute returns that call's int status. The success response carries
 * no data, since getResult returns null, so callers go by the code. isRemoteAlived checks only
 * that cameraModule is non-null, which execute dereferences.
 */
package titan.android.core.action.scandecoder.camera;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.camera.ICameraModule;

@ApiLevel(1)
public class SetBackCameraLaserLineAction implements Action {

	public ICameraModule cameraModule = null;
	
	public boolean laserLineEnabled = false;
	
	public SetBackCameraLaserLineAction(ICameraModule cameraModule, boolean laserLineEnabled) {
		this.cameraModule = cameraModule;
		this.laserLineEnabled = laserLineEnabled;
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
		return cameraModule.setBackCameraLaserLine(laserLineEnabled);
	}

	@Override
	public boolean isRemoteAlived() {
		return cameraModule != null;
	}

}

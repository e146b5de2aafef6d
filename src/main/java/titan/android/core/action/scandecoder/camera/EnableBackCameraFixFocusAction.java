/*
 * Turns back-camera fixed focus on or off through the camera module, forwarding fixFocusEnabled to
 * enableBackCameraFixFocus and returning its int status from execute. The success response carries
 * nothing, since getResult returns null, so callers rely on the code. isRemoteAlived tests only
 * that cameraModule is non-null, which execute needs.
 */
package titan.android.core.action.scandecoder.camera;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.camera.ICameraModule;

@ApiLevel(1)
public class EnableBackCameraFixFocusAction implements Action {

	public ICameraModule cameraModule = null;
	
	public boolean fixFocusEnabled = false;
	
	public EnableBackCameraFixFocusAction(ICameraModule cameraModule, boolean fixFocusEnabled) {
		this.cameraModule = cameraModule;
		this.fixFocusEnabled = fixFocusEnabled;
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
		return cameraModule.enableBackCameraFixFocus(fixFocusEnabled);
	}

	@Override
	public boolean isRemoteAlived() {
		return cameraModule != null;
	}

}

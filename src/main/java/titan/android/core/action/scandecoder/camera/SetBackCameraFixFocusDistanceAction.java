/*
 * Sets the back camera's fixed-focus distance by passing fixFocusDistance unchanged to
 * setBackCameraFixFocusDistance, and execute returns that call's int status. No range check
 * happens here, so any int reaches the module. getResult returns null, leaving the status code as
 * the only outcome. isRemoteAlived tests only that cameraModule is non-null.
 */
package titan.android.core.action.scandecoder.camera;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.camera.ICameraModule;

@ApiLevel(1)
public class SetBackCameraFixFocusDistanceAction implements Action {

	public ICameraModule cameraModule = null;
	
	public int fixFocusDistance = 0;
	
	public SetBackCameraFixFocusDistanceAction(ICameraModule cameraModule, int fixFocusDistance) {
		this.cameraModule = cameraModule;
		this.fixFocusDistance = fixFocusDistance;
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
		return cameraModule.setBackCameraFixFocusDistance(fixFocusDistance);
	}

	@Override
	public boolean isRemoteAlived() {
		return cameraModule != null;
	}

}

/*
 * Switches one side-camera LED, selected by ledIndex, on or off according to ledEnabled by
 * forwarding both to setSideCameraLed, and execute returns that call's int status. ledIndex is not
 * range-checked here. getResult returns null, so callers rely on the code. isRemoteAlived tests
 * only that cameraModule is non-null.
 */
package titan.android.core.action.scandecoder.camera;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.camera.ICameraModule;

@ApiLevel(1)
public class SetSideCameraLedAction implements Action {

	public ICameraModule cameraModule = null;
	
	public int ledIndex = 0;
	
	public boolean ledEnabled = false;
	
	public SetSideCameraLedAction(ICameraModule cameraModule, int ledIndex, boolean ledEnabled) {
		this.cameraModule = cameraModule;
		this.ledIndex = ledIndex;
		this.ledEnabled = ledEnabled;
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
		return cameraModule.setSideCameraLed(ledIndex, ledEnabled);
	}

	@Override
	public boolean isRemoteAlived() {
		return cameraModule != null;
	}

}

/*
 * Switches the back camera's LED flash on or off by forwarding ledFlashEnabled to
 * setBackCameraLedFlash, and execute returns that call's int status. getResult returns null, so
 * the success response holds no data and the code is the only outcome. isRemoteAlived checks only
 * that cameraModule is non-null, which execute dereferences.
 */
package titan.android.core.action.scandecoder.camera;

import android.os.RemoteException;

import titan.android.core.ApiLevel;
import titan.android.core.action.Action;
import titan.android.core.action.ExecuteSuccessResponse;
import titan.android.scandecoder.camera.ICameraModule;

@ApiLevel(1)
public class SetBackCameraLedFlashAction implements Action {

	public ICameraModule cameraModule = null;
	
	public boolean ledFlashEnabled = false;
	
	public SetBackCameraLedFlashAction(ICameraModule cameraModule, boolean ledFlashEnabled) {
		this.cameraModule = cameraModule;
		this.ledFlashEnabled = ledFlashEnabled;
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
		return cameraModule.setBackCameraLedFlash(ledFlashEnabled);
	}

	@Override
	public boolean isRemoteAlived() {
		return cameraModule != null;
	}

}

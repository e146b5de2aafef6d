/*
 * Client-side camera controls for the scan-decoder service, wrapping an ICameraModule binder
 * interface. Each setter packs its arguments into an action object along with the current
 * interface reference, runs it through the inherited invoke, and turns an unsuccessful response
 * into the exception that response carries. updateProxy swaps the interface reference when the
 * service reconnects or dies, so an action built after a death gets null. The error constants form
 * one block of result codes from 0x80301 to 0x80308.
 */
package titan.android.scandecoder.camera;

import android.os.RemoteException;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.TitanModule;
import titan.android.core.action.ExecuteFailResponse;
import titan.android.core.action.ExecuteResponse;
import titan.android.core.action.scandecoder.camera.EnableBackCameraFixFocusAction;
import titan.android.core.action.scandecoder.camera.SetBackCameraFixFocusDistanceAction;
import titan.android.core.action.scandecoder.camera.SetBackCameraLaserLineAction;
import titan.android.core.action.scandecoder.camera.SetBackCameraLedFlashAction;
import titan.android.core.action.scandecoder.camera.SetBackCameraScanModeAction;
import titan.android.core.action.scandecoder.camera.SetSideCameraLedAction;
import titan.android.scandecoder.IScanDecoderService;

public class CameraModule extends TitanModule<IScanDecoderService, ICameraModule> {

    /**
     * Two flag values, 0 and 1, for setSideCameraLed; the flag is sent over unchanged, so the
     * remote side decides what each selects.
     */
    public static final int SIDE_CAMERA_ILLUM_LIGHT = 0;
    public static final int SIDE_CAMERA_INDICA_LIGHT = 1;

    /**
     * Two mode values, 0 and 1, for setBackCameraScanMode, passed to the remote side as given.
     */
    public static final int BACK_CAMERA_NORMAL_PHOTO_MODE = 0;
    public static final int BACK_CAMERA_SPECIAL_SCAN_MODE = 1;


    public static final int ERROR_MODULE_OCCUPIED = 0x80308;
    public static final int ERROR_ENABLE_BACKCAMERA_FIXFOCUS_LIB_NOT_SUPPORTED = 0x80301;
    public static final int ERROR_SET_BACKCAMERA_FIXFOCUS_DISTANCE_FAIL = 0x80302;
    /**
     * The next five codes count up from 0x80302: +1 gives 0x80303 and +5 gives 0x80307, so
     * together with 0x80301 and 0x80308 the eight codes never collide.
     */
    public static final int ERROR_SET_BACKCAMERA_FIXFOCUS_DISTANCE_LIB_NOT_SUPPORTED = ERROR_SET_BACKCAMERA_FIXFOCUS_DISTANCE_FAIL + 1;
    public static final int ERROR_SET_BACKCAMERA_FLASHLIGHT_FAIL = ERROR_SET_BACKCAMERA_FIXFOCUS_DISTANCE_FAIL + 2;
    public static final int ERROR_SET_BACKCAMERA_LASERLINE_FAIL = ERROR_SET_BACKCAMERA_FIXFOCUS_DISTANCE_FAIL + 3;
    public static final int ERROR_SET_BACKCAMERA_SCAN_MODE_FAIL_ERROR = ERROR_SET_BACKCAMERA_FIXFOCUS_DISTANCE_FAIL + 4;
    public static final int ERROR_SET_SIDECAMERA_LED_FAIL = ERROR_SET_BACKCAMERA_FIXFOCUS_DISTANCE_FAIL + 5;

    /**
     * Null after updateProxy(null). Each action captures the value the field holds when that
     * action is built.
     */
    public ICameraModule cameraModule;

    public CameraModule(ICameraModule cameraModule) {
        this.cameraModule = cameraModule;
    }

    @Override
    public void updateProxy(IScanDecoderService proxy) throws RemoteException {
        // A new proxy means a new connection, so the camera interface is fetched again rather than
        // reused from the dead binder.
        if(proxy != null){
            this.cameraModule = proxy.getCameraModule();
        }else {
            this.cameraModule = null;
        }
    }

    @Override
    public int getServiceApiLevel() {
        try {
            // Copied to a local so that a concurrent updateProxy(null) cannot clear it between the
            // null check and the call.
            ICameraModule cameraModule = this.cameraModule;
            if(cameraModule != null){
                return cameraModule.getApiLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Zero stands for unknown: no interface bound, or the remote call failed.
        return 0;
    }

    public void enableBackCameraFixFocus(boolean value) throws ServiceNotRunningException, RemoteExecuteException {
        // The action receives the interface reference as it is now; enableBackCameraFixFocus(true)
        // runs the call and returns normally only when the response reports success.
        ExecuteResponse response = this.invoke(new EnableBackCameraFixFocusAction(this.cameraModule, value));
        // Assumes every unsuccessful response is an ExecuteFailResponse; the exception it carries
        // is rethrown to the caller as is.
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void setBackCameraFixFocusDistance(int distance) throws ServiceNotRunningException, RemoteExecuteException {
        // The distance is passed through without range checks; the remote side judges whether it
        // is valid.
        ExecuteResponse response = this.invoke(new SetBackCameraFixFocusDistanceAction(this.cameraModule, distance));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void setBackCameraLaserLine(boolean open) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = this.invoke(new SetBackCameraLaserLineAction(this.cameraModule, open));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void setBackCameraLedFlash(boolean open) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = this.invoke(new SetBackCameraLedFlashAction(this.cameraModule, open));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void setBackCameraScanMode(int mode) throws ServiceNotRunningException, RemoteExecuteException {
        ExecuteResponse response = this.invoke(new SetBackCameraScanModeAction(this.cameraModule, mode));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse) response).getException();
        }
    }

    public void setSideCameraLed(int flag, boolean open) throws ServiceNotRunningException, RemoteExecuteException {
        // Both the flag and the on/off state go into one action, so one call switches one light
        // selected by the flag.
        ExecuteResponse response = this.invoke(new SetSideCameraLedAction(this.cameraModule, flag, open));
        if(!response.isSuccess()){
            throw ((ExecuteFailResponse) response).getException();
        }
    }
}

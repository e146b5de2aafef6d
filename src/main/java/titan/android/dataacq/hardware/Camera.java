package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.LongDataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.ComponentStatus;
import titan.android.dataacq.IDataAcqService;
import titan.android.util.Logger;

/**
 * Camera datacq class
 */
public class Camera extends DataAcqComponent {
    /**
     * Front and back each have a String status key, read by the getters below, and a
     * LongDataAcqRequest count key, read through getUsage.
     */
    public final static StringDataAcqRequest FRONT_CAMERA_STATUS = new StringDataAcqRequest(22, 1);
    public final static StringDataAcqRequest BACK_CAMERA_STATUS = new StringDataAcqRequest(22, 2);
    public final static LongDataAcqRequest FRONT_CAMERA_COUNT = new LongDataAcqRequest(22, 3);
    public final static LongDataAcqRequest BACK_CAMERA_COUNT = new LongDataAcqRequest(22, 4);

    public Camera(IDataAcqService binder) {
        super(binder);
    }

    /**
     * return the status of back camera
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getBackCameraStatus() throws ServiceNotRunningException, RemoteExecuteException {
        // Reads only the back camera key; the front camera is checked separately and one failing
        // does not affect the other.
        String v = getUsage(BACK_CAMERA_STATUS);
        // Null is logged and raised as error 200705, so no ComponentStatus is built from a missing
        // value.
        if (v == null) {
            Logger.getDefault().warn("back camera status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * return the status of front camera
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getFrontCameraStatus() throws ServiceNotRunningException, RemoteExecuteException {
        // Same null handling as getBackCameraStatus, with its own log message.
        String v = getUsage(FRONT_CAMERA_STATUS);
        if (v == null) {
            Logger.getDefault().warn("front camera status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * get the usage of camera
     *
     * @param request key
     * @return usage
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        // Delegates unchanged to the base class.
        return super.getUsage(request);
    }
}

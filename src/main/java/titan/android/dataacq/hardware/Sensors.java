/*
 * Reads the light sensor status and the acceleration sensor status from the data-acquisition
 * service as strings and wraps each one in a ComponentStatus. Both getters fetch through getUsage,
 * which delegates unchanged to the base class, and both throw RemoteExecuteException(200705) on a
 * null result.
 */
package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.ComponentStatus;
import titan.android.dataacq.IDataAcqService;
import titan.android.util.Logger;

public class Sensors extends DataAcqComponent {
    public static final StringDataAcqRequest LIGHT_SENSOR_STATUS = new StringDataAcqRequest(25, 1);

    public static final StringDataAcqRequest ACC_SENSOR_STATUS = new StringDataAcqRequest(25, 2);

    public Sensors(IDataAcqService dataAcqService) {
        super(dataAcqService);
    }

    /**
     * Both getters raise the same error code, so the warning text logged just before the throw is
     * what tells apart which sensor returned nothing.
     */
    public ComponentStatus getAccSensorStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String statusString = getUsage(ACC_SENSOR_STATUS);
        if (statusString == null) {
            Logger.getDefault().warn("accSensor status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(statusString);
    }

    public ComponentStatus getLightSensorStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String statusString = getUsage(LIGHT_SENSOR_STATUS);
        if (statusString == null) {
            Logger.getDefault().warn("lightSensor status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(statusString);
    }

    /**
     * Pass-through to the base class, and the result type follows the request, so either status
     * request yields a String.
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        return super.getUsage(request);
    }
}

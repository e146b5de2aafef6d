/*
 * Exposes the Wi-Fi connection counter, status, model and MAC as typed requests read through the
 * data-acquisition service. getStatus wraps the status string in a ComponentStatus, and getUsage
 * serves the other requests by delegating unchanged to the base class.
 */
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

public class Wifi extends DataAcqComponent {

    public static final LongDataAcqRequest WIFI_CONNECT_COUNT = new LongDataAcqRequest(11, 1);

    public static final StringDataAcqRequest WIFI_STATUS = new StringDataAcqRequest(11, 5);

    public static final StringDataAcqRequest WIFI_MODEL = new StringDataAcqRequest(11, 6);

    public static final StringDataAcqRequest WIFI_MAC = new StringDataAcqRequest(11, 7);

    public Wifi(IDataAcqService dataAcqService) {
        super(dataAcqService);
    }

    /**
     * Throws RemoteExecuteException(200705) after logging a warning when the service returns no
     * status, so a ComponentStatus is never built from null.
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String statusString = getUsage(WIFI_STATUS);
        if (statusString == null) {
            Logger.getDefault().warn("wifi status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(statusString);
    }

    /**
     * Pass-through to the base class, and the request fixes the return type, so WIFI_MAC and
     * WIFI_MODEL both yield a String.
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        return super.getUsage(request);
    }
}

/*
 * Reads the wireless communication component's PPP dial counter and its status through the
 * data-acquisition service. getStatus wraps the status string in a ComponentStatus, and getUsage
 * passes every request unchanged to the base class.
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

public class WirelessComm extends DataAcqComponent {
    public static final LongDataAcqRequest PPP_DIAL_COUNT = new LongDataAcqRequest(9, 1);

    public static final StringDataAcqRequest WIRELESS_COMM_STATUS = new StringDataAcqRequest(9, 6);

    public WirelessComm(IDataAcqService dataAcqService) {
        super(dataAcqService);
    }

    /**
     * A null status string is logged and raised as RemoteExecuteException(200705) instead of being
     * returned, so a ComponentStatus is never built from null.
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String statusString = getUsage(WIRELESS_COMM_STATUS);
        if (statusString == null) {
            Logger.getDefault().warn("wireless comm status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(statusString);
    }

    /**
     * Pass-through to the base class, and the result type follows the request, so
     * WIRELESS_COMM_STATUS yields a String.
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        return super.getUsage(request);
    }
}

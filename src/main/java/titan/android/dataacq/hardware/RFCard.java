/*
 * Exposes the RF card component's activation success and failure counters, its APDU failure
 * counter, its status and its model as typed requests read through the data-acquisition service.
 * getStatus turns the status string into a ComponentStatus, and getUsage serves the other requests
 * by delegating to the base class.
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

public class RFCard extends DataAcqComponent {

    public static final LongDataAcqRequest ACTIVATE_SUCCESS_COUNT = new LongDataAcqRequest(5, 3);

    public static final LongDataAcqRequest ACTIVATE_FAIL_COUNT = new LongDataAcqRequest(5, 4);

    public static final LongDataAcqRequest APDU_FAIL_COUNT = new LongDataAcqRequest(5, 5);

    public static final StringDataAcqRequest RFCARD_STATUS = new StringDataAcqRequest(5, 6);

    public static final StringDataAcqRequest RFCARD_MODEL = new StringDataAcqRequest(5, 7);

    public RFCard(IDataAcqService dataAcqService) {
        super(dataAcqService);
    }

    /**
     * Throws RemoteExecuteException(200705) when the service returns no status string, so the
     * method never returns null.
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        String statusString = getUsage(RFCARD_STATUS);
        if (statusString == null) {
            Logger.getDefault().warn("rfcard status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(statusString);
    }

    /**
     * Pass-through to the base class, and the request decides the result type, so RFCARD_MODEL
     * gives a String.
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        return super.getUsage(request);
    }
}

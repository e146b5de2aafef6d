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
 * Bluetooth datacq class
 */
public class Bluetooth extends DataAcqComponent {
    public final static StringDataAcqRequest BLUETOOTH_STATUS = new StringDataAcqRequest(26, 1);
    public final static StringDataAcqRequest BLUETOOTH_MODEL = new StringDataAcqRequest(26, 2);
    public final static StringDataAcqRequest BLUETOOTH_MAC = new StringDataAcqRequest(26, 3);
    public final static LongDataAcqRequest BLUETOOTH_OPEN_COUNT = new LongDataAcqRequest(26, 4);

    public Bluetooth(IDataAcqService binder) {
        super(binder);
    }

    /**
     * return the status of bluetooth
     *
     * @return a ComponentStatus obj
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    public ComponentStatus getStatus() throws ServiceNotRunningException, RemoteExecuteException {
        // Same pattern as the other status getters: read the String value, then wrap it in a
        // ComponentStatus.
        String v = getUsage(Bluetooth.BLUETOOTH_STATUS);
        // Null is logged and raised as RemoteExecuteException(200705) instead of building a status
        // from null, so getStatus never returns null.
        if (v == null) {
            Logger.getDefault().warn("bluetooth status is null");
            throw new RemoteExecuteException(200705);
        }
        return new ComponentStatus(v);
    }

    /**
     * get the usage of bluetooth
     *
     * @param request key
     * @return usage
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        // Delegates unchanged; the base class decides what happens on failure.
        return super.getUsage(request);
    }

}

package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.IDataAcqService;

/**
 * Ethernet datacq class
 */
public class Ethernet extends DataAcqComponent {
    /**
     * No getter here checks this key for null, so callers of getUsage handle a null result
     * themselves.
     */
    public final static StringDataAcqRequest ETHERNET_MAC = new StringDataAcqRequest(10, 5);

    public Ethernet(IDataAcqService binder) {
        super(binder);
    }

    /**
     * get the usage of Ethernet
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

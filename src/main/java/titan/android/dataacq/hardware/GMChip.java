package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.StringDataAcqRequest;
import titan.android.dataacq.IDataAcqService;

/**
 * GMChip datacq class
 */
public class GMChip extends DataAcqComponent {
    /**
     * No getter here checks this key for null, so callers of getUsage handle a null result
     * themselves.
     */
    public final static StringDataAcqRequest ENCRYPT_IC_MODEL = new StringDataAcqRequest(21, 2);

    public GMChip(IDataAcqService binder) {
        super(binder);
    }

    /**
     * get the usage of GMChip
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

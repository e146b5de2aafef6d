package titan.android.dataacq.hardware;

import titan.android.RemoteExecuteException;
import titan.android.ServiceNotRunningException;
import titan.android.core.dataacq.DataAcqComponent;
import titan.android.core.dataacq.DataAcqRequest;
import titan.android.core.dataacq.LongDataAcqRequest;
import titan.android.dataacq.IDataAcqService;

/**
 * Flashlight datacq class
 */
public class Flashlight extends DataAcqComponent {
    /**
     * Pass this key to getUsage; the type argument of LongDataAcqRequest fixes the type of the
     * result.
     */
    public final static LongDataAcqRequest FLASH_OPEN_COUNT = new LongDataAcqRequest(31, 1);

    public Flashlight(IDataAcqService binder) {
        super(binder);
    }

    /**
     * get the usage of flashlight
     *
     * @param request key
     * @return usage
     * @throws ServiceNotRunningException if the service is not running
     * @throws RemoteExecuteException     if remote machine has expetion
     */
    @Override
    public <T> T getUsage(DataAcqRequest<T> request) throws ServiceNotRunningException, RemoteExecuteException {
        // Delegates unchanged, so failures surface as the base class reports them.
        return super.getUsage(request);
    }
}
